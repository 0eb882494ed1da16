/*
 * Converts between WordModel objects and WORD_MODEL rows for greenDAO's AbstractDao, which calls
 * these methods on insert, update, load and refresh. Column order, Properties ordinals, bind
 * indices and cursor offsets must match, so a new column needs edits in every method here.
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
 * Maps WordModel to WORD_MODEL. Column i is Properties ordinal i, cursor offset i and bind index i + 1.
 */
public class WordModelDao extends AbstractDao<WordModel, Long> {
    public static final String TABLENAME = "WORD_MODEL";

    public WordModelDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public WordModelDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite assigns _id when it is left unbound. STATE is NOT NULL to match the primitive
        // int, while ABBR, WORD and DESC accept NULL. ifNotExists true makes a repeated call a
        // no-op.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_MODEL\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"ABBR\" TEXT," + "\"WORD\" TEXT," + "\"DESC\" TEXT," + "\"STATE\" INTEGER NOT NULL );");
    }

    /**
     * Drops the table with all its rows; with ifExists false, a missing table makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * The ordinal is the cursor offset; State uses int.class, so it is read with getInt rather
     * than getLong.
     */
    public static class Properties {
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Abbr = new Property(1, String.class, "abbr", false, "ABBR");
        public static final Property Word = new Property(2, String.class, "word", false, "WORD");
        public static final Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public static final Property State = new Property(4, int.class, "state", false, "STATE");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(WordModel entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WordModel entity) {
        return entity.get_id() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull keeps a NULL key as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The bindings are cleared first, so a null abbr, word or desc becomes NULL instead of keeping
     * the previous entity's value on a reused statement. Bind index = ordinal + 1, so STATE is 5.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, WordModel entity) {
        statement.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String abbr = entity.getAbbr();
        if (abbr != null) {
            statement.bindString(2, abbr);
        }

        String word = entity.getWord();
        if (word != null) {
            statement.bindString(3, word);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            statement.bindString(4, desc);
        }
        // state is always bound and widened to long for bindLong.
        statement.bindLong(5, entity.getState());
    }

    /**
     * Binds exactly like the overload above, for a raw SQLiteStatement; keep the two identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WordModel entity) {
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String abbr = entity.getAbbr();
        if (abbr != null) {
            stmt.bindString(2, abbr);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(3, word);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getState());
    }

    @Override
    public WordModel readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; for example, with offset 2, STATE is read at position 6
        // without an isNull check, because the schema forbids NULL there.
        return new WordModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4));
    }

    /**
     * Replaces every field of the given instance, discarding unsaved changes.
     */
    @Override
    public void readEntity(Cursor cursor, WordModel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAbbr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
    }

    /**
     * Copies the new row id into the entity so later updates and deletes address this row; in this
     * table the row id is the _id value.
     */
    @Override
    public final Long updateKeyAfterInsert(WordModel entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
}
