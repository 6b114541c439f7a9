/*
 * Sends a WeChat Pay request built from the server's prepaid order fields and leaves the result to
 * WeChat's callback activity.
 */
package com.app.utils;

import android.content.Context;

import com.ralvozo.model.PayMentModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: hands the server's prepaid order to WeChat. The result comes back through
 * uni.UNI1E9A11C.wxapi.WXPayEntryActivity.
 */
public class WxPayUtils {

    public static void pay(Context context, PayMentModel.WxPayInfoModel model) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, model.appid);
        // The app is registered with WeChat under the order's own appid before any request is
        // sent.
        api.registerApp(model.appid);
        PayReq req = new PayReq();
        req.appId = model.appid;
        req.partnerId = model.partnerid;
        req.prepayId = model.prepayid;
        req.nonceStr = model.noncestr;
        req.timeStamp = model.timestamp;
        // The package value is read from packageX; every field is copied as the server sent it.
        req.packageValue = model.packageX;
        req.sign = model.sign;
        api.sendReq(req);
    }
}
