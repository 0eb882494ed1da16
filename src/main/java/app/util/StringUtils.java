/*
 * Checks feedback contact text against one pattern with three alternatives.
 */
package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {

    // e-mail, a phone or QQ number, or a WeChat id
    public static final Pattern CONTACT = Pattern.compile(
            "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+|\\d{5,15}|[a-zA-Z][-_a-zA-Z0-9]{5,19}");

    /**
     * A contact the feedback desk can answer: an e-mail address, a phone or QQ number, or a
     * WeChat id. Empty text is not one.
     */
    public static boolean isValidContact(String contact) {
        // matches needs the whole text to fit, so "12345 abc" fails, while trimming lets
        // surrounding spaces pass.
        return !TextUtils.isEmpty(contact) && CONTACT.matcher(contact.trim()).matches();
    }
}
