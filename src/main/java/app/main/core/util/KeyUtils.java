/*
 * Hands out a new random key of sixteen characters through RandomUtils on each call.
 */
package app.main.core.util;

import app.util.RandomUtils;

/**
 * 新 MXT 包的默认密码
 */
public class KeyUtils {

    /**
     * 16 random letters, digits and symbols.
     */
    public static String generateKey() {
        return RandomUtils.generate(16, true);
    }
}
