package com.ralvozo.ui.main.curriculum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.AppTest;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.curriculum.detail_catalog.CurriculumDetailCatalogFragment;
import com.ralvozo.ui.main.MainActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Base of the course tests: the courses tab as a logged-in member opens it, and what a user sees and taps. */
public abstract class CoursesTab extends AppTest {

    protected MainActivity main;
    protected CurriculumFragment tab;
    protected CurriculumDetailActivity course;
    protected ActivityController<CurriculumDetailActivity> courseScreen;
    protected ActivityController<CatalogDetailActivity> lesson;

    /** The backend lives for the JVM: each test starts from the seed and leaves it so (purchases, VIP, notes). */
    @Before
    public void freshBackend() throws Exception {
        withBackendDown(() -> { });
    }

    /** The player stand-in keeps one playback for the JVM: end the one a test left running. */
    @After
    public void stopPlaybackAndReseed() throws Exception {
        GSYVideoManager.releaseAllVideos();
        freshBackend();
    }

    /** The main screen's courses tab (tab 1) of member 13800138000, with its banners and both lists loaded. */
    protected CurriculumFragment coursesTab() {
        loginAs("13800138000");
        main = launch(MainActivity.class, null);
        main.binding.tabHome.performClick();
        CurriculumFragment tab = this.tab = (CurriculumFragment) main.getSupportFragmentManager()
                .findFragmentByTag(CurriculumFragment.class.getName());
        waitFor(() -> tab.adapter.getData().size() == 3 && list(tab, 0).viewModel.items.size() == 5
                && list(tab, 1).viewModel.items.size() == 2);
        return tab;
    }

    protected static CurriculumListFragment list(CurriculumFragment tab, int index) {
        return (CurriculumListFragment) tab.viewModel.fragments.get(index);
    }

    /** Taps the course at this position of the "all" list and opens the course screen it asks for. */
    protected CurriculumDetailActivity openCourse(int position) {
        CurriculumFragment tab = coursesTab();
        row(list(tab, 0).binding.recyclerView, position).performClick();
        courseScreen = Robolectric.buildActivity(CurriculumDetailActivity.class, nextStarted(main)).setup();
        CurriculumDetailActivity detail = courseScreen.get();
        waitFor(() -> detail.viewModel.detailData.get() != null);
        return detail;
    }

    /** Opens the course's catalogue tab and waits for its lessons. */
    protected static RecyclerView catalogue(CurriculumDetailActivity detail) {
        detail.binding.courseName.performClick(); // the "目录" tab
        RecyclerView list = ((CurriculumDetailCatalogFragment) detail.viewModel.fragments.get(1)).binding.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the lesson at this position of the catalogue of the course at this position of the "all" list and opens
     *  the video lesson screen it asks for, with the player set up. */
    protected CatalogDetailActivity openLesson(int course, int position) {
        CurriculumDetailActivity detail = this.course = openCourse(course);
        row(catalogue(detail), position).performClick();
        lesson = Robolectric.buildActivity(CatalogDetailActivity.class, nextStarted(detail)).setup();
        CatalogDetailActivity watch = lesson.get();
        waitFor(() -> watch.viewModel.member.get() != null);
        return watch;
    }

    /** Waits for the app to show this toast. */
    protected static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether the app called this backend path with these "name=value" parameters (in any order). */
    protected static boolean called(String path, String... params) {
        return backend.calls().stream().anyMatch(c -> c.startsWith(path + " {") && java.util.Arrays.stream(params)
                .allMatch(p -> c.contains("{" + p + ",") || c.contains(" " + p + ",") || c.contains(" " + p + "}")
                        || c.contains("{" + p + "}")));
    }

    /** The row at this adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown view with this text. */
    protected static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
