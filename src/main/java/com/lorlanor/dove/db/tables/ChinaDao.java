/*
 * Maps China objects to the SQLite table "China" for greenDAO's AbstractDao. The static
 * createTable and dropTable manage the schema, bindValues copies an object's fields into an insert
 * or update statement, readEntity rebuilds an object from a cursor row, and updateKeyAfterInsert
 * writes the new row id back. All of these rely on one column order, _id, NUM, CHINA: Properties
 * records it as ordinals 0 to 2, cursors read it at offset+0 to offset+2, and statements bind it
 * at 1-based indexes 1 to 3.
 */
package com.lorlanor.dove.db.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChinaDao extends AbstractDao<China, Long> {
    public static final String TABLENAME = "China";

    public ChinaDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public ChinaDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call does nothing; with false, SQLite raises an error if
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id means an insert with no bound id gets a fresh rowid from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"China\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"NUM\" TEXT," + "\"CHINA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"China\"";
        db.execSQL(sql);
    }

    public static class Properties {
        /**
         * The true flag marks _id as the primary key, and each ordinal must equal the column's
         * position in createTable.
         */
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Num = new Property(1, String.class, "num", false, "NUM");
        public static final Property China = new Property(2, String.class, "china", false, "CHINA");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(China entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(China entity) {
        // Needs a non-null entity; a null _id means the object has not been inserted yet.
        return entity.get_id() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so rows that carry
        // earlier columns still yield the right field.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final void bindValues(DatabaseStatement statement, China entity) {
        // Clearing first makes each null field skipped below go in as SQL NULL, not as a value
        // left bound by an earlier call on the same statement.
        statement.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String num = entity.getNum();
        if (num != null) {
            statement.bindString(2, num);
        }

        String china = entity.getChina();
        if (china != null) {
            statement.bindString(3, china);
        }
    }

    @Override
    public China readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a SQL NULL as Java null rather than relying on what the cursor
        // getters return for NULL.
        China entity = new China(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // num
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // china
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, China entity, int offset) {
        // Refills an existing China in place, in the same column order as the constructor call
        // above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChina(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for Android's SQLiteStatement;
     * the two must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, China entity) {
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(2, num);
        }

        String china = entity.getChina();
        if (china != null) {
            stmt.bindString(3, china);
        }
    }

    @Override
    public final Long updateKeyAfterInsert(China entity, long rowId) {
        // For example, inserting a China with a null _id that SQLite stores as row 7 leaves
        // get_id() returning 7, so later updates and deletes find the row.
        entity.set_id(rowId);
        return rowId;
    }
}
