/*
 * Opens two outside channels using IDs from the AppGlobals config: a QQ group join through an app
 * link, and a WeChat mini program through the WeChat SDK. Neither method keeps state. openGroup
 * reports whether a handler took the link; open reports nothing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开 QQ 群与微信小程序
 */
public class GroupOpenChecker {

    /**
     * Opens QQ's join-group page for the configured group key. False when no app takes the link.
     */
    public static boolean openGroup() {
        String key = AppGlobals.getConfig().getUserAssetsFragment_group_key();
        // The group key is URL-encoded into a web join link, and that link is encoded again as the
        // url parameter of the app scheme, so each layer's special characters survive.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&jump_from=webapi&k=" + key)));
        // Needed because the activity is started from the application context, outside any task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppGlobals.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Launches the configured WeChat mini program through the WeChat app.
     */
    public static void open(Context context) {
        String appId = AppGlobals.getConfig().getAppConstants_WX_APP_ID();
        // The configured app id serves as both the SDK instance's id and the registered app; the
        // request's userName carries the mini program id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = AppGlobals.getConfig().getAppConstants_WX_MINI_ID();
        api.sendReq(req);
    }
}
