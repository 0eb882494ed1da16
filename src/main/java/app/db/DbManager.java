/*
 * Lazily created singleton around the greenDAO session. init opens morse.db through a
 * DaoMaster.OpenHelper whose onUpgrade keeps existing tables and adds what is missing. It then
 * seeds the China table from an asset spreadsheet. getDaoSession returns null until init has run.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.util.ExcelReader;

import com.lorlanor.dove.db.tables.China;
import com.lorlanor.dove.db.tables.ChinaDao;
import com.lorlanor.dove.db.tables.DaoMaster;
import com.lorlanor.dove.db.tables.DaoSession;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Opens the app's greenDAO database once (MorseGame.initDatabase) and hands out its session.
 */
public class DbManager {
    public static final String DB_NAME = "morse.db";
    /**
     * The telegraph-code dictionary the China table is seeded from: column A the four-digit code,
     * column B the character (ExcelReader.readChinaRows).
     */
    public static final String CHINA_ASSET = "china.xls";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile DbManager instance;
    private DaoSession daoSession;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the database and seeds the China table while it is empty. On a schema upgrade the
     * tables of the given DAO classes keep their rows: a missing table is created and a missing
     * column is added.
     */
    @SafeVarargs
    public final void init(Context context, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Only onUpgrade is overridden; fresh installs use DaoMaster's own table creation.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
                for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                    upgradeTable(db, daoClass);
                }
            }
        };
        // getWritableDb opens the file now, so any upgrade finishes before seedChina reads the
        // table.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        seedChina(context);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static void upgradeTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
        while (cursor.moveToNext()) {
            columns.add(cursor.getString(1));
        }
        cursor.close();
        if (columns.isEmpty()) {
            try {
                // Calls the DAO class's static createTable(db, ifNotExists=true) by reflection.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        for (Property property : config.properties) {
            if (!columns.contains(property.columnName)) {
                // Strings become nullable TEXT columns. Every other type becomes INTEGER NOT NULL
                // DEFAULT 0, so existing rows read 0 or false for the new field.
                String type = property.type == String.class ? "TEXT" : "INTEGER NOT NULL DEFAULT 0";
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" " + type);
            }
        }
    }

    private void seedChina(Context context) {
        ChinaDao chinaDao = daoSession.getChinaDao();
        // Seeds only an empty table. If a seed fails, the table stays empty and the next init
        // tries again.
        if (chinaDao.count() > 0) {
            return;
        }
        try {
            List<China> rows = ExcelReader.getInstance().readChinaRows(context.getAssets().open(CHINA_ASSET));
            if (rows != null) {
                // Inserted in one transaction.
                chinaDao.insertInTx(rows);
            }
        } catch (IOException e) {
            // A read failure is logged only; init still finishes with the session set.
            e.printStackTrace();
        }
    }
}
