/*
 * Shows a ranking of PK users in a pull-to-refresh list, with an ad row inserted after every sixth
 * user. initViews sets the title, the refresh layout, the RecyclerView with its RankUserAdapter,
 * and the btn_log click that opens the PK log page. loadRankUsers runs from loadData, from
 * onResume once isReady() holds, and from pull-to-refresh; it sends a GetRankUserRequest.
 * onResponse fills the subtitle and passes the padded list to the adapter. Padding rows use id -1
 * to select the ad view type. The adapter reads the stored user id once, so the button on the
 * user's own row is hidden.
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
import app.util.PrefsUtils;
import app.util.SimpleClickListener;
import app.util.TextBinder;
import app.util.TextSplitter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.ItemAdvertFlow;
import com.lorlanor.dove.api.request.GetPkUserResponse;
import com.lorlanor.dove.api.request.GetRankUserRequest;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.PkUserDTO;
import com.lorlanor.dove.dot.RankUserDTO;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 排行榜 Fragment
 */
public class MorseRankUserFragment extends BaseFragment {

    public TextView subTitleView;
    /**
     * Created in initViews; onResponse writes the list through it, so a response must not arrive
     * before initViews.
     */
    public RankUserAdapter adapter;

    public MorseRankUserFragment() {
        // Required empty public constructor
    }

    /**
     * Copied from the arguments bundle in onCreate; nothing else in this class reads them.
     */
    public String firstParam;
    public String secondParam;
    public SmartRefreshLayout refreshLayout;


    /**
     * The keys "param1" and "param2" must match the ones onCreate reads.
     */
    public static MorseRankUserFragment newInstance(String param1, String param2) {
        MorseRankUserFragment fragment = new MorseRankUserFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTexts() {
        // Sets the label of the btn_log button from the config strings through TextBinder.
        List<TextViewBean> beans = new ArrayList<>();
        beans.add(new TextViewBean(R.id.btn_log, AppGlobals.getConfig().getMorseRankUserFragment_btn_log(), ""));
        TextBinder.bind(this, beans);
    }

    @Override
    public void initViews() {

        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getMorsePkMainFragment_pk_btn_user());

        initRefresh();
        RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.morse_rank_user_anim_in);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimationController.setDelay(0.2F);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView tips = findView(R.id.rcv_empty_view);
        tips.setText(AppGlobals.getConfig().getMorsePkUserFragment_empty());
        recyclerView.setEmptyView(tips);
        // Listed in the same order as view types 0 (a user row) and 1 (an ad row) from
        // getItemViewType.
        List<Integer> layouts = new ArrayList<>();
        layouts.add(R.layout.layout_item_pk_user);
        layouts.add(R.layout.layout_item_ad);
        adapter = new RankUserAdapter(context, layouts);
        recyclerView.setAdapter(adapter);
        subTitleView = findView(R.id.tv_sub_title);

