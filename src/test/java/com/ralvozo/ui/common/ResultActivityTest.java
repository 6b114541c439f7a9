/*
 * Checks the result screen: it shows the title, picture and button text it is started with, and
 * the integer action decides where the button leads. show starts it through its static starter on
 * the application context and launches the captured intent, so each case gets a fresh screen.
 */
package com.ralvozo.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.ralvozo.ui.pay.Purchase;
import com.ralvozo.ui.pay.RechargeActivity;
import com.ralvozo.ui.web.WebviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import uni.UNI1E9A11C.R;

public class ResultActivityTest extends Purchase {

    private static ResultActivity show(int image, String button, int action) {
        Application app = RuntimeEnvironment.getApplication();
        ResultActivity.startActivity(app, "订单支付", image, button, action);
        return launch(ResultActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsWhatItIsGivenAndItsButtonGoesWhereTheActionSays() {
        // Action 3 opens the recharge screen and finishes this one.
        ResultActivity fail = show(R.mipmap.pic_tip_fail_buy, "前往充值中心", 3);
        assertEquals("订单支付", text(fail.binding, "mboundView1"));
        assertEquals(R.mipmap.pic_tip_fail_buy, shadowOf(fail.binding.resultImage.getDrawable()).getCreatedFromResId());
        fail.binding.confirmButton.performClick();
        assertEquals(RechargeActivity.class.getName(), nextStarted(fail).getComponent().getClassName());
        assertTrue(fail.isFinishing());

        // Action 1 opens the web page of the user's courses.
        ResultActivity bought = show(R.mipmap.pic_tip_success_buy, "查看我的课程", 1);
        bought.binding.confirmButton.performClick();
        Intent courses = nextStarted(bought);
        assertEquals(WebviewActivity.class.getName(), courses.getComponent().getClassName());
        assertTrue(courses.getStringExtra("intent_data").contains("/views/curriculum.html"));

        // Action 2 only finishes and starts nothing.
        ResultActivity recharged = show(R.mipmap.pic_tip_success_recharge, "查看充值记录", 2);
        recharged.binding.confirmButton.performClick();
        assertTrue(recharged.isFinishing());
        assertNull(shadowOf(recharged).getNextStartedActivity());
    }
}
