/*
 * Robolectric tests that drive the audio lesson screen the way a member reaches it. Each test
 * registers fake MP3 durations with ShadowMediaPlayer and logs in. It opens a course's catalogue,
 * taps a row, and builds the audio screen from the intent that the tap started. Playback state
 * lives in the static MediaPlayer that AudioPlayerManager holds, which the tests read by
 * reflection. Server effects are checked only among backend calls made after login. Setup pauses
 * the Choreographer, and teardown has to undo all the global state: the player singleton, the
 * float window, member callbacks and the share platform flag.
 */
package com.ralvozo.ui.curriculum.catalog_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.AppTest;
import com.ralvozo.ZZZJApp;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.ui.curriculum.catalog.WatchDurationHelper;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CatalogCommentFragment;
import com.ralvozo.ui.curriculum.catalog.catalog_note.CatalogNoteFragment;
import com.ralvozo.ui.curriculum.detail_catalog.CurriculumDetailCatalogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import uni.UNI1E9A11C.R;

/** Audio lessons, each opened from a lesson tapped in a course's catalogue (course 3: only 301 playable; 5: free). */
public class CatalogAudioDetailActivityTest extends AppTest {
    /**
     * Size of the backend's call list right after login; posted() searches only from this index,
     * so login traffic never satisfies an assertion.
     */
    private int callsBefore;
    /**
     * Set by openLesson so a test can act on the controller later, as the recreate in
     * turnedAudioLessonShowsItsPages does.
     */
    private ActivityController<CatalogAudioDetailActivity> screen;

    @Before
    public void audioFilesAndMember() {
        // Frames only as the clock moves (under Robolectric the course screen's CoordinatorLayout may otherwise redraw
        // forever); a pending frame holds back other messages, so waits pass at least one frame (20 ms).
        ShadowChoreographer.setPaused(true);
        // Every lesson file is six minutes long (360,000 ms), which is why progress text is
        // matched against "/06:00"; tests needing a quick completion re-register shorter
        // durations.
        for (String a : new String[]{"a5_1", "a5_2", "a5_3", "a3_1"}) {
            media(a, 360_000);
        }
        loginAs("13800138000");
        // Taken after loginAs so the login requests fall before the recorded index.
        callsBefore = backend.calls().size();
    }

    @After
    public void stopPlayer() throws Exception {
        // Releasing the player and then nulling the singleton field makes the next test's
        // getInstance() build a fresh manager instead of reusing this test's player state.
        AudioPlayerManager.getInstance().release();
        setStatic(AudioPlayerManager.class, "instance", null);
        FloatWindow.destroy();
        MemberManager.getInstance().removeAll(); // the screens' member callbacks, kept until they are destroyed
        // Only the sharing test turns this platform on; turning it off here keeps later tests from
        // seeing it available.
        UMShareAPI.setTestPlatformAvailable(SHARE_MEDIA.WEIXIN, false);
        ShadowChoreographer.setPaused(false);
    }

    private static void media(String name, int millis) {
        // The second MediaInfo argument is the preparation delay in ms, so prepare completes 10 ms
        // of shadow time later; the 20 ms idles elsewhere cover it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(name)), new ShadowMediaPlayer.MediaInfo(millis, 10));
    }

    private static String url(String name) {
        // Built from the same ApiConfig base as the app's URLs so the player's DataSource compares
        // equal; "a5_1" becomes base + "media/a5_1.mp3".
        return ApiConfig.getImageUrl() + "media/" + name + ".mp3";
    }

