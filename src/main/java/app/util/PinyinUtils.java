/*
 * Converts Chinese text to pinyin one char at a time with pinyin4j, in two styles: a plain
 * lowercase sort key and a spaced, tone-marked reading. Both go through convert, and the two
 * styles differ only in tone style, the form of ü and the separator.
 */
package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text through pinyin4j. A character with several readings gives its first one;
 * a character with no reading (letters, digits, symbols) is kept as it is.
 */
public class PinyinUtils {

    /**
     * Lower-case pinyin without tones, syllables joined: "北京a" gives "beijinga". Used as a sort key.
     */
    public static String getPinyin(String text) {
        try {
            return convert(text, HanyuPinyinToneType.WITHOUT_TONE, "").toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Never thrown for the WITHOUT_TONE format.
            return text.toLowerCase();
        }
    }

    /**
     * Pinyin with tone marks, syllables separated by spaces: "北京" gives "běi jīng".
     */
    public static String toPinyin(String text) throws BadHanyuPinyinOutputFormatCombination {
        return convert(text, HanyuPinyinToneType.WITH_TONE_MARK, " ");
    }

    /**
     * A new output format is built on each call. Without tone marks ü is written as v, so 女 gives
     * "nv".
     */
    private static String convert(String text, HanyuPinyinToneType toneType, String separator) throws BadHanyuPinyinOutputFormatCombination {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(toneType);
        // Tone marks need the ü character itself.
        format.setVCharType(toneType == HanyuPinyinToneType.WITH_TONE_MARK ? HanyuPinyinVCharType.WITH_U_UNICODE : HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Gives null for chars pinyin4j has no entry for. Chars outside the basic plane arrive
            // as two surrogate halves and are kept as they are.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (readings != null && readings.length > 0) {
                // The separator goes only before a reading, never before a kept char:
                // toPinyin("北京1") gives "běi jīng1" and toPinyin("a北") gives "a běi".
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(readings[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
