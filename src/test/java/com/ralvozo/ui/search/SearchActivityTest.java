/*
 * Drives the article search screen end to end: it logs in, opens the main screen, taps the search
 * icon on its content tab, and launches the search activity from the intent that tap started. One
 * test then types queries into the search box and checks several things: the live result list, the
 * highlight on the matched text, the empty-result tip, the fallback to the hint when the box is
 * blank, the stored search history, and the article screen a result opens. The history is read
 * back through VideoHistroyHelper, so each step that changes it is checked both in storage and on
 * screen.
 */
package com.ralvozo.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralvozo.AppTest;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.ui.article.ArticleDetailActivity;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.main.content.ContentFragment;
import com.ralvozo.ui.videohistroy.VideoHistroyHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import uni.UNI1E9A11C.R;

public class SearchActivityTest extends AppTest {

    /**
     * The icon is found by its content description rather than by id, so it depends on that label
     * staying on the icon; get(0) throws if no view carries it. The method returns only after two
     * categories, at least one hot tag and the hint have loaded, so callers can read those views
     * right away.
     */
    private SearchActivity openSearch() {
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        ContentFragment content = (ContentFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ContentFragment.class.getName());
        ArrayList<View> icon = new ArrayList<>();
        content.getView().findViewsWithText(icon, "搜索", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icon.get(0).performClick();
        Intent next = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = launch(SearchActivity.class, next);
        waitFor(() -> search.binding.categoryFlowLayout.getChildCount() == 2
                && search.binding.hotFlowLayout.getChildCount() > 0 && "论语".equals(search.viewModel.hint.get()));
        return search;
    }

    /**
     * Waits until the recycler holds more than position children before indexing, since rows
     * follow the text change; position 0 therefore needs at least one row.
     */
    private static TextView row(SearchActivity search, int position) {
        waitFor(() -> search.binding.recyclerView.getChildCount() > position);
        return search.binding.recyclerView.getChildAt(position).findViewById(R.id.search_text_tv);
    }

    @Test
    public void searchesLiveHighlightsSavesTheQueryAndOpensTheArticle() {
        SearchActivity search = openSearch();
        assertEquals("论语", search.binding.searchEt.getHint().toString());
        assertEquals("国学经典", ((TextView) search.binding.categoryFlowLayout.getChildAt(0)).getText().toString());
        assertEquals("论语", ((TextView) search.binding.hotFlowLayout.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, search.binding.historyRl.getVisibility());

        // Setting the text alone starts the search, with no editor action; the result panel shows
        // at once and the rows follow.
        search.binding.searchEt.setText("静夜思");
        assertEquals(View.VISIBLE, search.binding.rvRl.getVisibility());
        TextView first = row(search, 0);
        assertEquals("李白《静夜思》的三种读法", first.getText().toString());
        Spanned title = (Spanned) first.getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // The query is the three characters inside the book-title marks: the opening mark sits at
        // index 2, so the span covers indexes 3 to 5 and ends at exclusive index 6.
        assertEquals(3, title.getSpanStart(spans[0]));
        assertEquals(6, title.getSpanEnd(spans[0]));

        search.binding.searchEt.setText("无此文章");
        waitFor(() -> search.binding.noneTipTv.getVisibility() == View.VISIBLE);

        // Emptying the box switches back to the suggestion panel.
        search.binding.searchEt.setText("");
        assertEquals(View.VISIBLE, search.binding.searchSv.getVisibility());
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // blank: searches the hint
        assertEquals("论语", search.binding.searchEt.getText().toString());
        waitFor(() -> row(search, 0).getText().toString().equals("《论语》里的为学之道"));

        // Opening a result is what records the query, so the history panel appears only now, with
        // one tag.
        search.binding.recyclerView.getChildAt(0).performClick();
        assertEquals(List.of("论语"), VideoHistroyHelper.getSearchArticleHistroy());
        assertEquals(View.VISIBLE, search.binding.historyRl.getVisibility());
        assertEquals(1, search.binding.historyFlowLayout.getChildCount());
        Intent next = nextStarted(search);
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("《论语》里的为学之道", ((ArticleBean) next.getSerializableExtra("intent_data")).title);
        // The article's view is reported to the server with the article id.
        waitFor(() -> backend.calls().contains("api/article/watch {id=1}"));

        search.binding.searchEt.setText("李白");
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query searched with the editor action is saved too, with the newest first.
        assertEquals(List.of("李白", "论语"), VideoHistroyHelper.getSearchArticleHistroy());
        search.binding.historyFlowLayout.getChildAt(1).performClick(); // a history tag searches again
        assertEquals("论语", search.binding.searchEt.getText().toString());

        // Clearing removes the stored list entirely, so the helper returns null rather than an
        // empty list.
        search.binding.clearTv.performClick();
        assertNull(VideoHistroyHelper.getSearchArticleHistroy());
        assertEquals(0, search.binding.historyFlowLayout.getChildCount());
    }
}
