/*
 * Password helpers. generate draws characters from the class strings with a shared SecureRandom
 * and then shuffles them. checkStrength rates a password by its length and its number of character
 * kinds. encrypt wraps bytes with RSA and returns the result as Base64.
 */
package app.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 随机密码生成与密码强度
 */
public class RandomUtils {

    public static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    public static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String DIGITS = "0123456789";
    public static final String SYMBOLS = "!@#$%^&*()-_=+[]{}?";

    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random password of the given length from letters and digits, plus symbols when withSymbols
     * is set. Once the length allows it, each of those kinds appears at least once.
     */
    public static String generate(int length, boolean withSymbols) {
        String[] kinds = withSymbols ? new String[]{LOWER, UPPER, DIGITS, SYMBOLS} : new String[]{LOWER, UPPER, DIGITS};
        String all = String.join("", kinds);
        // A negative length gives an empty password instead of an array-size exception.
        char[] chars = new char[Math.max(length, 0)];
        for (int i = 0; i < chars.length; i++) {
            // Position i takes one character from kind i while kinds remain, so length 8 with
            // symbols starts lower, upper, digit, symbol and fills the rest from all of them.
            // Length 2 only gets lower and upper.
            String pool = i < kinds.length ? kinds[i] : all;
            chars[i] = pool.charAt(RANDOM.nextInt(pool.length()));
        }
        // 打乱顺序，各类字符不固定在开头
        for (int i = chars.length - 1; i > 0; i--) {
            // j is drawn from 0 to i inclusive, which gives every order the same chance
            // (Fisher–Yates).
            int j = RANDOM.nextInt(i + 1);
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }
        return new String(chars);
    }

    /**
     * "弱" below 6 characters or with one kind of character (lower, upper, digit, other), "强" from
     * 10 characters with at least three kinds, "中" otherwise.
     */
    public static String checkStrength(String password) {
        int kinds = 0;
        if (password.matches(".*[a-z].*")) kinds++;
        if (password.matches(".*[A-Z].*")) kinds++;
        if (password.matches(".*[0-9].*")) kinds++;
        // Anything but an ASCII letter or digit counts here, so a space or a Chinese character
        // adds this kind.
        if (password.matches(".*[^a-zA-Z0-9].*")) kinds++;
        // "abc12345" has 8 characters and two kinds, so it is 中. "Abc123456!" has 10 characters
        // and four kinds, so it is 强. The password must not be null.
        if (password.length() < 6 || kinds <= 1) {
            return "弱";
        } else if (password.length() >= 10 && kinds >= 3) {
            return "强";
        }
        return "中";
    }

    /**
     * The data encrypted with an RSA public key (Base64 X.509, as the native library hands it
     * out), as Base64 text.
     */
    public static String encrypt(byte[] data, String publicKey) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // PKCS#1 v1.5 padding limits the data to the key size in bytes minus 11, so a 2048-bit key
        // takes at most 245 bytes. doFinal throws beyond that.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
