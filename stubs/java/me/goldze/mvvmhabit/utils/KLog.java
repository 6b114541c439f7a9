// Stands in for MVVMHabit (fork) API: logging to android.util.Log, switched on or off by init().
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";
    private static boolean showLog = true;

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        // Fixed tag KLog; the library derives its tag and a location prefix from the caller.
        if (showLog) Log.d(TAG, text(msg));
    }

    public static void d(String tag, Object... objects) {
        if (showLog) Log.d(tag, text(objects));
    }

    public static void e(Object msg) {
        if (showLog) Log.e(TAG, text(msg));
    }

    public static void e(String tag, Object... objects) {
        if (showLog) Log.e(tag, text(objects));
    }

    private static String text(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return sb.toString();
    }
}
