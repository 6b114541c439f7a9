/*
 * Lazily creates one shared DbManager that owns a DevOpenHelper for the file dbName plus ".db".
 * Each read or write request builds a fresh DaoMaster and DaoSession, so sessions from separate
 * calls do not share identity caches.
 */
package com.ralvozo.db;

import android.database.sqlite.SQLiteDatabase;

import com.ralvozo.ZZZJApp;

public class DbManager {

    /**
     * Read only in the constructor, so it must be assigned before the first getInstance call; for
     * example, "default" opens default.db.
     */
    public static String dbName = "default";


    private DaoMaster.DevOpenHelper openHelper;

    private static DbManager instance;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public void reset() {

    }

    public DbManager() {
        openHelper = new DaoMaster.DevOpenHelper(ZZZJApp.getInstance(), dbName + ".db", null);
    }

    private SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public DaoSession getReadDaoSession() {
        DaoMaster mDaoMaster = new DaoMaster(getReadableDatabase());
        return mDaoMaster.newSession();
    }

    public DaoSession getWriteDaoSession() {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        return mDaoMaster.newSession();
    }
}
