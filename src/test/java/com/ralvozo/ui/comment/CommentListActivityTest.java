/*
 * Tests the reply lists opened from the messages tab, for both article and course replies. A reply
 * row is shown and then deleted through the backend, and a failed delete keeps the row. The
 * article list opens from the tab's icon and the course list from its arrow; each is started from
 * the main activity and built from its intent.
 */
package com.ralvozo.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralvozo.ui.main.message.MessagesTabBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import uni.UNI1E9A11C.R;

public class CommentListActivityTest extends MessagesTabBase {

    private CommentListActivity openArticleReplies() {
        // Waits until the tab shows the article-reply badge before tapping, and then until the one
        // seeded reply has loaded. Both tests start from this state.
        openMessagesTab();
        waitFor(() -> tab.viewModel.isShowArticleQb.get());
        tab.binding.ivIcon.performClick();
        CommentListActivity replies = openNext(main, CommentListActivity.class);
        waitFor(() -> replies.viewModel.comments.size() == 1);
        return replies;
    }

    @Test
    public void showsArticleAndCourseRepliesAndDeletes() {
        CommentListActivity articles = openArticleReplies();
        assertTrue(shows(articles.binding.toolbar.getRootView(), "文章回复"));
        View row = rows(articles.binding.commentRecyclerView).get(0);
        assertTrue(shows(row, "您的 学而时习之，原来“习”是实践的意思。 已被作者回复"));
        assertTrue(shows(row, "回复内容：是的，“习”有温习和实践两层意思，理解得很好！"));

        row.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> articles.viewModel.comments.isEmpty());
        // The delete request carries the reply's id, 1. Once the list is empty, the screen's
        // action button reads "刷新".
        assertTrue(backend.calls().contains("api/message/reply_del {id=1}"));
        idleFor(100);
        assertEquals("刷新", articles.binding.actionButton.getText().toString());

        // The tab still counts one course reply, and the arrow opens the course list with its own
        // title and seeded reply.
        assertEquals("1", tab.viewModel.isShowCurriculumQbNum.get());
        tab.binding.ivArrow.performClick();
        CommentListActivity courses = openNext(main, CommentListActivity.class);
        waitFor(() -> courses.viewModel.comments.size() == 1);
        assertTrue(shows(courses.binding.toolbar.getRootView(), "课程回复"));
        assertTrue(shows(rows(courses.binding.commentRecyclerView).get(0), "回复内容：谢谢支持，下一节讲《将进酒》。"));
    }

    @Test
    public void failedDeleteKeepsTheReplyAndSaysWhy() throws Exception {
        CommentListActivity articles = openArticleReplies();
        View row = rows(articles.binding.commentRecyclerView).get(0);
        // With the backend down, the delete fails with a network toast and the reply stays in the
        // list.
        withBackendDown(() -> {
            row.findViewById(R.id.tv_delete).performClick();
            waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(1, articles.viewModel.comments.size());
    }
}
