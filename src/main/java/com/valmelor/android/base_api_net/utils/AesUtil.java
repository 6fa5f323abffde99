package com.valmelor.android.base_api_net.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the report requests: AES/ECB/PKCS5Padding, Base64 without line breaks.
 * The app's key is not in the tree and its server can't be met, so sSecretKey is a fixed key of this project's
 * own, 16 characters: the length BasicParamsTools cuts from its end to sign. decrypt gives null when the text
 * or the key does not fit.
 */
public final class AesUtil {
    public static final String sSecretKey = "reports-aes-key1";

    private AesUtil() {
    }

    public static String encrypt(String text) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, sSecretKey).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        return decrypt(text, sSecretKey);
    }

    public static String decrypt(String text, String key) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
