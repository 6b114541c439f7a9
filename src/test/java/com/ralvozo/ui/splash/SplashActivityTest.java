/*
 * Covers the splash screen's first-run consent dialog and the later launches that skip it. Consent
 * is stored in SPUtils under a version-tagged key. The Umeng SDK is initialised when consent is
 * given and not when it is refused. The @Before step resets the SDK's static init flag so that
 * each test starts uninitialised. The later tests store consent up front and check that the config
 * load routes to the welcome screen, including when the backend is down.
 */
package com.ralvozo.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.app.utils.UserManager;
import com.ralvozo.AppTest;
import com.ralvozo.ZZZJApp;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.ui.welcome.WelcomeActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;
import uni.UNI1E9A11C.R;

public class SplashActivityTest extends AppTest {

    @Before
    public void umengNotInitialised() throws Exception {
        // The flag is static, so without this reset a test that agreed would leave the SDK marked
        // initialised for the next test in the same process.
        setStatic(UMConfigure.class, "init", false);
    }

    @Test
    public void firstRunDisagreeClosesAndStoresNothing() {
        SplashActivity splash = launch(SplashActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.disagree_btn).performClick();

        assertTrue(splash.isFinishing());
        // Refusing finishes the screen and stores nothing: no consent flag and no SDK init.
        assertFalse(SPUtils.getInstance().getBoolean("2.0.8PermissShow"));
        assertFalse(UMConfigure.getInitStatus());
    }

    @Test
    public void agreeSetsUpTheSdksStoresConsentAndRoutesToWelcome() {
        SplashActivity splash = launch(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_btn).performClick();

        assertTrue(SPUtils.getInstance().getBoolean("2.0.8PermissShow"));
        assertTrue(UMConfigure.getInitStatus());
        Intent next = nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchShowsNoDialogAndHasThePushAgent() {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        ZZZJApp.getInstance().onCreate(); // the next process start, with consent stored
        SplashActivity splash = launch(SplashActivity.class, null);

        // Either no dialog was created at all or the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        PushAgent agent = PushAgent.getInstance(splash);
        // Turning push off through the app shows in the agent obtained after the simulated
        // restart.
        ZZZJApp.getInstance().setPushEnable(false);
        waitFor(() -> !agent.isEnabled());
        // The splash still starts its next screen; the intent is consumed without its target being
        // checked.
        nextStarted(splash);
    }

    @Test
    public void loadsTheConfigAndOpensWelcomeWithoutMember() {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        SplashActivity splash = launch(SplashActivity.class, null);

        Intent next = nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(UserManager.getConfig().user_agreement);
        // The image URL is the first image host from the loaded config, which here is the test
        // backend.
        assertEquals(UserManager.getConfig().host_images.get(0), ApiConfig.getImageUrl());
        assertEquals(backend.baseUrl(), ApiConfig.getImageUrl());
    }

    @Test
    public void backendDownShowsTheErrorAndStillOpensWelcome() throws Exception {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        withBackendDown(() -> {
            SplashActivity splash = launch(SplashActivity.class, null);
            Intent next = nextStarted(splash);
            assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
            // A failed config load shows the network error toast but does not block routing to
            // welcome.
            assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        });
        // The config stays null when its load fails.
        assertTrue(UserManager.getConfig() == null);
    }
}
