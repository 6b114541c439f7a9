/*
 * Runs WelcomeActivity against the test backend and checks the upgrade prompt Robolectric records.
 * latestPrompt polls until any AlertDialog exists and returns the newest one. After each test the
 * backend is reset through withBackendDown. The forced case publishes a second, higher version and
 * waits for a dialog other than the first.
 */
package com.ralvozo.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.ralvozo.AppTest;
import com.ralvozo.ZZZJApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;

public class UpdateCheckTest extends AppTest {

    /** A start after consent: the app has set up its update checker. */
    @Before
    public void consentGiven() {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        ZZZJApp.getInstance().init();
    }

    /** Drops the versions a test published. */
    @After
    public void reseedBackend() throws Exception {
        withBackendDown(() -> { });
    }

    @Test
    public void newerVersionIsPromptedAndForcedWhenTheServerSaysSo() {
        // The last argument false makes this a non-forced upgrade, so the prompt below must be
        // cancelable and keep its negative button.
        backend.addUpgrade(209, "2.0.9", "新增课程笔记", false);
        launch(WelcomeActivity.class, null);
        AlertDialog prompt = latestPrompt();
        assertEquals("是否升级到2.0.9版本？", shadowOf(prompt).getTitle().toString());
        assertTrue(shadowOf(prompt).getMessage().toString().contains("新增课程笔记"));
        assertTrue(shadowOf(prompt).isCancelable());
        assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        backend.addUpgrade(210, "2.1.0", "必须升级", true);
        launch(WelcomeActivity.class, null);
        // Right after the second launch the first prompt is still the latest dialog, so
        // latestPrompt alone would return it; this waits for a new one.
        waitFor(() -> latestPrompt() != prompt);
        AlertDialog forced = latestPrompt();
        assertEquals("是否升级到2.1.0版本？", shadowOf(forced).getTitle().toString());
        // With the force flag true the prompt can't be cancelled and its negative button is GONE,
        // so the user can only upgrade.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        launch(WelcomeActivity.class, null);
        // Waiting for the upgrade call first makes sure the check really ran, so the null asserts
        // below are not passing just because nothing happened yet.
        waitFor(() -> backend.calls().contains("api/upgrade/get {}"));
        // Leaves 500 ms for a late reply to show a dialog or toast before asserting that neither
        // appeared.
        idleFor(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog latestPrompt() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
