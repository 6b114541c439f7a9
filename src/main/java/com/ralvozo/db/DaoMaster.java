/*
 * Builds the greenDAO schema at version 7, whose only registered table is the one managed by
 * MemberBeanDao. The static create and drop helpers are called by the open helpers. OpenHelper
 * creates the tables when a database file is first made. DevOpenHelper drops and recreates them
 * whenever the stored version differs from SCHEMA_VERSION, so existing rows are lost on upgrade. A
 * DaoMaster wraps an open database, registers the DAO class and hands out DaoSession objects built
 * from its config map.
 */
package com.ralvozo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master access point for greenDAO.
 */
@SuppressWarnings("all")
public class DaoMaster extends AbstractDaoMaster {
    /** Schema version 7. */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails; onCreate passes
        // false because it runs only for a new database.
        MemberBeanDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MemberBeanDao.dropTable(db, ifExists);
    }

    /**
     * Opens a session through a {@link DevOpenHelper}, which drops all tables on upgrade.
     */
    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        // Getting the writable database opens or creates the file and runs onCreate or onUpgrade
        // as needed before the session is built.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // This fills daoConfigMap; DaoSession looks up and clones the entry for
        // MemberBeanDao.class, so the lookup depends on this registration.
        registerDaoClass(MemberBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Sessions from this overload use session-scoped identity caching.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} - convenience method.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the drop from failing when a table is missing; onCreate then
            // rebuilds the tables at the current version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
