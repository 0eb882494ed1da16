package com.lorlanor.dove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanor.dove.server.GameServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (README): Robolectric plays the host. It starts the stand-in game server on a
 * free port and points the app at it (dove.host), builds the Application and the launcher activity
 * from the manifest, follows each activity started, prints the screen (visible
 * texts with their view ids) and takes the actions given as arguments (from Maven, in the system
 * property "actions", space-separated): click=VIEW_ID, type=VIEW_ID:TEXT, back, wait=SECONDS.
 * The device holds WeChat and Alipay, the apps the sign-in and pay stand-ins answer for; the system
 * property "switches" sets the server's switches (GameServer.setSwitches).
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length == 0) args = System.getProperty("actions", "").trim().split("\\s+");
        System.setProperty("start.args", String.join("\u0001", args));
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println("STOPPED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    public static class Host {
        private Activity current;

        @Test
        public void run() throws Exception {
            GameServer server = new GameServer().setSwitches(System.getProperty("switches", "")).start(0);
            System.setProperty("dove.host", server.getHost());
            Application app = RuntimeEnvironment.getApplication();
            // a device has an id; Robolectric's has none
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start0device1");
            for (String payApp : new String[]{"com.tencent.mm", "com.eg.android.AlipayGphone"}) {
                PackageInfo installed = new PackageInfo();
                installed.packageName = payApp;
                shadowOf(app.getPackageManager()).installPackage(installed);
            }
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            launcher.setClassName(app, info.activityInfo.name);
            open(launcher);
            settle(20);
            print();
            String args = System.getProperty("start.args", "");
            for (String action : args.isEmpty() ? new String[0] : args.split("\u0001")) {
                System.out.println("> " + action);
                act(action);
                settle(20);
                print();
            }
            server.stop();
        }

        private void act(String action) throws Exception {
            if (action.equals("back")) {
                current.onBackPressed();
            } else if (action.startsWith("wait=")) {
                settle(Integer.parseInt(action.substring(5)) * 10);
            } else if (action.startsWith("click=")) {
                find(action.substring(6)).performClick();
            } else if (action.startsWith("type=")) {
                String[] p = action.substring(5).split(":", 2);
                ((EditText) find(p[0])).setText(p[1]);
            }
        }

        private View find(String idName) {
            int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (v == null) v = current.findViewById(id);
            if (v == null) throw new IllegalArgumentException("no view " + idName + " on screen");
            return v;
        }

        private void open(Intent intent) throws Exception {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            current = controller.setup().get();
        }

        /** Lets the main looper and the worker threads run for steps x 100 ms; follows new activities. */
        private void settle(int steps) throws Exception {
            for (int i = 0; i < steps; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) open(next);
            }
        }

        private void print() {
            System.out.println("== " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finishing)" : ""));
            dump(current.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                dump(dialog.getWindow().getDecorView());
            }
        }

        private void dump(View v) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                CharSequence hint = ((TextView) v).getHint();
                String name = name(v);
                if (t.length() > 0 || hint != null) System.out.println(name + ": " + (t.length() > 0 ? t : "(" + hint + ")"));
                if (v instanceof CompoundButton) System.out.println(name + ": " + (((CompoundButton) v).isChecked() ? "[x]" : "[ ]"));
                else if (t.length() == 0 && hint == null && v.isClickable()) System.out.println(name + ": [button]");
            } else if (v.isClickable() && v.getId() > 0) {
                System.out.println(name(v) + ": [" + v.getClass().getSimpleName() + "]");
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
            }
        }
    
        private static String name(View v) {
            try {
                return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
            } catch (RuntimeException e) {
                return "-";
            }
        }
    }
}
