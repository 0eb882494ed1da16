/*
 * Drives the key list and key generator pages against the app's real database. Helpers insert
 * Password rows through the DAO and open the KEY_MANAGER page, then wait for its list to load.
 * Each test then acts on views and asserts on the adapter, the stored preferences, an exported
 * sheet or the saved rows. The counts asserted start from the rows each test saves itself, so rows
 * must not carry over between tests.
 */
package app.fragment;

import static com.lorlanor.dove.AppHarness.open;
import static com.lorlanor.dove.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.db.DbManager;
import app.util.AppGlobals;
import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.lorlanor.dove.R;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.db.tables.PasswordDao;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** KEY_MANAGER and KEY_CREATE: the sorted, searchable key list, its item menu, and the generator. */
@RunWith(RobolectricTestRunner.class)
public class KeyToolsTest {

    /**
     * Every helper and assertion reaches the table through this one call on the DbManager
     * singleton.
     */
    static PasswordDao dao() {
        return DbManager.getInstance().getDaoSession().getPasswordDao();
    }

    /**
     * Inserts a row with only its name and key set, straight through the DAO rather than through
     * any page.
     */
    static void save(String name, String key) {
        Password password = new Password();
        password.setName(name);
        password.setPassword(key);
        dao().insert(password);
    }

    /**
     * Keeps the rows' order, so a list assertion checks the sort order as well as the content.
     */
    static List<String> names(List<Password> passwords) {
        List<String> names = new ArrayList<>();
        for (Password password : passwords) names.add(password.getName());
        return names;
    }

    /**
     * The cast relies on the opened activity's current fragment being the key manager. The wait
     * holds until the page's passwords field is set, so adapter reads after it see the rows saved
     * before opening.
     */
    static KeyManagerFragment keyList() throws InterruptedException {
        KeyManagerFragment page = (KeyManagerFragment) open(PagerEnum.KEY_MANAGER).currentFragment;
        await(() -> page.passwords != null);
        return page;
    }

    @Test
    public void keysAreSortedByPinyinAndFoundByWordPinyinInitialsOrName() throws InterruptedException {
        save("上海", "k1");
        save("apple", "k2");
        save("北京", "k3");
        KeyManagerFragment page = keyList();
        // Latin names come before Chinese ones, and 北京 (bei) comes before 上海 (shang) by pinyin,
        // giving apple, 北京, 上海 although they were inserted in another order.
        assertEquals(Arrays.asList("apple", "北京", "上海"), names(page.adapter.getData()));

        // Each setText refilters the list. "bj" matches the initials of 北京, "shanghai" the full
        // pinyin of 上海, and "APP" matches apple, so case is ignored. "x" matches nothing, and the
        // empty string restores all three rows.
        EditText search = page.findView(R.id.edt_search);
        search.setText("bj");
        assertEquals(Arrays.asList("北京"), names(page.adapter.getData()));
        search.setText("shanghai");
        assertEquals(Arrays.asList("上海"), names(page.adapter.getData()));
        search.setText("APP");
        assertEquals(Arrays.asList("apple"), names(page.adapter.getData()));
        search.setText("x");
        assertEquals(0, page.adapter.getItemCount());
        search.setText("");
        assertEquals(3, page.adapter.getItemCount());
    }

    @Test
    public void itemMenuSetsTheChatKeyAndDeletesAfterConfirming() throws InterruptedException {
        save("北京", "k3");
        KeyManagerFragment page = keyList();

        // Opens the bottom sheet for the only row. Item 0 of the sheet sets the row as the chat
        // key, storing it as Gson JSON under ENCRYPT_PSW and raising the ENCRYPT_KEY_IS_SAVE flag.
        page.showItemMenu(page.adapter.getData().get(0));
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_items)).getChildAt(0).performClick();
        Password chatKey = new Gson().fromJson(PrefsUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(), ""), Password.class);
        assertEquals("k3", chatKey.getPassword());
        assertTrue(PrefsUtils.get(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(), false));

        // Item 4 is delete, which only opens a confirm dialog, so the row is still stored until
        // the positive button is pressed. The adapter then empties asynchronously, which is why
        // the wait comes before the database check.
        page.showItemMenu(page.adapter.getData().get(0));
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_items)).getChildAt(4).performClick();
        assertEquals(1, dao().count());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        await(() -> page.adapter.getItemCount() == 0);
        assertEquals(0, dao().count());
    }

    @Test
    public void exportWritesTheShownKeysToASheet() throws Exception {
        // The export strings come from the app config, so they are set before the page opens.
        // Sheets are named from the pattern with a 1-based number, and the success toast text is
        // what the wait below looks for.
        AppGlobals.getConfig().KeyManagerFragment_xls_sheet_pager = "第%d页";
        AppGlobals.getConfig().KeyManagerFragment_xls_name_start = "keys_";
        AppGlobals.getConfig().KeyManagerFragment_xls_toast_success = "已导出";
        save("上海", "k1");
        save("北京", "k3");
        KeyManagerFragment page = keyList();
        ((EditText) page.findView(R.id.edt_search)).setText("bj");
        page.findView(R.id.btn_export).performClick();
        // Exactly one file is expected in the app's external xls folder, so that folder must start
        // empty.
        File dir = page.getContext().getExternalFilesDir("xls");
        await(() -> "已导出".equals(MxtTest.latestToast()));
        assertEquals(1, dir.list().length);

        // The single exported key sits at row index 1, which makes 1 the last row number. Cell 0
        // holds the name and cell 1 the key.
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(dir.listFiles()[0]))) {
            HSSFSheet sheet = book.getSheet("第1页");
            assertEquals(1, sheet.getLastRowNum());
            assertEquals("北京", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("k3", sheet.getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void generatorRatesTheKeyAndSavesItUnderAName() {
        KeyCreateFragment page = (KeyCreateFragment) open(PagerEnum.KEY_CREATE).currentFragment;
        EditText key = page.findView(R.id.et_txt);
        TextView strength = page.findView(R.id.tv_password_power);
        // The generator starts with an 8-character key. The plus button raises the length by one,
        // so generating again gives 9.
        assertEquals(8, key.length());
        page.findView(R.id.plus_button).performClick();
        page.findView(R.id.btn_create_psw).performClick();
        assertEquals(9, key.length());

        // The strength label follows each edit. Eleven lowercase letters rate 弱, letters with
        // digits rate 中, and upper case, lower case, digits and a symbol together rate 强, so
        // length alone does not raise the rating.
        key.setText("abcdefghijk");
        assertEquals("弱", strength.getText().toString());
        key.setText("abcdef12");
        assertEquals("中", strength.getText().toString());
        key.setText("Ab3$efgh12");
        assertEquals("强", strength.getText().toString());

        // Saving asks for a name in a dialog, and submitting it empty stores nothing. The name
        // typed with spaces is stored trimmed, together with the key and the pinyin initials bjdx
        // derived from the name.
        page.findView(R.id.btn_save_psw).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(0, dao().count());
        ((EditText) dialog.findViewById(R.id.edit_1)).setText(" 北京大学 ");
        dialog.findViewById(R.id.btn_submit).performClick();

        Password saved = dao().loadAll().get(0);
        assertEquals("北京大学", saved.getName());
        assertEquals("Ab3$efgh12", saved.getPassword());
        assertEquals("bjdx", saved.getJianpin());
    }
}
