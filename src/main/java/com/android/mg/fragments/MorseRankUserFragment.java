/*
 * Shows a ranked list of users, with ad entries mixed in, and the current user's own standing in a
 * subtitle. setupViews sends a PkUserRequest through loadData2. handleResponse takes the
 * RankUserResponse, formats the subtitle from the response's user, and passes the list through
 * insertAdItems into RankUserAdapter. The adapter renders each entry as either a user row or an ad
 * row. handleResponse needs bindListeners to have already created adapter and subTitleView,
 * because it writes to both without null checks.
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

import app.core.common.config.AppConfig;
import app.core.common.net.api.PkUserRequest;
import app.core.common.net.api.RankUserResponse;
import app.core.common.util.AppResources;
import app.core.common.util.DensityUtils;
import app.core.common.util.ListUtils;
import app.core.common.util.OnSingleClickListener;
import app.core.common.util.PreferenceUtils;
import app.core.common.util.TextBinder;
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
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.dot.PkUserDTO;
import com.android.mg.dot.RankUserDTO;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.RecyclerViewSupport;
import com.lorlanor.dove.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MorseRankUserFragment extends TransitionFragment {
    public SmartRefreshLayout refreshLayout;
    public RankUserAdapter adapter;
    public TextView subTitleView;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments bundle in onCreate; they stay null when the fragment is created
     * without newInstance or with a null string.
     */
    public String param1;
    public String param2;

    public MorseRankUserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MorseRankUserFragment.
     */
    public static MorseRankUserFragment newInstance(String param1, String param2) {
        // The values go into the arguments bundle rather than fields, so onCreate can read them
        // back even after the system recreates the fragment.
        MorseRankUserFragment fragment = new MorseRankUserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_morse_rank_user;
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getInstance().getMorsePkMainFragment_pk_btn_user());
        initRefreshLayout();
        RecyclerViewSupport recyclerView = (RecyclerViewSupport) findViewById(R.id.recyclerView);
        // Every list child plays the same entry animation, in list order, each starting 0.2 of the
        // animation's duration after the previous one.
        Animation lai = AnimationUtils.loadAnimation(context, R.anim.morse_rank_user_anim_in);
        LayoutAnimationController lac = new LayoutAnimationController(lai);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        lac.setDelay(0.2f);
        recyclerView.setLayoutAnimation(lac);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView emptyView = (TextView) findViewById(R.id.rcv_empty_view);
        emptyView.setText(AppResources.getInstance().getMorsePkUserFragment_empty());
        recyclerView.setEmptyView(emptyView);
        // Two row layouts, user row first and ad row second, matching the two view types that
        // bindItem handles.
        List<Integer> vtl = new ArrayList<>();
        vtl.add(R.layout.layout_item_pk_user);
        vtl.add(R.layout.layout_item_ad);
        adapter = new RankUserAdapter(context, vtl);
        recyclerView.setAdapter(adapter);
        subTitleView = (TextView) findViewById(R.id.tv_sub_title);
        // Opens MainActivity with OPEN_TYPE set to the MORSE_PK_LOG page type; no user id is
        // passed here, unlike the row button.
        findViewById(R.id.btn_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putInt("OPEN_TYPE", PagerEnum.MORSE_PK_LOG.getType());
                startActivity(MainActivity.class, b);
            }
        });
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T resp) {
        // Any other response type is ignored, so the list and subtitle keep their previous
        // content.
        if (resp instanceof RankUserResponse) {
            RankUserDTO dto = ((RankUserResponse) resp).getData();
            PkUserDTO userDTO = dto.getUser();
            // With a user present, the localized template receives the rank and the magic-stone
            // count in that order. Without one, a fixed fallback text is shown instead.
            if (userDTO != null) {
                String traTxt = AppResources.getInstance().getMorsePkMainFragment_sub_title();
                String subTitle = String.format(traTxt,
                        userDTO.getRank(), userDTO.getMagicStone());
                subTitleView.setText(subTitle);
            } else {
                subTitleView.setText(AppResources.getInstance().getMorsePkMainFragment_sub_title_empty());
            }
            // If building or adding the list throws, the adapter receives null. insertAdItems also
            // returns null for a null or empty list, so the adapter must accept null in both
            // cases.
            try {
                List<PkUserDTO> dtos = insertAdItems(dto.getUserList());
                adapter.addItem(dtos);
            } catch (Exception ex) {
                adapter.addItem(null);
            }
        }
    }

    // Inserts an ad placeholder (id -1) after every sixth user, except after the last one
    public final List<PkUserDTO> insertAdItems(List<PkUserDTO> dtos) {
        // Example: 13 users give 15 entries, with ads after users 6 and 12. With 12 users, only
        // one ad follows user 6, because k equals the size at the last user. With 5 users, no ads
        // are added.
        if (ListUtils.isNotEmpty(dtos)) {
            List<PkUserDTO> result = new ArrayList<>();
            for (int i = 0; i < dtos.size(); i++) {
                result.add(dtos.get(i));
                int k = i + 1;
                if ((k % 6 == 0) && k < dtos.size()) {
                    PkUserDTO ad = new PkUserDTO();
                    // The bare DTO carries only this id; getItemViewType relies on the -1 to route
                    // it to the ad layout, so real users must never have id -1.
                    ad.setId(-1L);
                    result.add(ad);
                }
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * The single place the ranking request is sent. setupViews, onResume and the refresh listener
     * (via reload) all call it, and the reply arrives in handleResponse.
     */
    public final void loadData2() {
        sendRequest(new PkUserRequest(), RankUserResponse.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent again only when isRequestInProgress reports true on resume;
        // otherwise resuming leaves the current list alone.
        if (isRequestInProgress()) {
            loadData2();
        }
    }

    public final void initRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.r(getResources().getColor(R.color.theme_txt));
        refreshLayout.J(header);
        ClassicsFooter cf = new ClassicsFooter(context);
        refreshLayout.H(cf);
        refreshLayout.g(true);
        refreshLayout.D(false);
        // Each time this listener's callback runs, it calls c on the layout and then re-sends the
        // ranking request through reload, so handleResponse fills the list again.
        refreshLayout.G(new d_2() {
            @Override
            public void e(j_2 layout) {
                layout.c();
                reload(MorseRankUserFragment.this);
            }
        });
    }

    @Override
    public void setupViews() {
        loadData2();
    }

    @Override
    public void loadData() {
        // Sets the log button's text from the localized resources through TextBinder, with an
        // empty string as the bean's third value.
        List<TextViewBean> tvbs = new ArrayList<>();
        tvbs.add(new TextViewBean(
                R.id.btn_log,
                AppResources.getInstance().getMorseRankUserFragment_btn_log(),
                ""));
        TextBinder.bind(this, tvbs);
    }

    public class RankUserAdapter extends BaseRecyclerViewAdapter<PkUserDTO> {
        /**
         * Id of the signed-in user, used to hide the challenge button on that user's own row; it
         * stays -1 when no id is stored.
         */
        public int currentUserId = -1;

        public RankUserAdapter(Context context, List<Integer> viewTypeList) {
            super(context, viewTypeList);
            // The stored value is cast to Integer, so the preference must hold an int; the -1
            // default applies when nothing is stored.
            currentUserId = (Integer) PreferenceUtils.get(HawkEnum.USER_ID.getDetail(), -1);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            // Type 0 draws a user row and type 1 an ad row, the two values getItemViewType
            // produces.
            int itemViewType = holder.getItemViewType();
            if (itemViewType == 0) {
                ImageView ivUser = (ImageView) holder.getView(R.id.iv_user);
                TextView tvLevel = (TextView) holder.getView(R.id.tv_level);
                TextView tvPkCount = (TextView) holder.getView(R.id.tv_pk_count);
                TextView tvUserName = (TextView) holder.getView(R.id.tv_user_name);
                TextView tvRank = (TextView) holder.getView(R.id.tv_rank);
                TextView tvAmount = (TextView) holder.getView(R.id.tv_user_amount);
                TextView tvChallenged = (TextView) holder.getView(R.id.tv_challenged_count);
                TextView tvPk = (TextView) holder.getView(R.id.tv_pk);
                TextView btnPk = (TextView) holder.getView(R.id.btn_pk);
                // Position indexes the full list, ad placeholders included, so no offset is needed
                // to find the user.
                PkUserDTO dto = getItems().get(position);
                tvUserName.setText(dto.getNick());
                tvLevel.setText(dto.getLevelName());
                tvAmount.setText(AppResources.getInstance().getMorsePkUserFragment_item_amount()
                        + dto.getMagicStone());
                tvChallenged.setText(String.format(
                        AppResources.getInstance().getMorsePkUserFragment_item_challenged(),
                        dto.getChallengedCount()));
                tvPkCount.setText(AppResources.getInstance().getMorsePkUserFragment_item_pk_count()
                        + dto.getPkSuccessCount());
                tvRank.setText(AppResources.getInstance().getMorsePkUserFragment_item_rank() + dto.getRank());
                b_2.s(getHostContext(MorseRankUserFragment.this))
                        .s(dto.getPic())
                        .a(e_2.h0(new k_2()))
                        .s0(ivUser);
                // Win rate is wins over total PK count, truncated to a whole percent. For example,
                // 3 of 4 gives 75, and 1 of 3 gives 33.33, shown as 33. With a total of zero, 0 is
                // shown directly.
                int total = dto.getPkCount();
                int pkt = dto.getPkSuccessCount();
                String s = AppResources.getInstance().getMorsePkUserFragment_item_win();
                if (total > 0) {
                    tvPk.setText(String.format(Locale.getDefault(),
                            s, (int) ((pkt * 1.0 / total) * 100)));
                } else {
                    tvPk.setText(String.format(Locale.getDefault(), s, 0));
                }
                // The button's text and background follow the challenged count; the click handler
                // repeats the same test to choose between a toast and opening a match.
                if (dto.getChallengedCount() > 0) {
                    btnPk.setText(AppResources.getInstance().getMorsePkUserFragment_item_tm());
                    btnPk.setBackgroundResource(R.drawable.selector_button_pk_back);
                } else {
                    btnPk.setText(AppResources.getInstance().getMorsePkUserFragment_item_pk());
                    btnPk.setBackgroundResource(R.drawable.selector_button_wx);
                }
                // INVISIBLE rather than GONE keeps the row layout the same width as other rows.
                if (dto.getId() == currentUserId) {
                    btnPk.setVisibility(View.INVISIBLE);
                } else {
                    btnPk.setVisibility(View.VISIBLE);
                }
                // The listener reads the user from the view's tag at click time, so a recycled row
                // always acts on the user bound most recently.
                btnPk.setTag(dto);
                btnPk.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        PkUserDTO clickUser = (PkUserDTO) v.getTag();
                        // An already-challenged user only gets a toast. Otherwise MainActivity
                        // opens the MORSE_PK page with the user's id as OPEN_DATA.
                        if (clickUser.getChallengedCount() > 0) {
                            showToast(AppResources.getInstance().getMorsePkUserFragment_item_pk_over());
                        } else {
                            Bundle b = new Bundle();
                            b.putInt("OPEN_TYPE", PagerEnum.MORSE_PK.getType());
                            b.putLong("OPEN_DATA", clickUser.getId());
                            startActivity(MainActivity.class, b);
                        }
                    }
                });
            } else if (itemViewType == 1) {
                // The ad is asked to load each time the row is bound, sized to the full screen
                // width with the app's ad settings.
                ItemAdvertFlow adView = (ItemAdvertFlow) holder.getView(R.id.ad_flow_view);
                int adWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(0);
                adView.loadAd(adWidth, AppConfig.getInstance().getAdConfig());
            }
        }

        // Items with id -1 are ad placeholders
        @Override
        public int getItemViewType(int position) {
            PkUserDTO dto = getItems().get(position);
            // A user maps to 0 and a placeholder to 1, matching the order of the layouts passed in
            // bindListeners.
            return dto.getId() != -1 ? 0 : 1;
        }
    }

    /**
     * Lets the anonymous refresh listener trigger loadData2 on a given fragment instance.
     */
    public static void reload(MorseRankUserFragment fragment) {
        fragment.loadData2();
    }

    /**
     * Gives the adapter the fragment's context field for the picture request chain in bindItem.
     */
    public static Context getHostContext(MorseRankUserFragment fragment) {
        return fragment.context;
    }

}
