// Stands in for MVVMHabit (fork) API: the application base class; keeps the instance the library utilities use as context.
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().clear(); // a new process starts with no open activities
        setApplication(this);
    }

    public static synchronized void setApplication(Application application) {
        instance = application;
    }

    public static Application getInstance() {
        if (instance == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return instance;
    }
}
