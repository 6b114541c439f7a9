package com.ralvozo.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.AppTest;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** Base of the purchase tests: a course's page, its buy and gift buttons, the pay page and its dialogs. */
public abstract class Purchase extends AppTest {

    protected CurriculumDetailActivity detail;

    @Before
    public void seededBackend() throws Exception {
        withBackendDown(() -> { }); // as seeded: member 13800138000 with 150 coins, 120 points, two coupons
    }

    @After
    public void paymentsUnpaidAgain() {
        PayTask.setTestPayResult(null);
        WXAPIFactory.setTestPayResult(null);
    }

    /** A view the screen's binding holds under this name. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Object binding, String name) {
        try {
            Field f = binding.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (V) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Object binding, String name) {
        return ((TextView) view(binding, name)).getText().toString();
    }

    /** Opens the course's page as this member and taps its buy button ("mboundView11") or gift button
     *  ("mboundView14"); answers the pay page it opens, priced. */
    protected PayMentActivity payPage(String phone, String courseId, String button) {
        loginAs(phone);
        detail = launch(CurriculumDetailActivity.class, new Intent().putExtra("intent_data", courseId));
        waitFor(() -> detail.viewModel.detailData.get() != null);
        return tapAgain(button);
    }

    /** Taps the button of the course's page once more; answers the pay page it opens, priced. */
    protected PayMentActivity tapAgain(String button) {
        view(detail.binding, button).performClick();
        Intent pay = nextStarted(detail);
        assertEquals(PayMentActivity.class.getName(), pay.getComponent().getClassName());
        PayMentActivity page = launch(PayMentActivity.class, pay);
        waitFor(() -> page.viewModel.orderInfo.get() != null);
        return page;
    }

    /** Taps OK in the dialog shown; answers its message. */
    protected static String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10); // the dialog hands the tap on through the main looper
        return message;
    }

    /** Picks in the pay-type dialog: 0 Alipay, 1 WeChat Pay. */
    protected static void payWith(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    protected static String lastCall(String api) {
        String last = null;
        for (String call : backend.calls()) if (call.startsWith(api + " ")) last = call;
        return last;
    }
}
