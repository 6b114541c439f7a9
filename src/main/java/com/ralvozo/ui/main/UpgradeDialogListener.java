/*
 * Handles the upgrade dialog's buttons: cancel closes it, and OK opens the model's download URL
 * through a VIEW intent started from the activity.
 */
package com.ralvozo.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.ralvozo.model.UpgradeModel;
import com.app.utils.DialogUtils;

class UpgradeDialogListener implements DialogUtils.ConfirmListener {
    final MainActivity activity;
    final UpgradeModel model;

    UpgradeDialogListener(MainActivity activity, UpgradeModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onOK(AlertDialog dialog) {
        // Any is_force other than 0 leaves the dialog showing while the download page opens.
        if (model.getIs_force() == 0) {
            dialog.dismiss();
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(model.getDownload_url());
        intent.setData(contentUrl);
        this.activity.startActivity(intent);
    }
}
