// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): Alipay is a service that cannot be had here. payV2 answers
// unpaid (resultStatus "6001", cancelled) unless a test's own call set another answer (setTestPayResult). When a test
// set "9000" (paid), the payment is first reported to the app's backend (POST <ApiConfig.baseUrl>pay/notify, order_no =
// the order string's out_trade_no) so the backend settles the order; if the backend refuses, it answers "4000" (failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import stubbackend.PayNotify;

public class PayTask {
    private static volatile String testResultStatus;
    private static volatile String lastOrderInfo;

    /** Test hook: the resultStatus later payments answer ("9000" paid, "6001" cancelled, "4000" failed); null: cancelled. */
    public static void setTestPayResult(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /** Test hook: the order string of the latest payV2 call, or null. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        String status = testResultStatus == null ? "6001" : testResultStatus;
        String orderNo = param(orderInfo, "out_trade_no");
        if ("9000".equals(status) && !PayNotify.reportPaid(orderNo)) status = "4000";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"out_trade_no\":\"" + orderNo + "\",\"trade_status\":\"TRADE_SUCCESS\"}" : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户取消" : "支付失败");
        return result;
    }

    private static String param(String orderInfo, String name) {
        if (orderInfo == null) return null;
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }
}
