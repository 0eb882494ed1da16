// Stand-in for the Alipay SDK: PayTask, which pays an order string signed by the server
// (key=value pairs joined by '&', values URL-encoded; biz_content is JSON with out_trade_no and
// total_amount). It takes no money: the answer is unpaid (resultStatus 6001, cancelled by the
// user) unless a test has called setTestPaid(true); then it is paid (9000), with the result JSON
// naming a new trade number and the order's own number and amount. An order string without
// biz_content fails (4000).
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PayTask {
    private static volatile boolean testPaid;

    /** For tests only: whether the stand-in Alipay completes payments (it does not by default). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("result", "");
        try {
            JSONObject order = new JSONObject(param(orderInfo, "biz_content"));
            if (!testPaid) {
                result.put("resultStatus", "6001");
                result.put("memo", "payment not completed");
                return result;
            }
            JSONObject response = new JSONObject()
                    .put("trade_no", UUID.randomUUID().toString().replace("-", ""))
                    .put("out_trade_no", order.optString("out_trade_no"))
                    .put("total_amount", order.optString("total_amount"));
            result.put("resultStatus", "9000");
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
            result.put("memo", "");
        } catch (JSONException | UnsupportedEncodingException | RuntimeException e) {
            result.put("resultStatus", "4000");
            result.put("memo", "bad order: " + e.getMessage());
        }
        return result;
    }

    private static String param(String orderInfo, String key) throws UnsupportedEncodingException {
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
            }
        }
        throw new IllegalArgumentException("no " + key);
    }
}
