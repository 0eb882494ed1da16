/*
 * Shows the current user's PK records in a pull-to-refresh list, with an ad row inserted after
 * every fifth record. initViews builds the title bar, the refresh layout and the RecyclerView with
 * its PkLogAdapter. loadPkLog is called from loadData, from onResume once isReady() holds, and
 * from pull-to-refresh; it sends a GetNewPkLogRequest. onResponse then fills the subtitle from the
 * user summary and hands the padded list to the adapter. Padding rows carry id -1, which
 * getItemViewType turns into view type 1, so bindItem loads an ad for them instead of a record.
 * subTitleView and adapter are first set in initViews, so a response must not arrive before it
 * runs.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.config.AppConfig;
import app.util.AppGlobals;
import app.util.DisplayUtils;
import app.util.SimpleClickListener;
import app.util.TextSplitter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.ItemAdvertFlow;
import com.lorlanor.dove.api.request.GetNewPkLogRequest;
import com.lorlanor.dove.api.request.GetPkLogResponse;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.NewPkLogDTO;
import com.lorlanor.dove.dot.PkLogDTO;
import com.lorlanor.dove.dot.PkUserDTO;
import com.lorlanor.dove.entity.ChinaBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.GameText;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * PK记录
 */
public class MorsePkLogFragment extends BaseFragment {

    public TextView subTitleView;
    /**
     * Created in initViews and replaced on every call to it; onResponse and the refresh path write
     * through this reference.
     */
    public PkLogAdapter adapter;

    public MorsePkLogFragment() {
        // Required empty public constructor
    }

    /**
     * Copied from the arguments bundle in onCreate; nothing else in this class reads them.
     */
    public String firstParam;
    public String secondParam;
    public SmartRefreshLayout refreshLayout;


    /**
     * Stores both strings in the arguments bundle under "param1" and "param2", the keys onCreate
     * reads back, so they come back when Android recreates the fragment through the empty
     * constructor.
     */
    public static MorsePkLogFragment newInstance(String param1, String param2) {
        MorsePkLogFragment fragment = new MorsePkLogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {

        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getMorsePkMainFragment_pk_btn_log());

        initRefresh();
        RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
        // Rows play the enter animation in list order, each starting 0.2 of the animation's
        // duration after the one before it.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.morse_pk_user_anim_in);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimationController.setDelay(0.2F);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView tips = findView(R.id.rcv_empty_view);
        tips.setText(AppGlobals.getConfig().getMorsePkLogFragment_empty_tip());
        recyclerView.setEmptyView(tips);
        // Listed in the same order as the view types from getItemViewType: 0 for a record row and
        // 1 for an ad row.
        List<Integer> layouts = new ArrayList<>();
        layouts.add(R.layout.layout_item_pk_log);
        layouts.add(R.layout.layout_item_ad);
        adapter = new PkLogAdapter(context, layouts);
        recyclerView.setAdapter(adapter);
        subTitleView = findView(R.id.tv_sub_title);
    }

