/*
 * Static text helpers: a CJK block test for single chars, a non-empty list check, and two
 * splitters that strip all whitespace before cutting the text into one-char or four-char pieces.
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TextSplitter {

    /**
     * Tests the Unicode block of a single UTF-16 char against the listed ideograph blocks, so
     * characters from other CJK blocks, such as punctuation, return false.
     */
    public static boolean isCjkChar(char ch) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(ch);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C ||
                ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D ||
                ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }


    /**
     * Null and empty lists both give false.
     */
    public static boolean isNotEmpty(List list) {
        return list != null && list.size() > 0;
    }
    public static List<String> splitChars(String wholeContent) {
        // Null or empty input gives null. Input made only of whitespace passes this check and
        // gives an empty list after stripping.
        if (TextUtils.isEmpty(wholeContent)) {
            return null;
        }
        // \s removes spaces, tabs and line breaks, so "a b\nc" yields [a, b, c].
        wholeContent = wholeContent.replaceAll("\\s", "");
        List<String> list = new ArrayList<>();
        char[] chars = wholeContent.toCharArray();
        for (char ch :
                chars) {
            list.add(String.valueOf(ch));
        }
        return list;
    }


    public static List<String> splitIntoFours(String wholeContent) {
        if (TextUtils.isEmpty(wholeContent)) {
            return null;
        }
        wholeContent = wholeContent.replaceAll("\\s", "");
        List<String> list = new ArrayList<>();
        // Steps by four and clips the end with Math.min, so "abcdefghij" gives [abcd, efgh, ij],
        // and only the last piece can be shorter.
        for (int i = 0; i < wholeContent.length(); i += 4) {
            int endIndex = Math.min(wholeContent.length(), i + 4);
            list.add(wholeContent.substring(i, endIndex));
        }
        return list;
    }


}
