/*
 * Turns a version name into a long that sorts like the version, four decimal digits per part.
 */
package app.util;

/**
 * 版本号比较
 */
public class VersionCompare {

    /**
     * A version name as one number that orders versions: its first four dot-separated parts, each
     * read as up to four digits, so "1.10" is above "1.9", "2.0" above "1.9.9" and "1.0" equals
     * "1.0.0". A name without digits gives 0.
     */
    public static long parse(String versionName) {
        String[] parts = versionName == null ? new String[0] : versionName.split("\\.");
        long value = 0;
        for (int i = 0; i < 4; i++) {
            String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
            // Each part shifts the total four places: "1.10" gives 1 0010 0000 0000. "v1.2-beta"
            // keeps only the digits, so its parts read 1 and 2. A part longer than four digits is
            // capped at 9999.
            value = value * 10000 + (digits.isEmpty() ? 0 : digits.length() > 4 ? 9999 : Long.parseLong(digits));
        }
        return value;
    }
}
