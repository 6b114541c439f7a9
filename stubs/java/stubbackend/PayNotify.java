// Part of the payment stand-ins (Alipay's PayTask, WeChat's WXAPIFactory): the payment service's notice to the app's
// server that an order was paid, POST <ApiConfig.baseUrl>pay/notify with its order_no.
package stubbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvozo.config.ApiConfig;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PayNotify {
    private PayNotify() {
    }

    /** True when the server took the order as paid (envelope code 200). */
    public static boolean reportPaid(String orderNo) {
        if (orderNo == null) return false;
        Request request = new Request.Builder().url(ApiConfig.baseUrl + "pay/notify")
                .post(new FormBody.Builder().add("order_no", orderNo).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            JsonElement code = JsonParser.parseString(response.body().string()).getAsJsonObject().get("code");
            return code != null && code.getAsInt() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
