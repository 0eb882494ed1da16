/*
 * Orders Password entries by name, comparing one leading character at a time and recursing on the
 * remainders. Each character is classed as Chinese, a letter, a digit 1 to 9, or other; higher
 * classes sort first, and Chinese and letters are then told apart by the first letter of
 * PinyinUtils.getPinyin output and by group. compare resets compareCount before each pair and
 * compareNames increments it on every call, so a count of 1 marks the first character; calling
 * compareNames directly skips that reset.
 */
package app.util;

import com.lorlanor.dove.db.tables.Password;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordComparator implements Comparator {
    /**
     * Depth of the current compareNames recursion within one compare call.
     */
    public int compareCount = 0;

    // 返回一个基本类型的整型，
    // 返回负数表示：o1 小于o2，
    // 返回0 表示：o1和o2相等，
    // 返回正数表示：o1大于o2。
    public final int compareNames(String name1, String name2) {
        compareCount++;
        // A name that runs out first sorts first, so "ab" comes before "abc".
        if (name1.length() == 0 && name2.length() == 0) {
            return 0;
        }
        if (name1.length() == 0) {
            return -1;
        }
        if (name2.length() == 0) {
            return 1;
        }
        String first1 = name1.substring(0, 1);
        String first2 = name2.substring(0, 1);
        int sortRank1 = getSortRank(name1);
        int sortRank2 = getSortRank(name2);
        // 以rank大的在前
        if (sortRank1 > sortRank2) {
            return -1;
        } else if (sortRank1 < sortRank2) {
            return 1;
        }
        // Equal ranks below 9 mean both are digits or both are other characters: plain char order
        // decides, then the rest of the names.
        if (sortRank1 < 9 && sortRank2 < 9) {
            int c = first1.compareTo(first2);
            if (c != 0) {
                return c;
            }
            //情况四
            return compareNames(name1.substring(1), name2.substring(1));
        }
        int c;
        // 使用中文全名测试 比较第一字符
        String pinyin1 = PinyinUtils.getPinyin(name1).substring(0, 1);
        String pinyin2 = PinyinUtils.getPinyin(name2).substring(0, 1);
        // 第一次比较要先要看拼音
        if (compareCount == 1) {
            c = pinyin1.compareTo(pinyin2);
            if (c != 0) {
                return c;
            }
        }
        // 以分数高的在前
        int sortGroup1 = getSortGroup(name1);
        int sortGroup2 = getSortGroup(name2);
        // Group splits rank 10: with tied pinyin initials, Chinese (10) sorts before a letter (9).
        if (sortGroup1 > sortGroup2) {
            return -1;
        } else if (sortGroup1 < sortGroup2) {
            return 1;
        }
        if (compareCount != 1) {
            // 在比较拼音
            c = pinyin1.compareTo(pinyin2);
            if (c != 0) {
                return c;
            }
        }
        // 情况一，两个都字母，正序输出
        if (isLetter(name1) && isLetter(name2)) {
            // Plain char order puts uppercase before lowercase, e.g. "B" before "a".
            c = first1.compareTo(first2);
            if (c != 0) {
                return c;
            }
        }
        // 情况二 都是汉字,如果只是第一个字而拼音首字母相同，则比较不准，因此比较完整拼音
        if (isChinese(name1) && isChinese(name2)) {
            c = PinyinUtils.getPinyin(name1).compareTo(PinyinUtils.getPinyin(name2));
            if (c != 0) {
                return c;
            }
            c = first1.compareTo(first2);
            if (c != 0) {
                return c;
            }
        }
        // 情况四
        return compareNames(name1.substring(1), name2.substring(1));
    }

    /**
     * Chinese and letters share rank 10 so this step does not separate them; digits 1 to 9 get 8,
     * and anything else, including 0, gets 0.
     */
    public final int getSortRank(String name) {
        //中文最高
        if (isChinese(name)) {
            return 10;
        } else if (isLetter(name)) {
            return 10;
        } else if (isDigit(name)) {
            return 8;
        }
        return 0;
    }

    public final int getSortGroup(String name) {
        //中文最高
        if (isChinese(name)) {
            return 10;
        } else if (isLetter(name)) {
            return 9;
        } else if (isDigit(name)) {
            return 8;
        }
        return 0;
    }

    @Override
    public int compare(Object o, Object o1) {
        compareCount = 0;
        String name1 = ((Password) o).getName();
        String name2 = ((Password) o1).getName();
        return compareNames(name1, name2);

    }

    /**
     * Checks only the first character, against the CJK range U+4E00 to U+9FA5.
     */
    public final boolean isChinese(String name) {
        char c1 = name.charAt(0);
        String regEx = "[\\u4E00-\\u9FA5]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(c1 + "");
        return m.matches();
    }

    public final boolean isLetter(String name) {
        char c1 = name.charAt(0);
        String regEx = "^[A-Za-z]+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(c1 + "");
        return m.matches();
    }

    public final boolean isDigit(String name) {
        char c1 = name.charAt(0);
        String regEx = "^[1-9]+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(c1 + "");
        return m.matches();
    }
}
