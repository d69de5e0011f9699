package com.fenlevia.axtq.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request fields: AES/ECB/PKCS5Padding with the one app-wide {@link #KEY}, UTF-8 text,
 * standard Base64 without line wraps. The server decrypts with the same constants.
 */
public class AESUtil {

    /**
     * 16-byte AES-128 key, shared with the server.
     */
    public static final String KEY = "fenleviaAxtq2024";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /**
     * Callers pass the same value twice; the result is the same as {@link #encrypt(String)}.
     */
    public static String encrypt(String content, String unused) {
        return encrypt(content);
    }
}
