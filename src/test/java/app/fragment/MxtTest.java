/*
 * Drives the password-package screens end to end under Robolectric: the encrypt page builds a zip
 * from a picked file and typed text, the package list groups rows by day and deletes them, and
 * DecodeActivity opens packages by password or from a received file. Small static helpers write
 * cache files, reach the Mxt table, open DecodeActivity with a row as JSON, read the custom
 * toast's text and fill the one-field input dialog. The tests share the app's database,
 * preferences and AppGlobals config, so each one sets the config strings it checks and clears rows
 * wherever a count matters.
 */
package app.fragment;

import static com.lorlanor.dove.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.db.DbManager;
import app.main.core.util.EncryptUtils;
import app.util.AppGlobals;
import app.util.FileUtils;
import app.util.HashUtils;
import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.DecodeActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Mxt;
import com.lorlanor.dove.db.tables.MxtDao;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.entity.MxtConfig;
import com.lorlanor.dove.fragments.MxtEncryptFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MXT and MXT_ENCRYPT: password packages made, listed by day, opened by DecodeActivity with their password only, kept when received. */
@RunWith(RobolectricTestRunner.class)
public class MxtTest {

    /**
     * Writes UTF-8 text to a file of that name in the app's cache dir, replacing any earlier file,
     * and returns it; two calls with one name give the same path holding the newer content.
     */
    static File write(String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    static MxtDao dao() {
        return DbManager.getInstance().getDaoSession().getMxtDao();
    }

    /**
     * The row travels as Gson JSON under OPEN_DATA, so DecodeActivity sees the row's fields as
     * they are at call time, including a password changed after loading.
     */
    static DecodeActivity open(Mxt mxt) {
        Intent intent = new Intent(DecodeActivity.class.getName()).putExtra("OPEN_DATA", new Gson().toJson(mxt));
        return Robolectric.buildActivity(DecodeActivity.class, intent).setup().get();
    }

    /**
     * Null when no toast has been shown yet; otherwise the text of tvCustomToast, because the
     * toast carries a custom view rather than a plain message.
     */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvCustomToast)).getText().toString();
    }

    /**
     * Fills edit_1 and presses btn_submit, the shape shared by the name prompt and the password
     * prompt.
     */
    static void submit(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.edit_1)).setText(text);
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void encryptPageMakesAPackageThatOpensWithItsPasswordAndNotAnother() throws Exception {
        AppGlobals.getConfig().MxtEncryptFragment_readme_file_name = "readme.txt";
        AppGlobals.getConfig().MxtEncryptFragment_config_file_name = "mxt.json";
        AppGlobals.getConfig().DecodeActivity_unzip_fail = "解压失败";
        // Storage permissions are granted first so that neither the picker nor the zip writing
        // stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppHarness.open(PagerEnum.MXT_ENCRYPT);
        MxtEncryptFragment page = (MxtEncryptFragment) main.currentFragment;
        String key = ((EditText) page.findView(R.id.et_password)).getText().toString();
        // The page fills in a generated 16-character password before anything is picked.
        assertEquals(16, key.length());

        page.findView(R.id.btn_select_file).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // Answers the picker with a file URI for a one-line cache file, as a file manager would.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(write("list.txt", "milk"))));
        ((EditText) page.findView(R.id.et_content)).setText("见面地点");
        ((CheckBox) page.findView(R.id.cb_state)).setChecked(true);
        page.findView(R.id.btn_submit).performClick();
        // The dialog shown after submit asks for a name; "trip" becomes the stem of the zip name.
        submit(ShadowDialog.getLatestDialog(), "trip");
        // The page finishes itself once the package is written, reporting RESULT_OK to whatever
        // opened it.
        await(main::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());

        Mxt mxt = dao().loadAll().get(0);
        // The name is the typed name, then "_mxt_", then the first three characters of that name's
        // hash, then ".zip".
        assertEquals("trip_mxt_" + HashUtils.getInstance().hash("trip").substring(0, 3) + ".zip", mxt.getName());
        assertEquals(key, mxt.getPassword());
        // The password is also stored in preferences, as Password JSON under MXT_PWD.
        assertEquals(key, new Gson().fromJson(PrefsUtils.get(HawkEnum.MXT_PWD.getDetail(), ""), Password.class).getPassword());

        DecodeActivity decode = open(mxt);
        // Three entries are expected: the readme holding the typed text, the JSON config and the
        // picked file, in that order.
        await(() -> decode.fileAdapter.getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (String path : decode.fileAdapter.getData()) names.add(new File(path).getName());
        assertEquals(Arrays.asList("readme.txt", "mxt.json", "list.txt"), names);
        assertEquals("见面地点", FileUtils.readTextFile(decode, decode.fileAdapter.getData().get(0)));

        // The same row with one extra character on its password must fail to unzip: the failure
        // toast appears and the file list stays empty.
        mxt.setPassword(key + "x");
        DecodeActivity wrong = open(mxt);
        // Polls for the toast rather than the empty list, because the list is also empty before
        // the unzip has run at all.
        await(() -> "解压失败".equals(latestToast()));
        assertEquals("解压失败", latestToast());
        assertEquals(0, wrong.fileAdapter.getItemCount());
    }

    @Test
    public void listGroupsPackagesByDayAndDeletesOneWithItsFile() throws Exception {
        // Two empty zip files, each with one row carrying its own day, are placed in the app's zip
        // dir.
        File zipDir = RuntimeEnvironment.getApplication().getExternalFilesDir("zip");
        for (String day : new String[]{"2024-05-01", "2024-05-02"}) {
            File file = new File(zipDir, day + ".zip");
            assertTrue(file.createNewFile());
            dao().insert(new Mxt(null, file.getName(), file.getPath(), "zip", "pw", 0, 0, day));
        }
        MainActivity main = AppHarness.open(PagerEnum.MXT);
        MxtFragment page = (MxtFragment) main.currentFragment;
        // One group per distinct day, with the later day first.
        await(() -> page.groupAdapter.getItemCount() == 2);
        assertEquals("2024-05-02", page.groupAdapter.getData().get(0).getDay());

        Mxt newest = page.groupAdapter.getData().get(0).getMxtList().get(0);
        // The third entry of the item sheet deletes: both the row and its file must go.
        page.showItemMenu(newest);
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_items)).getChildAt(2).performClick();
        await(() -> dao().count() == 1);
        assertFalse(new File(newest.getPath()).exists());

        page.findView(R.id.iv_add_mxt).performClick();
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        // The add button starts the encrypt page for a result; answering RESULT_OK makes the list
        // reload from the table, leaving only the earlier day.
        assertEquals(PagerEnum.MXT_ENCRYPT.getType(), add.getIntExtra("OPEN_TYPE", -1));
        shadowOf(main).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> page.groupAdapter.getItemCount() == 1);
        assertEquals("2024-05-01", page.groupAdapter.getData().get(0).getDay());
    }

    /** A package made by EncryptUtils, as MXT_ENCRYPT makes it, with the given files. */
    static Mxt pack(String name, String password, File... files) throws InterruptedException {
        // A one-element array because the anonymous callback may only capture effectively final
        // locals; onSuccess is the only callback that stores anything, and await polls until it
        // has.
        Mxt[] made = new Mxt[1];
        EncryptUtils.encryptFiles(RuntimeEnvironment.getApplication(), Arrays.asList(files), name, password, new EncryptUtils.EncryptCallback() {
            public void onProgress(int percent) { }
            public void start() { }
            public void complete() { }
            public void error(String err) { }
            public void onFail() { }
            public void onSuccess(Mxt mxt) { made[0] = mxt; }
            public void cancel() { }
        });
        await(() -> made[0] != null);
        return made[0];
    }

    /** Receives the package as a VIEW intent and opens it with the password. */
    static DecodeActivity receive(File zip, String password) {
        // A VIEW intent with a file URI makes DecodeActivity prompt for a password, which submit
        // then answers.
        DecodeActivity page = Robolectric.buildActivity(DecodeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(zip))).setup().get();
        submit(ShadowDialog.getLatestDialog(), password);
        return page;
    }

    @Test
    public void receivedPackageIsKeptWithItsRowOnlyInsideTheZipDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.getConfig().DecodeActivity_unzip_success = "mxt.json";
        // The config inside the package names it trip.zip and gives pw-1 as its password.
        File config = write("mxt.json", new Gson().toJson(new MxtConfig("trip.zip", "pw-1", "1.0")));
        File received = new File(app.getExternalFilesDir("Download"), "trip.zip");
        // The package is moved out of the zip dir into Download, as a received file would be, and
        // its row is deleted so that only opening it can add one.
        assertTrue(new File(pack("trip", "pw-1", write("note.txt", "hello"), config).getPath()).renameTo(received));
        dao().deleteAll();

        DecodeActivity page = receive(received, "pw-1");
        await(() -> dao().count() == 1);
        Mxt kept = dao().queryBuilder().where(MxtDao.Properties.Name.eq("trip.zip")).unique();
        assertNotNull(kept);
        assertEquals("pw-1", kept.getPassword());
        // The kept copy sits in the zip dir under the name taken from the config, with the
        // password that opened it.
        assertEquals(new File(app.getExternalFilesDir("zip"), "trip.zip").getPath(), kept.getPath());
        assertTrue(new File(kept.getPath()).isFile());
        // Two entries are listed: note.txt and the config.
        assertEquals(2, page.fileAdapter.getItemCount());

        // a config that names a place outside the zip dir is neither copied nor recorded
        write("mxt.json", new Gson().toJson(new MxtConfig("../evil.zip", "pw-1", "1.0")));
        File evil = new File(app.getExternalFilesDir("Download"), "evil.zip");
        // config still refers to the cache file rewritten just above, so this package carries the
        // config naming ../evil.zip.
        assertTrue(new File(pack("evil", "pw-1", write("note.txt", "hello"), config).getPath()).renameTo(evil));
        dao().deleteAll();
        DecodeActivity other = receive(evil, "pw-1");
        // The package still opens and lists its two files; only the copy and the row are withheld.
        await(() -> other.fileAdapter.getItemCount() == 2);
        // Nothing signals that a copy was skipped, so the test waits and drains the main looper
        // before checking that no row or file appeared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao().count());
        // ../evil.zip resolved against the zip dir lands in the external files root, so that is
        // where the file must not exist.
        assertFalse(new File(app.getExternalFilesDir(null), "evil.zip").exists());
    }
}
