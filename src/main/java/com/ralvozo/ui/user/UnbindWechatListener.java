/*
 * Confirm listener for the unbind-WeChat dialog: cancel just closes it, while OK closes it and
 * sends an edit with openid set to "0"; the screen refreshes only when editInfo succeeds and emits
 * memberEvent.
 */
package com.ralvozo.ui.user;

import android.app.AlertDialog;

import com.app.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

class UnbindWechatListener implements DialogUtils.ConfirmListener {
    final UserInfoActivity activity;

    UnbindWechatListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onOK(AlertDialog dialog) {
        dialog.dismiss();
        Map<String, String> map = new HashMap<>();
        map.put("openid", "0");
        ((UserInfoViewModel) activity.viewModel).editInfo(map);
    }
}
