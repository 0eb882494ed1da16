/*
 * Starts a WeChat Pay request from a unified order response and relays the result to a
 * WxPayCallback. pay() stores the listener, creates and registers an IWXAPI, fills a PayReq from
 * the order, signs six of its fields with buildSign and sends it. Responses come back through
 * handleIntent, which reuses the same wxApi, or builds an unregistered one if it was detached.
 * Each dispatch method detaches the API before notifying the listener. listener and wxApi live on
 * the single shared instance, so a second pay() replaces the first caller's listener.
 */
package pay.gateway;

import android.content.Context;
import android.content.Intent;

import app.util.AppGlobals;
import app.util.HashUtils;

import com.lorlanor.dove.SystemNative;
import com.lorlanor.dove.dot.UnifiedOrderResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class WxPayManager {
    public static volatile WxPayManager INSTANCE;
    public WxPayCallback listener;
    public IWXAPI wxApi;

    public static WxPayManager getInstance() {
        if (INSTANCE == null) {
            synchronized (WxPayManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WxPayManager();
                }
            }
        }
        return INSTANCE;
    }

    public void pay(UnifiedOrderResponse orderResponse, WxPayCallback listener) {
        // Kept for the dispatch methods; only the most recent caller's listener is ever notified.
        this.listener = listener;

        Context context = AppGlobals.getContext();
        wxApi = WXAPIFactory.createWXAPI(context, SystemNative.getWxAppId(context), true);
        wxApi.registerApp(SystemNative.getWxAppId(context));

        PayReq request = new PayReq();
        request.appId = orderResponse.getAppid();
        request.partnerId = orderResponse.getMch_id();
        request.prepayId = orderResponse.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderResponse.getNonce_str();
        // Timestamp in whole seconds; the same string goes into both the request and the signed
        // map, so the two always agree.
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // extData carries the merchant order number alongside the request.
        request.extData = orderResponse.getOutTradeNo();

        // TreeMap keeps keys in ascending order, and that fixes the order of the key=value pairs
        // buildSign joins.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appid", request.appId);
        params.put("partnerid", request.partnerId);
        params.put("prepayid", request.prepayId);
        params.put("package", request.packageValue);
        params.put("noncestr", request.nonceStr);
        params.put("timestamp", request.timeStamp);

        String sign = buildSign(context, params);
        // The sign is added only after signing; buildSign also skips any "sign" key, so signing
        // this map again would give the same value.
        params.put("sign", sign);
        request.sign = sign;

        wxApi.sendReq(request);
    }

    public final void detachApi() {
        if (wxApi != null) {
            wxApi.detach();
            wxApi = null;
        }
    }

    /**
     * Joins the non-empty entries as key=value& in map order, appends "key=" plus
     * SystemNative.getPk, hashes with HashUtils and upper-cases the result. For example, {appid=a,
     * noncestr=n} becomes "appid=a&noncestr=n&key=..." before hashing. Null or empty values are
     * dropped entirely rather than sent as "k=".
     */
    public String buildSign(Context context, SortedMap<String, String> map) {
        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (value == null || value.isEmpty()) {
                continue;
            }

            if ("sign".equals(key)) {
                continue;
            }

            builder.append(key).append("=").append(value).append("&");
        }

        builder.append("key=").append(SystemNative.getPk(context));

        return HashUtils.getInstance().hash(builder.toString()).toUpperCase();
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Context context = AppGlobals.getContext();
        // After a dispatch has detached the API, a fresh instance is made here, but registerApp is
        // not called on it.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, SystemNative.getWxAppId(context), true);
        }
        wxApi.handleIntent(intent, handler);
    }

    /**
     * listener is not cleared, so a repeated dispatch notifies it again; nothing happens if pay()
     * was never called.
     */
    public void dispatchSuccess(String outTradeNo) {
        if (listener != null) {
            detachApi();
            listener.onSuccess(outTradeNo);
        }
    }

    public void dispatchFailed(int errCode, String errMsg) {
        if (listener != null) {
            detachApi();
            listener.onFailed(errCode, errMsg);
        }
    }

    public void dispatchCancel(int errCode, String errMsg) {
        if (listener != null) {
            detachApi();
            listener.onCancel(errCode, errMsg);
        }
    }

    public interface WxPayCallback {
        void onSuccess(String outTradeNo);

        void onFailed(int errCode, String errMsg);

        void onCancel(int errCode, String errMsg);
    }
}
