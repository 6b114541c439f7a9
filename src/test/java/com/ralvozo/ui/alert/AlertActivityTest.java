/*
 * Checks that a notice published on the backend brings up an alert screen with a modal dialog over
 * a newly launched main screen, and that acknowledging it closes both. The after-method withdraws
 * the notice so other tests' main screens get none.
 */
package com.ralvozo.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.main.message.MessagesTabBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AlertActivityTest extends MessagesTabBase {

    @After
    public void withdrawNotice() {
        backend.publishNotice(null);
    }

    @Test
    public void publishedAnnouncementShowsOnTheMainScreenUntilAcknowledged() {
        openMessagesTab();
        idleFor(100);
        // With no notice published, the main screen starts no other activity.
        assertNull(shadowOf(main).getNextStartedActivity()); // none published

        backend.publishNotice("平台将于本周六凌晨进行维护升级。");
        // A new main screen is launched after publishing; the one already open is not expected to
        // show the notice.
        main = launch(MainActivity.class, null);
        AlertActivity alert = openNext(main, AlertActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("公告提醒", shadowOf(dialog).getTitle().toString());
        assertEquals("平台将于本周六凌晨进行维护升级。", shadowOf(dialog).getMessage().toString());
        // With the negative button hidden and the dialog not cancelable, the positive button is
        // the only way to dismiss it.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        assertEquals("我知道了", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertFalse(dialog.isShowing());
        // Acknowledging also finishes the activity that hosted the dialog.
        assertTrue(alert.isFinishing());
    }
}
