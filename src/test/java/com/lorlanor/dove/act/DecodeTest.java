package com.lorlanor.dove.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.db.DbManager;
import app.main.core.util.EncryptUtils;
import app.util.AppGlobals;
import app.util.FileUtils;

import com.google.gson.Gson;
import com.lorlanor.dove.R;
import com.lorlanor.dove.db.tables.Mxt;
import com.lorlanor.dove.db.tables.MxtDao;
import com.lorlanor.dove.entity.MxtConfig;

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
import java.util.function.BooleanSupplier;

/** MXT packages: made with a password, opened by DecodeActivity with it and not without, kept when received. */
@RunWith(RobolectricTestRunner.class)
public class DecodeTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static File write(String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Makes a package the way MXT_ENCRYPT does, through EncryptUtils. */
    static Mxt pack(String name, String password, File... files) throws InterruptedException {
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

    static DecodeActivity open(Mxt mxt) {
        Intent intent = new Intent(DecodeActivity.class.getName()).putExtra("OPEN_DATA", new Gson().toJson(mxt));
        return Robolectric.buildActivity(DecodeActivity.class, intent).setup().get();
    }

    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvCustomToast)).getText().toString();
    }

    static List<Mxt> rows() {
        return DbManager.getInstance().getDaoSession().getMxtDao().loadAll();
    }

    @Test
    public void packageOpensWithItsPasswordAndNotWithAnother() throws Exception {
        Mxt mxt = pack("trip_mxt_abc", "pw-1", write("note.txt", "hello"), write("list.json", "[]"));
        assertEquals(1, rows().size());
        assertEquals("trip_mxt_abc.zip", rows().get(0).getName());

        DecodeActivity page = open(mxt);
        await(() -> page.fileAdapter.getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (String path : page.fileAdapter.getData()) names.add(new File(path).getName());
        assertEquals(Arrays.asList("note.txt", "list.json"), names);
        assertEquals("hello", FileUtils.readTextFile(page, page.fileAdapter.getData().get(0)));

        AppGlobals.getConfig().DecodeActivity_unzip_fail = "解压失败";
        mxt.setPassword("pw-2");
        DecodeActivity wrong = open(mxt);
        await(() -> "解压失败".equals(latestToast()));
        assertEquals("解压失败", latestToast());
        assertEquals(0, wrong.fileAdapter.getItemCount());
    }

    @Test
    public void receivedPackageIsKeptWithItsRowOnlyInsideTheZipDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.getConfig().DecodeActivity_unzip_success = "mxt.json";
        File config = write("mxt.json", new Gson().toJson(new MxtConfig("trip.zip", "pw-1", "1.0")));
        File received = new File(app.getExternalFilesDir("Download"), "trip.zip");
        assertTrue(new File(pack("trip", "pw-1", write("note.txt", "hello"), config).getPath()).renameTo(received));
        DbManager.getInstance().getDaoSession().getMxtDao().deleteAll();

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(received));
        DecodeActivity page = Robolectric.buildActivity(DecodeActivity.class, view).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_1)).setText("pw-1");
        dialog.findViewById(R.id.btn_submit).performClick();
        await(() -> rows().size() == 1);

        Mxt kept = DbManager.getInstance().getDaoSession().getMxtDao().queryBuilder().where(MxtDao.Properties.Name.eq("trip.zip")).unique();
        assertNotNull(kept);
        assertEquals("pw-1", kept.getPassword());
        assertEquals(new File(app.getExternalFilesDir("zip"), "trip.zip").getPath(), kept.getPath());
        assertTrue(new File(kept.getPath()).isFile());
        assertEquals(2, page.fileAdapter.getItemCount());

        // a config that names a place outside the zip dir is neither copied nor recorded
        DbManager.getInstance().getDaoSession().getMxtDao().deleteAll();
        write("mxt.json", new Gson().toJson(new MxtConfig("../evil.zip", "pw-1", "1.0")));
        File evil = new File(app.getExternalFilesDir("Download"), "evil.zip");
        assertTrue(new File(pack("evil", "pw-1", write("note.txt", "hello"), config).getPath()).renameTo(evil));
        DbManager.getInstance().getDaoSession().getMxtDao().deleteAll();
        DecodeActivity other = Robolectric.buildActivity(DecodeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(evil))).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_1)).setText("pw-1");
        dialog.findViewById(R.id.btn_submit).performClick();
        await(() -> other.fileAdapter.getItemCount() == 2);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows().size());
        assertFalse(new File(app.getExternalFilesDir(null), "evil.zip").exists());
    }
}
