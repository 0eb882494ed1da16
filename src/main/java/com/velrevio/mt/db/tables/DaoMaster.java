package com.velrevio.mt.db.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import h.a.a.b_2;
import h.a.a.h.g_2;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends b_2 {
    /**
     * Passed to both open helpers. Raising it triggers onUpgrade, and with DevOpenHelper that
     * deletes every stored Master and Word row.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(h.a.a.h.a db, boolean ifNotExists) {
        // Both tables are independent, so the creation order carries no constraint.
        MasterDao.createTable(db, ifNotExists);
        WordDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(h.a.a.h.a db, boolean ifExists) {
        MasterDao.dropTable(db, ifExists);
        WordDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience helper subclass which drops all tables on Upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(h.a.a.h.a db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Ignores oldVersion and newVersion. Any upgrade drops both tables with all their data
            // and recreates them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends h.a.a.h.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(h.a.a.h.a db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so CREATE fails if a table already exists. This only runs on a
            // database that has no schema yet.
            createAllTables(db, false);
        }
    }

    /**
     * Creates database table using DAOs for development ONLY. Use only during development.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so a schema version change wipes the database.
        h.a.a.h.a db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new g_2(db));
    }

    /**
     * Every DAO must be registered here. DaoSession looks up each config by class and clones it,
     * so a missing registration throws NullPointerException there.
     */
    public DaoMaster(h.a.a.h.a db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MasterDao.class);
        registerDaoClass(WordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // By default, entities are cached per session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
