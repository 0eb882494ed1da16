// Stand-in for the Alipay SDK: PayTask, which pays an order string signed by the server
// (key=value pairs joined by '&', values URL-encoded; the order's out_trade_no and total_amount
// stand in the JSON biz_content, or as pairs of their own). It takes no money: the answer is
// unpaid (resultStatus 6001, cancelled by the user) unless a test has called setTestPaid(true);
// then it is paid (9000), with the result JSON naming a new trade number and the order's own
// number and amount; as Alipay does, it then notifies the merchant's server at the order's
// notify_url (trade_status TRADE_SUCCESS). An order string that cannot be read fails (4000).
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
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

    /**
     * Unlike the real SDK, which opens Alipay and blocks until the user finishes, this returns at
     * once and ignores showLoading and the Activity.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("result", "");
        try {
            Map<String, String> params = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JSONObject order = params.containsKey("biz_content") ? new JSONObject(params.get("biz_content")) : new JSONObject(params);
            if (!testPaid) {
                result.put("resultStatus", "6001");
                result.put("memo", "payment not completed");
                return result;
            }
            JSONObject response = new JSONObject()
                    .put("trade_no", UUID.randomUUID().toString().replace("-", ""))
                    .put("out_trade_no", order.optString("out_trade_no"))
                    .put("total_amount", order.optString("total_amount"));
            if (params.containsKey("notify_url")) {
                notifyServer(params.get("notify_url"), response);
            }
            result.put("resultStatus", "9000");
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
            result.put("memo", "");
        } catch (JSONException | UnsupportedEncodingException | RuntimeException e) {
            result.put("resultStatus", "4000");
            result.put("memo", "bad order: " + e.getMessage());
        }
        return result;
    }

    private static void notifyServer(String notifyUrl, JSONObject response) throws JSONException, UnsupportedEncodingException {
        String query = "trade_status=TRADE_SUCCESS";
        for (String key : new String[]{"out_trade_no", "trade_no", "total_amount"}) {
            query += "&" + key + "=" + URLEncoder.encode(response.getString(key), "UTF-8");
        }
        try {
            // Alipay's servers send the real notification, signed, in the POST body; here the app
            // sends it unsigned as query parameters, and on the main thread
            // NetworkOnMainThreadException (not an IOException) surfaces as resultStatus 4000.
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl + "?" + query).openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // a notification that does not arrive leaves the order unpaid on the server
        }
    }
}
