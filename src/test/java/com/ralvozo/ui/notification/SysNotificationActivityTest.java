/*
 * Opens the system notification list from the messages tab and checks its rows, what tapping each
 * row starts, deletion by long press, and the error view with retry when the backend is down.
 * openNotifications is the shared entry: it waits for the unread badge with its count of 5, taps
 * it, and waits until all eight notifications are in the view model before a test reads rows.
 * Targets and requests are checked against the backend fake, whose call log records each request
 * as its path followed by its parameters.
 */
package com.ralvozo.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.ui.article.ArticleDetailActivity;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.feedback.FeedBackDetailActivity;
import com.ralvozo.ui.main.message.MessagesTabBase;
import com.ralvozo.ui.web.WebviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import uni.UNI1E9A11C.R;

public class SysNotificationActivityTest extends MessagesTabBase {

    private SysNotificationActivity openNotifications() {
        openMessagesTab();
        // The badge appears only once the unread count has loaded; checking "5" before tapping
        // ties the list to that count.
        waitFor(() -> tab.viewModel.isShowSystemQb.get());
        assertEquals("5", tab.viewModel.isShowSystemQbNum.get());
        tab.binding.ivStatus.performClick();
        SysNotificationActivity list = openNext(main, SysNotificationActivity.class);
        // The list loads asynchronously, so rows are read only once the view model holds all
        // eight.
        waitFor(() -> list.viewModel.messages.size() == 8);
        return list;
    }

    private static String desc(View row) {
        // The description is read as child 1 of the row's msg_ll group, so every desc check
        // depends on that layout order.
        return ((TextView) ((ViewGroup) row.findViewById(R.id.msg_ll)).getChildAt(1)).getText().toString();
    }

    @Test
    public void listsNotificationsOpensOneAndDeletesOnLongPress() {
        SysNotificationActivity list = openNotifications();
        List<View> rows = rows(list.binding.recyclerView);
        assertEquals("推荐阅读：李白《静夜思》的三种读法。", desc(rows.get(0)));

        // The first row is an article notice; tapping it opens the article detail for article id
        // 3.
        rows.get(0).findViewById(R.id.msg_ll).performClick();
        ArticleDetailActivity article = openNext(list, ArticleDetailActivity.class);
        assertEquals(3, article.viewModel.article.get().id);

        View feedbackRow = rows.get(1);
        // The delete icon stays hidden until a long press on the row reveals it.
        assertEquals(View.GONE, feedbackRow.findViewById(R.id.del_iv).getVisibility());
        feedbackRow.findViewById(R.id.msg_ll).performLongClick();
        assertEquals(View.VISIBLE, feedbackRow.findViewById(R.id.del_iv).getVisibility());
        feedbackRow.findViewById(R.id.del_iv).performClick();
        // Deleting sends notice_del with the row's id and drops the row, so the list shrinks from
        // eight to seven.
        waitFor(() -> list.viewModel.messages.size() == 7);
        assertTrue(backend.calls().contains("api/message/notice_del {id=7}"));
        // Rows are read again from the recycler view after the delete; the row that was third now
        // sits at index 1.
        assertEquals("签到获得10小分。", desc(rows(list.binding.recyclerView).get(1)));
    }

    private static Intent tap(SysNotificationActivity list, View row) {
        // The tap targets msg_ll, the clickable part of the row, and the answer is whatever the
        // list started last.
        row.findViewById(R.id.msg_ll).performClick();
        return nextStarted(list);
    }

    @Test
    public void eachTypeOpensWhatItNames() {
        SysNotificationActivity list = openNotifications();
        List<View> rows = rows(list.binding.recyclerView);

        // Rows are taken in list order, each of a different kind: feedback with a long id, the
        // points page, the coupons page, a lesson, a course and two links.
        Intent feedback = tap(list, rows.get(1));
        assertEquals(FeedBackDetailActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1L, feedback.getLongExtra("intent_data", 0));
        Intent points = tap(list, rows.get(2));
        assertTrue(points.getStringExtra("intent_data").contains("/views/payment.html?device=2&access-token="));
        assertTrue(points.getStringExtra("intent_data").endsWith("&type=fen"));
        assertEquals("积分明细", points.getStringExtra("title"));
        assertTrue(tap(list, rows.get(3)).getStringExtra("intent_data").contains("/views/coupon.html"));
        Intent lesson = tap(list, rows.get(4));
        assertEquals(CatalogDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(101, ((CurriculumLogBean) lesson.getSerializableExtra("intent_data")).id);
        // Opening a lesson also calls course/play with the same log id that the catalog detail
        // receives.
        assertTrue(backend.calls().contains("api/course/play {course_log_id=101}"));
        Intent course = tap(list, rows.get(5));
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("intent_data"));
        Intent link = tap(list, rows.get(6));
        assertEquals(WebviewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://www.example.com/activity.html", link.getStringExtra("intent_data"));
        // Both the http and the https link reach the web view unchanged in intent_data.
        assertEquals("https://www.example.com/notice.html", tap(list, rows.get(7)).getStringExtra("intent_data"));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoads() throws Exception {
        openMessagesTab();
        // A one-element array lets the lambda hand out the activity it opens, since a lambda
        // cannot assign a local variable.
        SysNotificationActivity[] list = new SysNotificationActivity[1];
        // While the backend is down the load fails with a toast; the error container and retry
        // button are checked after the block.
        withBackendDown(() -> {
            tab.binding.ivStatus.performClick();
            list[0] = openNext(main, SysNotificationActivity.class);
            waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Idling lets the screen apply its visibility change before the assertion.
        idleFor(100);
        assertEquals(View.VISIBLE, list[0].binding.container.getVisibility());
        assertEquals("重新加载", list[0].binding.button.getText().toString());

        // With the backend back and the member logged in, retry reloads all eight notifications
        // and hides the error container.
        loginAs(PHONE);
        list[0].binding.button.performClick();
        waitFor(() -> list[0].viewModel.messages.size() == 8);
        idleFor(100);
        assertEquals(View.GONE, list[0].binding.container.getVisibility());
    }
}
