// Stand-in for Android-PickerView's BasePickerView.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The picker is shown as an android.app.AlertDialog (so a Robolectric test finds it with
 * ShadowAlertDialog.getLatestAlertDialog()); its positive button (the submit text) calls returnData(), its
 * negative button (the cancel text) dismisses it.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** Builds the dialog content; choices are read back in returnData(). */
    protected abstract void buildDialog(AlertDialog.Builder builder);

    /** Calls the listener with the current choice and dismisses the picker. */
    public abstract void returnData();

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mPickerOptions.context);
        if (!TextUtils.isEmpty(mPickerOptions.textContentTitle)) {
            builder.setTitle(mPickerOptions.textContentTitle);
        }
        buildDialog(builder);
        builder.setPositiveButton(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ? "OK" : mPickerOptions.textContentConfirm,
                (DialogInterface.OnClickListener) null);
        builder.setNegativeButton(TextUtils.isEmpty(mPickerOptions.textContentCancel) ? "Cancel" : mPickerOptions.textContentCancel,
                (d, which) -> d.dismiss());
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> returnData());
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected View submitView() {
        return dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }
}
