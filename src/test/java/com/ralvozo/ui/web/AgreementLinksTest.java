/*
 * Checks that each place offering the user agreement and the privacy policy opens it in the web
 * view with the stored config's HTML. Those places are the splash consent dialog, the welcome
 * consent dialog, the welcome page once consent is stored, and the login screen. The @Before step
 * stores a config with known bodies, and assertShows launches the page that was started and checks
 * its title and loaded data.
 */
package com.ralvozo.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.app.utils.UserManager;
import com.ralvozo.AppTest;
import com.ralvozo.bean.ConfigBean;
import com.ralvozo.ui.login.LoginActivity;
import com.ralvozo.ui.splash.SplashActivity;
import com.ralvozo.ui.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.utils.SPUtils;
import uni.UNI1E9A11C.R;

public class AgreementLinksTest extends AppTest {

    /** The config an earlier start of the app stored (consent for this version not given yet). */
    @Before
    public void configStored() {
        ConfigBean config = new ConfigBean();
        config.user_agreement = "<p>用户协议正文</p>";
        config.privacy_policy = "<p>隐私政策正文</p>";
        UserManager.updateConfig(config);
    }

    @Test
    public void consentDialogsWelcomeAndLoginOpenTheAgreements() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // The user link in the splash dialog opens the user agreement.
        ShadowDialog.getLatestDialog().findViewById(R.id.p_user_tv).performClick();
        assertShows(splash, "用户协议", "用户协议正文");

        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.p_m_tv).performClick();
        assertShows(welcome, "隐私政策", "隐私政策正文");

        // With consent stored, the welcome screen shows no dialog, and the links sit in the page
        // itself, matched by their bracketed text.
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        welcome = launch(WelcomeActivity.class, null);
        viewWithText(welcome, "《用户协议》").performClick();
        assertShows(welcome, "用户协议", "用户协议正文");
        viewWithText(welcome, "《隐私政策》").performClick();
        assertShows(welcome, "隐私政策", "隐私政策正文");

        LoginActivity login = launch(LoginActivity.class, null);
        viewWithText(login, "用户协议").performClick();
        assertShows(login, "用户协议", "用户协议正文");
        viewWithText(login, "隐私政策").performClick();
        assertShows(login, "隐私政策", "隐私政策正文");
    }

    /**
     * Launches the page from the intent the given screen started last and idles so it loads. It
     * then checks the title bar and that the HTML passed to loadDataWithBaseURL contains the
     * expected body.
     */
    private static void assertShows(Activity from, String title, String text) {
        WebviewActivity page = launch(WebviewActivity.class, nextStarted(from));
        idleFor(20);
        assertEquals(title, page.binding.titleText.getText().toString());
        assertTrue(shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data.contains(text));
    }

    /**
     * Searches the whole window from the decor view, so the text may sit in any view of the
     * activity.
     */
    private static View viewWithText(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }
}
