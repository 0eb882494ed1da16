/*
 * Runs an authorization request through the IWXAPI SDK and reports the outcome to one
 * LoginCallback. startAuth stores the callback, checks the app id and secret, registers the app
 * and sends a SendAuth request; onSuccess and onFailed deliver a result and clear all state, so
 * each startAuth gets at most one report. handleIntent passes incoming SDK intents to a handler,
 * recreating the API object when it has been cleared.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.callback.LoginCallback;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatAuthHelper {


    public IWXAPI api;
    public LoginCallback callback;

    public String appId;
    public String appSecret;

    public static volatile WechatAuthHelper instance;

    public static WechatAuthHelper getInstance() {
        if (instance == null) {
            synchronized (WechatAuthHelper.class) {
                if (instance == null) {
                    instance = new WechatAuthHelper();
                }
            }
        }
        return instance;
    }


    public void login(LoginCallback callback) {
        startAuth(AppGlobals.getConfig().getAppConstants_WX_APP_ID(), AppGlobals.getConfig().getAppConstants_WX_APP_SECRET(), callback);
    }

    public void startAuth(String appId, String appSecret, LoginCallback callback) {
        this.callback = callback;
        // The callback is stored before this check so an empty id or secret is reported through it
        // with code 104.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            onFailed(104, AppGlobals.getConfig().getAuthorizeUtil_check_fail());
            return;
        }
        this.appId = new StringBuilder(appId).toString();
        this.appSecret = new StringBuilder(appSecret).toString();
        api = WXAPIFactory.createWXAPI(AppGlobals.getContext(), appId, true);
        api.registerApp(appId);
        // A missing client app gives code -1 and a refused sendReq gives 0; when the request is
        // sent, nothing is reported here.
        if (!api.isWXAppInstalled()) {
            onFailed(-1, AppGlobals.getConfig().getAuthorizeUtil_no_install_wx());
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_info";
            if (!api.sendReq(req)) {
                onFailed(0, AppGlobals.getConfig().getAuthorizeUtil_no_power());
            }
        }
    }

    public void onSuccess(String code) {
        // The callback goes into a local and state is reset before it runs, so the callback may
        // start a new auth without its own callback being cleared.
        LoginCallback callback = this.callback;
        if (callback != null) {
            reset();
            callback.onSuccess(code);
        }
    }


    public void onFailed(int code, String message) {
        LoginCallback callback = this.callback;
        if (callback != null) {
            reset();
            callback.onFailed(code, message);
        }
    }

    /**
     * Detaches and drops the API object and clears the callback and credentials.
     */
    public final void reset() {
        if (api != null) {
            api.detach();
            api = null;
        }
        callback = null;
        appId = null;
        appSecret = null;
    }

    public String getAppId() {
        return this.appId;
    }

    public void handleIntent(Context context, Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        // Recreates the API when reset has cleared it, using whatever appId is held at that
        // moment.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, getAppId(), true);
        }
        api.handleIntent(intent, iwxapiEventHandler);

    }


}
