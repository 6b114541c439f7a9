package com.ralvozo.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ralvozo.ui.main.message.MessagesTabBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import me.goldze.mvvmhabit.bus.Messenger;

public class AlertActivityTest extends MessagesTabBase {

    @Test
    public void noticeEventShowsTheAnnouncementUntilAcknowledged() {
        openMessagesTab();
        Messenger.getDefault().send("平台将于本周六凌晨进行维护升级。", "show_notice");
        AlertActivity alert = openNext(main, AlertActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("公告提醒", shadowOf(dialog).getTitle().toString());
        assertEquals("平台将于本周六凌晨进行维护升级。", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        assertEquals("我知道了", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertFalse(dialog.isShowing());
        assertTrue(alert.isFinishing());
    }
}
