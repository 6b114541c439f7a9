/*
 * Tops up coins on the recharge page: it refuses to pay until an amount is picked, reports a
 * cancelled Alipay payment, credits the balance once a payment succeeds, and opens the recharge
 * record page. The page counts as ready once six amounts are listed and the balance reads 150.
 */
package com.ralvozo.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.ralvozo.ui.common.ResultActivity;
import com.ralvozo.ui.web.WebviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RechargeActivityTest extends Purchase {

    @Test
    public void topsUpTheChosenValue() {
        loginAs("13800138000");
        RechargeActivity page = launch(RechargeActivity.class, null);
        waitFor(() -> page.binding.recyclerView.getChildCount() == 6 && page.binding.titleText.getText().equals("150"));

        view(page.binding, "btnRecharge").performClick();
        // With no amount chosen, recharge only shows a toast and opens no pay dialog.
        assertEquals("请选择充值额度", ShadowToast.getTextOfLatestToast());
        // The second amount is 30, so the successful payment below raises 150 to 180.
        page.binding.recyclerView.getChildAt(1).performClick();
        view(page.binding, "btnRecharge").performClick();
        payWith(0);
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastCall("api/recharge/put").contains("price=30"));

        PayTask.setTestPayResult("9000");
        view(page.binding, "btnRecharge").performClick();
        payWith(0);
        Intent done = nextStarted(page);
        assertEquals(ResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("查看充值记录", done.getStringExtra(ResultActivity.KEY_BTN_TEXT));
        assertEquals("180", backend.member("13800138000").get("icon").getAsString());

        // tvEmpty opens the payment records web page.
        view(page.binding, "tvEmpty").performClick();
        Intent record = nextStarted(page);
        assertEquals(WebviewActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getStringExtra("intent_data").contains("/views/payment.html?device=2"));
    }
}
