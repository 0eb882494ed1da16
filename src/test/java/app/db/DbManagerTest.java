package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.util.ExcelReader;
import app.util.PasswordComparator;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.db.tables.DaoSession;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.db.tables.PasswordDao;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.db.tables.WordModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DaoSession open() {
        // MorseGame.onCreate has opened the database.
        return DbManager.getInstance().getDaoSession();
    }

    @Test
    public void wordKeepsItsMeaningAndChinaIsSeeded() {
        DaoSession session = open();
        session.getWordDao().insert(new Word("sos", ".../---/...", "紧急呼救"));
        session.getWordDao().detachAll();
        Word word = session.getWordDao().queryBuilder().where(WordDao.Properties.Word.eq("sos")).unique();
        assertEquals(".../---/...", word.getMorse_code());
        assertEquals("紧急呼救", word.getDesc());
        assertTrue(session.getChinaDao().count() > 0);
    }

    @Test
    public void upgradeKeepsRowsAndAddsNewColumns() {
        // A schema-3 database: Word without DESC, and no later tables.
        context.deleteDatabase(DbManager.DB_NAME);
        SQLiteDatabase old = context.openOrCreateDatabase(DbManager.DB_NAME, 0, null);
        old.execSQL("CREATE TABLE \"Word\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"WORD\" TEXT,\"MORSE_CODE\" TEXT,"
                + "\"CREATE_TIME\" INTEGER NOT NULL ,\"UPDATE_TIME\" INTEGER NOT NULL ,\"DEL\" INTEGER NOT NULL )");
        old.execSQL("INSERT INTO \"Word\" (WORD, MORSE_CODE, CREATE_TIME, UPDATE_TIME, DEL) VALUES (?, ?, 0, 0, 0)", new Object[]{"tu", "-/..-"});
        old.setVersion(3);
        old.close();

        ((MorseGame) context).initDatabase();
        DaoSession session = open();
        Word word = session.getWordDao().loadAll().get(0);
        assertEquals("tu", word.getWord());
        session.getPasswordDao().insert(new Password());
        assertEquals(1, session.getPasswordDao().count());
    }

    @Test
    public void wordSheetSeedsPhrases() throws Exception {
        AbstractDao<WordModel, Long> dao = open().getWordModelDao();
        List<WordModel> models = ExcelReader.getInstance().readWordModels(context.getAssets().open("word.xls"));
        dao.insertInTx(models);
        WordModel first = dao.queryBuilder().orderRaw("CASE WHEN STATE = 1 THEN 0 ELSE 1 END, RANDOM()").limit(50).list().get(0);
        assertTrue(first.getAbbr().length() > 0 && first.getWord().length() > 0 && first.getDesc().length() > 0);
        assertEquals(models.size(), dao.count());
    }

    @Test
    public void keysSortByPinyinAndSearchKeysFollowTheName() {
        PasswordDao dao = open().getPasswordDao();
        for (String name : new String[]{"123", "北京", "#x", "abc"}) {
            Password password = new Password();
            password.setName(name);
            password.setPassword("k");
            dao.insert(password);
        }
        dao.detachAll();
        List<Password> passwords = dao.loadAll();
        Collections.sort(passwords, new PasswordComparator());
        List<String> names = new ArrayList<>();
        for (Password p : passwords) {
            names.add(p.getName());
        }
        assertEquals(List.of("abc", "北京", "123", "#x"), names);
        Password beijing = passwords.get(1);
        assertEquals("B", beijing.getWord());
        assertEquals("beijing", beijing.getPinyin());
        assertEquals("bj", beijing.getJianpin());
    }
}
