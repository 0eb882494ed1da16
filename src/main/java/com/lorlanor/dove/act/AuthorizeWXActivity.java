/*
 * Receives the result of a WeChat sign-in request. onCreate passes the launch intent to
 * WechatAuthHelper with this activity as the handler, and initViews shows a loading message.
 * onResp maps the response code either to a success carrying the auth code or to a failure code.
 * Both outcomes hide loading, report to the helper and finish. onNewIntent only stores the new
 * intent.
 */
package com.lorlanor.dove.act;

import android.content.Intent;
import android.os.Bundle;

import app.util.AppGlobals;
import app.util.StatusBarStyle;
import app.util.WechatAuthHelper;

import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.net.BaseResponse;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class AuthorizeWXActivity extends TransitionActivity implements IWXAPIEventHandler {

    /** 授权失败 或 取消 */
    public final void handleAuthError(int code, String errorMessage) {

        // Failure codes are 0 for a wrong response type, 101 for a denied request, 102 for a
        // cancel and 103 for anything else.
        hideLoading();

        WechatAuthHelper.getInstance().onFailed(code, errorMessage);

        finish();
    }

    /** 处理授权返回的 code */
    public final void handleAuthCode(String code) {

        hideLoading();

        WechatAuthHelper.getInstance().onSuccess(code);

        finish();
    }

    @Override public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarStyle.enableImmersive(AuthorizeWXActivity.this);

        WechatAuthHelper.getInstance().handleIntent(AuthorizeWXActivity.this, getIntent(), AuthorizeWXActivity.this);
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; handleIntent is not called again here, so the helper
        // does not receive the new intent from this method.
        setIntent(intent);
    }

    @Override public void setupTips() {}

    @Override public void handleIntent() {}

    @Override public void initViews() {
        showLoading(AppGlobals.getConfig().getAuthorizeWXActivity_loading());
    }

    /**
     * 微信授权回调
     * 0：用户同意；-2：用户取消；-4：授权被拒绝；其他：授权失败
     * @param resp         响应的内容, getType 用于判别类型
     */
    @Override public void onResp(BaseResp resp) {

        // Maps errCode to a result. For example, -2 reports failure 102 with resp.errStr, and 0
        // with type 1 forwards the auth code.
        switch (resp.errCode) {
            // Success requires getType() to be 1 before the cast to SendAuth.Resp; any other type
            // reports failure code 0 with the configured message.
            case 0:
                /** 用户同意 */
                if (resp.getType() == 1) {
                    // 当用户接受授权后, 返回code参数
                    String code = ((SendAuth.Resp) resp).code;

                    if (resp.getType() == 1) {
                        handleAuthCode(code);
                    } else {
                        handleAuthError(0, AppGlobals.getConfig().getAuthorizeWXActivity_auth_fail());
                    }

                } else {
                    handleAuthError(0, AppGlobals.getConfig().getAuthorizeWXActivity_auth_fail());
                }
                break;

            case -2:/** 用户取消 */
                handleAuthError(102, resp.errStr);
                break;

            case -4:/** 权限被拒绝 */
                handleAuthError(101, resp.errStr);
                break;

            // Any other errCode ends up here with code 103 and the SDK's error string.
            default:
                handleAuthError(103, resp.errStr);
                break;
        }
    }

    @Override public void onReq(BaseReq baseReq) {}
}
