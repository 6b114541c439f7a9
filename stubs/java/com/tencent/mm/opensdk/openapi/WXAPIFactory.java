// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory and its IWXAPI): WeChat Pay is a service
// that cannot be had here. A PayReq is answered as WeChat answers it, by opening the app's <package>.wxapi.
// WXPayEntryActivity, whose handleIntent then gives its handler a PayResp. The answer is unpaid (errCode -2, cancelled)
// unless a test's own call set another (setTestPayResult). When a test set 0 (paid), the payment is first reported to
// the app's backend (POST <ApiConfig.baseUrl>pay/notify, order_no = prepayId) so the backend settles the order; if the
// backend refuses, the answer is -1 (failed).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import stubbackend.PayNotify;

public class WXAPIFactory {
    private static final String EXTRA_COMMAND = "wxapi_stub_command";
    private static final String EXTRA_ERR_CODE = "wxapi_stub_err_code";
    private static final String EXTRA_PREPAY_ID = "wxapi_stub_prepay_id";

    private static volatile Integer testErrCode;
    private static volatile BaseReq lastReq;

    /** Test hook: the errCode later payments answer (0 paid, -1 failed, -2 cancelled); null: cancelled. */
    public static void setTestPayResult(Integer errCode) {
        testErrCode = errCode;
    }

    /** Test hook: the latest request sent to WeChat, or null. */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StubApi(context);
    }

    private static final class StubApi implements IWXAPI {
        private final Context context;

        StubApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) return false;
            lastReq = req;
            PayReq pay = (PayReq) req;
            int errCode = testErrCode == null ? -2 : testErrCode;
            if (errCode == 0 && !PayNotify.reportPaid(pay.prepayId)) errCode = -1;
            String pkg = context.getPackageName();
            Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX)
                    .putExtra(EXTRA_ERR_CODE, errCode)
                    .putExtra(EXTRA_PREPAY_ID, pay.prepayId);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
