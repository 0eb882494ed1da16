/*
 * Shows a pull-to-refresh list of MgTreas items from the server, and claims an item's reward after
 * a risk check and a reward activity. Each row has a level icon, two names and a state button
 * whose text, colour and click action follow the item's enable flag and state. The list is
 * re-fetched on loadData, on pull-to-refresh, when a row's countdown ends and after a reward
 * claim; onResponse sends each response type to the right place. A click on an item in state 2
 * runs checkTreas. On pass it opens RewardCustomActivity through treasLauncher, and onRewardResult
 * turns that activity's result into a ReceiveRewardRequest.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import widget.dialog.AlertDialogBuilder;
import app.base.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseFragment;
import app.callback.RiskCallback;
import app.util.SimpleClickListener;
import app.util.DateUtils;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.TextBinder;
import app.morse.core.util.helper.AdChecker;

import com.lorlanor.dove.R;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.api.request.GetUserShowInfoRequest;
import com.lorlanor.dove.api.request.GetUserShowInfoResponse;
import com.lorlanor.dove.api.request.ReceiveRewardRequest;
import com.lorlanor.dove.api.request.ReceiveRewardResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.entity.MgTreas;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.views.CountDownTimerTextView;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 处理宝箱操作
 */
public class TreasFragment extends BaseFragment {

    /**
     * Created in initViews; onResponse replaces its items with each fetched list.
     */
    public TreasAdapter treasAdapter;
    public SmartRefreshLayout refreshLayout;