        // 跳转至PK日志
        findView(R.id.btn_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_PK_LOG.getType());
                startActivity(MainActivity.class, bundle);
            }
        });


    }

    /**
     * 处理请求返回的用户列表
     */
    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Responses other than GetPkUserResponse are ignored.
        if (response instanceof GetPkUserResponse) {
            GetPkUserResponse getPkUserResponse = (GetPkUserResponse) response;
            RankUserDTO rankUserDTO = getPkUserResponse.getData();
            PkUserDTO pkUser = rankUserDTO.getUser();
            if (pkUser != null) {
                String tips = AppGlobals.getConfig().getMorsePkMainFragment_sub_title();
                // Uses the same template as the PK log page: rank fills the first placeholder and
                // magic stones the second.
                String result = String.format(tips, pkUser.getRank(), pkUser.getMagicStone());
                subTitleView.setText(result);
            } else {
                subTitleView.setText(AppGlobals.getConfig().getMorsePkMainFragment_sub_title_empty());
            }

            // An empty user list gives null from insertAdPlaceholders, so that case and any
            // exception both end in setData(null).
            try {
                List<PkUserDTO> users = insertAdPlaceholders(rankUserDTO.getUserList());
                adapter.setData(users);
            } catch (Exception e) {
                adapter.setData(null);
            }
        }
    }


    /**
     * 插入广告占位
     */
    public final List<PkUserDTO> insertAdPlaceholders(List<PkUserDTO> pkUserList) {
        // A placeholder follows every sixth user unless that user is the last. With 13 users,
        // placeholders go after the 6th and 12th, giving 15 rows. With exactly 12, only the 6th
        // gets one, giving 13 rows. When the check fails, the result is null.
        if (TextSplitter.isNotEmpty(pkUserList)) {
            List<PkUserDTO> result = new ArrayList<>();
            for (int i = 0; i < pkUserList.size(); i++) {

                result.add(pkUserList.get(i));
                int index = i + 1;
                if (index % 6 == 0 && index < pkUserList.size()) {
                    PkUserDTO ph = new PkUserDTO();
                    // The id -1 marks the row as an ad for getItemViewType, so a real user with id
                    // -1 would be shown as an ad.
                    ph.setId(-1L);
                    result.add(ph);
                }
            }
            return result;
        }
        return null;
    }


    public final void loadRankUsers() {
        sendRequest(new GetRankUserRequest(), GetPkUserResponse.class);
    }


    /**
     * 初始化刷新
     */
    public final void initRefresh() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getColor(R.color.theme_txt));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);
        // Only the pull-down header can trigger a reload because load-more is off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes immediately, before the request finishes.
                refreshLayout.closeHeaderOrFooter();
                refreshPkUser(MorseRankUserFragment.this);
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
        // Reloads the ranking on every resume once isReady() reports true.
        if (isReady()) {
            loadRankUsers();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morse_rank_user;
    }


    @Override
    public void loadData() {
        loadRankUsers();
    }


    public class RankUserAdapter extends BaseRecyclerAdapter<PkUserDTO> {

        /**
         * Read once when the adapter is built, from preferences with a default of -1. A later
         * change to the stored id shows up only after initViews makes a new adapter. Ad rows also
         * use -1, but they never reach the comparison, because only type 0 rows do.
         */
        public int currentUserId = -1;


        public RankUserAdapter(Context context, List<Integer> layouts) {
            super(context, layouts);
            currentUserId = PrefsUtils.get(HawkEnum.USER_ID.getDetail(), -1);
        }

        @Override
        public void bindItem(BaseViewHolder viewHolder, int position) {
            int itemViewType = viewHolder.getItemViewType();
            if (itemViewType == 0) {
                ImageView userAvatar = viewHolder.getView(R.id.iv_user);
                TextView levelTv = viewHolder.getView(R.id.tv_level);
                TextView pkCountTv = viewHolder.getView(R.id.tv_pk_count);
                TextView userNameTv = viewHolder.getView(R.id.tv_user_name);
                TextView rankTv = viewHolder.getView(R.id.tv_rank);
                TextView userAmt = viewHolder.getView(R.id.tv_user_amount);
                TextView challengedTv = viewHolder.getView(R.id.tv_challenged_count);
                TextView pkTv = viewHolder.getView(R.id.tv_pk);
                TextView pkBtn = viewHolder.getView(R.id.btn_pk);

                PkUserDTO pkUserDTO = getData().get(position);
                userNameTv.setText(pkUserDTO.getNick());
                levelTv.setText(pkUserDTO.getLevelName());
                // The label and the value are joined directly, so any spacing must come from the
                // label text.
                userAmt.setText(AppGlobals.getConfig().getMorsePkUserFragment_item_amount() + pkUserDTO.getMagicStone());
                challengedTv.setText(String.format(AppGlobals.getConfig().getMorsePkUserFragment_item_challenged(), pkUserDTO.getChallengedCount()));
                pkCountTv.setText(AppGlobals.getConfig().getMorsePkUserFragment_item_pk_count() + pkUserDTO.getPkSuccessCount());
                rankTv.setText(AppGlobals.getConfig().getMorsePkUserFragment_item_rank() + pkUserDTO.getRank());
                Glide.with(getActivityContext(MorseRankUserFragment.this)).load(pkUserDTO.getPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userAvatar);
                int pkCount = pkUserDTO.getPkCount();
                int pkSuccessCount = pkUserDTO.getPkSuccessCount();
                String morsePkUserFragmentItemWin = AppGlobals.getConfig().getMorsePkUserFragment_item_win();
                if (pkCount > 0) {
                    // Truncates toward zero. For example, 2 wins out of 3 PKs gives 66.66, which
                    // displays as 66. When pkCount is 0, 0 is shown and the division is skipped.
                    int winRatio = (int) (((double) pkSuccessCount / (double) pkCount) * 100f);
                    pkTv.setText(String.format(Locale.getDefault(), morsePkUserFragmentItemWin, winRatio));
                } else {
                    pkTv.setText(String.format(Locale.getDefault(), morsePkUserFragmentItemWin, 0));
                }

                // Challenged users get the tm text with the pk_back background; everyone else gets
                // the pk text with the wx background.
                if (pkUserDTO.getChallengedCount() > 0) {
                    pkBtn.setText(AppGlobals.getConfig().getMorsePkUserFragment_item_tm());
                    pkBtn.setBackgroundResource(R.drawable.selector_button_pk_back);
                } else {
                    pkBtn.setText(AppGlobals.getConfig().getMorsePkUserFragment_item_pk());
                    pkBtn.setBackgroundResource(R.drawable.selector_button_wx);
                }
                // INVISIBLE keeps the button's space so the row layout does not shift. The VISIBLE
                // branch is needed because a recycled holder may have been hidden for the user's
                // own row.
                if (pkUserDTO.getId() == currentUserId) {
                    pkBtn.setVisibility(View.INVISIBLE);
                } else {
                    pkBtn.setVisibility(View.VISIBLE);
                }
                pkBtn.setTag(pkUserDTO);
                pkBtn.setOnClickListener(new SimpleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        PkUserDTO tag = (PkUserDTO) v.getTag();
                        if (tag.getChallengedCount() > 0) {
                            MorseRankUserFragment.this.showToast(AppGlobals.getConfig().getMorsePkUserFragment_item_pk_over());
                        } else {
                            // 跳转地址
                            Bundle bundle = new Bundle();
                            bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_PK.getType());
                            // Opens the MORSE_PK page with this row's user id as OPEN_DATA.
                            bundle.putLong("OPEN_DATA", tag.getId());
                            MorseRankUserFragment.this.startActivity(MainActivity.class, bundle);
                        }
                    }
                });


            } else if (itemViewType == 1) {
                ItemAdvertFlow advertFlow = viewHolder.getView(R.id.ad_flow_view);
                // The ad width is the smaller screen dimension with no margin taken off.
                advertFlow.loadAd(DisplayUtils.getMinScreenSize() - DisplayUtils.dpToPx(0.0F), AppConfig.getInstance().getAdConfig());
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Maps the id -1 placeholder to type 1 and every other id to type 0.
            PkUserDTO pkUserDTO = getData().get(position);
            long id = pkUserDTO.getId();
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
     * Returns the fragment's context field for Glide.
     */
    public static Context getActivityContext(MorseRankUserFragment morseRankUserFragment) {
        return morseRankUserFragment.context;
    }


    /**
     * Used by the refresh listener to repeat the request made by loadData.
     */
    public static void refreshPkUser(MorseRankUserFragment morseRankUserFragment) {
        morseRankUserFragment.loadRankUsers();
    }

}
