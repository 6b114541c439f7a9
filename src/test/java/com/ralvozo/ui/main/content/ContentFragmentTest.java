/*
 * Tests the articles tab of the main screen against the test backend. feed finds ContentFragment
 * by its class-name tag, waits for its pages, and returns the requested NewsListFragment once it
 * shows rows. The tests then cover paging with a failure in between, refresh, switching to the
 * second feed, opening an article, and the empty view after a failed first load.
 */
package com.ralvozo.ui.main.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralvozo.AppTest;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.ui.article.ArticleDetailActivity;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.main.content.news.NewsListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ContentFragmentTest extends AppTest {

    /** The articles tab of MainActivity, logged in as the seeded member, and its list page of the given tab. */
    static NewsListFragment feed(MainActivity main, int tab) {
        ContentFragment content = (ContentFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ContentFragment.class.getName());
        // The page list is filled asynchronously, so indexing before this wait could find it null.
        waitFor(() -> content.viewModel.fragments != null);
        NewsListFragment news = (NewsListFragment) content.viewModel.fragments.get(tab);
        // binding exists only once the page's view is created, and the row check means the first
        // page has been laid out.
        waitFor(() -> news.binding != null && news.binding.recyclerView.getChildCount() > 0);
        return news;
    }

    @Test
    public void feedsListPagesOfTwentyRefreshLoadMoreAndOpenTheArticle() throws Exception {
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        NewsListFragment news = feed(main, 0);
        // The first page holds the request limit of 20.
        assertEquals(20, news.viewModel.articles.size());
        List<String> row = texts(news.binding.recyclerView.getChildAt(0));
        // Passing the row's texts as the message shows what was actually displayed if the check
        // fails.
        assertTrue(row.toString(), row.containsAll(List.of("岳飞《满江红》赏析", "85", "岳飞", "宋词")));

        idleFor(1000); // the refresh indicator closes
        withBackendDown(() -> {
            news.binding.refreshLayout.autoLoadMore();
            waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        idleFor(1000); // the failed page is asked for again
        news.binding.refreshLayout.autoLoadMore();
        // 20 + 5 = 25: the retried second page holds the last five articles, and the next line
        // shows the retry asked for page 2 again, not page 3.
        waitFor(() -> news.viewModel.articles.size() == 25);
        assertTrue(backend.calls().contains("api/article/get {limit=20, page=2, type=new}"));
        idleFor(1000);
        news.binding.refreshLayout.autoRefresh();
        // A refresh drops the loaded pages and starts over from page 1 with 20 articles.
        waitFor(() -> news.viewModel.articles.size() == 20 && news.viewModel.page == 1);

        ContentFragment content = (ContentFragment) news.getParentFragment();
        content.binding.subtitleText.performClick();
        assertEquals(1, content.binding.viewPager.getCurrentItem());
        NewsListFragment recommend = feed(main, 1);
        // The second feed's own size, so a stale list from the first feed cannot satisfy the wait.
        waitFor(() -> recommend.viewModel.articles.size() == 13);

        recommend.binding.recyclerView.getChildAt(1).performClick();
        Intent next = nextStarted(main);
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 of the second feed is the article with id 23, passed whole as a serializable
        // extra.
        assertEquals(23, ((ArticleBean) next.getSerializableExtra("intent_data")).id);
    }

    @Test
    public void failedLoadShowsTheMessageAndTheEmptyViewWhoseButtonReloads() throws Exception {
        loginAs("13800138000");
        // A one-slot array, because the lambda cannot assign a local variable.
        MainActivity[] main = new MainActivity[1];
        withBackendDown(() -> {
            main[0] = launch(MainActivity.class, null);
            // Waits for any toast while the backend is down; its text is checked after the block.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        ContentFragment content = (ContentFragment) main[0].getSupportFragmentManager()
                .findFragmentByTag(ContentFragment.class.getName());
        NewsListFragment news = (NewsListFragment) content.viewModel.fragments.get(0);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The empty container is shown after a failed first load; its button reloads once the
        // backend answers again and hides it.
        assertEquals(View.VISIBLE, news.binding.container.getVisibility());

        news.binding.button.performClick();
        waitFor(() -> news.viewModel.articles.size() == 20);
        assertEquals(View.GONE, news.binding.container.getVisibility());
    }
}
