/*
 * Converts between Notify objects and NOTIFY rows for greenDAO's AbstractDao, which calls these
 * methods on insert, update, load and refresh. Adding a column means changing createTable,
 * Properties, both bindValues overloads and both readEntity methods in step.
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
 * Maps Notify to NOTIFY. Column i is Properties ordinal i, cursor offset i and bind index i + 1.
 */
public class NotifyDao extends AbstractDao<Notify, Long> {
    public static final String TABLENAME = "NOTIFY";

    public NotifyDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public NotifyDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    /**
     * SQLite assigns _id when it is left unbound. TITLE and LINK accept NULL, matching the
     * nullable String fields. ifNotExists true turns a repeated call into a no-op.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"TITLE\" TEXT," + "\"LINK\" TEXT);");
    }

    /**
     * Drops the table with all its rows; with ifExists false, a missing table makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY\"";
        db.execSQL(sql);
    }

    /**
     * Ordinals 0 to 2 give the cursor offset of each column; the last argument is the column name
     * that queries use.
     */
    public static class Properties {
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Link = new Property(2, String.class, "link", false, "LINK");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(Notify entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notify entity) {
        return entity.get_id() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull keeps a NULL key as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The bindings are cleared first, so a null title or link ends up as NULL rather than the
     * value left from the previous entity on a reused statement. Index = ordinal + 1: LINK is 3.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, Notify entity) {
        statement.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            statement.bindString(2, title);
        }

        String link = entity.getLink();
        if (link != null) {
            statement.bindString(3, link);
        }
    }

    /**
     * Binds exactly like the overload above, for a raw SQLiteStatement; keep the two identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Notify entity) {
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
    }

    /**
     * Reads columns at offset, offset + 1 and offset + 2; for example, with offset 5, LINK is read
     * at position 7.
     */
    @Override
    public Notify readEntity(Cursor cursor, int offset) {
        return new Notify(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Replaces every field of the given instance, discarding unsaved changes.
     */
    @Override
    public void readEntity(Cursor cursor, Notify entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Copies the new row id into the entity so later updates and deletes address this row.
     */
    @Override
    public final Long updateKeyAfterInsert(Notify entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
}
