/*
 * Converts Chinese text to four-digit telegraph codes, and those digits to short Morse numerals
 * and back. The singleton loads the China table from the database into two maps on the first
 * lookup. charOf and numOf, which MorseCodec also calls, share one lock with stop, so a stop
 * between lookups only forces a reload.
 */
package app.util.morse;

import app.db.DbManager;

import com.lorlanor.dove.db.tables.China;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chinese telegraph code: each character has a four-digit number (the China table), and the digits
 * are sent either as standard Morse numerals (MorseCodec) or as the short numerals (简码) here.
 * Groups are separated by "/", and a space becomes an empty group ("//").
 */
public class ChineseConverter {
    /**
     * Short numerals for 0 to 9.
     */
    private static final String[] SHORT_DIGITS = {"-", ".-", "..-", "...-", "....-", ".....", "-....", "-...", "-..", "-."};
    /**
     * The reverse of SHORT_DIGITS for decodeFromMorse, filled in by the static block: "..-" maps
     * to "2".
     */
    private static final Map<String, String> DIGIT_BY_SHORT = new HashMap<>();

    static {
        for (int d = 0; d < SHORT_DIGITS.length; d++) {
            DIGIT_BY_SHORT.put(SHORT_DIGITS[d], String.valueOf(d));
        }
    }

    /**
     * volatile makes sure the double-checked locking below hands out a fully built object.
     */
    private static volatile ChineseConverter instance;
    /**
     * The China table, loaded on first use and dropped by stop().
     */
    private Map<String, String> charByNum;
    private Map<Character, String> numByChar;

    /**
     * The outer check avoids the lock once the instance exists. The inner check stops two threads
     * that both saw null from building two instances.
     */
    public static ChineseConverter getInstance() {
        if (instance == null) {
            synchronized (ChineseConverter.class) {
                if (instance == null) {
                    instance = new ChineseConverter();
                }
            }
        }
        return instance;
    }

    /**
     * The codes of the characters that have one, space-separated: "中国" gives "0022 0948". Other
     * characters are left out.
     */
    public String toChinaNum(String text) {
        List<String> nums = new ArrayList<>();
        // Each character takes the lock separately, and the first one may trigger the table load.
        for (char c : text.toCharArray()) {
            String num = numOf(c);
            if (num != null) {
                nums.add(num);
            }
        }
        return String.join(" ", nums);
    }

    /**
     * Digits in short numerals: "0022 0948" gives "-/-/..-/..-//-/-./....-/-..". Other characters
     * are left out.
     */
    public String encodeToMorse(String nums) {
        List<String> groups = new ArrayList<>();
        for (char c : nums.toCharArray()) {
            // The space in "0022 0948" becomes an empty group, which join turns into the word gap
            // "//".
            if (Character.isWhitespace(c)) {
                groups.add("");
            } else if (c >= '0' && c <= '9') {
                // c - '0' indexes the table: '2' gives "..-".
                groups.add(SHORT_DIGITS[c - '0']);
            }
        }
        return MorseCodec.join(groups, "/");
    }

    /**
     * The reverse of encodeToMorse; a group that is no short numeral is left out.
     */
    public String decodeFromMorse(String morse) {
        // The shared decoder accepts "/" or spaces between groups.
        return MorseCodec.decodeWith(morse, DIGIT_BY_SHORT);
    }

    /**
     * Drops the loaded table, so the next lookup reads the China table again.
     */
    public synchronized void stop() {
        charByNum = null;
        numByChar = null;
    }

    /**
     * Both lookups call load under the lock first, so a concurrent stop never leaves them reading
     * null maps.
     */
    synchronized String charOf(String num) {
        load();
        return charByNum.get(num);
    }

    synchronized String numOf(char c) {
        load();
        return numByChar.get(c);
    }

    private void load() {
        // Both maps are filled together under the lock, so a non-null charByNum means the load is
        // done.
        if (charByNum != null) {
            return;
        }
        charByNum = new HashMap<>();
        numByChar = new HashMap<>();
        // loadAll reads the whole table on the calling thread, so the first lookup after a start
        // or a stop takes longer.
        for (China china : DbManager.getInstance().getDaoSession().getChinaDao().loadAll()) {
            // Rows with no number, or with no character or an empty one, are skipped.
            if (china.getNum() == null || china.getChina() == null || china.getChina().isEmpty()) {
                continue;
            }
            // If several rows share a number, the last row's character is kept.
            charByNum.put(china.getNum(), china.getChina());
            // Only the row's first character is the key, and putIfAbsent keeps the first number
            // when a character appears in several rows.
            numByChar.putIfAbsent(china.getChina().charAt(0), china.getNum());
        }
    }
}
