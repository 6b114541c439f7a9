/*
 * Handles a date chosen in the birthday picker by asking for confirmation first, since the
 * birthday is write-once; only on confirm does the formatted date reach the member and the server
 * through editInfo.
 */
package com.ralvozo.ui.user;

import android.app.AlertDialog;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.app.utils.DateUtils;
import com.app.utils.DialogUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class BirthdayPickListener implements OnTimeSelectListener {
    final UserInfoActivity activity;

    BirthdayPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date datev, View v) {
        DialogUtils.dialogConfirm(activity, "提示", "生日只能设置一次，请确认再提交", "取消", "确认", new DialogUtils.ConfirmListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onOK(AlertDialog dialog) {
                dialog.dismiss();
                ((UserInfoViewModel) activity.viewModel).member.get().setBirthday(DateUtils.date2Str(datev, DateUtils.shortDatePattern));
                Map<String, String> map = new HashMap<>();
                map.put("birthday", ((UserInfoViewModel) activity.viewModel).member.get().getBirthday());
                ((UserInfoViewModel) activity.viewModel).editInfo(map);
            }
        });
    }
}
