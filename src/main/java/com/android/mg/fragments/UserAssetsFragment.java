/*
 * Shows the user's balance and a grid of withdrawal amounts, and runs a withdrawal from this
 * screen. setupViews sends UserAssetsRequest, and handleResponse then fills in the balance, the
 * decoded tip text, the rotating tips in tipFlipper and the CashItemAdapter grid, and checks the
 * first item that allows withdrawal. Tapping an item makes it the only checked one. The withdraw
 * button calls checkRiskStatus, which on a pass gets a token from TokenManager and hands it to
 * withdraw, which sends the checked item's amount. A WithdrawResponse shows its message and
 * reloads the assets, so the balance and grid are fetched again from the server.
 */
package com.android.mg.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DialogBuilder;
import app.core.base.net.api.UserAssetsRequest;
import app.core.base.net.api.UserAssetsResponse;
import app.core.base.net.api.WithdrawRequest;
import app.core.base.net.api.WithdrawResponse;
import app.core.base.callback.RiskCheckCallback;
import app.core.base.callback.TokenCallback;
import app.core.base.event.SoundEvent;
import app.core.base.util.AppResources;
import app.core.base.util.GroupUtils;
import app.core.base.util.ListUtils;
import app.core.base.util.OnSingleClickListener;
import app.core.base.util.PreferenceUtils;
import app.core.base.util.TextBinder;
import app.core.base.util.TextCodec;
import app.core.base.util.TokenManager;

