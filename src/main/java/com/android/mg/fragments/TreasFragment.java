/*
 * Lists the user's MgTreas items and lets them claim rewards through RewardActivity. setupViews,
 * pull-to-refresh, a RewardResponse and a finished row countdown each send a UserInfoRequest, and
 * its reply replaces TreasAdapter's items. Each row's state button reflects the item's enable flag
 * and state. Tapping a row in state 2 runs RiskManager's start check, launches RewardActivity with
 * the id it returns, and onRewardResult reports the outcome in a RewardRequest. The RewardResponse
 * then reloads the list so the rows show the updated states.
 */
package com.android.mg.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.dialog.DialogBuilder;
import app.main.core.net.api.RewardRequest;
import app.main.core.net.api.RewardResponse;
import app.main.core.net.api.UserInfoRequest;
import app.main.core.net.api.UserInfoResponse;
import app.main.core.callback.RiskCheckCallback;
import app.main.core.util.OnSingleClickListener;
import app.main.core.util.DateUtils;
import app.main.core.util.AppResources;
import app.main.core.util.TextBinder;
import app.main.core.util.PreferenceUtils;
import c.l.a.b.a.j_2;
import c.l.a.b.e.d_2;

import com.android.mg.ad.widget.RewardActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.dot.LoginDTO;
import com.android.mg.entity.MgTreas;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.utils.RiskManager;
import com.android.mg.views.CountDownTimerTextView;
import com.android.mg.views.RecyclerViewSupport;
import com.lorlanor.dove.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TreasFragment extends TransitionFragment {

    /**
     * Copied from the "param1" argument in onCreate; null without an arguments bundle.
     */
    public String                     firstArg;
    /**
     * Copied from the "param2" argument in onCreate; null without an arguments bundle.
     */
    public String                     secondArg;
    /**
     * Looked up in initRefresh from the swipeRefreshLayout view.
     */
    public SmartRefreshLayout         refreshLayout;

    /**
     * Registered at the end of bindListeners; a row in state 2 launches RewardActivity through it,
     * and results arrive in onRewardResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher6;

    /**
     * A result other than RESULT_OK, or one with no data intent, is dropped silently. With
     * RESULT_OK, a HANDLER_RESULT of 0 (also the default when the extra is absent) shows the fail
     * message. Any other id is reported together with its ecpm (default 0.0) and transaction id.
     */
    private void onRewardResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                long t_id = intent.getLongExtra("HANDLER_RESULT", 0L);
                if (t_id != 0L) {
                    double ecpm = intent.getDoubleExtra("AD_RESULT_ECPM", 0.0);
                    String trans_id = intent.getStringExtra("AD_RESULT_TRANS_ID");
                    reportAdReward(t_id, ecpm, trans_id);
                } else {
                    showMessage(AppResources.getStrings().getTreasFragment_receive_reward_fail());
                }
            }
        }
    }

    /**
     * Stores both values under "param1" and "param2" in the arguments bundle, which onCreate reads
     * back and which survives fragment re-creation.
     */
    public static TreasFragment newInstance(String param1, String param2) {
        TreasFragment fragment = new TreasFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getStrings().getTreasFragment_top_bar_title());
        List<TextViewBean> data = new ArrayList<>();
        data.add(new TextViewBean(R.id.tv_sub_title, AppResources.getStrings().getTreasFragment_top_bar_sub_title(), ""));
        TextBinder.bind(this, data);

        initRefresh();

        RecyclerViewSupport recyclerView = (RecyclerViewSupport) findViewById2(R.id.recyclerView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.treas_anim_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation's duration: if treas_anim_in lasts 500 ms, each
        // row starts 100 ms after the one before, in normal order.
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView emptyView = (TextView) findViewById2(R.id.rcv_empty_view);
        emptyView.setText(AppResources.getStrings().getTreasFragment_empty_tip());
        recyclerView.setEmptyView(emptyView);
        // Created here; onDataResponse writes loaded lists into it, and bindItem reads the same
        // items.
        adapter = new TreasAdapter(context, R.layout.layout_item_treas);
        recyclerView.setAdapter(adapter);
        resultLauncher6 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onRewardResult(result));
    }

    @Override
    public <T extends BaseResponse> void onDataResponse(T response) {
        if (response instanceof UserInfoResponse) {
            LoginDTO responseBody = (LoginDTO) ((UserInfoResponse) response).getData();
            List<MgTreas> treasList = responseBody.getMgTreas();
            adapter.setItems(treasList);
        } else if (response instanceof RewardResponse) {
            loadTreasList();
        }
    }

    /**
     * Shows loading and sends a UserInfoRequest with empty params. It is called from setupViews,
     * the refresh listener, onDataResponse after a RewardResponse, and a finished row countdown.
     */
    public final void loadTreasList() {
        showLoading3();
        HashMap<String, Object> params = new HashMap<>();
        UserInfoRequest request = new UserInfoRequest(params);
        sendRequest(request, UserInfoResponse.class);
    }

    /**
     * Carries the item id, ecpm and transaction id taken from RewardActivity's result, plus
     * adSource "treas"; the reply comes back as a RewardResponse.
     */
    public final void reportAdReward(long id, double ecpm, String transId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("ecpm", ecpm);
        params.put("transId", transId);
        params.put("adSource", "treas");
        RewardRequest request = new RewardRequest(params);
        sendRequest(request, RewardResponse.class);
    }

    /**
     * Passes a MaterialHeader given the theme_txt color and a ClassicsFooter to the layout, then
     * installs a listener that reloads the list on each refresh event.
     */
    public final void initRefresh() {
        refreshLayout = (SmartRefreshLayout) findViewById2(R.id.swipeRefreshLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        materialHeader.r(getResources().getColor(R.color.theme_txt));
        refreshLayout.J(materialHeader);
        refreshLayout.H(new ClassicsFooter(context));
        refreshLayout.g(true);
        refreshLayout.D(false);
        refreshLayout.G(new d_2() {
            @Override
            public void e(j_2 refreshLayout) {
                refreshLayout.c();
                loadTreasList();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public void setupViews() {
        loadTreasList();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_treas;
    }

    @Override
    public void loadData() {

    }

    /**
     * An inner class, so bindItem can reach the fragment's loadTreasList, showMessage,
     * resultLauncher6, resources and context.
     */
    public class TreasAdapter extends BaseRecyclerViewAdapter<MgTreas> {

        public TreasAdapter(Context context, int id) {
            super(context, id);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            ImageView iv_level = (ImageView) holder.getView(R.id.iv_level);
            TextView tv_level_name = (TextView) holder.getView(R.id.tv_level_name);
            TextView tv_tp_name = (TextView) holder.getView(R.id.tv_tp_name);
            TextView tv_tp_name_desc = (TextView) holder.getView(R.id.tv_tp_name_desc);
            CountDownTimerTextView tv_tp_state = (CountDownTimerTextView) holder.getView(R.id.tv_tp_state);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            MgTreas mgTreas = getItems().get(position);

            // The icon is found by name: a levelThreshold of 3 gives ic_level_3. getIdentifier
            // returns 0 when no mipmap has that name.
            String name = "ic_level_" + mgTreas.getLevelThreshold();
            int mipmapId = TreasFragment.this.getResources().getIdentifier(name, "mipmap", AppResources.getContext().getPackageName());
            iv_level.setImageResource(mipmapId);

            tv_level_name.setText(mgTreas.getDescription());
            tv_tp_name.setText(mgTreas.getTpName());
            tv_tp_name_desc.setText(mgTreas.getTpNameDesc());
            int mgEnable = mgTreas.getMgEnable(); //0未开启，1-已经开启
            tv_time.setVisibility(View.GONE);
            tv_tp_state.setTextColor(Color.WHITE);

            // AD_ENABLE (default false) controls the state button. INVISIBLE rather than GONE
            // keeps its space, so rows keep the same layout either way.
            boolean adEnable = (boolean) PreferenceUtils.get(HawkEnum.AD_ENABLE.getDetail(), false);

            if(adEnable) {
                tv_tp_state.setVisibility(View.VISIBLE);
            } else {
                tv_tp_state.setVisibility(View.INVISIBLE);
            }

            tv_tp_state.setUnit("");
            // State 1 is the only branch that gives a real countdown and a listener; every other
            // row keeps these reset values.
            tv_tp_state.setCountDownTimer(-1L);
            tv_tp_state.setOnCountDownTimerListener(null);

            // mgEnable 0 forces the locked look whatever the state. Otherwise, state picks the
            // label and background: 0 unlock, 1 countdown, 2 claim, 3 claimed, and any other value
            // locked.
            if (mgEnable == 0) {
                tv_tp_state.setText(AppResources.getStrings().getTreasFragment_lock());
                tv_tp_state.setBackground(AppResources.getContext().getResources().getDrawable(R.drawable.shape_btn_state_false));
            } else {
                int state = mgTreas.getState();
                if(state == 0) {
                    tv_tp_state.setText(AppResources.getStrings().getTreasFragment_unlock());
                    tv_tp_state.setBackground(AppResources.getContext().getResources().getDrawable(R.drawable.selector_button_gold));
                } else if(state == 1) {
                    // State 1 sets no label text of its own. It shows the planned time, counts
                    // down from planMilliseconds, and reloads the whole list in onFinish to pick
                    // up the next state.
                    tv_time.setVisibility(View.VISIBLE);
                    String time = DateUtils.formatTime(mgTreas.getPlanMilliseconds());
                    tv_time.setText(String.format(AppResources.getStrings().getTreasFragment_item_plan_time(), time));
                    tv_tp_state.setBackground(AppResources.getContext().getResources().getDrawable(R.drawable.selector_button_red));
                    long planMilliseconds = mgTreas.getPlanMilliseconds();
                    tv_tp_state.setUnit(AppResources.getStrings().getCountDownTimerTextView_tick_unit());
                    tv_tp_state.setCountDownTimer(planMilliseconds);
                    tv_tp_state.setOnCountDownTimerListener(new CountDownTimerTextView.OnCountDownTimerListener() {
                        @Override
                        public void onFinish() {
                            loadTreasList();
                        }

                        @Override
                        public void onTick() {

                        }
                    });
                } else if(state == 2) {
                    tv_tp_state.setText(AppResources.getStrings().getTreasFragment_receive_reward());
                    tv_tp_state.setBackground(AppResources.getContext().getResources().getDrawable(R.drawable.select_button_blue));
                } else if(state == 3) {
                    tv_tp_state.setText(AppResources.getStrings().getTreasFragment_receive_reward_success());
                    tv_tp_state.setBackground(AppResources.getContext().getResources().getDrawable(R.drawable.btn_state_true));
                } else {
                    tv_tp_state.setText(AppResources.getStrings().getTreasFragment_lock());
                    tv_tp_state.setBackground(AppResources.getContext().getResources().getDrawable(R.drawable.shape_btn_state_false));
                }
            }

            // The row's MgTreas is stored as the tag, so the click handler reads the item bound at
            // click time rather than a captured position.
            tv_tp_state.setTag(mgTreas);
            tv_tp_state.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MgTreas tag = (MgTreas) v.getTag();

                    // The click messages mirror the displayed states; only state 2 on an enabled
                    // item goes on to the risk check and the reward launch.
                    if(tag.getMgEnable() == 0) {
                        showMessage(AppResources.getStrings().getTreasFragment_item_enable_false());
                    } else {
                        int state = tag.getState();
                        if(state == 0) {
                            showMessage(AppResources.getStrings().getTreasFragment_item_state_0());
                        } else if(state == 1) {
                            showMessage(AppResources.getStrings().getTreasFragment_item_state_1());
                        } else if(state == 2) {
                            // onSuccess casts its argument to Long, so the check must deliver a
                            // Long id, which RewardActivity receives as OPEN_DATA.
                            RiskManager.INSTANCE.checkStartStatus(tag.getId(), new RiskCheckCallback() {
                                @Override
                                public void onFail(String msg) {
                                    // The failure dialog shows the message from the check and
                                    // offers only a negative button. That button finishes the host
                                    // activity unless it is already finishing.
                                    new DialogBuilder(TreasFragment.this.context)
                                            .builder()
                                            .setTitle(AppResources.getStrings().getExceptionFragment_dialog_title())
                                            .setMessage(msg)
                                            .setNegativeButton(AppResources.getStrings().getExceptionFragment_dialog_neg_btn_2(), new OnSingleClickListener() {
                                                @Override
                                                public void onSingleClick(View v) {
                                                    if (!isActivityFinishing()) {
                                                        getActivity().finish();
                                                    }
                                                }
                                            })
                                            .show();
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    Intent intent = new Intent(getActivity(), RewardActivity.class);
                                    intent.putExtra("OPEN_DATA", (Long) o);
                                    // The result comes back to onRewardResult through the launcher
                                    // registered in bindListeners.
                                    resultLauncher6.launch(intent);
                                }
                                
                                @Override
                                public void end() {
                                    hideLoading();
                                }

                                @Override
                                public void start() {
                                    // start shows the loading text, and end clears it with
                                    // hideLoading.
                                    showLoading(AppResources.getStrings().getExceptionFragment_show_loading());
                                }
                            });
                        } else if(state == 3) {
                            showMessage(AppResources.getStrings().getTreasFragment_item_state_3());
                        } else {
                            showMessage(AppResources.getStrings().getTreasFragment_item_state_unknown());
                        }

                    }
                }
            });
        }
    }

    /**
     * Set in bindListeners; onDataResponse replaces its items with each loaded list.
     */
    public TreasAdapter adapter;
}
