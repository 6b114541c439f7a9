/*
 * Handles the clear-cache confirmation dialog. Cancel only closes it, while OK clears Glide's
 * image disk cache, sets the setting screen's size label to a fixed zero text and closes the
 * dialog.
 */
package com.ralvozo.ui.setting;

import android.app.AlertDialog;

import com.ralvozo.glide.GlideCacheManager;
import com.app.utils.DialogUtils;

class ClearCacheDialogListener implements DialogUtils.ConfirmListener {
    final SettingActivity activity;

    ClearCacheDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onOK(AlertDialog dialog) {
        GlideCacheManager.getInstance().clearImageDiskCache();
        activity.binding.cacheText.setText("0.0Byte");
        dialog.dismiss();
    }
}
