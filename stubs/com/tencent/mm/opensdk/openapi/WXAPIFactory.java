// Stand-in for the WeChat OpenSDK: WXAPIFactory, and in it the stand-in for the WeChat app.
// The "WeChat app" is always there. It answers a request as WeChat does, by starting the app's
// entry activity named by the OpenSDK convention, with the answer in the intent's extras
// (EXTRA_*); the app's entry activity hands that intent to IWXAPI.handleIntent, which calls its
// handler's onResp:
// - SendAuth.Req: the user agrees at once; <package>.wxapi.WXEntryActivity gets a
//   SendAuth.Resp with errCode 0, a new random auth code and the request's state.
// - PayReq: <package>.wxapi.WXPayEntryActivity gets a PayResp: unpaid (errCode -2, cancelled by
//   the user), unless a test has called setTestPaid(true) (errCode 0), with the request's extData.
// An activity-alias is started as its target activity, as the system does. sendReq answers false
// when the app was not registered, is detached, or has no such activity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {
    public static final String EXTRA_TYPE = "wx_stand_in_type";
    public static final String EXTRA_ERR_CODE = "wx_stand_in_err_code";
    public static final String EXTRA_ERR_STR = "wx_stand_in_err_str";
    public static final String EXTRA_CODE = "wx_stand_in_code";
    public static final String EXTRA_STATE = "wx_stand_in_state";
    public static final String EXTRA_EXT_DATA = "wx_stand_in_ext_data";

    private static volatile boolean testPaid;

    /** For tests only: whether the stand-in WeChat Pay completes payments (it does not by default). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /**
     * appId and checkSignature are ignored here, unlike the OpenSDK, which keeps the appId from
     * this call; in this stub sendReq answers false until registerApp sets a non-empty id.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context.getApplicationContext());
    }

    private static class StandInWXAPI implements IWXAPI {
        private final Context context;
        private String appId;

        StandInWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return !TextUtils.isEmpty(appId);
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true, unlike the OpenSDK, which reports whether the WeChat app is installed
            // on the device.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (TextUtils.isEmpty(appId)) {
                return false;
            }
            String pkg = context.getPackageName();
            Intent intent = new Intent().putExtra(EXTRA_TYPE, req.getType());
            if (req instanceof SendAuth.Req) {
                intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, 0)
                        .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""))
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof PayReq) {
                intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, testPaid ? 0 : -2)
                        .putExtra(EXTRA_ERR_STR, testPaid ? null : "payment not completed")
                        .putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
            } else {
                return false;
            }
            ResolveInfo entry = context.getPackageManager().resolveActivity(intent, 0);
            if (entry == null) {
                return false;
            }
            if (entry.activityInfo.targetActivity != null) {
                intent.setClassName(pkg, entry.activityInfo.targetActivity);
            }
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra(EXTRA_TYPE, 0) == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else {
                PayResp pay = new PayResp();
                pay.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                resp = pay;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        }

        @Override
        public void detach() {
            appId = null;
        }
    }
}