import com.android.mg.MorseGame;
import com.android.mg.act.FeedbackActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.dot.UserAssetsDTO;
import com.android.mg.entity.CashItem;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.RiskManager;
import com.android.mg.views.CoinNumberView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserAssetsFragment extends TransitionFragment {
    public    String param1;
    public    String param2;
    /**
     * Assigned in bindListeners and written by handleResponse without a null check, so an assets
     * response depends on bindListeners having run first.
     */
    public TextView withdrawText;
    /**
     * Holds one TextView per server tip and is rebuilt on each assets response; onStart starts it
     * and onStop stops it, so it animates only between those two calls.
     */
    public ViewFlipper tipFlipper;
    /**
     * The check flag on each of its CashItems is the only selection state; withdraw reads the
     * amount from the checked item here rather than from a separate field.
     */
    public CashItemAdapter cashAdapter;

    public UserAssetsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2 so onCreate can
     * read them back, including when the framework recreates the fragment from its saved
     * arguments.
     */
    public  static UserAssetsFragment newInstance(String param1, String param2) {
        UserAssetsFragment fragment = new UserAssetsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was created through the empty constructor without
        // setArguments, and then both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_user_assets;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when isRequestInProgress returns true; otherwise the views keep the data
        // from the last response.
        if (isRequestInProgress()) {
            loadAssets();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isFlipping check avoids restarting a flipper that is already running, and the null
        // check skips the case where bindListeners has not assigned it yet.
        if (tipFlipper != null && !tipFlipper.isFlipping()) {
            tipFlipper.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so the flip timer does not keep running while the fragment is
        // stopped.
        if (tipFlipper != null) {
            tipFlipper.stopFlipping();
        }
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getTexts().getUserAssetsFragment_top_bar_title());

        RelativeLayout btnGroup = (RelativeLayout) findViewById(R.id.btn_group);
        withdrawText = (TextView) findViewById(R.id.tv_withdraw);
        ImageView groupIcon = (ImageView) findViewById(R.id.group_icon);
        groupIcon.setImageResource(R.mipmap.group_qq);
        tipFlipper = (ViewFlipper) findViewById(R.id.tv_top_tip);
        Animation showAnim = AnimationUtils.loadAnimation(context,R.anim.anim_bottom_in);
        tipFlipper.setInAnimation(showAnim);
        Animation outAnim = AnimationUtils.loadAnimation(context,R.anim.anim_top_out);
        tipFlipper.setOutAnimation(outAnim);
        // The AD_ENABLE preference decides whether the group button is shown at all, and it counts
        // as false when unset.
        Boolean isAd = (Boolean) PreferenceUtils.get(HawkEnum.AD_ENABLE.getDetail(), Boolean.FALSE);
        if (isAd) {
            btnGroup.setVisibility(View.VISIBLE);
        } else {
            btnGroup.setVisibility(View.GONE);
        }
        TextView feedback = (TextView) findViewById(R.id.tv_feedback);
        feedback.setTextColor(getResources().getColor(R.color.feed_btn));
        // setFlags replaces all of the paint's flags with the underline flag alone rather than
        // adding it to them.
        feedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        feedback.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                intent.putExtra("feedback",true);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_group).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // openGroup returns false when the group could not be opened, and that case is
                // reported with a toast.
                if (!GroupUtils.openGroup()) {
                    showToast(AppResources.getTexts().getUserAssetsFragment_group_open_fail());
                }
            }
        });
        // The button sends nothing itself: it starts the risk check, and a withdrawal is sent only
        // after a passed check followed by a successful token request.
        findViewById(R.id.btn_withdraw).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkRiskStatus();
            }
        });
        findViewById(R.id.btn_assets_log).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // Opens MainActivity with the USER_ASSETS_LOG page type under OPEN_TYPE, which is
                // how the history list is reached.
                bundle.putInt("OPEN_TYPE", PagerEnum.USER_ASSETS_LOG.getType());
                startActivity(MainActivity.class, bundle);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Three columns laid out vertically and not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3, RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(cashAdapter =  new CashItemAdapter(context,R.layout.layout_item_user_assets));
        cashAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A normal click sound event is posted before the selection changes.
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.CLICK_NORMAL,""));
                List<CashItem> cashItems = cashAdapter.getItems();
                // Clearing every item before checking the tapped one keeps at most one item
                // checked. getCheckedItem depends on this, because it returns the first checked
                // item it finds.
                for (CashItem cashItem:cashItems) {
                    cashItem.setChecked(false);
                }
                CashItem cashItem = (CashItem) cashAdapter.getItems().get(position);
                cashItem.setChecked(true);
                // The withdrawal hint under the grid follows the remark of the tapped item.
                TextView tipView = (TextView) findViewById(R.id.tv_wd_tips);
                tipView.setText(TextBinder.format(cashItem.getRemark()));
                // The whole grid is redrawn because at least two cells change: the one that was
                // checked and the newly checked one.
                cashAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {
        if (response instanceof UserAssetsResponse) {
            // Relies on withdrawText and cashAdapter, which are assigned only in bindListeners.
            UserAssetsDTO data = ((UserAssetsResponse) response).getData();
            CoinNumberView numberView = (CoinNumberView) findViewById(R.id.tv_my_money);
            numberView.setMoney(data.getAmount());
            withdrawText.setText(data.getApplyPayTip());
            TextView tvTips = (TextView) findViewById(R.id.tv_tips);
            // The tip arrives encoded; TextCodec.decode returns bytes, and new String turns them
            // into text with the platform default charset before TextBinder.format.
            byte[] bytes = TextCodec.decode(data.getTip());
            String tip = new String(bytes);
            tvTips.setText(TextBinder.format(tip));
            List<CashItem> cashItems = data.getCashItems();
            // The adapter now holds the server's list, so earlier CashItem objects and their check
            // flags are no longer used.
            cashAdapter.setItems(cashItems);
            if (tipFlipper != null) {
                // Old tip views are removed first so that repeated responses, such as the reload
                // after a withdrawal, do not stack duplicates.
                tipFlipper.removeAllViews();
                List<String> tips = data.getTips();
                if (ListUtils.isNotEmpty(tips)) {
                    for (String tip1:tips) {
                        TextView textView = new TextView(context);
                        textView.setText(tip1);
                        textView.setGravity(Gravity.LEFT);
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        textView.setSingleLine(true);
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        tipFlipper.addView(textView);
                    }
                }
            }
            // A null or empty item list stops here, leaving tv_wd_tips with its bound text and no
            // item checked.
            if (cashItems == null || cashItems.size() <= 0) {
                return;
            }
            // Preselect the first item that can be withdrawn
            for (CashItem item:cashItems) {
                // The loop stops at the first allowed item, so for items [not allowed, allowed 10,
                // allowed 20] only the 10 item is checked. If no item is allowed, nothing is
                // checked and withdraw would show its toast.
                if (item.isAllowedWithdraw()) {
                    item.setChecked(true);
                    TextView tipView = (TextView) findViewById(R.id.tv_wd_tips);
                    tipView.setText(TextBinder.format(item.getRemark()));
                    break;
                }
            }
        } else if (response instanceof WithdrawResponse) {
            WithdrawResponse data = (WithdrawResponse) response;
            // Shows the server's message and then requests the assets again, so the balance and
            // item list are reloaded.
            showToast(data.getMsg());
            loadAssets();
        }
    }

    @Override
    public void setupViews() {
        loadAssets();
    }

    @Override
    public void loadData() {
        // Each TextViewBean pairs a view id with text from AppResources, and TextBinder.bindTexts
        // applies the whole list to this fragment. tv_feedback is the only entry that passes its
        // text in the third argument and leaves the second empty.
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.title2, AppResources.getTexts().getUserAssetsFragment_title2(), ""));
        list.add(new TextViewBean(R.id.tv_unit, AppResources.getTexts().getUserAssetsFragment_tv_unit(), ""));
        list.add(new TextViewBean(R.id.tv_feedback, "", AppResources.getTexts().getUserAssetsFragment_tv_feedback()));
        list.add(new TextViewBean(R.id.title4, AppResources.getTexts().getUserAssetsFragment_title4(), ""));
        list.add(new TextViewBean(R.id.tv_wd_tips, AppResources.getTexts().getUserAssetsFragment_tv_wd_tips(), ""));
        list.add(new TextViewBean(R.id.tv_withdraw, AppResources.getTexts().getUserAssetsFragment_tv_withdraw(), ""));
        list.add(new TextViewBean(R.id.title5, AppResources.getTexts().getUserAssetsFragment_title5(), ""));
        list.add(new TextViewBean(R.id.tv_tips, AppResources.getTexts().getUserAssetsFragment_tv_tips(), ""));
        list.add(new TextViewBean(R.id.btn_assets_log, AppResources.getTexts().getUserAssetsFragment_btn_assets_log(), ""));
        TextBinder.bindTexts(this, list);
    }

    /**
     * Called with the token delivered by TokenManager, which is sent as wxToken together with the
     * checked item's amount. With no checked item it shows a toast and sends nothing. The result
     * comes back through handleResponse as a WithdrawResponse.
     */
    public final void withdraw(String code) {
        CashItem cashItem = cashAdapter.getCheckedItem();
        if (cashItem == null) {
            showToast("申请数据不存在，请关闭界面后重试");
            return;
        }
        double amount = cashItem.getAmount();
        HashMap<String,Object> body = new HashMap<>();
        body.put("wxToken",code);
        body.put("amount",amount);
        sendRequest(new WithdrawRequest(body), WithdrawResponse.class);
    }

    /**
     * The result arrives in handleResponse as a UserAssetsResponse. It is called from setupViews,
     * from onResume and after each withdrawal response.
     */
    public final void loadAssets() {
        sendRequest(new UserAssetsRequest(),UserAssetsResponse.class);
    }

    /**
     * RiskManager reports through the callback: start and end show and hide a loading view around
     * the check. A pass requests a token and withdraws with it. A block shows a dialog with the
     * reason, whose only button finishes the host activity.
     */
    public final void checkRiskStatus() {
        RiskManager.INSTANCE.checkTaskStatus("", new RiskCheckCallback() {
            @Override
            public void start() {
                showLoading(AppResources.getTexts().getExceptionFragment_show_loading());
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void onPassed(Object obj) {
                TokenManager.getInstance().requestToken(new TokenCallback() {
                    @Override
                    public void onSuccess(String code) {
                        withdraw(code);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {

                    }
                });
            }

            @Override
            public void onBlocked(String failReason) {
                new DialogBuilder(context)
                        .builder()
                        .setTitle(AppResources.getTexts().getExceptionFragment_dialog_title())
                        .setMessage(failReason)
                        .setNegativeButton(AppResources.getTexts().getExceptionFragment_dialog_neg_btn_2(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Skips finish when the activity is already finishing.
                                if (!isActivityFinishing()) {
                                    getActivity().finish();
                                }
                            }
                        }).show();
            }
        });
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Adapter over CashItem. The check flag on each item is set by the grid's click listener and
     * by handleResponse, and bindItem draws from it.
     */
    public class CashItemAdapter extends BaseRecyclerViewAdapter<CashItem> {

        public CashItemAdapter(Context context, int layoutResId) {
            super(context, layoutResId);

        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            // Marking the holder as not recyclable stops RecyclerView from reusing it for another
            // position.
            holder.setIsRecyclable(false);
            CashItem user = (CashItem) getItems().get(position);

            View item = holder.getView(R.id.item_root);
            TextView itemTag = (TextView) holder.getView(R.id.item_tag_right);
            TextView itemName = (TextView) holder.getView(R.id.item_name);
            itemName.getPaint().setFakeBoldText(true);
            itemName.setText(user.getDesc());
            // The root view's selected state follows the item's check flag.
            item.setSelected(user.isChecked());
            // Allowed items get the green background and gold tag text, and other items get the
            // unbeknown background and white tag text. In both branches the tag is hidden when the
            // label is empty.
            if (user.isAllowedWithdraw()) {

                item.setBackgroundResource(R.drawable.cash_bg_selected_green);
                itemTag.setBackgroundResource(R.drawable.item_user_assets_right_tag);
                String tagText = user.getLabel();
                itemTag.setVisibility(TextUtils.isEmpty(tagText) ? View.GONE:View.VISIBLE);
                itemTag.setText(tagText);
                int gold_tag = ContextCompat.getColor(UserAssetsFragment.this.getContext(), R.color.gold_tag);
                itemTag.setTextColor(gold_tag);
            } else {
                item.setBackgroundResource(R.drawable.cash_bg_unbeknown);
                itemTag.setBackgroundResource(R.drawable.cash_item_tag_green);
                String tagText = user.getLabel();
                itemTag.setVisibility(TextUtils.isEmpty(tagText) ? View.GONE:View.VISIBLE);
                itemTag.setText(tagText);
                itemTag.setTextColor(ContextCompat.getColor(UserAssetsFragment.this.getContext(), com.kwad.sdk.R.color.white));
            }
            // Name colour is green when the item is checked. Otherwise it is color_33 for allowed
            // items and sub_child_title for the rest, so an unchecked item that is not allowed
            // shows sub_child_title.
            if (user.isChecked()) {
                itemName.setTextColor(ContextCompat.getColor(UserAssetsFragment.this.getContext(),R.color.green));
            } else {
                itemName.setTextColor(ContextCompat.getColor(UserAssetsFragment.this.getContext(),user.isAllowedWithdraw() ? R.color.color_33 : R.color.sub_child_title));
            }
        }

        /**
         * Returns the first checked item. It returns null for a null or empty list, or when no
         * item is checked, and withdraw relies on that null to stop before sending.
         */
        public CashItem getCheckedItem() {
            List<CashItem> items = getItems();
            if (ListUtils.isNotEmpty(items)) {
                for (CashItem item : items) {
                    if (item.isChecked()) {
                        return item;
                    }
                }
            }
            return null;
        }
    }
}
