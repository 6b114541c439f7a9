package com.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Alipay payment: PayTask.payV2 blocks until the user has paid or given up, so it runs off the main
 * thread; its answer (resultStatus, result, memo) is posted to the handler as Message{what, obj}.
 */
public class PayHelper {

    public static void pay(String orderInfo, Handler handler, Activity activity, int what) {
        Schedulers.io().scheduleDirect(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = result;
            handler.sendMessage(msg);
        });
    }
}
