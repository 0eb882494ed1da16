package com.lorlanor.dove.db.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both open helpers. Raising it triggers onUpgrade, and with DevOpenHelper that
     * deletes every stored row.
     */
    public static final int SCHEMA_VERSION = 4;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The tables are independent, so the creation order carries no constraint.
        ChinaDao.createTable(db, ifNotExists);
        ChinaModelDao.createTable(db, ifNotExists);
        MasterDao.createTable(db, ifNotExists);
        MxtDao.createTable(db, ifNotExists);
        NotifyDao.createTable(db, ifNotExists);
        PasswordDao.createTable(db, ifNotExists);
        WordDao.createTable(db, ifNotExists);
        WordModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChinaDao.dropTable(db, ifExists);
        ChinaModelDao.dropTable(db, ifExists);
        MasterDao.dropTable(db, ifExists);
        MxtDao.dropTable(db, ifExists);
        NotifyDao.dropTable(db, ifExists);
        PasswordDao.dropTable(db, ifExists);
        WordDao.dropTable(db, ifExists);
        WordModelDao.dropTable(db, ifExists);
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
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Ignores oldVersion and newVersion. Any upgrade drops all tables with all their data
            // and recreates them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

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
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO must be registered here. DaoSession looks up each config by class and clones it,
     * so a missing registration throws NullPointerException there.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChinaDao.class);
        registerDaoClass(ChinaModelDao.class);
        registerDaoClass(MasterDao.class);
        registerDaoClass(MxtDao.class);
        registerDaoClass(NotifyDao.class);
        registerDaoClass(PasswordDao.class);
        registerDaoClass(WordDao.class);
        registerDaoClass(WordModelDao.class);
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
