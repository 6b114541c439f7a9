/*
 * Tests the web page screen as it is used for member pages. It covers the URLs the profile entries
 * build, the headers sent, the JavaScript bridge named android with what its intent and
 * file_choose calls do, link handling, the month picker for the payment log, and an empty link.
 * memberPage opens the orders page from the profile tab and stores that tab in a field, which
 * pageOf then taps entries on. Answers go back to the page as javascript: URLs, read through the
 * shadow web view's last evaluated script.
 */
package com.ralvozo.ui.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.NumberPicker;

import com.app.utils.UserManager;
import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.curriculum.catalog_audio.CatalogAudioDetailActivity;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.main.user.MainUserFragment;
import com.ralvozo.ui.main.user.ProfileTabCase;
import com.ralvozo.ui.pay.RechargeActivity;
import com.ralvozo.ui.setting.SettingActivity;
import com.ralvozo.ui.user.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import uni.UNI1E9A11C.R;

public class WebviewActivityTest extends ProfileTabCase {
    /**
     * This is the base of every member page URL; each entry appends its page name, .html and query
     * parameters.
     */
    private static final String PAGES = "https://api.learning.example/views/";

    /**
     * Set by memberPage or the first test and used by pageOf, so pageOf needs one of them to run
     * first.
     */
    private MainUserFragment tab;

    /** The member page a profile entry opens. */
    private String pageOf(String entry) {
        tap(tab.getView(), entry);
        Intent next = nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        // Returns the URL extra without launching the page.
        return next.getStringExtra("intent_data");
    }

    /** A member page opened from the profile tab, its JS bridge as the page script reaches it. */
    private WebviewActivity memberPage(String phone) {
        tab = profileTab(phone);
        tap(tab.getView(), "我的订单");
        WebviewActivity page = open(main, WebviewActivity.class);
        // The object registered under android is the activity itself, so page scripts call its
        // public methods.
        assertTrue(shadowOf(page.binding.webView).getJavascriptInterface("android") == page);
        return page;
    }

    @Test
    public void profileEntriesOpenTheirMemberPagesWithTheTokenAndHeaders() {
        tab = profileTab("13600000021");
        String token = SPUtils.getInstance().getString("access-token");
        // Each pair is a profile label and the page name expected in its URL.
        String[][] entries = {{"会员中心", "vip"}, {"我的收藏", "myCollection"}, {"意见反馈", "feedBack"},
                {"观看记录", "watchHistory"}, {"优惠券", "coupon"}, {"我的课程", "curriculum"}, {"我的笔记", "note"},
                {"我的订单", "myOrder"}};
        for (String[] entry : entries) {
            // For the first pair, the expected value is PAGES followed by
            // vip.html?device=2&access-token= and then the token.
            assertEquals(PAGES + entry[1] + ".html?device=2&access-token=" + token, pageOf(entry[0]));
        }
        tap(tab.getView(), "余额");
        RechargeActivity recharge = open(main, RechargeActivity.class);
        tap(recharge, "消费记录");
        Intent coins = nextStarted(recharge);
        // The repetition {2} accepts the type and title parameters in either order; dots in the
        // base are escaped for the regex.
        assertTrue(coins.getStringExtra("intent_data").matches(
                PAGES.replace(".", "\\.") + "payment\\.html\\?device=2&access-token=" + token + "(&(type=icon|title=消费记录)){2}"));

        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, coins).setup().get();
        ShadowWebView web = shadowOf(page.binding.webView);
        assertEquals(coins.getStringExtra("intent_data"), web.getLastLoadedUrl());
        Map<String, String> headers = new HashMap<>();
        headers.put("device", "2");
        headers.put("access-token", token);
        // The page is loaded with the same device and token sent as headers, besides being in the
        // URL query.
        assertEquals(headers, web.getLastAdditionalHttpHeaders());

