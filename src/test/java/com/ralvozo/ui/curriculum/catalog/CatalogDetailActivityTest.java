/*
 * Tests the lesson player screen: playback, history and watch-time reporting, the fullscreen menu
 * for speed, quality, display mode, episodes, sharing and feedback, favourites, notes, comments,
 * the catalogue sheet and the daily watch goal. Each test opens a lesson by course and lesson
 * index with openLesson. It then drives the embedded player or its fullscreen copy and checks the
 * view model, the player URL and the backend's recorded calls. Display type, share availability
 * and test media lengths are statics, so the tests that change them put them back.
 */
package com.ralvozo.ui.curriculum.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CatalogCommentFragment;
import com.ralvozo.ui.curriculum.catalog.catalog_note.CatalogNoteFragment;
import com.ralvozo.ui.main.curriculum.CoursesTab;
import com.ralvozo.ui.videohistroy.VideoHistroyHelper;
import com.ralvozo.ui.web.WebviewActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import uni.UNI1E9A11C.R;

public class CatalogDetailActivityTest extends CoursesTab {

    @After
    public void resetHooks() {
        // Puts the display type back to 0 and WeChat availability back to false after every test,
        // so a change made by one test does not reach the next.
        GSYVideoType.setShowType(0);
        UMShareAPI.setTestPlatformAvailable(SHARE_MEDIA.WEIXIN, false);
    }

    private static String media(String path) {
        // The file name carries the lesson and the quality, as with v1_3_720 for lesson 103 at
        // 720P.
        return backend.baseUrl() + path;
    }

