/*
 * Routes the confirm dialog's OK button by the amount published on balanceShortage. -1 opens the
 * buy payment picker, a positive shortage opens the recharge picker, and zero saves the order with
 * create(1).
 */
package com.ralvozo.ui.pay;

import android.app.AlertDialog;

import com.app.utils.DialogUtils;

class PayConfirmListener implements DialogUtils.ConfirmListener {

    final PayMentActivity activity;
    final Double amount;

    PayConfirmListener(PayMentActivity activity, Double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onOK(AlertDialog dialog) {
        dialog.dismiss();
        if (amount == -1){
            activity.buyPayDialog();
        } else if (amount > 0){
            activity.payDialog();
        } else {
            activity.viewModel.create(1);
        }
    }
}
