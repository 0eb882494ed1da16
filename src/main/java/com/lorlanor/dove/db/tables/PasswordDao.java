/*
 * Converts between Password objects and PASSWORD rows for greenDAO's AbstractDao, which calls
 * these methods on insert, update, load and refresh. The derived keys WORD, PINYIN and JIANPIN are
 * stored as columns, so lookups can query them without recomputing anything. Column order,
 * Properties ordinals, bind indices and cursor offsets must stay aligned.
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
 * Maps Password to PASSWORD. Column i is Properties ordinal i, cursor offset i and bind index i + 1.
 */
public class PasswordDao extends AbstractDao<Password, Long> {
    public static final String TABLENAME = "PASSWORD";

    public PasswordDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public PasswordDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite assigns _id when it is left unbound. TIME is NOT NULL to match the primitive
        // field, and all text columns, including the three derived keys, accept NULL. ifNotExists
        // true makes a repeated call a no-op.
        db.execSQL("CREATE TABLE " + constraint + "\"PASSWORD\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"NAME\" TEXT," + "\"PASSWORD\" TEXT," + "\"WORD\" TEXT," + "\"PINYIN\" TEXT," + "\"JIANPIN\" TEXT," + "\"TIME\" INTEGER NOT NULL );");
    }

    /**
     * Drops the table with all its rows; with ifExists false, a missing table makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PASSWORD\"";
        db.execSQL(sql);
    }

    /**
     * Ordinal i is cursor offset i and bind index i + 1; for example, Jianpin is ordinal 5 and
     * bind index 6.
     */
    public static class Properties {
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public static final Property Word = new Property(3, String.class, "word", false, "WORD");
        public static final Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public static final Property Jianpin = new Property(5, String.class, "jianpin", false, "JIANPIN");
        public static final Property Time = new Property(6, long.class, "time", false, "TIME");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(Password entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Password entity) {
        return entity.get_id() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull keeps a NULL key as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The bindings are cleared first because a null field is left unbound, and on a reused
     * statement it would otherwise carry the previous entity's value instead of NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, Password entity) {
        statement.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            statement.bindString(2, name);
        }

        String password = entity.getPassword();
        if (password != null) {
            statement.bindString(3, password);
        }

        // The derived keys are written exactly as the entity holds them; binding does not
        // recompute them from the name.
        String word = entity.getWord();
        if (word != null) {
            statement.bindString(4, word);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            statement.bindString(5, pinyin);
        }

        String jianpin = entity.getJianpin();
        if (jianpin != null) {
            statement.bindString(6, jianpin);
        }
        // TIME is always bound because the field cannot be null.
        statement.bindLong(7, entity.getTime());
    }

    /**
     * Binds exactly like the overload above, for a raw SQLiteStatement; keep the two identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Password entity) {
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(4, word);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }

        String jianpin = entity.getJianpin();
        if (jianpin != null) {
            stmt.bindString(6, jianpin);
        }
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    public Password readEntity(Cursor cursor, int offset) {
        // The full constructor takes the stored word, pinyin and jianpin as they are and bypasses
        // setName, so nothing is recomputed when a row is loaded.
        return new Password(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getLong(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, Password entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // setName recomputes word, pinyin and jianpin at this point; the three setters that follow
        // then replace those values with the stored columns. Moving this line after them would let
        // the recomputed keys win.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJianpin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
    }

    /**
     * Copies the new row id into the entity so later updates and deletes address this row.
     */
    @Override
    public final Long updateKeyAfterInsert(Password entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
}
