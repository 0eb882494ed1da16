/*
 * Shows the signed-in user's name, id, level, rank and amount plus a list of MgTreas entries, each
 * with a lock state. loadData binds configured label texts to their views through TextBinder.
 * initViews plays the open sound, sets up the list with its empty view, creates the adapter and
 * only then sends the user info request. The reply fills the item views through bindUserInfo and
 * replaces the adapter's data with the user's MgTreas list. Dismissing plays the matching close
 * sound.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseDialog2;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.SimpleClickListener;
import app.util.TextBinder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.api.request.GetUserShowInfoRequest;
import com.lorlanor.dove.api.request.GetUserShowInfoResponse;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.entity.MgTreas;
import com.lorlanor.dove.entity.MgUser;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.entity.UserAmount;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.lorlanor.dove.views.UserInfoItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoDialog extends BaseDialog2 {

    /**
     * Created in initViews before the request is sent, so it exists by the time onResponse hands
     * it data.
     */
    public LevelAdapter levelAdapter;

    public static UserInfoDialog newInstance() {
        return new UserInfoDialog();
    }

    @Override
    public void loadData() {
        // Each bean pairs a view id with its label text from the app config.
        List<TextViewBean> tvList = new ArrayList<>();

        tvList.add(new TextViewBean(R.id.tv_tip_0, AppGlobals.getConfig().getUserInfoDialog_tv_tip_0(), ""));
        tvList.add(new TextViewBean(R.id.tv_power_title, AppGlobals.getConfig().getUserInfoDialog_tv_power_title(), ""));
        tvList.add(new TextViewBean(R.id.tv_user_name, AppGlobals.getConfig().getUserInfoDialog_tv_user_name(), ""));
        tvList.add(new TextViewBean(R.id.tv_user_id, AppGlobals.getConfig().getUserInfoDialog_tv_user_id(), ""));
        tvList.add(new TextViewBean(R.id.tv_user_level, AppGlobals.getConfig().getUserInfoDialog_tv_user_level_name(), ""));
        tvList.add(new TextViewBean(R.id.tv_system_order, AppGlobals.getConfig().getUserInfoDialog_tv_system_order(), ""));
        tvList.add(new TextViewBean(R.id.tv_user_amount, AppGlobals.getConfig().getUserInfoDialog_tv_user_amount(), ""));

        TextBinder.bind(this, tvList);
    }

    @Override
    public void initViews() {
        // The open sound posted here is paired with the close sound posted in onDismiss.
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OPEN_WINDOW, ""));
        // Parsed as an opaque grey, ARGB 0xFF666666.
        findView(R.id.dialog_root).setBackgroundColor(Color.parseColor("#666666"));
        findView(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerViewSupport rcvUserPower = findView(R.id.rcv_user_power);
        rcvUserPower.setLayoutManager(new LinearLayoutManager(context));
        rcvUserPower.setEmptyView(findView(R.id.rcv_user_power_empty_view));
        levelAdapter = new LevelAdapter(context, R.layout.layout_item_level_info);
        rcvUserPower.setAdapter(levelAdapter);
        // Sent last, after the adapter exists, so the reply always has somewhere to put its list.
        requestUserInfo();
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        if(response instanceof GetUserShowInfoResponse){
            GetUserShowInfoResponse rep = (GetUserShowInfoResponse)response;
            LoginDTO userInfo = rep.getData();
            // bindUserInfo needs the data, its user and its userAmount to be non-null; a null at
            // any of these throws.
            bindUserInfo(userInfo);
            List<MgTreas> mgTreas = userInfo.getMgTreas();
            levelAdapter.setData(mgTreas);
        }
    }

    public final void requestUserInfo() {
        // The request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        GetUserShowInfoRequest request = new GetUserShowInfoRequest(params);
        sendRequest(request, GetUserShowInfoResponse.class);
    }

    public final void bindUserInfo(LoginDTO userInfo) {
        UserInfoItemView nameItem = findView(R.id.tv_user_name);
        UserInfoItemView idItem = findView(R.id.tv_user_id);
        UserInfoItemView levelItem = findView(R.id.tv_user_level);
        UserInfoItemView amountItem = findView(R.id.tv_user_amount);
        UserInfoItemView rankItem = findView(R.id.tv_system_order);
        MgUser user = userInfo.getUser();
        UserAmount userAmount = userInfo.getUserAmount();
        // Numbers become text by string concatenation, e.g. id 1024 gives "1024" and a rank of 3
        // gives "3".
        idItem.setUserValue(user.getId() + "");
        nameItem.setUserValue(user.getNick());
        levelItem.setUserValue(user.getLevelCount() + "");
        rankItem.setUserValue(userInfo.getRank() + "");
        amountItem.setUserValue(userAmount.getMagicStone() + "");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted after the base dismissal so the close sound follows the dialog closing.
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLOSE_WINDOW, ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_detail;
    }

    /**
     * An inner, non-static class so rows can use the dialog's context for resources.
     */
    public class LevelAdapter extends BaseRecyclerAdapter<MgTreas> {

        public LevelAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder holder,int index) {
            // Holders are never reused, so every row binds a fresh view with its own tag and
            // listener.
            holder.setIsRecyclable(false);
            ImageView levelIcon = holder.getView(R.id.iv_level);
            TextView tvLvName = holder.getView(R.id.tv_level_name);
            TextView tvTpName = holder.getView(R.id.tv_tp_name);
            TextView tvTPNameDesc = holder.getView(R.id.tv_tp_name_desc);
            TextView tvIsEnable = holder.getView(R.id.tv_tp_state);
            MgTreas mgTreas = getData().get(index);
            // The icon name is built from the level threshold, e.g. threshold 3 looks up mipmap
            // "ic_level_3"; getIdentifier returns 0 when no such resource exists.
            int drawableId = UserInfoDialog.this.context.getResources().getIdentifier("ic_level_" + mgTreas.getLevelThreshold(), "mipmap", UserInfoDialog.this.context.getPackageName());
            levelIcon.setImageResource(drawableId);
            tvLvName.setText(mgTreas.getDescription());
            tvTpName.setText(mgTreas.getTpName());
            tvTPNameDesc.setText(mgTreas.getTpNameDesc());
            // Only mgEnable 0 gets the unlock text and the false-state background; every other
            // value, negatives included, gets the lock text and the true-state background.
            if(mgTreas.getMgEnable() == 0) {
                tvIsEnable.setText(AppGlobals.getConfig().getUserInfoDialog_unlock());
                tvIsEnable.setBackground(UserInfoDialog.this.context.getResources().getDrawable(R.drawable.shape_btn_state_false));
            }else {
                tvIsEnable.setText(AppGlobals.getConfig().getUserInfoDialog_lock());
                tvIsEnable.setBackground(UserInfoDialog.this.context.getResources().getDrawable(R.drawable.btn_state_true));
            }
            // The item rides on the view's tag, so the click handler reads it from the view rather
            // than from a captured index.
            tvIsEnable.setTag(mgTreas);
            tvIsEnable.setOnClickListener(new SimpleClickListener() {
                @Override
                public void onViewClick(View v) {
                    MgTreas tag = (MgTreas)v.getTag();
                    if(tag.getMgEnable() == 0) {
                        // The configured text is a format string with the entry's description as
                        // its argument; if the format has no placeholder, the description is
                        // simply left out.
                        String format = AppGlobals.getConfig().getUserInfoDialog_click_0();
                        ToastUtils.INSTANCE.show(String.format(format, tag.getDescription()));
                    } else {
                        ToastUtils.INSTANCE.show(AppGlobals.getConfig().getUserInfoDialog_click_1());
                    }
                }
            });
        }
    }
}
