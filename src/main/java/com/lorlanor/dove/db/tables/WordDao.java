/*
 * greenDAO data access object for the Word table that maps Word entities to the seven columns _id,
 * WORD, MORSE_CODE, DESC, CREATE_TIME, UPDATE_TIME and DEL, and back. The base AbstractDao calls
 * bindValues when writing, readKey and readEntity when reading cursor rows, and
 * updateKeyAfterInsert after an insert. All of them rely on the column order createTable defines,
 * so the Properties ordinals, bind positions, cursor offsets and DDL must change together.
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
 * Description : 用于对 Word 表进行CRUD操作
 */
public class WordDao extends AbstractDao<Word, Long> {

    public static final String TABLENAME = "Word";
    /** 属性辅助类，用来构建where语句的查询条件等的。 */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, entity property name, primary-key flag and
         * column name; only _id is the key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Morse_code = new Property(2, String.class, "morse_code", false, "MORSE_CODE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Create_time = new Property(4, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Del = new Property(6, int.class, "del", false, "DEL");
    }

    public WordDao(DaoConfig config) {
        super(config);
    }

    public WordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Word entity) {
        // Clearing first matters because the statement is reused. A null field is skipped rather
        // than bound, so it becomes SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, so column ordinal n is bound at n + 1; a null _id lets SQLite
        // assign the autoincrement key.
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

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        // The three primitive fields are always bound because their columns are NOT NULL.
        stmt.bindLong(5, entity.getCreate_time());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getDel());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Word entity) {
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
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getCreate_time());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getDel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read at offset; NULL maps to a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Word entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Word entity) {
        // A Word whose _id is null counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Word readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 6 in table order. Only the nullable columns are
        // checked with isNull; the NOT NULL ones are read directly.
        Word entity = new Word( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // morse_code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.getLong(offset + 4), // create_time
            cursor.getLong(offset + 5), // update_time
            cursor.getInt(offset + 6) // del
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Word entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMorse_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreate_time(cursor.getLong(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setDel(cursor.getInt(offset + 6));
    }
    
    @Override
    public final Long updateKeyAfterInsert(Word entity, long rowId) {
        // Copies the row id SQLite returned into the entity so it can be updated or deleted by key
        // afterwards.
        entity.set_id(rowId);
        return rowId;
    }


    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so creating an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Word\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"WORD\" TEXT," + // 1: word
                "\"MORSE_CODE\" TEXT," + // 2: morse_code
                "\"DESC\" TEXT," + // 3: desc
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: create_time
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"DEL\" INTEGER NOT NULL );"); // 6: del
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Likewise, IF EXISTS makes dropping a missing table succeed without an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Word\"";
        db.execSQL(sql);
    }
}
