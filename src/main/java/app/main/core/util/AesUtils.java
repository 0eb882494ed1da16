package app.main.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 聊天文字的 AES 加解密：密钥由口令和 16 字节随机盐经 PBKDF2 派生，AES/GCM 模式，
 * 输出为 Base64(盐 + 12 字节随机 IV + 密文)，可直接粘贴到聊天里
 */
public class AesUtils {

    public static final int IV_LENGTH = 12;
    public static final int TAG_BITS = 128;
    public static final int SALT_LENGTH = 16;
    public static final int KEY_ITERATIONS = 100000;

    public static String encrypt(String text, String password) throws Exception {
        byte[] salt = new byte[SALT_LENGTH];
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(salt);
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(password, salt), new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[salt.length + iv.length + sealed.length];
        System.arraycopy(salt, 0, out, 0, salt.length);
        System.arraycopy(iv, 0, out, salt.length, iv.length);
        System.arraycopy(sealed, 0, out, salt.length + iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Null when the text is not a cipher text of this form or the password is not the one it was
     * made with (the GCM tag does not match), so a caller can fall back to encrypting.
     */
    public static String decrypt(String text, String password) {
        try {
            byte[] in = Base64.decode(text.trim(), Base64.NO_WRAP);
            int head = SALT_LENGTH + IV_LENGTH;
            if (in.length <= head) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(password, Arrays.copyOf(in, SALT_LENGTH)), new GCMParameterSpec(TAG_BITS, in, SALT_LENGTH, IV_LENGTH));
            return new String(cipher.doFinal(in, head, in.length - head), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * PBKDF2 with HMAC-SHA1, which every Android version from 21 has, to a 256-bit key.
     */
    public static SecretKeySpec keyOf(String password, byte[] salt) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] key = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, KEY_ITERATIONS, 256)).getEncoded();
        return new SecretKeySpec(key, "AES");
    }
}
