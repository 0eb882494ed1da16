/*
 * Drives the WORD_LIST page: adding words, refusing a repeat, deleting, exporting the words to a
 * sheet and importing it back, and starting the upload service when a session token exists. Each
 * test opens the page and waits for the four words it starts with; addWord goes through the menu's
 * input dialog, and find reads a row straight from the Word table by its text, so assertions check
 * the database rather than the screen.
 */
package app.fragment;

import static com.lorlanor.dove.AppHarness.await;
import static com.lorlanor.dove.AppHarness.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.db.DbManager;
import app.session.SessionStore;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.service.PostService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** WORD_LIST: the user's words, their sheet export and import, and their upload when logged in. */
@RunWith(RobolectricTestRunner.class)
public class WordListFragmentTest {

    /**
     * Reads and writes go through the same table the page shows.
     */
    private final WordDao dao = DbManager.getInstance().getDaoSession().getWordDao();

    private static void addWord(MainActivity main, WordListFragment page, String word, String desc) {
        // The menu button opens the page's inputDialog, which is reused for every add.
        main.findViewById(R.id.iv_menu).performClick();
        ((EditText) page.inputDialog.findViewById(R.id.et_word)).setText(word);
        ((EditText) page.inputDialog.findViewById(R.id.et_desc)).setText(desc);
        page.inputDialog.findViewById(R.id.btn_submit).performClick();
    }

    private Word find(String word) {
        // unique() gives null when no row matches, which the delete and import checks rely on.
        return dao.queryBuilder().where(WordDao.Properties.Word.eq(word)).unique();
    }

    @Test
    public void wordListSeedsAddsRefusesADuplicateAndDeletes() throws InterruptedException {
        MainActivity main = open(PagerEnum.WORD_LIST);
        WordListFragment page = (WordListFragment) main.currentFragment;
        await(() -> page.wordAdapter.getItemCount() == 4);

        // Surrounding spaces are trimmed: the row is stored as "hello" together with its Morse
        // code.
        addWord(main, page, " hello ", "greeting");
        await(() -> page.wordAdapter.getItemCount() == 5);
        assertEquals("...././.-../.-../---/", find("hello").getMorse_code());
        // No upload service starts while no session token is set.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        addWord(main, page, "hello", "again");
        // A word already in the table leaves the dialog open and adds no row.
        assertTrue(page.inputDialog.isShowing());
        assertEquals(5, dao.count());

        page.inputDialog.dismiss();
        ((RecyclerView) page.findView(R.id.recyclerView)).getChildAt(4).findViewById(R.id.btn_delete).performClick();
        await(() -> page.wordAdapter.getItemCount() == 4);
        assertNull(find("hello"));
    }

    @Test
    public void wordListExportsASheetAndImportsItSkippingWordsItHas() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(PagerEnum.WORD_LIST);
        WordListFragment page = (WordListFragment) main.currentFragment;
        await(() -> page.wordAdapter.getItemCount() == 4);
        dao.insert(new Word("hello", "...././.-../.-../---/", "greeting"));

        main.findViewById(R.id.iv_export).performClick();
        File dir = main.getExternalFilesDir("xls");
        // Waits for a single non-empty file in the xls dir; the short sleep then lets the write
        // finish past its first bytes.
        await(() -> dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        Thread.sleep(200);
        File sheet = dir.listFiles()[0];

        // hello goes and sos gets another description: the import brings hello back and keeps sos
        dao.delete(find("hello"));
        Word sos = find("sos");
        sos.setDesc("changed");
        dao.update(sos);
        main.findViewById(R.id.iv_import).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker uses ACTION_GET_CONTENT; answering it with the sheet's URI runs the import.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        await(() -> find("hello") != null);

        // The deleted word comes back with its description and code, while sos keeps its changed
        // description, so words already present are skipped rather than overwritten.
        assertEquals("greeting", find("hello").getDesc());
        assertEquals("...././.-../.-../---/", find("hello").getMorse_code());
        assertEquals("changed", find("sos").getDesc());
    }

    @Test
    public void wordListUploadsTheWordsWhenLoggedIn() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 takes any free local port; every request is logged as its path plus body and
        // answered with code 1 and null data.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            posted.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"code\":1,\"msg\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        recorder.start();
        // dove.host points the app's requests at the recorder; the finally block clears it and
        // stops the server so other tests don't reach it.
        System.setProperty("dove.host", "http://127.0.0.1:" + recorder.getAddress().getPort());
        try {
            // A token makes the user count as logged in, so adding a word starts PostService.
            SessionStore.setToken("token-of-a-logged-in-user");
            MainActivity main = open(PagerEnum.WORD_LIST);
            WordListFragment page = (WordListFragment) main.currentFragment;
            await(() -> page.wordAdapter.getItemCount() == 4);
            addWord(main, page, "hello", "greeting");

            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(PostService.class.getName(), start.getComponent().getClassName());
            // Robolectric records started services without running them, so the service is built
            // and handed the start intent here.
            Robolectric.buildService(PostService.class, start).create().startCommand(0, 1);
            // Five requests arrive; the fifth goes to /mg/postUserWord and carries the new word.
            await(() -> posted.size() == 5);
            assertTrue(posted.get(4).startsWith("/mg/postUserWord"));
            assertTrue(posted.get(4).contains("\"word\":\"hello\""));
        } finally {
            System.clearProperty("dove.host");
            recorder.stop(0);
        }
    }
}
