/*
 * Reversible string cipher for the StringFog plugin. Text is UTF-8 encoded and XORed with a
 * repeating key; decrypt runs the same XOR and decodes back to UTF-8. shouldFog accepts every
 * string.
 */
package com.valmelor.android;

import com.github.megatronking.stringfog.IStringFog;

import java.nio.charset.StandardCharsets;

public class XorStringFog implements IStringFog {

    /**
     * Works in place on src, cycling j over the key: with a 3-byte key, byte index 3 uses key[0]
     * again. An empty key throws on the first byte of a non-empty src.
     */
    private static byte[] xorBytes(byte[] src, byte[] key) {
        int encryptLen = src.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < encryptLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            src[i] = (byte) (src[i] ^ key[j]);
        }
        return src;
    }

    @Override
    public byte[] encrypt(String data, byte[] key) {
        return xorBytes(data.getBytes(StandardCharsets.UTF_8), key);
    }

    @Override
    public String decrypt(byte[] bytes, byte[] key) {
        return new String(xorBytes(bytes, key), StandardCharsets.UTF_8);
    }

    @Override
    public boolean shouldFog(String data) {
        return true;
    }

}
