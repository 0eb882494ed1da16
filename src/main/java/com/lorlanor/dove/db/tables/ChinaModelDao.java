/*
 * Maps ChinaModel objects to the SQLite table CHINA_MODEL for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, and bindValues writes an object's twelve fields into an insert
 * or update statement. readEntity builds or refills an object from a cursor row, and
 * updateKeyAfterInsert stores the new row id back on the object. Every step depends on one column
 * order: the Properties ordinals 0 to 11, cursor reads at offset+0 to offset+11, and 1-based bind
 * indexes 1 to 12. A column that is added or moved has to change in all of them together.
 */
package com.lorlanor.dove.db.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChinaModelDao extends AbstractDao<ChinaModel, Long> {
    public static final String TABLENAME = "CHINA_MODEL";

    public ChinaModelDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public ChinaModelDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create harmless; without it, SQLite raises an error for
        // an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each identifier is double-quoted, which lets ORDER, an SQL keyword, serve as a column
        // name. The seven int columns are NOT NULL, matching Java int fields that can never be
        // null, while _id, the two strings and the two timestamps allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHINA_MODEL\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"NUM\" TEXT," + "\"CHINA\" TEXT," + "\"SUCCESS_COUNT\" INTEGER NOT NULL ," + "\"COUNT\" INTEGER NOT NULL ," + "\"SCORE\" INTEGER NOT NULL ," + "\"STATE\" INTEGER NOT NULL ," + "\"ORDER_GROUP\" INTEGER NOT NULL ," + "\"ORDER\" INTEGER NOT NULL ," + "\"CREATE_TIME\" TEXT," + "\"UPDATE_TIME\" TEXT," + "\"POSITION\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHINA_MODEL\"";
        db.execSQL(sql);
    }

    public static class Properties {
        /**
         * The true flag marks _id as the primary key; each ordinal must equal the column's
         * position in createTable.
         */
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Num = new Property(1, String.class, "num", false, "NUM");
        public static final Property China = new Property(2, String.class, "china", false, "CHINA");
        public static final Property Success_count = new Property(3, int.class, "success_count", false, "SUCCESS_COUNT");
        public static final Property Count = new Property(4, int.class, "count", false, "COUNT");
        public static final Property Score = new Property(5, int.class, "score", false, "SCORE");
        public static final Property State = new Property(6, int.class, "state", false, "STATE");
        public static final Property Order_group = new Property(7, int.class, "order_group", false, "ORDER_GROUP");
        public static final Property Order = new Property(8, int.class, "order", false, "ORDER");
        public static final Property Create_time = new Property(9, String.class, "create_time", false, "CREATE_TIME");
        public static final Property Update_time = new Property(10, String.class, "update_time", false, "UPDATE_TIME");
        public static final Property Position = new Property(11, int.class, "position", false, "POSITION");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(ChinaModel entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChinaModel entity) {
        // Needs a non-null entity; a null _id means the object was never inserted.
        return entity.get_id() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset+0 of this entity's span in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final void bindValues(DatabaseStatement statement, ChinaModel entity) {
        // Clearing first makes each null field skipped below go in as SQL NULL, not as a value
        // left from an earlier call on the same statement.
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
        // Int fields are bound without a check because their columns are NOT NULL; a fresh
        // ChinaModel binds 0 for each, e.g. count 0 and position 0.
        statement.bindLong(4, entity.getSuccess_count());
        statement.bindLong(5, entity.getCount());
        statement.bindLong(6, entity.getScore());
        statement.bindLong(7, entity.getState());
        statement.bindLong(8, entity.getOrder_group());
        statement.bindLong(9, entity.getOrder());

        // A null timestamp leaves index 10 unbound, which stores NULL after the clear above.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            statement.bindString(10, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            statement.bindString(11, update_time);
        }
        // position is the last column: index 12 here, and offset+11 in readEntity.
        statement.bindLong(12, entity.getPosition());
    }

    @Override
    public ChinaModel readEntity(Cursor cursor, int offset) {
        // The key and string columns go through isNull so that NULL stays Java null; the int
        // columns are read directly because the schema forbids NULL in them.
        ChinaModel entity = new ChinaModel(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // num
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // china
                cursor.getInt(offset + 3), // success_count
                cursor.getInt(offset + 4), // count
                cursor.getInt(offset + 5), // score
                cursor.getInt(offset + 6), // state
                cursor.getInt(offset + 7), // order_group
                cursor.getInt(offset + 8), // order
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_time
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // update_time
                cursor.getInt(offset + 11)// position
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChinaModel entity, int offset) {
        // Refills an existing ChinaModel in place, in the same order as the constructor call
        // above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChina(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSuccess_count(cursor.getInt(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
        entity.setScore(cursor.getInt(offset + 5));
        entity.setState(cursor.getInt(offset + 6));
        entity.setOrder_group(cursor.getInt(offset + 7));
        entity.setOrder(cursor.getInt(offset + 8));
        entity.setCreate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdate_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPosition(cursor.getInt(offset + 11));
    }

    /**
     * Makes the same twelve bindings as the DatabaseStatement overload, for Android's
     * SQLiteStatement; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChinaModel entity) {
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
        stmt.bindLong(4, entity.getSuccess_count());
        stmt.bindLong(5, entity.getCount());
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getOrder_group());
        stmt.bindLong(9, entity.getOrder());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(10, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(11, update_time);
        }
        stmt.bindLong(12, entity.getPosition());
    }

    @Override
    public final Long updateKeyAfterInsert(ChinaModel entity, long rowId) {
        // For example, a row inserted with a null _id that SQLite numbers 12 leaves get_id() at
        // 12, and hasKey then returns true.
        entity.set_id(rowId);
        return rowId;
    }
}
