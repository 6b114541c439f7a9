// Stands in for MVVMHabit (fork) API: toasts shown on the main thread; the E/S/W variants mark error, success and warning.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(BaseApplication.getInstance().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * Here E, S and W all show the same plain short toast; nothing marks error, success or
     * warning.
     */
    public static void showCustomShortE(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showCustomShortS(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showCustomShortW(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        Runnable r = () -> Toast.makeText(BaseApplication.getInstance(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
