/*
 * Lists the user's PK history with a rank summary and puts an advert row after every fifth entry.
 * setupViews sends a PkLogRequest, bindListeners builds the refresh layout and the RecyclerView
 * with its PkLogAdapter, and handleResponse fills the subtitle and hands the padded list to the
 * adapter. The adapter picks a layout for each row from the item id, with -1 marking an advert
 * placeholder. Each log row's button opens MainActivity on the PK screen against the chosen
 * opponent. Pull-to-refresh resends the same request, and so does onResume when
 * isRequestInProgress() is true.
 */
package com.android.mg.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ad.AdConfig;
import com.app.core.net.api.PkLogRequest;
import com.app.core.net.api.PkLogResponse;
import com.app.core.util.AppResources;
import com.app.core.util.DensityUtils;
import com.app.core.util.ListUtils;
import com.app.core.util.OnSingleClickListener;
import c.e.a.b_2;
import c.e.a.k.l.d.k_2;
import c.e.a.o.e_2;
import c.l.a.b.a.j_2;
import c.l.a.b.e.d_2;

import com.android.mg.act.MainActivity;
import com.android.mg.ad.widget.ItemAdvertFlow;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.PagerEnum;
import com.android.mg.dot.NewPkLogDTO;
import com.android.mg.dot.PkLogDTO;
import com.android.mg.dot.PkUserDTO;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.GameText;
import com.android.mg.views.RecyclerViewSupport;
import com.lorlanor.dove.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class MorsePkLogFragment extends TransitionFragment {
    public String param1Value;
    public String param2Value;
    public TextView subTitleView;
    public SmartRefreshLayout refreshLayout;
    public PkLogAdapter pkLogAdapter;

    public MorsePkLogFragment() {
        // Required empty public constructor
    }

    public static MorsePkLogFragment newInstance(String param1, String param2) {
        MorsePkLogFragment fragment = new MorsePkLogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public void setupViews() {
        // The request goes out here, before bindListeners creates pkLogAdapter and subTitleView;
        // handleResponse dereferences both, so they must be set before the reply is handled.
        requestPkLogs();
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getStrings().getMorsePkMainFragment_pk_btn_log());
        initRefreshLayout();

        RecyclerViewSupport recyclerView = findViewById(R.id.recyclerView);
        // Rows play morse_pk_user_anim_in in order, each starting 0.2 of the animation's duration
        // after the previous one.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.morse_pk_user_anim_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        TextView emptyView = findViewById(R.id.rcv_empty_view);
        emptyView.setText(AppResources.getStrings().getMorsePkLogFragment_empty_tip());
        recyclerView.setEmptyView(emptyView);

        // Layouts are listed in the same order as the view types 0 and 1 that getItemViewType
        // returns: the log row first, then the advert row.
        List<Integer> itemTypes = new ArrayList<>();
        itemTypes.add(R.layout.layout_item_pk_log);
        itemTypes.add(R.layout.layout_item_ad);
        pkLogAdapter = new PkLogAdapter(context, itemTypes);
        recyclerView.setAdapter(pkLogAdapter);
        subTitleView = findViewById(R.id.tv_sub_title);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_morse_pk_log;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resends the log request on resume only when isRequestInProgress() reports true.
        if (isRequestInProgress()) {
            requestPkLogs();
        }
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {
        if (response instanceof PkLogResponse) {
            NewPkLogDTO dto = ((PkLogResponse) response).getData();
            // With user data, the subtitle template gets the rank and then the magic stone count;
            // without it, the empty-state subtitle is shown.
            PkUserDTO pkUserDTO = dto.getUser();
            if (pkUserDTO != null) {
                int rankLevel = pkUserDTO.getRank();
                int magicStone = pkUserDTO.getMagicStone();
                String desc = String.format(AppResources.getStrings().getMorsePkMainFragment_sub_title(), rankLevel, magicStone);
                subTitleView.setText(desc);
            } else {
                subTitleView.setText(AppResources.getStrings().getMorsePkMainFragment_sub_title_empty());
            }

            // Any exception while padding or setting the list falls back to setItems(null). A null
            // or empty log list also reaches setItems as null, because insertAdPlaceholders
            // returns null for it.
            try {
                List<PkLogDTO> insertedList = insertAdPlaceholders(dto.getPkLogs());
                pkLogAdapter.setItems(insertedList);
            } catch (Exception e) {
                pkLogAdapter.setItems(null);
            }
        }
    }

    /**
     * Real entries and advert placeholders share one list, so adapter positions index the padded
     * list directly.
     */
    public class PkLogAdapter extends BaseRecyclerViewAdapter<PkLogDTO> {
        public PkLogAdapter(Context context, List<Integer> layoutIds) {
            super(context, layoutIds);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case 0:
                    // The position already counts advert rows, because the list comes from
                    // insertAdPlaceholders.
                    PkLogDTO pkLogDTO = getItems().get(position);
                    ((GameText) holder.getView(R.id.tv_pk_title_tip)).setText(
                            AppResources.getStrings().getMorsePkLogFragment_tv_pk_title_tip());

                    ImageView fImageView = holder.getView(R.id.iv_user);
                    TextView fNameView = holder.getView(R.id.tv_user_name);
                    ImageView cImageView = holder.getView(R.id.iv_pk_user);
                    TextView cNameView = holder.getView(R.id.iv_pk_user_name);
                    TextView pkSuccessCountView = holder.getView(R.id.tv_pk_success_count);
                    TextView pkCountView = holder.getView(R.id.tv_pk_count);
                    TextView incomeExpenditureView = holder.getView(R.id.tv_pk_profit);
                    TextView pkButton = holder.getView(R.id.btn_pk);

                    int pkType = pkLogDTO.getPkType();
                    b_2.s(getPkContext())
                            .s(pkLogDTO.getUserPic())
                            .a(e_2.h0(new k_2()))
                            .s0(fImageView);
                    fNameView.setText(pkLogDTO.getUserNick());
                    b_2.s(getPkAdapterContext())
                            .s(pkLogDTO.getPkUserPic())
                            .a(e_2.h0(new k_2()))
                            .s0(cImageView);

                    cNameView.setText(pkLogDTO.getPkUserNick());
                    cNameView.setText(pkLogDTO.getPkUserNick());
                    // The PK count, success count and income/expense values are each formatted
                    // into their own string template.
                    pkCountView.setText(String.format(AppResources.getStrings().getMorsePkLogFragment_pk(), pkLogDTO.getPkCount()));
                    pkSuccessCountView.setText(String.format(AppResources.getStrings().getMorsePkLogFragment_success(), pkLogDTO.getPkSuccessCount()));
                    incomeExpenditureView.setText(String.format(AppResources.getStrings().getMorsePkLogFragment_income_expense(), pkLogDTO.getIncomeExpense()));

                    // Any challenged count gives the tm_pk text on the pk background. Otherwise
                    // pkType 0 gives again_pk on the wx background, and any other type gives to_pk
                    // on the pk_back background.
                    if (pkLogDTO.getChallengedCount() > 0) {
                        //已经挑战
                        pkButton.setText(AppResources.getStrings().getMorsePkLogFragment_tm_pk());
                        pkButton.setBackgroundResource(R.drawable.selector_button_pk);
                    } else {
                        pkButton.setText(pkType == 0
                                ? AppResources.getStrings().getMorsePkLogFragment_again_pk()
                                : AppResources.getStrings().getMorsePkLogFragment_to_pk()
                        );
                        if (pkType == 0) {
                            pkButton.setBackgroundResource(R.drawable.selector_button_wx);
                        } else {
                            pkButton.setBackgroundResource(R.drawable.selector_button_pk_back);
                        }
                    }
                    // The DTO is stored as the tag and read back in the click handler, so a click
                    // acts on the item most recently bound to this recycled holder.
                    pkButton.setTag(pkLogDTO);
                    pkButton.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            PkLogDTO pkLog = (PkLogDTO) v.getTag();
                            if (pkLog.getChallengedCount() > 0) {
                                //已经挑战, toast提示
                                showToast(AppResources.getStrings().getMorsePkLogFragment_pk_over());
                            } else {
                                // For pkType 0 the opponent is pkUserId, otherwise userId; e.g. a
                                // log with pkType 1 opens the PK screen with its userId as
                                // OPEN_DATA.
                                long pkUserId = pkLog.getPkType() == 0
                                        ? pkLog.getPkUserId()
                                        : pkLog.getUserId();
                                Bundle params = new Bundle();
                                params.putInt("OPEN_TYPE", PagerEnum.MORSE_PK.getType());
                                params.putLong("OPEN_DATA", pkUserId);
                                startActivity(MainActivity.class, params);
                            }
                        }
                    });
                    break;
                case 1:
                    ItemAdvertFlow flowView = holder.getView(R.id.ad_flow_view);
                    // The advert takes the full screen width, since dp2px(0.0f) subtracts nothing,
                    // and uses the ad code from AdConfig.
                    flowView.loadAdvert(DensityUtils.getScreenWidth() - DensityUtils.dp2px(0.0f), AdConfig.getInstance().getAdvertCode());
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for a log row and 1 for a placeholder whose id insertAdPlaceholders set to
            // -1; bindItem switches on the same two values.
            long id = getItems().get(position).getId();
            return id != -1 ? 0 : 1;
        }
    }

    /**
     * Returns a new list with a placeholder after every fifth original entry unless that entry is
     * the last; newPosition counts original entries only. E.g. 12 logs get ads after the 5th and
     * 10th for 14 rows, 10 logs get one ad after the 5th for 11 rows, and 5 logs get none. A null
     * or empty input returns null.
     */
    public final List<PkLogDTO> insertAdPlaceholders(List<PkLogDTO> pkLogs) {
        if (ListUtils.isNotEmpty(pkLogs)) {
            // 用于新的带广告位的列表
            List<PkLogDTO> newList = new ArrayList<>();
            int newPosition = 0;

            // 遍历原列表，每5项后插入广告位（末尾不插入）
            for (int i = 0; i < pkLogs.size(); i++) {
                newList.add(pkLogs.get(i)); // 添加原数据
                newPosition++;

                if (newPosition % 5 == 0 && newPosition < pkLogs.size()) {
                    // 每隔5项添加广告位
                    PkLogDTO emptyPkLogDTO = new PkLogDTO();
                    emptyPkLogDTO.setId(-1L);
                    newList.add(emptyPkLogDTO);
                }
            }
            return newList;
        }
        return null;
    }

    /**
     * Shared by setupViews, onResume and pull-to-refresh; the reply is handled in handleResponse
     * as a PkLogResponse.
     */
    public final void requestPkLogs() {
        PkLogRequest request = new PkLogRequest();
        sendRequest(request, PkLogResponse.class);
    }

    /**
     * Attaches a MaterialHeader colored with theme_txt and a ClassicsFooter to the swipe layout,
     * and registers a listener whose callback reloads the logs.
     */
    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        // 下拉头
        MaterialHeader mMaterialHeader = new MaterialHeader(context);
        mMaterialHeader.r(getResources().getColor(R.color.theme_txt));
        refreshLayout.J(mMaterialHeader);
        // 上拉
        refreshLayout.H(new ClassicsFooter(context));
        refreshLayout.g(true);
        refreshLayout.D(false);
        refreshLayout.G(new d_2() {
            @Override
            public void e(j_2 refreshLayout) {
                refreshLayout.c();
                reloadPkLogs();
            }
        });
    }

    private void reloadPkLogs() {
        requestPkLogs();
    }

    /**
     * Both context getters return the inherited context field that the adapter uses to load
     * avatars.
     */
    private Context getPkAdapterContext() {
        return context;
    }

    private Context getPkContext() {
        return context;
    }
}