    /**
     * 处理请求返回的PK记录
     */
    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Responses of any other type are ignored.
        if (response instanceof GetPkLogResponse) {
            GetPkLogResponse getPkLogResponse = (GetPkLogResponse) response;
            NewPkLogDTO pkLogData = getPkLogResponse.getData();
            PkUserDTO pkUser = pkLogData.getUser();

            // Without a user summary, the subtitle falls back to the empty-state text.
            if (pkUser != null) {
                String tips = AppGlobals.getConfig().getMorsePkMainFragment_sub_title();
                // The template's two placeholders take rank first and magic stones second. For
                // example, rank 3 with 120 stones fills them in that order.
                String result = String.format(tips, pkUser.getRank(), pkUser.getMagicStone());
                subTitleView.setText(result);
            } else {
                subTitleView.setText(AppGlobals.getConfig().getMorsePkMainFragment_sub_title_empty());
            }

            // An empty record list makes insertAdPlaceholders return null, so both that case and
            // any exception thrown while building or setting the rows end in setData(null).
            try {
                List<PkLogDTO> logRows = insertAdPlaceholders(pkLogData.getPkLogs());
                adapter.setData(logRows);
            } catch (Exception e) {
                adapter.setData(null);
            }
        }
    }

    /**
     * 插入广告占位
     */
    public final List<PkLogDTO> insertAdPlaceholders(List<PkLogDTO> pkLogList) {
        // Each record is copied in order, and a placeholder follows every fifth one unless it is
        // the last. With 12 records, placeholders go after the 5th and 10th, giving 14 rows. With
        // exactly 10, the 10th is last, so there is one placeholder and 11 rows. When the check
        // fails, the result is null, not an empty list.
        if (TextSplitter.isNotEmpty(pkLogList)) {
            List<PkLogDTO> result = new ArrayList<>();
            for (int i = 0; i < pkLogList.size(); i++) {

                result.add(pkLogList.get(i));
                int index = i + 1;
                if (index % 5 == 0 && index < pkLogList.size()) {
                    // The id -1 is the only marker getItemViewType checks, so a real record with
                    // id -1 would also be drawn as an ad.
                    PkLogDTO ph = new PkLogDTO();
                    ph.setId(-1L);
                    result.add(ph);
                }
            }
            return result;
        }
        return null;
    }


    /**
     * The result is expected back through onResponse as a GetPkLogResponse.
     */
    public final void loadPkLog() {
        sendRequest(new GetNewPkLogRequest(), GetPkLogResponse.class);
    }


    /**
     * 初始化刷新
     */
    public final void initRefresh() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getColor(R.color.theme_txt));
        refreshLayout.setRefreshHeader(header);
        // Load-more is disabled, so a footer is set but only the pull-down header can start a
        // reload.
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes at once instead of waiting for the request, so the spinner
                // never depends on the network result.
                refreshLayout.closeHeaderOrFooter();
                refreshPkLog(MorsePkLogFragment.this);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, but only after isReady() reports true.
        if (isReady()) {
            loadPkLog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morse_pk_log;
    }


    @Override
    public void loadData() {
        loadPkLog();
    }

    @Override
    public void initTexts() {
    }


    /**
     * Chooses per row between the record layout and the ad layout, using the id marker set by
     * insertAdPlaceholders.
     */
    public class PkLogAdapter extends BaseRecyclerAdapter<PkLogDTO> {

        public PkLogAdapter(Context context, List<Integer> layouts) {
            super(context, layouts);
        }

        @Override
        public void bindItem(BaseViewHolder viewHolder, int position) {
            int itemViewType = viewHolder.getItemViewType();

            // Type 0 rows bind a record. The record's avatars, names, counts and profit fill the
            // row, and the button state depends on challengedCount and pkType.
            if (itemViewType == 0) {
                PkLogDTO pkLogDTO = getData().get(position);
                GameText gameText = viewHolder.getView(R.id.tv_pk_title_tip);
                gameText.setText(AppGlobals.getConfig().getMorsePkLogFragment_tv_pk_title_tip());
                ImageView userAvatar = viewHolder.getView(R.id.iv_user);
                TextView userName = viewHolder.getView(R.id.tv_user_name);
                ImageView pkUserAvatar = viewHolder.getView(R.id.iv_pk_user);
                TextView pkUserName = viewHolder.getView(R.id.iv_pk_user_name);
                TextView pkSuccessCount = viewHolder.getView(R.id.tv_pk_success_count);
                TextView pkCount = viewHolder.getView(R.id.tv_pk_count);
                TextView pkProfit = viewHolder.getView(R.id.tv_pk_profit);
                TextView pkBtn = viewHolder.getView(R.id.btn_pk);
                int pkType = pkLogDTO.getPkType();
                // Both avatars are circle-cropped through Glide. getActivityContext and
                // getPkContext each return the fragment's context field.
                Glide.with(getActivityContext(MorsePkLogFragment.this)).load(pkLogDTO.getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userAvatar);
                userName.setText(pkLogDTO.getUserNick());
                Glide.with(getPkContext(MorsePkLogFragment.this)).load(pkLogDTO.getPkUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(pkUserAvatar);
                pkUserName.setText(pkLogDTO.getPkUserNick());
                pkUserName.setText(pkLogDTO.getPkUserNick());
                pkCount.setText(String.format(AppGlobals.getConfig().getMorsePkLogFragment_pk(), pkLogDTO.getPkCount()));
                pkSuccessCount.setText(String.format(AppGlobals.getConfig().getMorsePkLogFragment_success(), pkLogDTO.getPkSuccessCount()));
                pkProfit.setText(String.format(AppGlobals.getConfig().getMorsePkLogFragment_income_expense(), pkLogDTO.getIncomeExpense()));
                // If challengedCount is above zero, the button shows the tm_pk text. Otherwise
                // pkType 0 gives the again_pk text with the wx background, and any other pkType
                // gives to_pk with the pk_back background.
                if (pkLogDTO.getChallengedCount() > 0) {
                    pkBtn.setText(AppGlobals.getConfig().getMorsePkLogFragment_tm_pk());
                    pkBtn.setBackgroundResource(R.drawable.selector_button_pk);
                } else {
                    ChinaBean config = AppGlobals.getConfig();
                    String txt = pkType == 0 ? config.getMorsePkLogFragment_again_pk() : config.getMorsePkLogFragment_to_pk();
                    pkBtn.setText(txt);
                    if (pkType == 0) {
                        pkBtn.setBackgroundResource(R.drawable.selector_button_wx);
                    } else {
                        pkBtn.setBackgroundResource(R.drawable.selector_button_pk_back);
                    }
                }

                // The tag is rewritten on every bind, so the listener reads the record now shown
                // in this reused holder, not the one present when the listener was made.
                pkBtn.setTag(pkLogDTO);
                pkBtn.setOnClickListener(new SimpleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        PkLogDTO tag = (PkLogDTO) v.getTag();
                        if (tag.getChallengedCount() > 0) {
                            MorsePkLogFragment.this.showToast(AppGlobals.getConfig().getMorsePkLogFragment_pk_over());
                        } else {
                            // For pkType 0 the opponent's id is opened; for any other pkType it is
                            // the record's own userId. MainActivity then opens the MORSE_PK page
                            // with that id as OPEN_DATA.
                            long userId = tag.getPkType() == 0 ? tag.getPkUserId() : tag.getUserId();
                            // 跳转地址
                            Bundle bundle = new Bundle();
                            bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_PK.getType());
                            bundle.putLong("OPEN_DATA", userId);
                            MorsePkLogFragment.this.startActivity(MainActivity.class, bundle);
                        }
                    }
                });
            } else if (itemViewType == 1) {
                ItemAdvertFlow advertFlow = viewHolder.getView(R.id.ad_flow_view);
                // The ad width is the smaller screen dimension minus a 0dp margin, so the full
                // short side.
                advertFlow.loadAd(DisplayUtils.getMinScreenSize() - DisplayUtils.dpToPx(0.0F), AppConfig.getInstance().getAdConfig());
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 1 for the id -1 placeholder and 0 for every other id.
            PkLogDTO pkLogDTO = getData().get(position);
            long id = pkLogDTO.getId();
            int retData = 0;
            if (id != -1) {
                // 正常类型
                retData = 0;
            } else {
                // 广告类型
                retData = 1;
            }
            return retData;
        }
    }

    /**
     * Returns the fragment's context field, as getActivityContext below also does.
     */
    public static Context getPkContext(MorsePkLogFragment morsePkLogFragment) {
        return morsePkLogFragment.context;
    }

    public static Context getActivityContext(MorsePkLogFragment morsePkLogFragment) {
        return morsePkLogFragment.context;
    }


    /**
     * Called by the refresh listener to run the same request as loadData.
     */
    public static void refreshPkLog(MorsePkLogFragment morsePkLogFragment) {
        morsePkLogFragment.loadPkLog();
    }

}