    /** Opens the course's catalogue, taps the lesson in this row and returns the audio screen it opens, playing. */
    private CatalogAudioDetailActivity openLesson(String courseId, int row) throws Exception {
        Intent course = new Intent(ZZZJApp.getInstance(), CurriculumDetailActivity.class).putExtra("intent_data", courseId);
        ActivityController<CurriculumDetailActivity> detail;
        // While this thread holds the store's monitor, backend code that locks the same object
        // waits, so setup and one 20 ms idle finish before the course data can be served.
        synchronized (backendStore()) { // the course arrives after the first frame, as over a real network
            detail = Robolectric.buildActivity(CurriculumDetailActivity.class, course).setup();
            idleFor(20);
        }
        detail.get().binding.courseName.performClick();
        // findFirst().get() throws NoSuchElementException if no catalogue fragment is attached,
        // failing the test right here.
        CurriculumDetailCatalogFragment catalog = (CurriculumDetailCatalogFragment) detail.get().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof CurriculumDetailCatalogFragment).findFirst().get();
        // Row n exists only once the list has n + 1 children, e.g. row 1 needs two.
        waitFor(() -> catalog.binding.recyclerView.getChildCount() > row);
        catalog.binding.recyclerView.getChildAt(row).performClick();
        Intent next = nextStarted(detail.get());
        // The course screen is taken through its full lifecycle before the audio screen is built,
        // so its member callbacks and windows are gone first.
        detail.pause().stop().destroy();
        screen = Robolectric.buildActivity(CatalogAudioDetailActivity.class, next).setup();
        CatalogAudioDetailActivity audio = screen.get();
        // Playback starts only after the 10 ms prepare delay, so the screen is returned only once
        // the player is playing.
        waitFor(() -> player() != null && player().isPlaying());
        return audio;
    }

    private static Object backendStore() throws Exception {
        // Throws NoSuchFieldException, failing the test, if the backend has no field named
        // "store".
        java.lang.reflect.Field store = backend.getClass().getDeclaredField("store");
        store.setAccessible(true);
        return store.get(backend);
    }

    private static MediaPlayer player() {
        try {
            java.lang.reflect.Field f = AudioPlayerManager.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            // Static field read with a null receiver; it is null before any lesson plays, and the
            // close tests use that null as "no player".
            return (MediaPlayer) f.get(null);
        } catch (ReflectiveOperationException e) {
            // Wrapped unchecked so the helper can be called inside waitFor lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static Notification notification() {
        // ShadowNotificationManager returns null when nothing is posted under id 10003, which the
        // close test relies on.
        return shadowOf((NotificationManager) ZZZJApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10003);
    }

    /** The notification's view as the system shows it: a tap on a button sends the PendingIntent it carries (which,
     *  targeting API 34 with an implicit intent, Android creates only when immutable). */
    private static View shown(Notification n) {
        // Each call inflates a new copy of the RemoteViews, so tests call shown() again before
        // every click. The interaction handler replaces normal dispatch, so every click checks
        // immutability and then sends its PendingIntent.
        return n.contentView.apply(ZZZJApp.getInstance(), new FrameLayout(ZZZJApp.getInstance()), (view, pending, response) -> {
            assertTrue(shadowOf(pending).isImmutable());
            try {
                pending.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            return true;
        });
    }

    /** Whether the app sent this call, with this parameter, during the test. */
    private boolean posted(String call, String param) {
        List<String> calls = backend.calls();
        // The param must sit after '{' or a space and before ',' or '}'. "course_log_id=501"
        // matches "api/courseLog/end {course_log_id=501, play_time=3}" but not
        // "course_log_id=5012". The param is spliced into the regex unescaped.
        return calls.subList(callsBefore, calls.size()).stream().anyMatch(c -> c.startsWith(call + " ") && c.matches(".*[{ ]" + param + "[,}].*"));
    }

    private static CurriculumLogBean started(Intent intent) {
        // Checks the target screen first, so a wrong intent fails here rather than on the cast
        // below.
        assertEquals(CatalogAudioDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (CurriculumLogBean) intent.getSerializableExtra("intent_data");
    }

    @Test
    public void listensPausesAndSeeksALessonFromTheCatalogue() throws Exception {
        // Row 0 of course 5 is lesson 501, whose file is a5_1.
        CatalogAudioDetailActivity audio = openLesson("5", 0);
        assertEquals(DataSource.toDataSource(url("a5_1")), shadowOf(player()).getDataSource());
        assertEquals("《大学》选读", audio.binding.durationText.getText().toString());

        // Child 0 of this container is the time text and child 1 the SeekBar; progress above zero
        // shows the player is reporting position.
        waitFor(() -> audio.binding.seekBar.getChildCount() > 1 && ((SeekBar) audio.binding.seekBar.getChildAt(1)).getProgress() > 0);
        TextView time = (TextView) audio.binding.seekBar.getChildAt(0);
        // Fewer than ten elapsed seconds against the six minutes registered in setup.
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:0\\d/06:00"));

        // The first click pauses playback, and pausing reports the position for lesson 501; a
        // second click resumes.
        audio.binding.moreButton.performClick();
        assertFalse(player().isPlaying());
        waitFor(() -> posted("api/courseLog/end", "course_log_id=501"));
        audio.binding.moreButton.performClick();
        assertTrue(player().isPlaying());

        SeekBar bar = (SeekBar) audio.binding.seekBar.getChildAt(1);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Progress is in seconds here: setting 120 between start and stop tracking must seek to at
        // least 120,000 ms once a frame has run.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(120);
        drag.onStopTrackingTouch(bar);
        idleFor(20);
        assertTrue(player().getCurrentPosition() >= 120_000);
    }

    @Test
    public void turnedAudioLessonShowsItsPages() throws Exception {
        openLesson("5", 0);
        ShadowChoreographer.setPaused(false); // the rebuilt screen's window is added only as frames run
        idleFor(20); // the frame that was pending while paused
        // recreate() destroys the screen and builds a new instance; the note tab of the rebuilt
        // instance must still show its web view.
        CatalogAudioDetailActivity turned = screen.recreate().get();
        CatalogNoteFragment notes = (CatalogNoteFragment) turned.viewModel.tabFragments.get(0);
        waitFor(() -> notes.binding.webView.isShown());
    }

    @Test
    public void favouriteCommentNoteShareAndCatalogueFromTheAudioScreen() throws Exception {
        CatalogAudioDetailActivity audio = openLesson("5", 0);
        View root = audio.binding.getRoot();
        // Looked up by content description; the is_collect flag flips to 1 only after the server
        // answers.
        byText(root, "收藏", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        waitFor(() -> audio.viewModel.curriculumLog.get().is_collect == 1);
        assertTrue(posted("api/course/collect", "course_log_id=501"));
        // The shareButton view is the one that shows the pressed collect icon after collecting.
        assertEquals(R.mipmap.ic_detail_collect_press, shadowOf(audio.binding.shareButton.getDrawable()).getCreatedFromResId());

        // cardView opens the comment dialog; a successful post places the new comment first in the
        // comment tab's list.
        audio.binding.cardView.performClick();
        AlertDialog comment = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) comment.findViewById(R.id.comment_et)).setText("每天一读");
        comment.findViewById(R.id.sure_btn).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted("api/comment/put", "key_id=501"));
        assertEquals("每天一读", ((CatalogCommentFragment) audio.viewModel.tabFragments.get(1)).viewModel.comments.get(0).desc);

        ((CatalogNoteFragment) audio.viewModel.tabFragments.get(0)).binding.webView.onActionSelected("记笔记", "大学之道");
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) note.findViewById(R.id.note_et)).setText("在明明德");
        note.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> posted("api/courseLog/setNotes", "course_log_id=501"));
        byText(root, "笔记", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        RecyclerView notes = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView);
        // The notes dialog lists only the one note written above.
        waitFor(() -> notes.getChildCount() == 1);
        assertEquals("在明明德", ((TextView) notes.getChildAt(0).findViewById(R.id.note_content_tv)).getText().toString());

        // Lets the share dialog offer WeChat for this test; stopPlayer turns it off again.
        UMShareAPI.setTestPlatformAvailable(SHARE_MEDIA.WEIXIN, true);
        byText(root, "分享", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_wx) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_wx).performClick();
        waitFor(() -> posted("api/article/share", "id=5"));
        // The shared link carries the course id, here 5.
        assertTrue(ShareAction.getLastShared().getMedia().getUrl().endsWith("&course_id=5"));

        byText(root, "目录", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        RecyclerView lessons = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView);
        // Course 5 has three lessons, listed newest first, so row 0 is 503; choosing it starts
        // that lesson and finishes this screen.
        waitFor(() -> lessons.getChildCount() == 3);
        lessons.getChildAt(0).performClick(); // newest first
        assertEquals(503, started(nextStarted(audio)).id);
        assertTrue(audio.isFinishing());
    }

    @Test
    public void resumesWhereTheMemberLeftOff() throws Exception {
        // Seeds 95 s as lesson 502's saved position; waiting for the report makes sure the server
        // holds it before row 1 (lesson 502) opens.
        WatchDurationHelper.postVideoDuration(502, 95); // where the member stopped last time, as the player reports it
        waitFor(() -> posted("api/courseLog/end", "play_time=95"));
        openLesson("5", 1);
        idleFor(20);
        // Resuming at 95 s puts the player at no less than 95,000 ms.
        assertTrue(player().getCurrentPosition() >= 95_000);
    }

    @Test
    public void speedLoopModeAndNeighbours() throws Exception {
        CatalogAudioDetailActivity audio = openLesson("5", 0);
        // binding.layout opens the speed dialog; the chosen speed shows in titleText and is stored
        // on the manager.
        audio.binding.layout.performClick();
        AlertDialog speed = ShadowAlertDialog.getLatestAlertDialog();
        speed.findViewById(R.id.speed_075_tv).performClick();
        assertEquals("x0.75", audio.binding.titleText.getText().toString());
        assertEquals(0.75f, AudioPlayerManager.getInstance().playSpeed, 0f);

        // Each click on coverImage moves the loop mode stored under "AUDIO_LOOPMODE" one step, 2
        // then 3 here.
        audio.binding.coverImage.performClick();
        assertEquals(2, SPUtils.getInstance().getInt("AUDIO_LOOPMODE"));
        audio.binding.coverImage.performClick();
        assertEquals(3, SPUtils.getInstance().getInt("AUDIO_LOOPMODE"));

        // From lesson 501, backButton starts the neighbouring lesson 502 and finishes this screen.
        audio.binding.backButton.performClick();
        assertEquals(502, started(shadowOf(audio).getNextStartedActivity()).id);
        assertTrue(audio.isFinishing());
    }

    @Test
    public void neighboursLeaveOutLockedLessons() throws Exception {
        CatalogAudioDetailActivity audio = openLesson("3", 0);
        // Course 3's other lessons are locked, so the neighbour that playButton starts is 301.
        audio.binding.playButton.performClick();
        assertEquals(301, started(shadowOf(audio).getNextStartedActivity()).id);
    }

    @Test
    public void theCatalogueRefusesALockedLessonAndAnEmptyCommentIsNotSent() throws Exception {
        CatalogAudioDetailActivity audio = openLesson("3", 0);
        byText(audio.binding.getRoot(), "目录", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        RecyclerView lessons = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView);
        // Course 3 lists four lessons; row 0 is 304, which is locked.
        waitFor(() -> lessons.getChildCount() == 4);
        lessons.getChildAt(0).performClick(); // 304, locked
        waitFor(() -> "该课时需购买课程后学习".equals(ShadowToast.getTextOfLatestToast()));
        // A locked pick only shows the toast: nothing is started and the screen stays open.
        assertNull(shadowOf(audio).getNextStartedActivity());
        assertFalse(audio.isFinishing());

        audio.binding.cardView.performClick();
        // Confirming with the comment box left empty shows a toast and posts nothing.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(posted("api/comment/put", "key_id=301"));
    }

    @Test
    public void onCompletionTheNextFollowsTheLoopMode() throws Exception {
        // Re-registering replaces the six-minute entries with 3 s ones, so a single idleFor(3_000)
        // reaches completion.
        media("a5_1", 3_000);
        media("a5_2", 3_000);
        CatalogAudioDetailActivity audio = openLesson("5", 0);
        // With the loop mode left as it is, completing a5_1 moves on to a5_2 and its title.
        idleFor(3_000);
        waitFor(() -> player() != null && player().isPlaying());
        assertEquals(DataSource.toDataSource(url("a5_2")), shadowOf(player()).getDataSource());
        assertEquals("《中庸》选读", audio.binding.durationText.getText().toString());

        // Two taps change the loop mode; at the next completion the same a5_2 file plays again
        // instead of moving on.
        audio.binding.coverImage.performClick();
        audio.binding.coverImage.performClick();
        idleFor(3_000);
        waitFor(() -> player() != null && player().isPlaying());
        assertEquals(DataSource.toDataSource(url("a5_2")), shadowOf(player()).getDataSource());
    }

    @Test
    public void aLessonWithoutAudioSaysSoAndCloses() throws Exception {
        // A bean carrying only id and course_id, with no audio link, opened directly rather than
        // through the catalogue.
        CurriculumLogBean locked = new CurriculumLogBean();
        locked.id = 302;
        locked.course_id = 3;
        CatalogAudioDetailActivity audio = launch(CatalogAudioDetailActivity.class,
                new Intent(ZZZJApp.getInstance(), CatalogAudioDetailActivity.class).putExtra("intent_data", locked));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("播放链接异常", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(20);
        assertTrue(audio.isFinishing());
        // Closing from the error dialog leaves no player behind.
        assertNull(player());
    }

    @Test
    public void keepsPlayingInTheBackgroundWithFloatWindowAndNotification() throws Exception {
        // Overlay permission is granted so the float window can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        CatalogAudioDetailActivity audio = openLesson("5", 0);
        // Back finishes the screen but playback continues in the float window and the ongoing
        // notification.
        audio.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(audio.isFinishing());
        assertTrue(player().isPlaying());
        View window = FloatWindow.get().getView();
        assertTrue(FloatWindow.get().isShowing());
        assertEquals("《大学》选读", ((TextView) window.findViewById(R.id.audio_desc_tv)).getText().toString());
        waitFor(() -> ((TextView) window.findViewById(R.id.audio_time_tv)).getText().toString().matches("00:0\\d/06:00"));
        waitFor(() -> "晨读十分钟".contentEquals(((TextView) window.findViewById(R.id.audio_title_tv)).getText())); // fetched

        assertTrue((notification().flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("《大学》选读", ((TextView) shown(notification()).findViewById(R.id.tv_custom_song_name)).getText().toString());
        // The notification's play button pauses; pausing reports the position and switches the
        // float window's icon to play.
        shown(notification()).findViewById(R.id.btn_custom_play).performClick();
        waitFor(() -> !player().isPlaying());
        waitFor(() -> posted("api/courseLog/end", "course_log_id=501"));
        assertEquals(R.mipmap.ic_play_small, shadowOf(((ImageView) window.findViewById(R.id.audio_play_iv)).getDrawable()).getCreatedFromResId());
        // The next button moves on to lesson 502's file.
        shown(notification()).findViewById(R.id.btn_custom_next).performClick();
        waitFor(() -> player() != null && player().isPlaying());
        assertEquals(DataSource.toDataSource(url("a5_2")), shadowOf(player()).getDataSource());

        // Tapping the float window starts the lesson from the application context, so the intent
        // is read from the application's shadow.
        window.performClick();
        Intent reopen = shadowOf(ZZZJApp.getInstance()).getNextStartedActivity();
        assertEquals(502, started(reopen).id);
        CatalogAudioDetailActivity again = launch(CatalogAudioDetailActivity.class, reopen);
        // The close menu item ends everything that outlived the screen: float window, notification
        // and player.
        shadowOf(again).clickMenuItem(R.id.action_close);
        assertNull(FloatWindow.get());
        assertNull(notification());
        assertNull(player());
    }
}
