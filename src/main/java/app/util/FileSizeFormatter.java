/*
 * Formats a byte count as a two-decimal string in K, M, G or T, using the largest unit in which
 * the value is at least 1, with K as the floor and T as the cap.
 */
package app.util;

import java.math.BigDecimal;

public class FileSizeFormatter {

    public static String formatSize(double size) {
        String hrSize;
        double k = size / 1024.0d;
        double m = k / 1024.0d;
        double g = m / 1024.0d;
        double t = g / 1024.0d;
        // Below 1024 K everything is shown in K, even small sizes: 512 gives 0.50K and 1536 gives
        // 1.50K, rounded half-up from the double's decimal string.
        if (m < 1.0d) {
            hrSize = new BigDecimal(Double.toString(k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        } else if (g < 1.0d) {
            hrSize = new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        } else if (t < 1.0d) {
            hrSize = new BigDecimal(Double.toString(g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        } else {
            // T is the cap, so 2048T prints as 2048.00T; this branch builds the BigDecimal from
            // the exact binary value of t.
            hrSize = new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
        }
        return hrSize;
    }
}
