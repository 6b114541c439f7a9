/*
 * Checks the lesson watch-history screen. An empty history shows the error picture. After two
 * lessons are watched, the list shows both, with the newest first. Opening an entry passes a
 * CurriculumLogBean holding the second where playback was paused, and the relaunched lesson seeks
 * there. The inherited openLesson, lesson, course and catalogue helpers play lessons from a course
 * catalogue.
 */
package com.ralvozo.ui.videohistroy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.curriculum.catalog.WatchDurationHelper;
import com.ralvozo.ui.main.curriculum.CoursesTab;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;

import uni.UNI1E9A11C.R;

/** Nothing in the app starts this screen (see the README): it is launched directly. */
public class CurriculumLogHistroyActivityTest extends CoursesTab {

    @Test
    public void emptyHistoryShowsTheNoHistoryPicture() {
        loginAs("13800138000");
        CurriculumLogHistroyActivity history = launch(CurriculumLogHistroyActivity.class, null);
        // With no history, the view model flags a net error and sets the history-none picture.
        assertTrue(history.viewModel.netError.get());
        assertEquals(R.mipmap.pic_tip_history_none, history.viewModel.errorIvRes.get());
    }

    @Test
    public void listsWatchedLessonsNewestFirstAndResumesOneWhereItWasLeft() {
        openLesson(0, 1); // 102
        // Playback runs until the day's watch duration reaches at least 4 before the position is
        // read.
        waitFor(() -> WatchDurationHelper.getDurationOfDay() >= 4);
        // The player position in milliseconds becomes whole seconds, so 4500 ms gives a leftAt of
        // 4 and an end call with play_time=4.
        int leftAt = GSYVideoManager.instance().getCurrentPosition() / 1000;
        lesson.pause();
        waitFor(() -> called("api/courseLog/end", "course_log_id=102", "play_time=" + leftAt));
        row(catalogue(course), 2).performClick(); // then 103
        CatalogDetailActivity next = launch(CatalogDetailActivity.class, nextStarted(course));
        waitFor(() -> next.viewModel.member.get() != null);

        CurriculumLogHistroyActivity history = launch(CurriculumLogHistroyActivity.class, null);
        // Exactly the two watched lessons appear; the earlier one, 102, is row 1, so the newest is
        // listed first.
        assertEquals(2, history.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(texts(row(history.binding.recyclerView, 0)).contains("怎样读经典"));
        row(history.binding.recyclerView, 1).performClick();
        Intent opened = nextStarted(history);
        CurriculumLogBean resumed = (CurriculumLogBean) opened.getSerializableExtra("intent_data");
        assertEquals(102, resumed.id);
        assertEquals(leftAt, resumed.use_duration);
        CatalogDetailActivity again = launch(CatalogDetailActivity.class, opened);
        waitFor(() -> again.viewModel.member.get() != null);
        idleFor(10);
        // The lesson resumes at the stored whole second: a leftAt of 4 becomes a position of 4000
        // ms rather than the exact pause point.
        assertEquals(leftAt * 1000, GSYVideoManager.instance().getCurrentPosition());
    }
}
