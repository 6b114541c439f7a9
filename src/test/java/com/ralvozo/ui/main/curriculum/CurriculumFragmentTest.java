/*
 * Tests the courses tab through the CoursesTab helpers: coursesTab logs in, opens the tab and
 * waits for three banners and both course lists. The tests check the recorded course requests, the
 * price and purchased labels on rows, switching to the audio list, paging past the end, and which
 * screen each banner opens.
 */
package com.ralvozo.ui.main.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.ui.article.ArticleDetailActivity;
import com.ralvozo.ui.web.WebviewActivity;

import org.junit.Test;

import java.util.List;

public class CurriculumFragmentTest extends CoursesTab {

    @Test
    public void showsBannersAndBothListsWithPricesAndPagesOn() {
        CurriculumFragment tab = coursesTab();
        // called matches parameters in any order, so these pick out the first-page request of each
        // list; the second is the one carrying mold=1.
        assertTrue(called("api/course/get", "page=1", "limit=20"));
        assertTrue(called("api/course/get", "mold=1", "page=1"));

        RecyclerView all = list(tab, 0).binding.recyclerView;
        List<String> free = texts(row(all, 0)), paid = texts(row(all, 1));
        assertTrue(free.containsAll(List.of("零基础国学入门", "人观看", "已购买")));
        // A bought course shows no coin price, while the paid row below shows the member price 79
        // beside the full 99.
        assertFalse(free.contains("甲子币"));
        assertTrue(paid.containsAll(List.of("古典诗词鉴赏精讲", "会员价", "79", "甲子币", "99甲子币")));
        assertFalse(paid.contains("已购买"));
        // withText searches only visible views, so this clicks the shown label of the second
        // list's tab.
        withText(tab.getView(), "音频课程").performClick();
        assertEquals(1, tab.binding.viewPager.getCurrentItem());
        RecyclerView audio = list(tab, 1).binding.recyclerView;
        assertTrue(texts(row(audio, 0)).containsAll(List.of("每日听书：论语精读", "会员价", "39")));
        assertTrue(texts(row(audio, 1)).containsAll(List.of("晨读十分钟", "人收听", "已购买")));

        list(tab, 0).binding.refreshLayout.autoLoadMore();
        waitFor(() -> called("api/course/get", "page=2"));
        // Page 2 is requested but adds nothing, so the list stays at the 5 courses of page 1.
        assertEquals(5, list(tab, 0).viewModel.items.size());
    }

    @Test
    public void bannerLinksOpenACourseAnArticleOrAWebPage() {
        CurriculumFragment tab = coursesTab();

        Intent course = nextStarted(tapBanner(tab, 0));
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course banner passes the course id as a string, while the article banner below
        // passes a whole ArticleBean.
        assertEquals("2", course.getStringExtra("intent_data"));
        Intent article = nextStarted(tapBanner(tab, 1));
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, ((ArticleBean) article.getSerializableExtra("intent_data")).id);
        Intent web = nextStarted(tapBanner(tab, 2));
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("https://www.example.com/activity.html"));
    }

    private Activity tapBanner(CurriculumFragment tab, int position) {
        // The banner's first child is a ViewPager2 whose first child is the RecyclerView holding
        // the banner pages.
        ViewPager2 pager = (ViewPager2) tab.binding.banner.getChildAt(0);
        // Jumping without a smooth scroll puts the page in place at once, before row scrolls to it
        // and clicks.
        pager.setCurrentItem(position, false);
        row((RecyclerView) pager.getChildAt(0), position).performClick();
        return main;
    }
}
