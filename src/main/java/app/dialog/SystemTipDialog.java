/*
 * Shows a server notice as a web page inside the dialog and lets that page drive the dialog
 * through the handler. newInstance must be used so sysNotify is set before the dialog's lifecycle
 * calls loadData and initViews. loadData reports the notice by id, and the reply's title and link
 * are stored as a Notify row. The page posts numbered commands to the handler, which show toasts,
 * change cancelability, dismiss, or open links and apps. Links opened through openWxMini are also
 * reported to the server by a second request.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseDialog2;
import app.db.DbManager;
import app.util.SimpleClickListener;
import app.util.SystemUtils;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.api.request.PostSignSystemTipRequest;
import com.lorlanor.dove.api.request.PostSignSystemTipResponse;
import com.lorlanor.dove.api.request.PostWxMiniClickRequest;
import com.lorlanor.dove.api.request.PostWxMiniClickResponse;
import com.lorlanor.dove.db.tables.Notify;
import com.lorlanor.dove.db.tables.NotifyDao;
import com.lorlanor.dove.entity.SysNotify;
import com.lorlanor.dove.entity.SystemTip;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.utils.DouYinUtil;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.RoundedWebView;

import java.util.HashMap;

public class SystemTipDialog extends BaseDialog2 {

    /**
     * Set only by newInstance and not kept across recreation, so loadData and initViews both treat
     * null as "nothing to show".
     */
    public SysNotify sysNotify;

    // Handles the commands posted by the web view
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.obj must match the code: a Boolean for 1 and a String for every other handled
            // code, or the cast throws ClassCastException; unhandled codes, 7 among them, fall to
            // default and do nothing.
            switch (msg.what) {
                case 0: {
                    String text = (String) msg.obj;
                    ToastUtils.INSTANCE.show(text);
                    // Code 0 differs from code 2 only in that it also closes the dialog after the
                    // toast.
                    dismiss();
                    break;
                }
                case 1: {
                    boolean cancelable = (boolean) msg.obj;
                    SystemTipDialog.this.setCancelable(cancelable);
                    break;
                }
                case 2: {
                    String text = (String) msg.obj;
                    ToastUtils.INSTANCE.show(text);
                    break;
                }
                case 3: {
                    String link = (String) msg.obj;
                    // Goes through openWxMini, so besides starting the intent this also sends the
                    // click report.
                    openLink(SystemTipDialog.this, link);
                    break;
                }
                case 4: {
                    String link = (String) msg.obj;
                    DouYinUtil.INSTANCE.jumpDouYinUserIndex(context, link);
                    break;
                }
                case 5: {
                    String link = (String) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // BROWSABLE limits the match to activities that accept links from outside;
                    // when none does, the exception is swallowed and the tap has no effect.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri uri = Uri.parse(link);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no installed app handles this link
                    }
                    break;
                }
                case 6: {
                    String url = (String) msg.obj;
                    HtmlActivity.start(context, url);
                    break;
                }
                case 8: {
                    String packageName = (String) msg.obj;
                    SystemUtils.getInstance().launchApp(context, packageName);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Static bridge so the handler can reach openWxMini on a given dialog.
     */
    public static void openLink(SystemTipDialog dialog, String jumpLink) {
        dialog.openWxMini(jumpLink);
    }

    public static SystemTipDialog newInstance(SysNotify sysNotify) {
        SystemTipDialog dialog = new SystemTipDialog();
        dialog.sysNotify = sysNotify;
        return dialog;
    }

    @Override
    public void loadData() {
        // A dialog rebuilt after the process was killed has no notice to show.
        if (sysNotify == null) {
            dismiss();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", sysNotify.getId());
        // Only PostSignSystemTipResponse is handled in onResponse; its data becomes a local Notify
        // row.
        sendRequest(new PostSignSystemTipRequest(params), PostSignSystemTipResponse.class);
    }

    @Override
    public void initViews() {
        if (sysNotify == null) {
            return;
        }
        RoundedWebView rWebView = findView(R.id.r_web_view);
        rWebView.setHandler(handler);
        rWebView.loadUrl(sysNotify.getSysTipLink());
        findView(R.id.btn_close).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Responses of any other type are ignored here.
        if(response instanceof PostSignSystemTipResponse) {
            PostSignSystemTipResponse baseResponse = (PostSignSystemTipResponse)response;
            if(baseResponse != null) {
                SystemTip notify = baseResponse.getData();
                if(notify != null) {
                    NotifyDao notifyDao = DbManager.getInstance().getDaoSession().getNotifyDao();
                    // A new row is inserted on every such response with no lookup, so signing the
                    // same notice twice stores it twice.
                    Notify nfInfo = new Notify();
                    nfInfo.setTitle(notify.getTitle());
                    nfInfo.setLink(notify.getLink());
                    notifyDao.insert(nfInfo);
                }
            }
        }
    }

    public final void openWxMini(String jumpLink) {
        Intent weiXinIntent = new Intent();
        weiXinIntent.setAction(Intent.ACTION_VIEW);
        weiXinIntent.setData(Uri.parse(jumpLink));
        // resolveActivity checks that some activity can take the link before starting it, so no
        // ActivityNotFoundException is thrown here.
        boolean existsInstallation =
                weiXinIntent.resolveActivity(context.getPackageManager()) != null;
        if (existsInstallation) {
            startActivity(weiXinIntent);
        } else {
            ToastUtils.INSTANCE.show("请安装微信或更新微信版本");
        }
        // The click report is sent whether or not the link could be opened.
        HashMap<String, Object> params = new HashMap<>();
        params.put("link", jumpLink);
        PostWxMiniClickRequest request = new PostWxMiniClickRequest(params);
        sendRequest(request, PostWxMiniClickResponse.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_system_tip;
    }

}
