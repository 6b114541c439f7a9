/*
 * Drives the profile tab of the main screen through a member's daily sign-in, the VIP and points
 * dialogs, and a sign-in the server refuses, checking labels, dialogs and the web page each tap
 * starts. Each test gets the tab from profileTab, which logs in and waits until the member has
 * loaded. Values are then read back by their visible labels through find and valueOf. The shared
 * backend fake is both changed and inspected, so a test can alter a member there and see the tab
 * follow after a resume.
 */
package com.ralvozo.ui.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvozo.api.MemberApi;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.ui.web.WebviewActivity;

import org.junit.Test;

import uni.UNI1E9A11C.R;

public class MainUserFragmentTest extends ProfileTabCase {

    /** The value shown above a label of the profile tab (coins, coupons) or beside it (points, VIP). */
    private static String valueOf(View root, String label) {
        // find answers null when no view shows the label, so a renamed label fails here with a
        // NullPointerException rather than an assertion.
        View labelView = find(root, label);
        ViewGroup row = (ViewGroup) labelView.getParent();
        // The value is the label's sibling: if the label is the row's first child the value is the
        // second, otherwise the first. A label at index 1 reads child 0, so this needs the value
        // at index 0 or 1 of the same parent.
        return ((TextView) row.getChildAt(row.indexOfChild(labelView) == 0 ? 1 : 0)).getText().toString();
    }

    private String nextPage() {
        // Fails unless the last intent the main screen started targets the web view screen, then
        // answers the URL in its "intent_data" extra.
        Intent next = nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("intent_data");
    }

    @Test
    public void showsTheMemberSignsInOnceADayAndRefreshesOnResume() {
        // A fresh member starts at zero everywhere, so the gains after signing in (10 points, 5
        // experience) are measured from this base.
        MainUserFragment tab = profileTab("13600000011");
        View root = tab.getView();
        assertEquals("学员0011", tab.binding.nicknameText.getText().toString());
        assertEquals("经验值 0/100", tab.binding.expText.getText().toString());
        assertEquals("Lv1 童生", valueOf(root, "会员中心"));
        assertEquals("0", valueOf(root, "余额"));
        assertEquals("0", valueOf(root, "积分"));
        assertEquals("0张", valueOf(root, "优惠券"));

        tab.binding.followText.performClick();
        // Waiting for sign_desc_tv rather than for any dialog skips the progress dialog, which may
        // be the latest alert dialog while the request runs.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.sign_desc_tv) != null); // not the progress dialog
        AlertDialog signed = dialog();
        assertEquals("签到成功，获得10小分", ((TextView) signed.findViewById(R.id.sign_desc_tv)).getText().toString());
        // The text changes only once the sign-in answer is handled, so the points and experience
        // checks wait on it.
        waitFor(() -> "已签到".contentEquals(tab.binding.followText.getText()));
        assertEquals("10", valueOf(root, "积分"));
        assertEquals("经验值 5/100", tab.binding.expText.getText().toString());
        signed.findViewById(R.id.ok_btn).performClick();
        assertTrue(nextPage().contains("/views/signin.html?device=2&access-token="));

        // A second tap on a signed-in tab only opens the sign-in page: the backend still counts
        // one sign-in.
        tab.binding.followText.performClick();
        assertTrue(nextPage().contains("/views/signin.html"));
        assertEquals(1, backend.member("13600000011").get("signin_qty").getAsInt());

        // Making the member VIP in the backend changes nothing on screen until the tab reloads,
        // which pause and resume bring about.
        backend.setVip("13600000011", true);
        mainScreen.pause().resume();
        waitFor(() -> "VIP会员".equals(valueOf(root, "会员中心")));
        // The label's grandparent is the row holding it, and VIP hides that whole row.
        assertEquals(View.GONE, ((View) find(root, "会员说明").getParent().getParent()).getVisibility());
    }

    @Test
    public void vipAndPointsDialogsOpenAndLeadToThePointsPage() {
        MainUserFragment tab = profileTab("13600000012");
        tap(tab.getView(), "会员说明");
        AlertDialog vip = dialog();
        assertTrue(vip.isShowing());
        vip.findViewById(R.id.close_btn).performClick();
        assertFalse(vip.isShowing());

        tap(tab.getView(), "积分");
        AlertDialog points = dialog();
        // jump_btn both dismisses the points dialog and starts the points detail page.
        points.findViewById(R.id.jump_btn).performClick();
        assertFalse(points.isShowing());
        Intent next = nextStarted(main);
        assertEquals("积分明细", next.getStringExtra("title"));
        // The pattern pins the token to word characters and requires type=fen at the very end.
        assertTrue(next.getStringExtra("intent_data").matches(".*/views/payment\\.html\\?device=2&access-token=\\w+&type=fen"));
    }

    @Test
    public void aRefusedSignInShowsTheServersMessageAndStillOpensTheSignInPage() {
        MainUserFragment tab = profileTab("13600000013");
        // Calling the sign-in API directly makes the server already hold today's sign-in, so the
        // tap that follows is refused.
        ApiClient.getInstance().create(MemberApi.class).signin_put().blockingFirst(); // signed in on another device

        tab.binding.followText.performClick();
        // The refusal is shown as an alert carrying the server's own message; confirming it still
        // leads to the sign-in page.
        waitFor(() -> dialog() != null && message(dialog()).equals("今天已经签到过了"));
        confirm(dialog());
        assertTrue(nextPage().contains("/views/signin.html"));
    }
}
