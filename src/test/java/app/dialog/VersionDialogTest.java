/*
 * Robolectric tests of VersionDialog against AppHarness's server. Each test publishes a version,
 * fetches it back through GetNewVersionRequest, and shows the dialog for that record. It then
 * checks what the install or close button leads to. installed() waits for the started view intent
 * and reads the downloaded file to compare its content with what the server served.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.GetNewVersionRequest;
import com.lorlanor.dove.api.request.GetNewVersionResponse;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.SysVersion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** The update dialog: a newer release downloads from the server and installs; a forced one cannot be put off. */
@RunWith(RobolectricTestRunner.class)
public class VersionDialogTest extends AppHarness {

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps an authority's folders for the process; each test has new ones
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and the null receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private VersionDialog show(MainActivity host, String version, int forced) throws Exception {
        // Passing "/apk/" leaves the published download URL unchanged.
        return show(host, version, forced, "/apk/");
    }

    private VersionDialog show(MainActivity host, String version, int forced, String folder) throws Exception {
        // forced is passed into the published record, 0 for an optional update and 1 for a forced
        // one.
        server.publishVersion(version, forced);
        SysVersion offered = ((GetNewVersionResponse) send(new GetNewVersionRequest(), GetNewVersionResponse.class)).getData();
        // Swapping the folder segment points the download at a path the server does not serve, as
        // the failed-download test needs; with "/apk/" the replace changes nothing.
        offered.setVerFileUrl(offered.getVerFileUrl().replace("/apk/", folder));
        VersionDialog dialog = VersionDialog.newInstance(offered);
        // shown at once: what it starts answers on the main looper, which runs in await
        dialog.showNow(host.getSupportFragmentManager(), "VersionDialog");
        return dialog;
    }

    private String installed(MainActivity host) throws Exception {
        // A one-element array, so the lambda can store the intent it finds.
        Intent[] install = new Intent[1];
        // Polls until the dialog has started an activity; getNextStartedActivity also removes that
        // intent from the queue.
        await(() -> (install[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The data is a content URI under the app's FileProvider authority, not a file path.
        assertEquals("com.lorlanor.dove.provider", install[0].getData().getAuthority());
        // the download lies in the app's external apk folder, under the name the provider gives
        File apk = new File(host.getExternalFilesDir("apk"), install[0].getData().getLastPathSegment());
        return new String(Files.readAllBytes(apk.toPath()), "UTF-8");
    }

    @Test
    public void newerVersionDownloadsFromTheServerAndInstalls() throws Exception {
        MainActivity host = open(PagerEnum.EXCEPTION);
        VersionDialog dialog = show(host, "1.1", 0);

        dialog.findView(R.id.btn_install).performClick();

        // The file holds exactly what the server sent, and a normal install closes the dialog.
        assertEquals("stand-in package /apk/morse_game_1.1.apk", installed(host));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aPackageTheServerDoesNotHaveIsAFailedDownload() throws Exception {
        MainActivity host = open(PagerEnum.EXCEPTION);
        VersionDialog dialog = show(host, "1.1", 0, "/gone/");

        dialog.findView(R.id.btn_install).performClick();

        // A failed download leaves the button tagged with the retry action, starts nothing, and
        // keeps the dialog up.
        await(() -> dialog.findView(R.id.btn_install).getTag().equals(VersionDialog.getRetryAction()));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndDownloadsAtOnce() throws Exception {
        MainActivity host = open(PagerEnum.EXCEPTION);
        VersionDialog dialog = show(host, "2.0", 1);

        // A forced update is not cancelable, its close button leaves it showing, and the download
        // starts without an install click.
        assertFalse(dialog.isCancelable());
        dialog.findView(R.id.btn_close).performClick();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("stand-in package /apk/morse_game_2.0.apk", installed(host));
    }
}
