/*
 * A fresh launch hands the intent to WxPayManager, with this activity as the IWXAPIEventHandler
 * that receives the outcome in onResp, and then finishes at once. A relaunch of an existing
 * instance goes through onNewIntent the same way.
 */
package com.lorlanor.dove.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pay.gateway.WxPayManager;

/**
 * WeChat pay callback: WeChat starts this activity by name after a PayReq. The result goes to
 * WxPayManager (0 paid, -2 cancelled, anything else failed), then the activity finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxPayManager.getInstance().handleIntent(getIntent(), this);
        // finish runs right after handleIntent returns, so the activity never shows content of its
        // own.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent.
        setIntent(intent);
        WxPayManager.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode picks the branch: 0 is success and passes on the extData set on the payment
        // request, -2 is cancel, and everything else fails with its code and message.
        switch (resp.errCode) {
            case 0:
                WxPayManager.getInstance().dispatchSuccess(((PayResp) resp).extData);
                break;
            case -2:
                WxPayManager.getInstance().dispatchCancel(resp.errCode, resp.errStr);
                break;
            default:
                WxPayManager.getInstance().dispatchFailed(resp.errCode, resp.errStr);
                break;
        }
    }
}
