/*
 * Shows a confirm dialog over a see-through window, with the message text taken from the "content"
 * extra of the starting intent and a fixed notice heading as title. initData first makes the
 * window translucent, then builds the dialog through DialogUtils. The dialog is made
 * non-cancelable, and its confirm button dismisses it and finishes the activity.
 */
package com.ralvozo.ui.alert;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.app.utils.DialogUtils;

import java.lang.reflect.Method;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class AlertActivity extends BaseActivity {

    //通过反射调用隐藏接口，将Activity转为透明
    private void translucentActivity(Activity activity) {
        // Clears the window and decor backgrounds, then uses reflection to look up Activity's
        // non-public getActivityOptions and convertToTranslucent, and calls the latter with a null
        // listener and the activity's own options. Any failure along the way is caught and only
        // its stack trace is printed, so the activity still goes on to show the dialog.
        try {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.getWindow().getDecorView().setBackground(null);
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);
            Class[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The loop does not stop at the first match: if several nested classes contain the
            // name, the last one in getDeclaredClasses order becomes the parameter type.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Translucency is requested before the dialog is built, so the dialog is shown on a window
        // whose background is already transparent.
        translucentActivity(this);
        Bundle bundle = getIntent().getExtras();
        AlertDialog alertDialog = DialogUtils.dialogConfirm(this, "公告提醒", bundle.getString("content"), null, "我知道了", new DialogUtils.ConfirmListener() {
            @Override
            public void onOK(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(AlertDialog dialog) {

            }
        });
        // With cancel disabled, back presses and outside taps do not close the dialog, leaving the
        // confirm button's onOK to dismiss it and finish the screen.
        alertDialog.setCancelable(false);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alert;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
