/*
 * Buys courses on the pay page opened from a course's page: paying in coins, toggling points,
 * gifting to a friend's phone, topping up a shortfall by Alipay and paying a whole order by WeChat
 * Pay. Each test gets a priced page from payPage or tapAgain, taps pay, answers the dialogs with
 * confirm and payWith, and reads the ResultActivity intent through resultOf. Balances and counts
 * are then checked in the backend fake. The test pay results set on PayTask and WXAPIFactory
 * decide whether a payment succeeds; with none set it is reported as cancelled.
 */
package com.ralvozo.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.ralvozo.ui.common.ResultActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uni.UNI1E9A11C.R;
import uni.UNI1E9A11C.wxapi.WXPayEntryActivity;

public class PayMentActivityTest extends Purchase {

    /**
     * The member who starts with 150 coins, 120 points and two coupons.
     */
    private static final String MEMBER = "13800138000";

    private static Intent resultOf(PayMentActivity page) {
        // Paid or failed, the flow ends on ResultActivity; resultOf fails if the page started
        // anything else.
        Intent result = nextStarted(page);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void buysACourseWithCoins() {
        // As VIP the member pays the member price: 99 minus a 20 discount is 79, since points are
        // not used by default.
        backend.setVip(MEMBER, true);
        PayMentActivity page = payPage(MEMBER, "2", "mboundView11");
        assertEquals("订单支付", text(page.binding, "tvPayTitle"));
        assertEquals("99甲子币", text(page.binding, "tvTotal"));
        assertEquals("会员折扣（会员价）", text(page.binding, "tvVipDiscountLabel"));
        assertEquals("-20甲子币", text(page.binding, "tvVipDiscount"));
        assertEquals("1张可用", text(page.binding, "tvCoupon")); // the course coupon needs 99
        assertEquals("共120小分，可用120小分抵12甲子币", text(page.binding, "tvUseFen"));
        assertEquals("余额150甲子币", text(page.binding, "tvMemberIconText"));
        assertEquals("79甲子币", text(page.binding, "tvPayTotal"));

        view(page.binding, "stvPay").performClick();
        // confirm answers the dialog's message, so the amount asked is checked; 150 minus 79
        // leaves 71 coins.
        assertEquals("确认花费79甲子币购买？", confirm());

        Intent result = resultOf(page);
        assertTrue(lastCall("api/order/create").contains("save=1"));
        assertEquals("71", backend.member(MEMBER).get("icon").getAsString());
        // After the purchase the course page hides its buy button as INVISIBLE.
        waitFor(() -> view(detail.binding, "mboundView11").getVisibility() == View.INVISIBLE);
        ResultActivity done = launch(ResultActivity.class, result);
        assertEquals("查看我的课程", done.binding.confirmButton.getText().toString());
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        // The result screen shows the course's redemption code in a dialog title: ten upper-case
        // letters or digits after a newline.
        assertTrue(shadowOf(code).getTitle().toString().matches("课程专属兑换码\n[A-Z0-9]{10}"));
    }

    @Test
    public void pointsLineTogglesThePointsAndRePrices() {
        PayMentActivity page = payPage(MEMBER, "2", "mboundView11");
        view(page.binding, "tvUseFen").performClick();
        // Tapping the points line flips use_fen and the order is priced again: 120 points count as
        // 12 coins, so 99 becomes 87.
        waitFor(() -> page.viewModel.orderInfo.get().use_fen == 1);
        assertEquals("-12甲子币", text(page.binding, "tvUseFenValue"));
        assertEquals("87甲子币", text(page.binding, "tvPayTotal"));
        view(page.binding, "tvUseFen").performClick();
        waitFor(() -> page.viewModel.orderInfo.get().use_fen == 0);
        assertEquals("99甲子币", text(page.binding, "tvPayTotal"));

        // A member with no points sees 暂无小分, and tapping the line sends no request: the call count
        // is unchanged after half a second.
        PayMentActivity noPoints = payPage("13900000001", "2", "mboundView11");
        assertEquals("暂无小分", text(noPoints.binding, "tvUseFen"));
        int calls = backend.calls().size();
        view(noPoints.binding, "tvUseFen").performClick();
        idleFor(500);
        assertEquals(calls, backend.calls().size());
    }

    @Test
    public void giftNeedsAValidFriendsPhone() {
        PayMentActivity page = payPage(MEMBER, "2", "mboundView14");
        assertEquals("赠送好友", text(page.binding, "tvPayTitle"));
        EditText phone = view(page.binding, "etRemark");
        assertTrue(phone.isShown());

        // A seven-digit phone is refused with a toast after confirming, and the last order/create
        // call lacks save=1.
        phone.setText("1380013");
        view(page.binding, "stvPay").performClick();
        confirm();
        assertEquals("赠送好友手机号不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(lastCall("api/order/create").contains("save=1"));

        phone.setText("13900000009");
        view(page.binding, "stvPay").performClick();
        confirm();
        resultOf(page);
        assertTrue(lastCall("api/order/create").contains("phone=13900000009"));
        // The gift is paid from the giver's coins, 150 minus 99 leaving 51, while the friend's
        // purchase count becomes one.
        assertEquals("51", backend.member(MEMBER).get("icon").getAsString());
        assertEquals(1, backend.member("13900000009").get("buy_course_qty").getAsInt());
    }

    @Test
    public void notEnoughCoinsTopsUpTheShortfallByAlipay() {
        PayMentActivity page = payPage(MEMBER, "4", "mboundView11");
        view(page.binding, "stvPay").performClick();
        // The balance falls 49 coins short, and the recharge request asks for exactly that value.
        assertEquals("缺49.0甲子币，去充值支付", confirm());
        payWith(0);

        Intent failed = resultOf(page);
        // With no test pay result set, Alipay reports a cancel: toast, fail image, a 前往充值中心
        // button, and no coins taken.
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("前往充值中心", failed.getStringExtra(ResultActivity.KEY_BTN_TEXT));
        assertEquals(R.mipmap.pic_tip_fail_buy, failed.getIntExtra(ResultActivity.KEY_IV, 0));
        assertTrue(lastCall("api/recharge/put").contains("value=49.0"));
        assertEquals("150", backend.member(MEMBER).get("icon").getAsString());

        // 9000 makes the next Alipay call succeed; the top-up and the purchase then together spend
        // the whole balance, leaving 0.
        PayTask.setTestPayResult("9000");
        PayMentActivity again = tapAgain("mboundView11");
        view(again.binding, "stvPay").performClick();
        confirm();
        payWith(0);
        Intent done = resultOf(again);
        assertEquals("查看我的课程", done.getStringExtra(ResultActivity.KEY_BTN_TEXT));
        assertEquals("0", backend.member(MEMBER).get("icon").getAsString());
    }

    @Test
    public void withNoCoinsTheOrderIsPaidByWeChat() {
        PayMentActivity page = payPage("13900000002", "2", "mboundView11");
        view(page.binding, "stvPay").performClick();
        assertEquals("确认花费99甲子币购买？", confirm());
        payWith(1);
        // The WeChat payment answers through WXPayEntryActivity, so the test launches it from the
        // intent the page started.
        launch(WXPayEntryActivity.class, nextStarted(page));

        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("前往充值中心", resultOf(page).getStringExtra(ResultActivity.KEY_BTN_TEXT));
        // A cancelled WeChat payment leaves the member with no course bought.
        assertEquals(0, backend.member("13900000002").get("buy_course_qty").getAsInt());

        // A result of 0 makes the next WeChat payment succeed; the order is then bought with
        // pay_type=2.
        WXAPIFactory.setTestPayResult(0);
        PayMentActivity again = tapAgain("mboundView11");
        view(again.binding, "stvPay").performClick();
        confirm();
        payWith(1);
        launch(WXPayEntryActivity.class, nextStarted(again));
        assertEquals("查看我的课程", resultOf(again).getStringExtra(ResultActivity.KEY_BTN_TEXT));
        assertEquals(1, backend.member("13900000002").get("buy_course_qty").getAsInt());
        assertTrue(lastCall("api/order/buy").contains("pay_type=2"));
    }
}
