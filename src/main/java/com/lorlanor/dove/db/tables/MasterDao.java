/*
 * Maps Master objects to and from the Master SQLite table for greenDAO: static createTable and
 * dropTable issue the DDL, bindValues copies an entity into an insert or update statement, and the
 * readEntity methods copy a cursor row back. Column positions are fixed: Properties ordinals 0 to
 * 5, cursor offsets offset+0 to offset+5 and statement indexes 1 to 6 all refer to the same six
 * columns, so a new column has to be added consistently in each of them and in createTable.
 */
package com.lorlanor.dove.db.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Master".
 */
public class MasterDao extends AbstractDao<Master, Long> {

    public static final String TABLENAME = "Master";

    /**
     * Properties of entity Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks _id as the primary key; its column keeps the lower-case
         * name _id while the other columns are upper-cased.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(4, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Del = new Property(5, int.class, "del", false, "DEL");
    }


    public MasterDao(DaoConfig config) {
        super(config);
    }

    public MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes SQLite raise an
        // error; with true it becomes a no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite choose _id when none is bound, and the three NOT NULL columns
        // match the primitive long and int fields, which can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"Master\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESC\" TEXT," + // 2: desc
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: create_time
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: update_time
                "\"DEL\" INTEGER NOT NULL );"); // 5: del
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Master\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Master entity) {
        // Clearing first matters because a null field below is skipped rather than bound, so
        // without it a value bound for a previous entity would stay in that slot.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so an insert lets SQLite assign the id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        // Statement indexes are 1-based, one above the Properties ordinal: create_time is ordinal
        // 3 and index 4.
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getDel());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Master entity) {
        // Same binding as the DatabaseStatement overload; the two must stay identical.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getDel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Master readEntity(Cursor cursor, int offset) {
        // The nullable columns check isNull first so that a NULL _id becomes null rather than 0;
        // the NOT NULL columns are read directly.
        Master entity = new Master( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
                cursor.getLong(offset + 3), // create_time
                cursor.getLong(offset + 4), // update_time
                cursor.getInt(offset + 5) // del
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Master entity, int offset) {
        // Fills an existing object instead of creating one, overwriting every field so no earlier
        // value survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setUpdate_time(cursor.getLong(offset + 4));
        entity.setDel(cursor.getInt(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(Master entity, long rowId) {
        // The SQLite row id is stored as _id, which is the same value because _id is an INTEGER
        // PRIMARY KEY.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Master entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Master entity) {
        // Unlike getKey, a null entity throws NullPointerException here.
        return entity.get_id() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
