/*
 * Shows the user's balance, a three-column grid of withdrawal amounts and a rotating list of tips,
 * and submits a withdrawal for the chosen amount. refreshAmount sends a GetAmountDataRequest, and
 * onResponse fills the balance, the tip views and the adapter from the returned UserAssetsDTO,
 * then preselects the first withdrawable item. The checked state lives on the CashItem objects
 * themselves, which the adapter, the item click listener and getCheckedItem all share. The
 * withdraw button runs a risk check, then a WeChat login, then requestWithdraw posts the checked
 * amount with the login token; the payment response shows a toast and triggers a refresh.
 */
package app.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.dialog.AlertDialogBuilder;
import app.base.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseFragment;
import app.event.SoundEvent;
import app.callback.LoginCallback;
import app.callback.RiskCallback;
import app.util.Base64Utils;
import app.util.AppGlobals;
import app.util.GroupOpenChecker;
import app.util.PrefsUtils;
import app.util.SimpleClickListener;
import app.util.TextBinder;
import app.util.TextSplitter;
import app.util.WechatAuthHelper;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.FeedbackActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.GetAmountDataRequest;
import com.lorlanor.dove.api.request.GetAmountDataResponse;
import com.lorlanor.dove.api.request.PostApplyPaymentRequest;
import com.lorlanor.dove.api.request.PostApplyPaymentResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.UserAssetsDTO;
import com.lorlanor.dove.entity.CashItem;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.views.CoinNumberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * initViews assigns tipFlipper and applyTipView, and onResponse, onStart and onStop then read
 * them; the lifecycle callbacks check tipFlipper for null before using it.
 */
public class UserAssetsFragment extends BaseFragment {
    /**
     * The same keys are used by newInstance to write the arguments and by onCreate to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;
    public ViewFlipper tipFlipper;
    public TextView applyTipView;

    /**
     * Putting the strings in the arguments Bundle, rather than in fields, lets Android restore
     * them when it recreates the fragment; onCreate copies them into mParam1 and mParam2.
     */
    public static UserAssetsFragment newInstance(String param1, String param2) {
        UserAssetsFragment fragment = new UserAssetsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initTexts() {
        // Each TextViewBean pairs a view id with config text; tv_feedback carries its text in the
        // third argument with an empty second, and every other entry does the reverse.
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.title2, AppGlobals.getConfig().getUserAssetsFragment_title2(), ""));
        list.add(new TextViewBean(R.id.tv_unit, AppGlobals.getConfig().getUserAssetsFragment_tv_unit(), ""));
        list.add(new TextViewBean(R.id.tv_feedback, "", AppGlobals.getConfig().getUserAssetsFragment_tv_feedback()));
        list.add(new TextViewBean(R.id.title4, AppGlobals.getConfig().getUserAssetsFragment_title4(), ""));
        list.add(new TextViewBean(R.id.tv_wd_tips, AppGlobals.getConfig().getUserAssetsFragment_tv_wd_tips(), ""));
        list.add(new TextViewBean(R.id.tv_withdraw, AppGlobals.getConfig().getUserAssetsFragment_tv_withdraw(), ""));
        list.add(new TextViewBean(R.id.title5, AppGlobals.getConfig().getUserAssetsFragment_title5(), ""));
        list.add(new TextViewBean(R.id.tv_tips, AppGlobals.getConfig().getUserAssetsFragment_tv_tips(), ""));
        list.add(new TextViewBean(R.id.btn_assets_log, AppGlobals.getConfig().getUserAssetsFragment_btn_assets_log(), ""));
        TextBinder.bind(this, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_assets;
    }

    @Override
    public void initViews() {
        initTitleBar();//初始化toolbar
        setTopBarTitle(AppGlobals.getConfig().getUserAssetsFragment_top_bar_title());
        RelativeLayout btn_group = findView(R.id.btn_group);
        applyTipView = findView(R.id.tv_withdraw);
        ImageView groupIcon = findView(R.id.group_icon);
        groupIcon.setImageResource(R.mipmap.group_qq);
        tipFlipper = findView(R.id.tv_top_tip);
        // These animations run on every tip change once onStart starts the flipper.
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
        tipFlipper.setInAnimation(animIn);
        tipFlipper.setOutAnimation(animOut);

        // The group button is shown only when the preference stored under HawkEnum.AD_ENABLE's
        // detail key is true; the default of false hides it when nothing is stored.
        Boolean qqGroupEnable = PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false);
        if (qqGroupEnable){
            btn_group.setVisibility(View.VISIBLE);
        }else {
            btn_group.setVisibility(View.GONE);
        }

