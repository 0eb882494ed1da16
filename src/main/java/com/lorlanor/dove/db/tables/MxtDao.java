/*
 * Converts between Mxt objects and MXT rows for greenDAO's AbstractDao, which calls these methods
 * when it inserts, updates, loads and refreshes. The mapping works by position: the createTable
 * column order, the Properties ordinals, the bindValues indices and the readEntity offsets must
 * all agree, so adding or moving a column means editing all of them together.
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
 * Maps Mxt to MXT. Column i is Properties ordinal i, cursor offset i and bind index i + 1.
 */
public class MxtDao extends AbstractDao<Mxt, Long> {
    public static final String TABLENAME = "MXT";

    public MxtDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public MxtDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    /**
     * _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks the key when none is bound and
     * never reuses a key from a deleted row. SIZE and TIME are NOT NULL to match the primitive
     * fields. With ifNotExists true, a repeated call does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MXT\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"NAME\" TEXT," + "\"PATH\" TEXT," + "\"TYPE\" TEXT," + "\"PASSWORD\" TEXT," + "\"SIZE\" INTEGER NOT NULL ," + "\"TIME\" INTEGER NOT NULL ," + "\"DAY\" TEXT);");
    }

    /**
     * Removes the table together with all its rows. With ifExists false, dropping a table that
     * does not exist makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MXT\"";
        db.execSQL(sql);
    }

    /**
     * Each Property gives the ordinal, the Java type, the field name, whether it is the primary
     * key, and the column name. The ordinal must equal the readEntity offset; for example, Day is
     * 7.
     */
    public static class Properties {
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Path = new Property(2, String.class, "path", false, "PATH");
        public static final Property Type = new Property(3, String.class, "type", false, "TYPE");
        public static final Property Password = new Property(4, String.class, "password", false, "PASSWORD");
        public static final Property Size = new Property(5, long.class, "size", false, "SIZE");
        public static final Property Time = new Property(6, long.class, "time", false, "TIME");
        public static final Property Day = new Property(7, String.class, "day", false, "DAY");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(Mxt entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * False while _id is null, that is, until an insert or a load has filled it.
     */
    @Override
    public boolean hasKey(Mxt entity) {
        return entity.get_id() != null;
    }

    /**
     * Reads only the key column, the first column of this entity's block; isNull keeps a NULL key
     * as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * clearBindings must run first because the statement can be reused. A null field is simply
     * left unbound, so without clearing it would keep the previous entity's value instead of
     * becoming NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, Mxt entity) {
        statement.clearBindings();

        // Bind indices are 1-based, one more than the Properties ordinal: _id is 1 and DAY is 8.
        // An unbound _id lets SQLite assign the key on insert; size and time are always bound.
        Long id = entity.get_id();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            statement.bindString(2, name);
        }

        String path = entity.getPath();
        if (path != null) {
            statement.bindString(3, path);
        }

        String type = entity.getType();
        if (type != null) {
            statement.bindString(4, type);
        }

        String password = entity.getPassword();
        if (password != null) {
            statement.bindString(5, password);
        }
        statement.bindLong(6, entity.getSize());
        statement.bindLong(7, entity.getTime());

        String day = entity.getDay();
        if (day != null) {
            statement.bindString(8, day);
        }
    }

    /**
     * Binds the same way as the overload above, but for a raw SQLiteStatement; both must be
     * changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Mxt entity) {
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
        stmt.bindLong(6, entity.getSize());
        stmt.bindLong(7, entity.getTime());

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(8, day);
        }
    }

    /**
     * Column i is read at offset + i, so with offset 3, PASSWORD comes from cursor position 7.
     * SIZE and TIME skip the isNull check because the schema forbids NULL there.
     */
    @Override
    public Mxt readEntity(Cursor cursor, int offset) {
        return new Mxt(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Overwrites every field of the given instance from the row, so unsaved in-memory edits are
     * lost.
     */
    @Override
    public void readEntity(Cursor cursor, Mxt entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.getLong(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setDay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Stores the row id SQLite returned so that later updates and deletes target this row; in this
     * table the row id is the _id value.
     */
    @Override
    public final Long updateKeyAfterInsert(Mxt entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
}
