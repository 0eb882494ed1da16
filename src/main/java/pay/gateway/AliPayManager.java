/*
 * Runs an Alipay app payment off the main thread and reports the outcome through AliPayCallback.
 * pay() calls start() at once and wraps its arguments in an AliPayRequest. It then runs
 * PayTask.payV2 on a new thread through RxJava and carries the result map and callback as a Pair
 * back to the main thread. There onFinished() fires before onSuccess or onFail. One lazily created
 * instance is shared through getInstance().
 */
package pay.gateway;

import android.app.Activity;
import android.util.Pair;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lorlanor.dove.dot.AliPayResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class AliPayManager {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AliPayManager INSTANCE;

    public static AliPayManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AliPayManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AliPayManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * The callback may be null; every use of it is guarded, so the payment still runs with no
     * notifications.
     */
    public void pay(Activity context, String orderInfo, AliPayCallback callback) {
        if (callback != null) {
            callback.start();
        }

        Observable.just(new AliPayRequest(context, orderInfo, callback))
                .map(input -> {
                    PayTask task = new PayTask(input.getContext());
                    // payV2 blocks until the payment UI returns, which is why this map step runs
                    // on Schedulers.newThread() rather than the caller's thread.
                    Map<String, String> result = task.payV2(input.getOrderInfo(), true);
                    return new Pair<>(result, input.getCallback());
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    Map<String, String> result = pair.first;
                    AliPayCallback cb = pair.second;

                    if (cb != null) {
                        cb.onFinished();
                    }

                    // Only a resultStatus of "9000" leads to parsing; any other value, including a
                    // missing key, goes straight to onFail with the memo text.
                    if ("9000".equals(result.get("resultStatus"))) {
                        // 解析支付的数据
                        if (cb != null) {
                            // failed stays true unless the JSON in "result" parses and holds an
                            // alipay_trade_app_pay_response object. An unparsable, null or
                            // incomplete payload under a "9000" status therefore still ends in
                            // onFail.
                            boolean failed = true;
                            String rawData = result.get("result");
                            AliPayResult aliPayResult = new Gson().fromJson(rawData, AliPayResult.class);
                            if (aliPayResult != null) {
                                AliPayResult.AlipayTradeAppPayResponseBean responseBean = aliPayResult.getAlipay_trade_app_pay_response();
                                if (responseBean != null) {
                                    cb.onSuccess(responseBean.getTrade_no(), responseBean.getOut_trade_no(), responseBean.getTotal_amount());
                                    failed = false;
                                }
                            }

                            if (failed) {
                                String reason = result.get("memo");
                                // Falls back to a fixed Chinese failure message when the result
                                // map has no memo entry.
                                cb.onFail(reason == null ? "支付失败" : reason);
                            }
                        }

                    } else if (cb != null) {
                        String reason = result.get("memo");
                        cb.onFail(reason == null ? "支付失败" : reason);
                    }
                });
    }

    public interface AliPayCallback {
        void start();

        void onSuccess(String alipayOrderNo, String merchantOrderNo, String amount);

        void onFail(String reason);

        void onFinished();
    }

    /**
     * Bundles the three pay() arguments into one item, so the background step can reach the
     * Activity, order string and callback.
     */
    public class AliPayRequest {
        public Activity context;
        public String orderInfo;
        public AliPayCallback callback;

        public AliPayRequest(Activity context, String orderInfo, AliPayCallback callback) {
            this.context = context;
            this.orderInfo = orderInfo;
            this.callback = callback;
        }

        public AliPayCallback getCallback() {
            return callback;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public Activity getContext() {
            return context;
        }
    }
}