        TextView tvFeedback = findView(R.id.tv_feedback);
        tvFeedback.setTextColor(getResources().getColor(R.color.feed_btn));
        // Paint.setFlags replaces the paint's whole flag set, so the underline flag is the only
        // one left set afterwards.
        tvFeedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFeedback.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                intent.putExtra("feedback", true);
                startActivity(intent);
            }
        });

        findView(R.id.btn_group).setOnClickListener(new SimpleClickListener() {

            @Override
            public void onViewClick(View v) {
                // A toast with config text appears only when openGroup returns false; on success
                // nothing else happens here.
                boolean flag = GroupOpenChecker.openGroup();
                if (!flag) {
                    showToast(AppGlobals.getConfig().getUserAssetsFragment_group_open_fail());
                }
            }
        });

        findView(R.id.btn_withdraw).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The button does not send a request itself; the request is sent from
                // requestWithdraw, after the risk check passes and the login succeeds.
                checkRiskThenWithdraw();
            }
        });

        findView(R.id.btn_assets_log).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Bundle bundle = new Bundle();
                // The log opens in MainActivity, and the OPEN_TYPE extra tells it which page to
                // show through USER_ASSETS_LOG's type.
                bundle.putInt("OPEN_TYPE", PagerEnum.USER_ASSETS_LOG.getType());
                startActivity(MainActivity.class, bundle);
            }
        });
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
        // The adapter is assigned here, and onResponse and requestWithdraw use this field.
        cashAdapter = new CashItemAdapter(context, R.layout.layout_item_user_assets);
        recyclerView.setAdapter(cashAdapter);
        cashAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_NORMAL, ""));
                // Clearing every item before checking the tapped one keeps at most one item
                // checked, which getCheckedItem depends on. Example: items A, B, C with A checked;
                // tapping C clears all three, then checks C, so a later withdrawal sends C's
                // amount. Any item can be checked this way, whatever its isAllowedWithdraw value.
                for (CashItem cashItem : cashAdapter.getData()) {
                    cashItem.setChecked(false);
                }
                CashItem cashItem = cashAdapter.getData().get(position);
                cashItem.setChecked(true);
                TextView wdTips = findView(R.id.tv_wd_tips);
                wdTips.setText(TextBinder.bind(cashItem.getRemark()));
                // A full refresh is needed because the item that lost its check must also be
                // redrawn, with its name colour set back.
                cashAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public <T extends BaseResponse> void onResponse(T data) {
        if (data instanceof GetAmountDataResponse) {
            GetAmountDataResponse response = (GetAmountDataResponse) data;
            UserAssetsDTO dto = response.getData();
            CoinNumberView tvMyMoney = findView(R.id.tv_my_money);
            // The balance goes to CoinNumberView.setMoney, and the apply tip text goes to the
            // withdraw label found in initViews.
            tvMyMoney.setMoney(dto.getAmount());
            applyTipView.setText(dto.getApplyPayTip());
            // The tip is turned into bytes by Base64Utils.decodeUtf8Bytes, and new String(bytes)
            // builds text from them with the platform's default charset before TextBinder formats
            // it.
            byte[] bytes = Base64Utils.decodeUtf8Bytes(dto.getTip());
            TextView tips = findView(R.id.tv_tips);
            tips.setText(TextBinder.bind(new String(bytes)));
            List<CashItem> list = dto.getCashItems();
            // The list handed to setData holds the same CashItem objects that the loop below
            // checks, so the adapter reads the preselection through those shared objects.
            cashAdapter.setData(list);
            if (tipFlipper != null) {
                tipFlipper.removeAllViews();
                List<String> tips_tem = dto.getTips();
                if (TextSplitter.isNotEmpty(tips_tem)) {
                    for (String tip : tips_tem) {
                        TextView textView = new TextView(context);
                        textView.setText(tip);
                        textView.setGravity(Gravity.LEFT);
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        textView.setSingleLine(true);
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        tipFlipper.addView(textView);
                    }
                }
            }
            // preselect the first item that can be withdrawn
            if (list != null && list.size() > 0) {
                // Example: for items that are [not allowed, allowed, allowed], only the second is
                // checked and its remark fills tv_wd_tips. If no item is allowed, nothing is
                // checked, and a later withdraw falls into requestWithdraw's null branch.
                for (CashItem cashItem : list) {
                    if (cashItem.isAllowedWithdraw()) {
                        cashItem.setChecked(true);
                        TextView wdTips = findView(R.id.tv_wd_tips);
                        wdTips.setText(TextBinder.bind(cashItem.getRemark()));
                        break;
                    }
                }
            }
        } else if (data instanceof PostApplyPaymentResponse) {
            // The server's msg is shown as returned; the refresh that follows reloads the balance
            // and rebuilds the item list from the new response.
            PostApplyPaymentResponse response = (PostApplyPaymentResponse) data;
            showToast(response.getMsg());
            //刷新余额和申请额度
            refreshAmount();
        }
    }

    /**
     * Called with the token from the WeChat login. The checked item's amount is sent as a double
     * under "amount", alongside "wxToken". With no checked item, a toast asks the user to close
     * the screen and retry, and no request is sent.
     */
    public final void requestWithdraw(String token) {
        CashItem checkedItem = cashAdapter.getCheckedItem();
        if (checkedItem == null) {
            showToast("申请数据不存在，请关闭界面后重试");
        } else {
            double amount = checkedItem.getAmount();
            HashMap<String, Object> data = new HashMap<>();
            data.put("wxToken", token);
            data.put("amount", amount);
            PostApplyPaymentRequest request = new PostApplyPaymentRequest(data);
            sendRequest(request, PostApplyPaymentResponse.class);
        }
    }

    /**
     * Runs when the risk check has finished, whatever its verdict: the loading tip that start
     * showed goes away.
     */
    public final void onRiskCheckFinished() {
        hideLoading();
    }

    public final void refreshAmount() {
        // Sends a request with no parameters; the GetAmountDataResponse branch of onResponse
        // handles its result.
        GetAmountDataRequest amountDataRequest = new GetAmountDataRequest();
        sendRequest(amountDataRequest, GetAmountDataResponse.class);
    }

    public CashItemAdapter cashAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance, so the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume brings the balance and items up to date after the user returns
        // from another screen, such as feedback or the assets log.
        if (isReady()) {
            refreshAmount();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts only if it is not already running, and onStop stops it, so tips rotate
        // only between onStart and onStop.
        if (tipFlipper != null && !tipFlipper.isFlipping()) {
            tipFlipper.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tipFlipper != null) {
            tipFlipper.stopFlipping();
        }
    }

    @Override
    public void loadData() {
        refreshAmount();
    }

    public final void checkRiskThenWithdraw() {
        // An empty string is passed as the first argument. start shows the loading tip that
        // onRiskCheckFinished hides from onComplete.
        RiskManager.INSTANCE.checkTaskStatus("", new RiskCallback() {
            @Override
            public void onComplete() {
                onRiskCheckFinished();
            }

            @Override
            public void onFail(String msg) {
                // The dialog shows the failure message and offers only a negative button, which
                // finishes the host activity unless it is already finishing.
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.builder().setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title()).setMsg(msg)
                        .setNegativeButton(AppGlobals.getConfig().getExceptionFragment_dialog_neg_btn_2(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                if (!isActivityFinishing()) {
                                    getActivity().finish();
                                }
                            }
                        }).show();
            }

            @Override
            public void onPass(Object user) {
                // Only after the risk check passes is a login token fetched and handed to
                // requestWithdraw. onFailed has an empty body, so a failed login ends the flow
                // with no request and no message.
                WechatAuthHelper.getInstance().login(new LoginCallback() {
                    @Override
                    public void onSuccess(String token) {
                        requestWithdraw(token);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            }

            @Override
            public void start() {
                showLoading(AppGlobals.getConfig().getExceptionFragment_show_loading());
            }
        });
    }

    /**
     * This is an inner class rather than a static one, so bindItem can reach the fragment's
     * context through UserAssetsFragment.this for colour lookups.
     */
    public class CashItemAdapter extends BaseRecyclerAdapter<CashItem> {
        public CashItemAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }
        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Each holder is marked not recyclable, so RecyclerView does not reuse it for another
            // position.
            holder.setIsRecyclable(false);
            CashItem item = getData().get(position);
            View itemRootView = holder.getView(R.id.item_root);
            TextView rightTag = holder.getView(R.id.item_tag_right);
            TextView itemNameView = holder.getView(R.id.item_name);
            itemNameView.getPaint().setFakeBoldText(true);
            itemNameView.setText(item.getDesc());
            // The selected state follows the item's check, so the root background can draw the
            // checked look through its state.
            itemRootView.setSelected(item.isChecked());
            // Withdrawable items get different backgrounds and a gold tag; other items get white
            // tag text. Either way, the tag is hidden when the label is null or empty, since
            // TextUtils.isEmpty treats both as empty.
            if (item.isAllowedWithdraw()) {
                itemRootView.setBackgroundResource(R.drawable.cash_bg_selected_green);
                rightTag.setBackgroundResource(R.drawable.item_user_assets_right_tag);
                String label = item.getLabel();
                rightTag.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
                rightTag.setText(label);
                rightTag.setTextColor(ContextCompat.getColor(UserAssetsFragment.this.getContext(), R.color.gold_tag));
            } else {
                itemRootView.setBackgroundResource(R.drawable.cash_bg_unbeknown);
                rightTag.setBackgroundResource(R.drawable.cash_item_tag_green);
                String label = item.getLabel();
                rightTag.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
                rightTag.setText(label);
                rightTag.setTextColor(ContextCompat.getColor(UserAssetsFragment.this.getContext(), R.color.white));
            }
            // A checked item's name is green. Otherwise it is color_33 when withdrawable, and
            // sub_child_title when not.
            if (item.isChecked()) {
                itemNameView.setTextColor(ContextCompat.getColor(UserAssetsFragment.this.getContext(), R.color.green));
            } else {
                itemNameView.setTextColor(ContextCompat.getColor(UserAssetsFragment.this.getContext(), item.isAllowedWithdraw() ? R.color.color_33 : R.color.sub_child_title));
            }
        }

        /**
         * Returns the first checked item, or null when the list is null, empty or has no checked
         * item. The click listener and the preselection in onResponse each check at most one item,
         * so first means only.
         */
        public CashItem getCheckedItem() {
            List<CashItem> items = getData();
            if (TextSplitter.isNotEmpty(items)) {
                for (CashItem cashItem : items) {
                    if (cashItem.isChecked()) {
                        return cashItem;
                    }
                }
            }
            return null;
        }
    }
}