        UserManager.saveDarkTheme(true);
        // Dark theme adds theme=1 between the device and token parameters.
        assertEquals(PAGES + "vip.html?device=2&theme=1&access-token=" + token, pageOf("会员中心"));
    }

    @Test
    public void theJsBridgeRoutesToTabsScreensAndLessons() {
        WebviewActivity page = memberPage("13600000022");
        // Calls the bridge method directly, as page script would, with a JSON object of type and
        // value.
        page.intent("{\"type\":\"task\",\"value\":\"perfect\"}");
        assertEquals(UserInfoActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.intent("{\"type\":\"task\",\"value\":\"open_push\"}");
        assertEquals(SettingActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.intent("{\"type\":\"course\",\"value\":2}");
        Intent course = nextStarted(page);
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        // The numeric value 2 arrives as the string extra "2".
        assertEquals("2", course.getStringExtra("intent_data"));
        page.intent("{\"type\":\"course_log_id\",\"value\":101}");
        Intent video = nextStarted(page);
        assertEquals(CatalogDetailActivity.class.getName(), video.getComponent().getClassName());
        // A lesson log id is reported to the server with the play call, and then the lesson screen
        // opens.
        assertTrue(backend.calls().contains("api/course/play {course_log_id=101}"));
        page.intent("{\"type\":\"collect_course\",\"value\":\"501\"}");
        assertEquals(CatalogAudioDetailActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.intent("{\"type\":\"task\",\"value\":\"watch_course\"}");
        Intent tab = nextStarted(page);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        // The watch-course task goes back to the main screen on tab index 1 and finishes the web
        // page.
        assertEquals(1, tab.getIntExtra("intent_data", -1));
        assertTrue(page.isFinishing());

        WebviewActivity other = memberPage("13600000022");
        // The back type finishes the page once the looper has idled.
        other.intent("{\"type\":\"back\"}");
        idleFor(10);
        assertTrue(other.isFinishing());
    }

    /** A tap on a link, as the WebView hands it to its client. */
    private static WebResourceRequest linkTo(String url) {
        // Each member returns a fixed value describing a main-frame GET with a user gesture, no
        // redirect and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void aLinkInAMemberPageOpensItsWholeAddressInANewPage() {
        WebviewActivity page = memberPage("13600000022");
        WebViewClient client = shadowOf(page.binding.webView).getWebViewClient();
        // A link under PAGES opens a new web page with the full address, query included, and that
        // page gets the bridge too.
        client.shouldOverrideUrlLoading(page.binding.webView, linkTo(PAGES + "course.html?id=3"));
        Intent inner = nextStarted(page);
        assertEquals(PAGES + "course.html?id=3", inner.getStringExtra("intent_data"));
        WebviewActivity innerPage = Robolectric.buildActivity(WebviewActivity.class, inner).setup().get();
        assertTrue(shadowOf(innerPage.binding.webView).getJavascriptInterface("android") == innerPage);

        // A link anywhere else also opens a new page at the exact URL, but that page has no
        // bridge.
        client.shouldOverrideUrlLoading(page.binding.webView, linkTo("https://partner.example/shop?id=3"));
        WebviewActivity outer = Robolectric.buildActivity(WebviewActivity.class, nextStarted(page)).setup().get();
        assertEquals("https://partner.example/shop?id=3", shadowOf(outer.binding.webView).getLastLoadedUrl());
        assertNull(shadowOf(outer.binding.webView).getJavascriptInterface("android"));
    }

    @Test
    public void fileChooseUploadsThePickedImageAndAnswersThePage() throws Exception {
        ApiConfig.token = null;
        WebviewActivity page = memberPage("13600000023");
        waitFor(() -> ApiConfig.token != null);
        // The JSON names a request id, a type and a quantity; the id comes back in the answer.
        page.file_choose("{\"uuid\":\"u-1\",\"type\":\"image\",\"qty\":1}");
        idleFor(10);
        dialog().findViewById(R.id.ll_album).performClick();
        byte[] image = "picked image".getBytes(StandardCharsets.UTF_8);
        pickImage(page, image);

        ShadowWebView web = shadowOf(page.binding.webView);
        waitFor(() -> web.getLastEvaluatedJavascript() != null);
        // The answer passes the id and a JSON array of URLs as a string argument. Because the
        // array is itself quoted, its own quotes appear backslash-escaped. Group 1 captures the
        // one uploaded URL.
        Matcher answer = Pattern.compile("javascript:onFileResolve\\(\"u-1\",\"\\[\\\\\"(.+)\\\\\"]\"\\)")
                .matcher(web.getLastEvaluatedJavascript());
        assertTrue(web.getLastEvaluatedJavascript(), answer.matches());
        assertTrue(answer.group(1).startsWith(backend.baseUrl() + "img_"));
        // Fetching that URL from the backend returns exactly the bytes picked.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(answer.group(1)).build()).execute()) {
            assertArrayEquals(image, served.body().bytes());
        }
    }

    @Test
    public void aRefusedUploadAnswersThePageWithTheFailure() throws Exception {
        ApiConfig.token = null;
        WebviewActivity page = memberPage("13600000024");
        waitFor(() -> ApiConfig.token != null); // the main screen's own fetch lands first; then the token expires
        ApiConfig.token = "expired";
        page.file_choose("{\"uuid\":\"u-2\",\"type\":\"image\",\"qty\":1}");
        idleFor(10);
        dialog().findViewById(R.id.ll_album).performClick();
        pickImage(page, new byte[]{1, 2, 3});

        ShadowWebView web = shadowOf(page.binding.webView);
        // A failed upload answers with onFileResolveFail and the same id.
        waitFor(() -> "javascript:onFileResolveFail(\"u-2\")".equals(web.getLastEvaluatedJavascript()));
    }

    @Test
    public void selectDatePicksAMonthForThePaymentLog() {
        WebviewActivity page = memberPage("13600000025");
        page.intent("{\"type\":\"selectDate\"}");
        idleFor(10);
        AlertDialog picker = dialog();
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("year")).setValue(lastYear);
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("month")).setValue(3);
        // Month value 3 comes back zero-padded as 03 in the argument to getPaymentLog.
        confirm(picker);
        assertEquals("javascript:getPaymentLog('" + lastYear + "年03月')",
                shadowOf(page.binding.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void anEmptyLinkShowsLinkErrorAndLoadsNothing() {
        // The link extra is present but empty; the page shows the link error toast and loads no
        // URL.
        Bundle empty = new Bundle();
        empty.putString("intent_data", "");
        WebviewActivity page = launch(WebviewActivity.class, new Intent().putExtras(empty));
        assertEquals("链接错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