    /** A user's pause between two taps on one button (the app drops repeated taps for a while). */
    private static void userPause() {
        // This is a real sleep on the wall clock, unlike the idle calls. An interruption is
        // rethrown unchecked, so callers need no throws clause.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fullscreen player, with the app's menu on it. */
    private static GSYVideoPlayer fullscreen(CatalogDetailActivity watch) {
        // Menu controls are then found on the returned full-window player, not on the embedded
        // one.
        watch.binding.videoPlayer.getFullscreenButton().performClick();
        return watch.binding.videoPlayer.getFullWindowPlayer();
    }

    /** Taps the icon with this description. */
    private static void clickDescribed(CatalogDetailActivity watch, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Views are matched by content description. With no match, get(0) throws
        // IndexOutOfBoundsException.
        watch.binding.getRoot().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void watchingRecordsHistoryAndSecondsAndLeavingReportsThePlayTime() {
        CatalogDetailActivity watch = openLesson(0, 0); // lesson 101 of the free course
        // A newly opened lesson plays at 240 quality and is the first history entry.
        assertEquals(media("media/v1_1_240.mp4"), watch.binding.videoPlayer.getUrl());
        assertEquals(101, VideoHistroyHelper.getCurriculumLogHistroyHistroy().get(0).id);

        waitFor(() -> WatchDurationHelper.getDurationOfDay() >= 3); // the lesson may have played on while loading
        // Pausing the lesson's controller stops the count, so the value read next is final. It
        // must be sent as both play_time and total_time in the end report.
        lesson.pause();
        long seconds = WatchDurationHelper.getDurationOfDay();
        waitFor(() -> called("api/courseLog/end", "course_log_id=101", "play_time=" + seconds, "total_time=" + seconds));
    }

    @Test
    public void fullscreenMenuSetsSpeedQualityDisplayModeAndEpisode() {
        CatalogDetailActivity watch = openLesson(0, 0);
        waitFor(() -> WatchDurationHelper.getDurationOfDay() >= 2);
        GSYVideoPlayer full = fullscreen(watch);
        full.findViewById(R.id.p_tv).performClick();
        idleFor(1000); // the quality panel slides in
        full.findViewById(R.id.speed_tv).performClick(); // it slides out, and the speed panel in
        idleFor(1000);
        assertEquals(View.VISIBLE, full.findViewById(R.id.speed_ll).getVisibility());
        // Speed 1.5 is applied to the player, and the speed label reads x1.5.
        full.findViewById(R.id.speed_1_5x_tv).performClick();
        assertEquals(1.5f, full.getSpeed(), 0);
        assertEquals("x1.5", ((TextView) full.findViewById(R.id.speed_tv)).getText().toString());

        full.findViewById(R.id.p_tv).performClick();
        full.findViewById(R.id.p_1080_ll).performClick(); // not a 1080p member: nothing changes
        assertEquals(media("media/v1_1_240.mp4"), full.getUrl());
        // Records the position before the switch. After changing to 720, the player plays the 720
        // file from that same position.
        int at = watch.curDuration;
        full.findViewById(R.id.p_720_tv).performClick();
        assertEquals(media("media/v1_1_720.mp4"), full.getUrl());
        idleFor(10);
        assertEquals(at, GSYVideoManager.instance().getCurrentPosition());
        assertEquals("720P", ((TextView) full.findViewById(R.id.p_tv)).getText().toString());

        full.findViewById(R.id.video_more_iv).performClick();
        // The second display-mode entry maps to GSYVideoType show type 4.
        full.findViewById(R.id.screen_type_2_tv).performClick();
        assertEquals(4, GSYVideoType.getShowType());

        full.findViewById(R.id.j_tv).performClick();
        RecyclerView episodes = full.findViewById(R.id.list_rv);
        waitFor(() -> episodes.getAdapter().getItemCount() == 3);
        row(episodes, 0).performClick(); // the backend lists the newest first: 103
        waitFor(() -> watch.viewModel.curriculumLog.get().id == 103);
        // Choosing an episode fetches it through api/course/play and keeps the 720 quality picked
        // earlier.
        assertTrue(called("api/course/play", "course_log_id=103"));
        assertEquals(media("media/v1_3_720.mp4"), full.getUrl());
    }

    @Test
    public void fullHdIsOfferedToA1080pMember() {
        // Marks this phone's account as a 1080p member before the lesson opens.
        backend.setVip("13800138000", true);
        GSYVideoPlayer full = fullscreen(openLesson(0, 0));
        full.findViewById(R.id.p_1080_ll).performClick();
        assertEquals(media("media/v1_1_1080.mp4"), full.getUrl());
    }

    @Test
    public void autoNextPlaysTheNextLessonUntilAllArePlayed() {
        // Each of the three 240 files is given a length of 2000 ms, so playback ends quickly and
        // auto-next can move on.
        for (int i = 1; i <= 3; i++) GSYVideoManager.setTestMediaDuration(media("media/v1_" + i + "_240.mp4"), 2000);
        try {
            CatalogDetailActivity watch = openLesson(0, 1); // 102
            GSYVideoPlayer full = fullscreen(watch);
            // The loop button turns on auto-next: 102 ends, then 103 plays, and when 103 ends a
            // toast says all lessons have played and the lesson stays at 103.
            full.findViewById(R.id.xunhuan_tv).performClick();

            waitFor(() -> watch.viewModel.curriculumLog.get().id == 103);
            assertEquals(media("media/v1_3_240.mp4"), GSYVideoManager.instance().getPlayer().getUrl());
            toast("全部播放完毕");
            assertEquals(103, watch.viewModel.curriculumLog.get().id);
        } finally { // the lengths are the player's for the JVM: later tests play these lessons with no end
            for (int i = 1; i <= 3; i++) GSYVideoManager.setTestMediaDuration(media("media/v1_" + i + "_240.mp4"), 0);
        }
    }

    @Test
    public void menuShareSendsTheCourseLinkAndReportsIt() {
        // WeChat is reported as available so that the share entry goes ahead; resetHooks sets it
        // back.
        UMShareAPI.setTestPlatformAvailable(SHARE_MEDIA.WEIXIN, true);
        GSYVideoPlayer full = fullscreen(openLesson(1, 0)); // lesson 201 of course 2
        full.findViewById(R.id.video_share_iv).performClick();
        full.findViewById(R.id.share_wechat_tv).performClick();
        waitFor(() -> called("api/article/share", "id=2", "type=course"));
        String url = ShareAction.getLastShared().getMedia().getUrl();
        // The shared link ends with user id 1 and course id 2, and copying puts the same link on
        // the clipboard.
        assertTrue(url, url.endsWith("&uid=1&course_id=2"));

        full.findViewById(R.id.share_copy_tv).performClick();
        toast("已复制");
        ClipboardManager clipboard = (ClipboardManager) full.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void favouriteTogglesTheIconAndCount() {
        CatalogDetailActivity watch = openLesson(0, 0);
        long count = watch.viewModel.curriculumLog.get().collect_qty;
        watch.binding.backButton.performClick(); // 收藏
        waitFor(() -> watch.viewModel.curriculumLog.get().is_collect == 1);
        // The cast picks the long overload of assertEquals. The second tap below undoes the
        // favourite and restores the plain icon.
        assertEquals(count + 1, (long) watch.viewModel.curriculumLog.get().collect_qty);
        assertEquals(R.mipmap.ic_detail_collect_press, shadowOf(watch.binding.backButton.getDrawable()).getCreatedFromResId());
        assertTrue(called("api/course/collect", "course_log_id=101"));
        watch.binding.backButton.performClick();
        waitFor(() -> watch.viewModel.curriculumLog.get().is_collect == 0);
        assertEquals(R.mipmap.ic_detail_collect, shadowOf(watch.binding.backButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notesAreTakenFromSelectedTextCopiedAndListed() {
        CatalogDetailActivity watch = openLesson(0, 0);
        CatalogNoteFragment notes = (CatalogNoteFragment) watch.viewModel.fragments.get(0);
        // Stands for choosing a menu entry on selected text, passing the entry's label and the
        // selected text.
        notes.binding.webView.onActionSelected("记笔记", "请结合原文反复诵读。");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请结合原文反复诵读。", ((TextView) dialog.findViewById(R.id.desc_tv)).getText().toString());
        // A note with no text is refused with a toast, and nothing is sent.
        dialog.findViewById(R.id.ok_btn).performClick();
        toast("写下你的想法…");
        assertFalse(backend.calls().stream().anyMatch(c -> c.startsWith("api/courseLog/setNotes")));

        notes.binding.webView.onActionSelected("记笔记", "请结合原文反复诵读。");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.note_et)).setText("读三遍");
        dialog.findViewById(R.id.ok_btn).performClick();
        toast("记录成功");
        // The note is sent with the lesson id, the written text and the selected text as the
        // quote.
        assertTrue(called("api/courseLog/setNotes", "course_log_id=101", "note=读三遍", "quote=请结合原文反复诵读。"));

        notes.binding.webView.onActionSelected("复制", "国学是什么");
        toast("已复制");

        clickDescribed(watch, "笔记");
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // with the seeded one
        assertTrue(texts(row(list, 0)).containsAll(List.of("1", "读三遍", "请结合原文反复诵读。")));
    }

    @Test
    public void lessonCommentsShowEmptyThenPostAndLike() {
        CatalogDetailActivity watch = openLesson(0, 0);
        watch.binding.shareText.performClick(); // the "评论" tab
        CatalogCommentFragment comments = (CatalogCommentFragment) watch.viewModel.fragments.get(1);
        // With no comments yet, the fragment shows its empty-state button.
        waitFor(() -> comments.binding.btnAction.isShown());
        assertEquals("暂无评论，点击刷新", comments.binding.btnAction.getText().toString());

        watch.binding.cardView.performClick(); // 写评论…
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Posting with no text is refused with a toast. userPause then spaces out the second tap
        // on the same button so that it is not dropped.
        dialog.findViewById(R.id.sure_btn).performClick();
        toast("请输入评论内容");
        ((EditText) dialog.findViewById(R.id.comment_et)).setText("讲得清楚");
        userPause();
        dialog.findViewById(R.id.sure_btn).performClick();
        toast("评论成功");
        assertTrue(called("api/comment/put", "type=course", "key_id=101", "desc=讲得清楚"));
        // the posted comment shows without a refresh
        waitFor(() -> comments.binding.recyclerView.isShown() && comments.viewModel.comments.size() == 1);
        TextView like = row(comments.binding.recyclerView, 0).findViewById(R.id.like_tv);
        // Liking raises the shown count to 1 and calls api/comment/like.
        like.performClick();
        waitFor(() -> "1".equals(like.getText().toString()));
        assertTrue(called("api/comment/like"));
    }

    @Test
    public void turnedLessonShowsItsCommentsPage() {
        openLesson(0, 0);
        // recreate rebuilds the activity as a turn of the device would, and the new instance must
        // still reach the comments fragment's empty state.
        CatalogDetailActivity turned = lesson.recreate().get();
        turned.binding.shareText.performClick(); // the "评论" tab
        CatalogCommentFragment comments = (CatalogCommentFragment) turned.viewModel.fragments.get(1);
        waitFor(() -> comments.binding.btnAction.isShown());
    }

    @Test
    public void catalogueSheetShowsLocksRefusesLockedAndOpensPlayable() {
        CatalogDetailActivity watch = openLesson(1, 0); // 201, the trial of course 2
        clickDescribed(watch, "目录");
        RecyclerView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView);
        // Course 2 lists four lessons, so row 1 is 203, which is locked, and row 3 is 201, the
        // trial.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(row(list, 1).findViewById(R.id.lock_iv).isShown()); // 203
        assertTrue(row(list, 3).findViewById(R.id.try_tv).isShown()); // 201

        row(list, 1).performClick();
        // A locked lesson only shows a toast. A playable one starts a new screen for lesson 201
        // and closes this one.
        toast("该课时需购买课程后学习");
        assertNull(shadowOf(watch).getNextStartedActivity());
        row(list, 3).performClick();
        Intent next = nextStarted(watch);
        assertTrue(called("api/course/play", "course_log_id=201"));
        assertEquals(201, ((CurriculumLogBean) next.getSerializableExtra("intent_data")).id);
        assertTrue(watch.isFinishing());
    }

    @Test
    public void reportAProblemNeedsAChoice() {
        GSYVideoPlayer full = fullscreen(openLesson(0, 0));
        full.findViewById(R.id.video_more_iv).performClick();
        full.findViewById(R.id.feedback_tv).performClick();
        // Submitting needs a ticked problem or text in the other field. Ticking other on its own
        // is still refused, and nothing is posted.
        full.findViewById(R.id.submit_btn).performClick();
        toast("请选择或填写其他问题");
        full.findViewById(R.id.other_btn).performClick();
        full.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择或填写其他问题", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.calls().stream().anyMatch(c -> c.startsWith("api/feed_back/put")));
        ((EditText) full.findViewById(R.id.feedback_et)).setText("没有声音");
        // Free text is sent as the title; a ticked option is sent with its own label as the title.
        full.findViewById(R.id.submit_btn).performClick();
        toast("提交成功");
        assertTrue(called("api/feed_back/put", "course_log_id=101", "title=没有声音"));

        full.findViewById(R.id.video_more_iv).performClick();
        full.findViewById(R.id.feedback_tv).performClick();
        ((RadioGroup) full.findViewById(R.id.radiogroup1)).getChildAt(0).performClick(); // 画面卡顿
        full.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> called("api/feed_back/put", "course_log_id=101", "title=画面卡顿"));
    }

    @Test
    public void reachingTheDailyGoalShowsTheTipThatOpensTheVipPage() {
        CatalogDetailActivity watch = openLesson(0, 0);
        // Steps the clock one minute at a time, at most 35 times, until a dialog with the claim
        // button shows. The tip expected below is for 30 minutes of watching.
        for (int minute = 0; minute < 35 && !(ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.get_tv) != null); minute++) {
            idleFor(60_000);
        }
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看课程30分钟已完成，点击领取", ((TextView) tip.findViewById(R.id.duration_tip_tv)).getText().toString());
        // Claiming opens a web page whose extras mention vip.
        tip.findViewById(R.id.get_tv).performClick();
        Intent vip = nextStarted(watch);
        assertEquals(WebviewActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getExtras().toString().contains("vip"));
    }
}
