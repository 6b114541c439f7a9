/*
 * Exercises the settings screen reached from the profile tab, with each test using its own member
 * phone. The tests cover the dark-theme switch, the push switch, the image-cache line, the about
 * page and its links, logging out, and deleting the account. Every test opens the screen through
 * settings(), which taps the settings entry on that member's profile tab and opens the activity
 * started from the main screen. Later checks read shared state: UserManager, SPUtils, the local
 * database and the test backend.
 */
package com.ralvozo.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.app.utils.UserManager;
import com.bumptech.glide.Glide;
import com.ralvozo.ZZZJApp;
import com.ralvozo.api.LoginApi;
import com.ralvozo.db.DbManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.ui.curriculum.catalog_audio.AudioPlayerManager;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.main.user.ProfileTabCase;
import com.ralvozo.ui.web.WebviewActivity;
import com.ralvozo.ui.welcome.WelcomeActivity;
import com.umeng.message.PushAgent;
import com.yhao.floatwindow.FloatWindow;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;

public class SettingActivityTest extends ProfileTabCase {

    private SettingActivity settings(String phone) {
        tap(profileTab(phone).getView(), "设置");
        return open(main, SettingActivity.class);
    }

    @Test
    public void darkThemeIsStoredAndRestartsTheMainScreen() {
        SettingActivity settings = settings("13600000031");
        // The switch starts off for a new member; one click stores the theme, finishes the
        // settings screen and restarts the main screen.
        assertFalse(settings.binding.switchDark.isOpened());
        settings.binding.switchDark.performClick();

        assertTrue(UserManager.getDarkTheme());
        assertTrue(settings.isFinishing());
        Intent restart = nextStarted(main);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent carries FLAG_ACTIVITY_CLEAR_TASK, so the old main screen does not
        // stay below the new one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void thePushSwitchTurnsPushOffOnTheDeviceAndTheServer() {
        SettingActivity settings = settings("13600000032");
        // Push starts on for this member, so the click turns it off.
        waitFor(() -> settings.binding.switchNotice.isOpened());
        PushAgent agent = PushAgent.getInstance(settings);
        settings.binding.switchNotice.performClick();

        // The change must reach three places: the member record on the backend, the edit call sent
        // with is_open_push=0, and the device's push agent.
        waitFor(() -> backend.member("13600000032").get("is_open_push").getAsInt() == 0);
        assertTrue(backend.calls().contains("api/member/edit {is_open_push=0}"));
        waitFor(() -> !agent.isEnabled());
    }

    @Test
    public void theCacheLineShowsTheImageCacheAndClearsItAfterConfirming() throws Exception {
        setStatic(Glide.class, "glide", null); // one per process, while each test here has an app (and cache) of its own
        // The file goes into Glide's photo cache directory before the screen opens, so the size
        // the screen reads includes these 2048 bytes.
        File cache = Glide.getPhotoCacheDir(ZZZJApp.getInstance());
        File image = new File(cache, "cached.0");
        Files.write(image.toPath(), new byte[2048]);
        SettingActivity settings = settings("13600000033");
        // Only the format is checked, as digits, a dot, one decimal digit and KB, since the
        // directory may hold more than this one file.
        assertTrue(settings.binding.cacheText.getText().toString().matches("\\d+\\.\\dKB"));

        settings.binding.cacheText.performClick();
        AlertDialog ask = dialog();
        assertEquals("确认清空缓存？", message(ask));
        confirm(ask);
        // The label reads zero bytes right after confirming, while the file's removal is awaited
        // separately.
        assertEquals("0.0Byte", settings.binding.cacheText.getText().toString());
        waitFor(() -> !image.exists());
    }

    @Test
    public void aboutShowsTheVersionTheAgreementsAndTheMarket() {
        SettingActivity settings = settings("13600000034");
        settings.binding.aboutText.performClick();
        AboutActivity about = open(settings, AboutActivity.class);
        assertEquals("版本号：2.0.8", about.binding.versionTv.getText().toString());

        // Each agreement opens as HTML data rather than a URL, carrying the text from the stored
        // config.
        tap(about, "用户协议");
        Intent agreement = nextStarted(about);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getBooleanExtra("isHtmlData", false));
        assertTrue(agreement.getStringExtra("intent_data").contains(UserManager.getConfig().user_agreement));
        tap(about, "隐私政策");
        assertTrue(nextStarted(about).getStringExtra("intent_data").contains(UserManager.getConfig().privacy_policy));
        // Rating opens the store listing for the app's package through ACTION_VIEW.
        tap(about, "去评分");
        Intent market = nextStarted(about);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=uni.UNI1E9A11C", market.getDataString());
    }

    @Test
    public void logOutReleasesThePlayerClearsTheMemberAndOpensWelcome() {
        SettingActivity settings = settings("13600000035");
        // A float window is created first so the test can see logout remove it.
        AudioPlayerManager.getInstance().createFloatWindow();
        settings.binding.logoutButton.performClick();
        AlertDialog ask = dialog();
        assertEquals("确定退出登录？", message(ask));
        confirm(ask);

        // Logout does all of the following: it removes the float window, stops playback, empties
        // the stored token, deletes the member rows from the local database, opens the welcome
        // screen and finishes both the settings and main screens.
        assertNull(FloatWindow.get());
        assertFalse(AudioPlayerManager.getInstance().isPlaying());
        assertEquals("", SPUtils.getInstance().getString("access-token"));
        waitFor(() -> DbManager.getInstance().getReadDaoSession().getMemberBeanDao().count() == 0);
        assertEquals(WelcomeActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void deletingTheAccountConfirmsCallsTheServerAndLogsOut() {
        SettingActivity settings = settings("13600000036");
        // The token is kept so it can be tried again after the account is gone.
        String token = SPUtils.getInstance().getString("access-token");
        tap(settings, "注销账号");
        WebviewActivity terms = open(settings, WebviewActivity.class);
        assertEquals("用户注销协议", terms.viewModel.title.get());
        // The terms page shows a back button, and clicking it asks for the final confirmation.
        assertEquals(View.VISIBLE, terms.binding.backButton.getVisibility());

        terms.binding.backButton.performClick();
        AlertDialog ask = dialog();
        assertEquals("账户注销后，您已完成的交易\n将无法处理售后", message(ask));
        confirm(ask);
        assertEquals(WelcomeActivity.class.getName(), nextStarted(terms).getComponent().getClassName());
        // After confirming, the backend no longer has the member and the local token is empty.
        assertNull(backend.member("13600000036"));
        assertEquals("", SPUtils.getInstance().getString("access-token"));

        // Putting the old token back and fetching member info shows that the server now rejects it
        // with 401.
        SPUtils.getInstance().put("access-token", token);
        BaseResponse<?> refused = ApiClient.getInstance().create(LoginApi.class).memberInfo().blockingFirst();
        assertEquals(401, refused.code);
    }
}
