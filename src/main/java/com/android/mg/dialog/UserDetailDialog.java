/*
 * Shows a user profile and the user's treasure list in a dialog fragment. View setup binds the
 * label texts; listener setup plays an open sound, wires the close button and the list, and sends
 * a user-info request. When the UserInfoResponse reaches onRequestComplete, fillUserInfo writes
 * the profile values into the item views and the response's MgTreas list goes to TreasAdapter.
 * Dismissing posts a matching close sound. The adapter is assigned before the request is sent, so
 * it already exists when the response is handled.
 */
package com.android.mg.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.mg.api.user.UserInfoRequest;
import com.android.mg.api.user.UserInfoResponse;
import com.android.mg.event.SoundEvent;
import com.android.mg.tools.AppResources;
import com.android.mg.tools.OnSingleClickListener;
import com.android.mg.tools.TextBinder;

import com.android.mg.MorseGame;
import com.android.mg.base.BaseDialogFragment;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.dot.LoginDTO;
import com.android.mg.entity.MgTreas;
import com.android.mg.entity.MgUser;
import com.android.mg.entity.TextViewBean;
import com.android.mg.entity.UserAmount;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.ToastUtils;
import com.android.mg.views.RecyclerViewSupport;
import com.android.mg.views.UserInfoItemView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserDetailDialog extends BaseDialogFragment {
    public static UserDetailDialog newInstance() {
        return new UserDetailDialog();
    }

    @Override
    public void initViews() {
        // Each TextViewBean pairs a view id with its label string from AppResources, and
        // TextBinder applies the whole list to this fragment's views in one call.
        List<TextViewBean> viewBeans = new ArrayList<>();
        viewBeans.add(new TextViewBean(R.id.tv_tip_0, AppResources.getStrings().getUserInfoDialog_tv_tip_0(), ""));
        viewBeans.add(new TextViewBean(R.id.tv_power_title, AppResources.getStrings().getUserInfoDialog_tv_power_title(), ""));
        viewBeans.add(new TextViewBean(R.id.tv_user_name, AppResources.getStrings().getUserInfoDialog_tv_user_name(), ""));
        viewBeans.add(new TextViewBean(R.id.tv_user_id, AppResources.getStrings().getUserInfoDialog_tv_user_id(), ""));
        viewBeans.add(new TextViewBean(R.id.tv_user_level, AppResources.getStrings().getUserInfoDialog_tv_user_level_name(), ""));
        viewBeans.add(new TextViewBean(R.id.tv_system_order, AppResources.getStrings().getUserInfoDialog_tv_system_order(), ""));
        viewBeans.add(new TextViewBean(R.id.tv_user_amount, AppResources.getStrings().getUserInfoDialog_tv_user_amount(), ""));

        TextBinder.bind(this, viewBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_detail;
    }

    @Override
    public void initListeners() {
        // Posted as soon as listeners are set up; onDismiss posts the matching CLOSE_WINDOW event,
        // so the two sounds bracket the dialog's life.
        MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.OPEN_WINDOW, ""));
        this.getViewById(R.id.dialog_root).setBackgroundColor(Color.parseColor("#666666"));
        this.getViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailDialog.this.dismiss();
            }
        });
        RecyclerViewSupport recyclerView = (RecyclerViewSupport) this.getViewById(R.id.rcv_user_power);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Gives RecyclerViewSupport a placeholder view for the list, which has no items until
        // onRequestComplete supplies them.
        recyclerView.setEmptyView(this.getViewById(R.id.rcv_user_power_empty_view));
        levelAdapter = new TreasAdapter(context, R.layout.layout_item_level_info);
        recyclerView.setAdapter(levelAdapter);
        // Sent last, after levelAdapter is assigned, because onRequestComplete writes into
        // levelAdapter and would hit a null field if the response were handled first.
        requestUserDetail();
    }

    @Override
    public <T extends BaseResponse> void onRequestComplete(T response) {
        // Other response types are ignored. The data must carry a user, a user amount and a
        // treasure list, since fillUserInfo and setItems use them without null checks.
        if (response instanceof UserInfoResponse) {
            UserInfoResponse userInfoResponse = (UserInfoResponse) response;
            LoginDTO data = userInfoResponse.getData();
            fillUserInfo(data);

            List<MgTreas> mgTreas = data.getMgTreas();
            levelAdapter.setItems(mgTreas);
        }
    }

    /**
     * Assigned in initListeners and read by onRequestComplete; it is null before initListeners
     * runs.
     */
    public TreasAdapter levelAdapter;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.CLOSE_WINDOW, ""));
    }

    public final void requestUserDetail() {
        // The request carries no parameters. The response class passed alongside is the type that
        // onRequestComplete's instanceof check matches.
        HashMap<String, Object> params = new HashMap<>();
        sendRequest(new UserInfoRequest(params), UserInfoResponse.class);
    }

    public final void fillUserInfo(LoginDTO data) {
        UserInfoItemView user_name = (UserInfoItemView) this.getViewById(R.id.tv_user_name);
        UserInfoItemView user_id = (UserInfoItemView) this.getViewById(R.id.tv_user_id);
        UserInfoItemView user_level = (UserInfoItemView) this.getViewById(R.id.tv_user_level);
        UserInfoItemView user_amount = (UserInfoItemView) this.getViewById(R.id.tv_user_amount);
        UserInfoItemView system_order = (UserInfoItemView) this.getViewById(R.id.tv_system_order);

        MgUser user = data.getUser();
        final UserAmount userAmount = data.getUserAmount();

        // Numbers become text by string concatenation, so an id of 1024 shows as "1024" and a
        // level count of 0 shows as "0"; the nick is used as is.
        user_id.setUserValue(user.getId() + "");
        user_name.setUserValue(user.getNick());
        user_level.setUserValue(user.getLevelCount() + "");
        system_order.setUserValue(data.getRank() + "");
        user_amount.setUserValue(userAmount.getMagicStone() + "");
    }


    public class TreasAdapter extends BaseRecyclerViewAdapter<MgTreas> {
        public TreasAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            // A non-recyclable holder is not reused by RecyclerView for another position, so each
            // row keeps the views and click listener bound here.
            holder.setIsRecyclable(false);
            ImageView iv_level = (ImageView) holder.getView(R.id.iv_level);
            TextView tv_level_name = (TextView) holder.getView(R.id.tv_level_name);
            TextView tv_tp_name = (TextView) holder.getView(R.id.tv_tp_name);
            TextView tv_tp_name_desc = (TextView) holder.getView(R.id.tv_tp_name_desc);
            final TextView tv_tp_state = (TextView) holder.getView(R.id.tv_tp_state);
            MgTreas mgTreas = getItems().get(position);

            // The level icon is looked up by name: a threshold of 3 resolves the mipmap named
            // ic_level_3 in this app's package. getIdentifier returns 0 when no such resource
            // exists.
            final int identifier = UserDetailDialog.this.context.getResources().getIdentifier("ic_level_" + mgTreas.getLevelThreshold(), "mipmap", UserDetailDialog.this.context.getPackageName());
            iv_level.setImageResource(identifier);
            tv_level_name.setText(mgTreas.getDescription());
            tv_tp_name.setText(mgTreas.getTpName());
            tv_tp_name_desc.setText(mgTreas.getTpNameDesc());
            // An mgEnable of 0 selects the unlock text and the false-state background; any other
            // value selects the lock text and the true-state background.
            if (mgTreas.getMgEnable() == 0) {
                tv_tp_state.setText(AppResources.getStrings().getUserInfoDialog_unlock());
                tv_tp_state.setBackground(UserDetailDialog.this.context.getResources().getDrawable(R.drawable.shape_btn_state_false));
            } else {
                tv_tp_state.setText(AppResources.getStrings().getUserInfoDialog_lock());
                tv_tp_state.setBackground(UserDetailDialog.this.context.getResources().getDrawable(R.drawable.btn_state_true));
            }
            // The item travels on the view's tag, so the click handler reads the row the view was
            // bound to instead of capturing the position.
            tv_tp_state.setTag(mgTreas);
            tv_tp_state.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MgTreas clickMgTreas = (MgTreas) v.getTag();
                    // The same mgEnable test picks the toast. For 0, the click_0 format string is
                    // filled with the item's description through String.format; otherwise the
                    // fixed click_1 text is shown.
                    if (clickMgTreas.getMgEnable() == 0) {
                        String formate = AppResources.getStrings().getUserInfoDialog_click_0();
                        String re = String.format(formate, clickMgTreas.getDescription());
                        ToastUtils.INSTANCE.show(re);
                    } else {
                        ToastUtils.INSTANCE.show(AppResources.getStrings().getUserInfoDialog_click_1());
                    }
                }
            });
        }
    }
}
