/*
 * Static text encryption helpers. encrypt and decrypt share keyOf, and decrypt reads exactly the
 * layout encrypt writes. That layout is a 12-byte IV, then the cipher text, then a 16-byte tag,
 * all in one Base64 line with no line breaks.
 */
package app.main.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 聊天文字的 AES 加解密：密钥取口令的 SHA-256，AES/GCM 模式，
 * 输出为 Base64(12 字节随机 IV + 密文)，可直接粘贴到聊天里
 */
public class AesUtils {

    public static final int IV_LENGTH = 12;
    public static final int TAG_BITS = 128;

    public static String encrypt(String text, String password) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV for each call, so the same text and password give different output every
        // time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(password), new GCMParameterSpec(TAG_BITS, iv));
        // For example, "hi" is 2 UTF-8 bytes and seals to 18 with the tag. Adding the IV makes 30
        // bytes, or 40 Base64 chars.
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Null when the text is not a cipher text of this form or the password is not the one it was
     * made with (the GCM tag does not match), so a caller can fall back to encrypting.
     */
    public static String decrypt(String text, String password) {
        try {
            // Trimmed so pasted whitespace around the text does not break decoding. Bad Base64
            // throws and ends in the catch below.
            byte[] in = Base64.decode(text.trim(), Base64.NO_WRAP);
            // 12 bytes or fewer means there is no cipher text after the IV.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from the first 12 bytes of the input.
            cipher.init(Cipher.DECRYPT_MODE, keyOf(password), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static SecretKeySpec keyOf(String password) throws Exception {
        // SHA-256 yields 32 bytes, so every password gives an AES-256 key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }
}
