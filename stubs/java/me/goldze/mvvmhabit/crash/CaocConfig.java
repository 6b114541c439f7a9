// Stands in for MVVMHabit (fork) API: crash-screen settings.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import me.goldze.mvvmhabit.base.BaseApplication;

public class CaocConfig {
    static CaocConfig current = new CaocConfig();

    int backgroundMode;
    boolean enabled = true;
    boolean showErrorDetails = true;
    boolean showRestartButton = true;
    boolean trackActivities;
    int minTimeBetweenCrashesMs;
    Class<? extends Activity> restartActivity;
    Class<? extends Activity> errorActivity = DefaultErrorActivity.class;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivity) {
            config.restartActivity = restartActivity;
            return this;
        }

        public Builder errorActivity(Class<? extends Activity> errorActivity) {
            config.errorActivity = errorActivity;
            return this;
        }

        /** Installs an uncaught-exception handler that opens the error activity, then hands the exception to the handler it replaced. */
        public void apply() {
            current = config;
            if (!config.enabled) return;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            // This stub ignores backgroundMode, trackActivities and minTimeBetweenCrashesMs and
            // passes every crash on to the old handler; the library passes a crash to the old
            // handler only when it repeats within the minimum interval, and otherwise kills the
            // process after starting the error activity.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                try {
                    Intent intent = new Intent(BaseApplication.getInstance(), config.errorActivity)
                            .putExtra(DefaultErrorActivity.EXTRA_STACK_TRACE, Log.getStackTraceString(e))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    BaseApplication.getInstance().startActivity(intent);
                } finally {
                    if (previous != null) previous.uncaughtException(thread, e);
                }
            });
        }
    }
}
