package app.util;

/**
 * 版本号比较
 */
public class VersionCompare {

    /**
     * The digits of a version name read as one number: "1.2.0" gives 120. A name without digits
     * gives 0.
     */
    public static long parse(String versionName) {
        String digits = versionName == null ? "" : versionName.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