    /**
     * Registered in initViews and used by checkTreas's onPass; it stays null until initViews has
     * run, so no item click can work before that.
     */
    public ActivityResultLauncher<Intent> treasLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_treas;
    }

    /**
     * Only a RESULT_OK result with a non-null Intent goes further; a cancelled result or one with
     * no data is dropped without a message. A HANDLER_RESULT of 0, which is also the default when
     * the extra is missing, counts as failure. A nonzero handler is sent with the ecpm (default 0)
     * and the transaction id, which may be null.
     */
    private void onRewardResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                Intent data = result.getData();
                long handler = data.getLongExtra("HANDLER_RESULT", 0);
                if (handler != 0) {
                    double adResultECPM = data.getDoubleExtra("AD_RESULT_ECPM", 0);
                    String adResultTransId = data.getStringExtra("AD_RESULT_TRANS_ID");
                    requestReceiveReward(handler, adResultECPM, adResultTransId);
                } else {
                    showToast(AppGlobals.getConfig().getTreasFragment_receive_reward_fail());
                }
            }
        }
    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getTreasFragment_top_bar_title());
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.tv_sub_title, AppGlobals.getConfig().getTreasFragment_top_bar_sub_title(), ""));
        TextBinder.bind(this, list);
        initRefreshLayout();
        RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
        // Every child of the list runs treas_anim_in in order. Each one starts 0.2 of the
        // animation's duration after the one before it.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.treas_anim_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView emptyView = findView(R.id.rcv_empty_view);
        emptyView.setText(AppGlobals.getConfig().getTreasFragment_empty_tip());
        recyclerView.setEmptyView(emptyView);
        // The adapter is inflated with layout_item_treas, so that layout must hold every view id
        // that bindItem looks up.
        recyclerView.setAdapter(treasAdapter = new TreasAdapter(context, R.layout.layout_item_treas));

        // Results from the launched reward activity come back to onRewardResult.
        treasLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onRewardResult);
    }

    /**
     * An inner class, not a static one, so its click handlers can call the fragment's showToast,
     * checkTreas and requestTreasInfo.
     */
    public class TreasAdapter extends BaseRecyclerAdapter<MgTreas> {

        public TreasAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        /**
         * Rows are recycled, so every bind first resets the shared views. It hides the plan time,
         * sets the text to white and clears the unit, countdown and listener. Without this, a row
         * reused from a state-1 item would keep counting down and re-fetch the list when it ends.
         */
        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            ImageView ivLevel = holder.getView(R.id.iv_level);
            TextView tvLevelName = holder.getView(R.id.tv_level_name);
            TextView tvTpName = holder.getView(R.id.tv_tp_name);
            TextView tvTpNameDesc = holder.getView(R.id.tv_tp_name_desc);
            CountDownTimerTextView tvTpState = holder.getView(R.id.tv_tp_state);
            TextView tvTpPlanTime = holder.getView(R.id.tv_time);

            MgTreas mgTreas = getData().get(position);
            int level = mgTreas.getLevelThreshold();
            // The icon is found by name, so a level threshold of 3 gives mipmap ic_level_3.
            // getIdentifier returns 0 when no resource has that name.
            int resId = getResources().getIdentifier("ic_level_" + level, "mipmap", AppGlobals.getContext().getPackageName());
            ivLevel.setImageResource(resId);
            tvLevelName.setText(mgTreas.getDescription());
            tvTpName.setText(mgTreas.getTpName());
            tvTpNameDesc.setText(mgTreas.getTpNameDesc());
            int enable = mgTreas.getMgEnable();
            tvTpPlanTime.setVisibility(View.GONE);
            tvTpState.setTextColor(0xffffffff);

            //功能关闭或检查结果不小于1时显示状态按钮
            if (PrefsUtils.get(HawkEnum.DISABLE_FUNCTION.getDetail(), false)) {
                tvTpState.setVisibility(View.VISIBLE);
            } else {
                int adsHour = AdChecker.getAdsHour();
                if (adsHour >= 1) {
                    tvTpState.setVisibility(View.VISIBLE);
                } else {
                    tvTpState.setVisibility(View.INVISIBLE);
                }
            }

            tvTpState.setUnit("");
            tvTpState.setCountDownTimer(-1);
            tvTpState.setOnCountDownTimerListener(null);
            // An enable flag of 0 shows the lock text and skips the state value entirely.
            if (enable == 0) {
                tvTpState.setText(AppGlobals.getConfig().getTreasFragment_lock());
                tvTpState.setBackground(AppGlobals.getContext().getResources().getDrawable(R.drawable.shape_btn_state_false));
            } else {
                int state = mgTreas.getState();
                // State mapping: 0 shows unlock on gold, 1 runs a countdown on red, 2 offers the
                // reward on blue, and 3 shows success. Any other value falls back to the lock
                // look.
                if (state == 0) {
                    tvTpState.setText(AppGlobals.getConfig().getTreasFragment_unlock());
                    tvTpState.setBackground(AppGlobals.getContext().getResources().getDrawable(R.drawable.selector_button_gold));
                } else if (state == 1) {
                    tvTpPlanTime.setVisibility(View.VISIBLE);
                    // The same millisecond value fills the plan-time text and drives the
                    // countdown. The config template is passed to String.format with one String
                    // argument, so it needs a matching placeholder.
                    long planTime = mgTreas.getPlanMilliseconds();
                    String date = DateUtils.formatTime(planTime);
                    String planTimeStr = String.format(AppGlobals.getConfig().getTreasFragment_item_plan_time(), date);
                    tvTpPlanTime.setText(planTimeStr);
                    tvTpState.setBackground(AppGlobals.getContext().getResources().getDrawable(R.drawable.selector_button_red));
                    tvTpState.setUnit(AppGlobals.getConfig().getCountDownTimerTextView_tick_unit());
                    tvTpState.setCountDownTimer(planTime);
                    tvTpState.setOnCountDownTimerListener(new CountDownTimerTextView.OnCountDownTimerListener() {
                        @Override
                        public void onTick() {

                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends the whole list is re-fetched, so the server
                            // decides the item's next state.
                            requestTreasInfo();
                        }
                    });
                } else if (state == 2) {
                    tvTpState.setText(AppGlobals.getConfig().getTreasFragment_receive_reward());
                    tvTpState.setBackground(AppGlobals.getContext().getResources().getDrawable(R.drawable.select_button_blue));
                } else if (state == 3) {
                    tvTpState.setText(AppGlobals.getConfig().getTreasFragment_receive_reward_success());
                    tvTpState.setBackground(AppGlobals.getContext().getResources().getDrawable(R.drawable.btn_state_true));
                } else {
                    tvTpState.setText(AppGlobals.getConfig().getTreasFragment_lock());
                    tvTpState.setBackground(AppGlobals.getContext().getResources().getDrawable(R.drawable.shape_btn_state_false));
                }
            }


            // The item is stored as the button's tag on every bind, so a click reads the item now
            // bound to the row and not an older one.
            tvTpState.setTag(mgTreas);
            //item 点击
            tvTpState.setOnClickListener(new SimpleClickListener() {
                @Override
                public void onViewClick(View view) {
                    // Only state 2 on an enabled item starts the claim flow; every other case only
                    // shows a toast.
                    MgTreas mgTreas = (MgTreas) view.getTag();
                    if (mgTreas.getMgEnable() == 0) {
                        showToast(AppGlobals.getConfig().getTreasFragment_item_enable_false());
                    } else {
                        int mState = mgTreas.getState();
                        if (mState == 0) {
                            showToast(AppGlobals.getConfig().getTreasFragment_item_state_0());
                        } else if (mState == 1) {
                            showToast(AppGlobals.getConfig().getTreasFragment_item_state_1());
                        } else if (mState == 2) {
                            checkTreas(mgTreas);
                        } else if (mState == 3) {
                            showToast(AppGlobals.getConfig().getTreasFragment_item_state_3());
                        } else {
                            showToast(AppGlobals.getConfig().getTreasFragment_item_state_unknown());
                        }
                    }
                }
            });
        }
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        if (response instanceof GetUserShowInfoResponse) {
            GetUserShowInfoResponse resp = (GetUserShowInfoResponse) response;
            LoginDTO data = resp.getData();
            List<MgTreas> mgTreas = data.getMgTreas();
            treasAdapter.setData(mgTreas);
        } else if (response instanceof ReceiveRewardResponse) {
            requestTreasInfo();
        }
    }

    @Override
    public void loadData() {
        requestTreasInfo();
    }

    /**
     * Shows the loading indicator, then asks for the user info with an empty parameter map.
     */
    public final void requestTreasInfo() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        GetUserShowInfoRequest request = new GetUserShowInfoRequest(params);
        sendRequest(request, GetUserShowInfoResponse.class);
    }

    /**
     * The handler id from the reward activity goes in as "id". "adSource" is always "treas" for
     * this screen.
     */
    public final void requestReceiveReward(long handler, double ecpm, String transId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", handler);
        params.put("ecpm", ecpm);
        params.put("transId", transId);
        params.put("adSource", "treas");
        ReceiveRewardRequest request = new ReceiveRewardRequest(params);
        sendRequest(request, ReceiveRewardResponse.class);
    }

    /**
     * Only pull-down refresh is on. Load-more is turned off, so the footer that is set is never
     * pulled into view.
     */
    public final void initRefreshLayout() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getColor(R.color.theme_txt));
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed at once and does not wait for the response. The loading
                // indicator shown by requestTreasInfo covers the wait instead.
                refreshLayout.closeHeaderOrFooter();
                requestTreasInfo();
            }
        });
    }

    /**
     * RiskManager is checked with the item id. start shows a loading message and onComplete hides
     * it. onFail shows a dialog, and onPass opens the reward activity.
     */
    public final void checkTreas(MgTreas mgTreas) {
        RiskManager.INSTANCE.checkStartStatus(mgTreas.getId(), new RiskCallback() {
            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onFail(String msg) {
                new AlertDialogBuilder(context)
                        .builder()
                        .setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title()).setMsg(msg)
                        .setNegativeButton(AppGlobals.getConfig().getExceptionFragment_dialog_neg_btn_2(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                // The check stops finish from being called on an activity that is
                                // already closing.
                                if (!isActivityFinishing()) {
                                    getActivity().finish();
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void onPass(Object data) {
                Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                // The pass data is cast to Long for OPEN_DATA, so any other type would throw
                // ClassCastException here.
                intent.putExtra("OPEN_DATA", (Long) data);
                treasLauncher.launch(intent);
            }

            @Override
            public void start() {
                showLoading(AppGlobals.getConfig().getExceptionFragment_show_loading());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initTexts() {

    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    public TreasFragment() {

    }

    /**
     * Puts both values into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2. onCreate reads
     * them back from there.
     */
    public static TreasFragment newInstance(String param1, String param2) {
        TreasFragment fragment = new TreasFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
}
