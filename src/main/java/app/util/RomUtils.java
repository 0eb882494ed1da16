/*
 * Identifies the vendor ROM by reading system properties through the getprop shell command and
 * caches the result in static fields. isRom tries a fixed list of vendor version properties in
 * order; the first non-empty one sets romName to that vendor's fixed name and romValue to the
 * property text. If none is set, Build.DISPLAY is checked for one more marker, and failing that
 * romName becomes the uppercased Build.MANUFACTURER and romValue "unknown". Once romName is set,
 * later calls just compare against it without running any command.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    /**
     * Null until a detection run completes; once set, detection does not run again in this
     * process.
     */
    public static String romName;
    public static String romValue;
    /**
     * Double-checked lazy singleton; volatile makes the constructed instance visible to other
     * threads.
     */
    public static volatile RomUtils instance;

    public static RomUtils getInstance() {
        if (instance == null) {
            synchronized (RomUtils.class) {
                if (instance == null) {
                    instance = new RomUtils();
                }
            }
        }
        return instance;
    }

    public boolean isRom(String name) {
        if (romName != null) {
            return romName.equals(name);
        }
        String propValue = getSystemProperty("ro.miui.ui.version.name");
        // Null here means the first getprop read failed; the method returns false and leaves
        // romName null, so the next call tries again.
        if (propValue != null) {
            try {
                romValue = propValue;
                if (TextUtils.isEmpty(romValue)) {
                    propValue = getSystemProperty("ro.build.version.emui");
                    romValue = propValue;
                    if (TextUtils.isEmpty(propValue)) {
                        propValue = getSystemProperty("ro.build.version.opporom");
                        romValue = propValue;
                        if (TextUtils.isEmpty(propValue)) {
                            propValue = getSystemProperty("ro.vivo.os.version");
                            romValue = propValue;
                            if (TextUtils.isEmpty(propValue)) {
                                propValue = getSystemProperty("ro.smartisan.version");
                                romValue = propValue;
                                if (TextUtils.isEmpty(propValue)) {
                                    // Past the last property, Build.DISPLAY is matched
                                    // case-insensitively, then the manufacturer name is used.
                                    romValue = Build.DISPLAY;
                                    if (romValue.toUpperCase().contains("FLYME")) {
                                        romName = "FLYME";
                                    } else {
                                        romValue = "unknown";
                                        romName = Build.MANUFACTURER.toUpperCase();
                                    }
                                } else {
                                    romName = "SMARTISAN";
                                }
                            } else {
                                romName = "VIVO";
                            }
                        } else {
                            romName = "OPPO";
                        }
                    } else {
                        romName = "EMUI";
                    }
                } else {
                    romName = "MIUI";
                }
                return romName.equals(name);
            } catch (RuntimeException ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * Runs getprop with the property name and returns the first line of its output, or null if
     * starting the process or reading fails.
     */
    public String getSystemProperty(String propName) {
        BufferedReader input;
        try {
            input = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop " + propName).getInputStream()), 1024);
            try {
                String line = input.readLine();
                input.close();
                try {
                    input.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                return line;
            } catch (IOException e) {
                try {
                    Log.e("Rom", "Unable to read prop " + propName, e);
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException ex2) {
                            ex2.printStackTrace();
                        }
                    }
                    return null;
                } catch (Throwable th) {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException ex22) {
                            ex22.printStackTrace();
                        }
                    }
                    return null;
                }
            }
        } catch (IOException e2) {
            Log.e("Rom", "Unable to read prop " + propName, e2);
            return null;
        }
    }

    /**
     * Triggers detection on first use like any isRom call.
     */
    public boolean isMiui() {
        return isRom("MIUI");
    }
}
