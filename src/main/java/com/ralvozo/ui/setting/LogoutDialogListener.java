/*
 * Handles the logout confirmation dialog. Cancel only closes it. OK closes it, releases the audio
 * player and hides its floating window, then asks the application to log out with the setting
 * activity.
 */
package com.ralvozo.ui.setting;

import android.app.AlertDialog;

import com.ralvozo.ZZZJApp;
import com.ralvozo.ui.curriculum.catalog_audio.AudioPlayerManager;
import com.app.utils.DialogUtils;

class LogoutDialogListener implements DialogUtils.ConfirmListener {
    final SettingActivity activity;

    LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onOK(AlertDialog dialog) {
        dialog.dismiss();
        AudioPlayerManager.getInstance().release();
        AudioPlayerManager.getInstance().hideFloatWindow();
        ZZZJApp.getInstance().logout(activity);
    }
}
