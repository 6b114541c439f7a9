/*
 * Drives the course detail screen from the courses tab as a signed-in member, through helpers of
 * the base class: each test opens a course, waits for the backend's replies, then taps rows,
 * buttons and menu items and checks the intents started, the toasts shown and the calls the
 * backend recorded. Covers trial, locked and VIP lessons, buying and gifting, sharing, an audio
 * course, a recreated screen and a failed load. WeChat availability for sharing is static state,
 * so it is switched off after every test.
 */
package com.qualero.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.bean.CurriculumBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.curriculum.catalog_audio.AudioPlayerManager;
import com.ralvozo.ui.curriculum.catalog_audio.CatalogAudioDetailActivity;
import com.ralvozo.ui.main.curriculum.CoursesTab;
import com.ralvozo.ui.main.user.MainUserFragment;
import com.ralvozo.ui.pay.PayMentActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import uni.UNI1E9A11C.R;

public class CurriculumDetailActivityTest extends CoursesTab {

    /**
     * Runs after every test, including failed ones; within this class only the share test turns
     * WeChat on, and the static flag would otherwise carry into later tests.
     */
    @After
    public void resetShareHook() {
        UMShareAPI.setTestPlatformAvailable(SHARE_MEDIA.WEIXIN, false);
    }

    /**
     * Visible means exactly VISIBLE, so a view that is GONE or INVISIBLE counts as hidden.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Course 1: the first lesson is a trial and the second is locked; only the trial opens the
     * video lesson screen, with lesson 201.
     */
    @Test
    public void showsIntroAndCatalogueAndOpensOnlyPlayableLessons() {
        CurriculumDetailActivity detail = openCourse(1);
        assertTrue(called("api/course/find", "course_id=2"));
        assertTrue(texts(detail.binding.getRoot()).containsAll(List.of("古典诗词鉴赏精讲", "会员价：79甲子币", "原价99甲子币")));
        assertTrue(shadowOf(detail.curriculumDetailInfoFragment.binding.webView).getLastLoadDataWithBaseURL().data.contains("精选唐宋名篇"));

        RecyclerView list = catalogue(detail);
        // The catalogue is the pager's second page, index 1.
        assertEquals(1, detail.binding.pager.getCurrentItem());
        assertTrue(shown(row(list, 0), R.id.try_tv));
        assertTrue(shown(row(list, 1), R.id.lock_iv));
        // One tap reverses the lesson order so lesson 204 comes first; the second tap restores it,
        // which the row clicks below rely on to hit the locked lesson and the trial.
        detail.curriculumDetailCatalogFragment.binding.emptyImage.performClick(); // sort
        assertEquals(204, detail.curriculumDetailCatalogFragment.viewModel.logs.get(0).id);
        detail.curriculumDetailCatalogFragment.binding.emptyImage.performClick();

        row(list, 1).performClick();
        toast("该课时需购买课程后学习");
        // getNextStartedActivity takes the started intent off the queue, so null here means the
        // locked tap started nothing, and the next read sees only the trial tap.
        assertNull(shadowOf(detail).getNextStartedActivity());
        row(list, 0).performClick();
        Intent lesson = nextStarted(detail);
        assertEquals(CatalogDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(201, ((CurriculumLogBean) lesson.getSerializableExtra("intent_data")).id);
    }

    @Test
    public void turnedScreenFillsThePagesItShows() {
        openCourse(1);
        // recreate() destroys the activity and builds a new one, as a configuration change would;
        // the checks then read the new instance's fragments.
        CurriculumDetailActivity turned = courseScreen.recreate().get();
        waitFor(() -> shadowOf(turned.curriculumDetailInfoFragment.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(turned.curriculumDetailInfoFragment.binding.webView).getLastLoadDataWithBaseURL().data.contains("精选唐宋名篇"));
        catalogue(turned); // waits for the lessons on the shown catalogue page
    }

    @Test
    public void buyAndGiftOpenPaymentAndTheBuyBarHidesOnceBought() {
        CurriculumDetailActivity detail = openCourse(1);
        // The buy label is matched with its trailing space, and its parent is the clickable bar.
        View buy = (View) withText(detail.binding.getRoot(), "购买 ").getParent();
        ((ViewGroup) buy.getParent()).getChildAt(0).performClick(); // gift
        Intent gift = nextStarted(detail);
        assertEquals(PayMentActivity.class.getName(), gift.getComponent().getClassName());
        // pay_is_gift is 1 for a gift and 0 for a purchase; the default of -1 would fail both
        // asserts if the extra were missing.
        assertEquals(1, gift.getIntExtra("pay_is_gift", -1));
        buy.performClick();
        Intent order = nextStarted(detail);
        assertEquals(0, order.getIntExtra("pay_is_gift", -1));
        assertEquals(2, ((CurriculumBean) order.getSerializableExtra("intent_data")).id);

        PayMentActivity pay = launch(PayMentActivity.class, order);
        waitFor(() -> pay.viewModel.orderInfo.get() != null);
        withText(pay.binding.getRoot(), "立即支付").performClick();
        // Confirming the dialog completes the order, after which the detail screen and the tab's
        // list update with no manual refresh, as the waits below show.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> detail.viewModel.detailData.get().course.is_buy == 1);
        // INVISIBLE rather than GONE, so the bar keeps its space.
        assertEquals(View.INVISIBLE, buy.getVisibility());
        // The same course is item 1 of the tab's first list and its row must now read as bought.
        waitFor(() -> list(tab, 0).viewModel.items.get(1).is_buy == 1);
        assertTrue(texts(row(list(tab, 0).binding.recyclerView, 1)).contains("已购买"));
    }

    @Test
    public void shareSendsTheCourseLinkAndReportsTheShare() {
        UMShareAPI.setTestPlatformAvailable(SHARE_MEDIA.WEIXIN, true);
        CurriculumDetailActivity detail = openCourse(1);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_wx) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_wx).performClick();

        // The link given to WeChat carries the sharer's uid 1 and course id 2, and the share is
        // then reported to the backend.
        String url = ShareAction.getLastShared().getMedia().getUrl();
        assertTrue(url, url.contains("uid=1") && url.contains("course_id=2"));
        waitFor(() -> called("api/article/share", "id=2", "type=course"));

        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // After a second share the screen is destroyed; signing in from the profile tab then
        // refreshes the member, and the latest dialog must be the sign-in one, so the destroyed
        // screen no longer reacts to member updates.
        shadowOf(detail).clickMenuItem(R.id.action_share); // a second share, then the course is left
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        courseScreen.destroy();
        main.binding.tabBar.performClick();
        MainUserFragment profile = (MainUserFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainUserFragment.class.getName());
        profile.binding.followText.performClick(); // signing in refreshes the member
        waitFor(() -> "已签到".contentEquals(profile.binding.followText.getText()));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sign_desc_tv)); // no share dialog
    }

    @Test
    public void vipLessonIsRefusedUntilTheMemberIsVipThenShowsItsBadgeAndOpens() {
        CurriculumDetailActivity detail = openCourse(1);
        RecyclerView list = catalogue(detail);
        assertTrue(shown(row(list, 3), R.id.lock_iv));
        row(list, 3).performClick();
        toast("该课时为VIP专享，请开通VIP或购买课程后学习");

        // Making the member VIP on the backend and pulling to refresh reloads the course: lesson
        // 204, at index 3, comes back with is_buy 1, shows the VIP badge instead of the lock and
        // opens.
        backend.setVip("13800138000", true);
        detail.binding.refreshLayout.autoRefresh();
        waitFor(() -> detail.viewModel.detailData.get().log.get(3).is_buy == 1);
        assertTrue(shown(row(list, 3), R.id.vip_tv));
        row(list, 3).performClick();
        assertEquals(204, ((CurriculumLogBean) nextStarted(detail).getSerializableExtra("intent_data")).id);
    }

    @Test
    public void audioCourseMarksTrialAndOpensTheAudioLessonWithThePlayableOnes() {
        CurriculumDetailActivity detail = openCourse(2);
        RecyclerView list = catalogue(detail);
        assertEquals("试听", ((TextView) row(list, 0).findViewById(R.id.try_tv)).getText().toString());
        assertTrue(shown(row(list, 1), R.id.lock_iv));

        row(list, 0).performClick();
        Intent lesson = nextStarted(detail);
        assertEquals(CatalogAudioDetailActivity.class.getName(), lesson.getComponent().getClassName());
        // With the locked lessons left out, the queue holds only lesson 301, so the lesson after
        // 301 is 301 again.
        assertEquals(301, AudioPlayerManager.getInstance().getNextCurriculumLogBeans(301).id); // the locked ones are left out

        // Row 4 of the tab's list is the free audio course; on its own detail screen every lesson
        // is labelled to play, not as a trial.
        row(list(tab, 0).binding.recyclerView, 4).performClick(); // the free audio course: every lesson plays
        CurriculumDetailActivity free = launch(CurriculumDetailActivity.class, nextStarted(main));
        assertEquals("播放", ((TextView) row(catalogue(free), 1).findViewById(R.id.try_tv)).getText().toString());
    }

    @Test
    public void failedLoadShowsTheErrorAndBuyDoesNothing() throws Exception {
        loginAs("13800138000");
        // withBackendDown restarts the backend afterwards even if an assertion inside fails.
        withBackendDown(() -> {
            CurriculumDetailActivity detail = launch(CurriculumDetailActivity.class,
                    new Intent().putExtra("intent_data", "2"));
            toast("网络连接失败，请稍后重试");
            ((View) withText(detail.binding.getRoot(), "购买 ").getParent()).performClick();
            // With no course loaded, tapping buy starts no payment screen.
            assertNull(shadowOf(detail).getNextStartedActivity());
        });
    }
}
