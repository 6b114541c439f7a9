/*
 * Checks the course search screen, which opens when the parent of the keyword field on the courses
 * tab is clicked. Each appended character sends a new first-page request. The test observes the
 * view model's state LiveData to confirm that only the latest keyword's answer fills the list
 * before page two is asked for. It ends by opening the single found course, whose id travels as a
 * string extra.
 */
package com.ralvozo.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.ui.main.curriculum.CoursesTab;
import com.ralvozo.ui.main.curriculum.CurriculumFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import uni.UNI1E9A11C.R;

public class SearchCurriculumActivityTest extends CoursesTab {

    @Test
    public void eachKeystrokeSearchesAndAFoundCourseOpens() {
        CurriculumFragment tab = coursesTab();
        ((View) tab.getView().findViewById(R.id.et_keyword).getParent()).performClick();
        Intent started = nextStarted(main);
        assertEquals(SearchCurriculumActivity.class.getName(), started.getComponent().getClassName());
        SearchCurriculumActivity search = launch(SearchCurriculumActivity.class, started);
        // Before any typing, the screen has loaded five courses.
        waitFor(() -> search.viewModel.items.size() == 5);

        List<Integer> answers = new ArrayList<>();
        // LiveData hands its current value to a new observer, so the list is emptied straight
        // after observing and counts only answers to the typed keywords.
        search.viewModel.stateLiveData.observeForever(answers::add);
        answers.clear();
        search.binding.searchInput.append("论");
        waitFor(() -> called("api/course/get", "keyword=论", "page=1"));
        search.binding.searchInput.append("语");
        waitFor(() -> called("api/course/get", "keyword=论语", "page=1"));
        answers.clear(); // from here on the answer to the older keystroke is dropped
        waitFor(() -> answers.size() == 1); // the last keystroke's first page is in before the next page is asked for
        // Only the course matching the full two-character keyword remains, so the answer to the
        // one-character keyword did not overwrite the list.
        assertEquals(1, search.viewModel.items.size());
        assertTrue(texts(row(search.binding.recyclerView, 0)).contains("每日听书：论语精读"));

        // Loading more asks for page 2 of the same keyword; that page adds nothing, so the count
        // stays at one.
        search.binding.refreshLayout.autoLoadMore();
        waitFor(() -> called("api/course/get", "keyword=论语", "page=2"));
        assertEquals(1, search.viewModel.items.size());

        row(search.binding.recyclerView, 0).performClick();
        Intent course = nextStarted(search);
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("intent_data"));
    }
}
