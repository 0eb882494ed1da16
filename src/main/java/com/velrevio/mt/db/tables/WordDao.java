/*
 * Maps Word entities to the "Word" SQLite table for greenDAO. createTable and dropTable manage the
 * schema, bindValues copies an entity's fields into insert or update statements, and the
 * readEntity and readKey methods rebuild them from a cursor row. After an insert,
 * updateKeyAfterInsert stores the generated row id back on the entity. Column order is shared by
 * the Properties ordinals, the CREATE statement, the bind indices (ordinal + 1) and the cursor
 * offsets (offset + ordinal), so any column change must be made in all of them together.
 */
package com.velrevio.mt.db.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WordDao extends AbstractDao<Word, Long> {

    public static final String TABLENAME = "Word";

    /**
     * Ordinals here are the same positions used for cursor offsets and, plus one, for statement
     * bind indices; the last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Morse_code = new Property(2, String.class, "morse_code", false, "MORSE_CODE");
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(4, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Del = new Property(5, int.class, "del", false, "DEL");
    }


    public WordDao(DaoConfig config) {
        super(config);
    }
    
    public WordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call does nothing on a database that already has the table, instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Word\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"WORD\" TEXT," + // 1: word
                "\"MORSE_CODE\" TEXT," + // 2: morse_code
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: create_time
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: update_time
                "\"DEL\" INTEGER NOT NULL );"); // 5: del
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Word\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Word entity) {
        // Clearing first matters because statements are reused: a null id, word or morse_code
        // leaves its slot unbound, so it becomes NULL, and a null _id lets AUTOINCREMENT assign
        // the key.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String morse_code = entity.getMorse_code();
        if (morse_code != null) {
            stmt.bindString(3, morse_code);
        }
        // The primitive fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getDel());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Word entity) {
        // Same binding as the SQLiteStatement overload but through greenDAO's Database
        // abstraction; the two must stay identical.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String morse_code = entity.getMorse_code();
        if (morse_code != null) {
            stmt.bindString(3, morse_code);
        }
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getDel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is read at offset
        // + 0 and a NULL id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Word readEntity(Cursor cursor, int offset) {
        // The nullable columns are checked with isNull, and the NOT NULL columns are read straight
        // into primitives.
        Word entity = new Word( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // morse_code
            cursor.getLong(offset + 3), // create_time
            cursor.getLong(offset + 4), // update_time
            cursor.getInt(offset + 5) // del
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Word entity, int offset) {
        // Refreshes an existing instance in place using the same offsets as the constructor-based
        // overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMorse_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setUpdate_time(cursor.getLong(offset + 4));
        entity.setDel(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Word entity, long rowId) {
        // The rowId from the insert becomes _id, so hasKey is true for the entity from then on.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Word entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(Word entity) {
        // Unlike getKey, this needs a non-null entity; a null _id means the row has not been
        // inserted yet.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update rows and to refresh existing instances from a
        // cursor.
        return true;
    }
    
}
