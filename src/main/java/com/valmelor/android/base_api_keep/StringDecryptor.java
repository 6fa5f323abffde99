/*
 * Decrypts a string by Base64-decoding both the value and the key with flag 0 and passing the two
 * byte arrays to one shared XorStringFog instance.
 */
package com.valmelor.android.base_api_keep;

import com.github.megatronking.stringfog.Base64;
import com.valmelor.android.XorStringFog;

public final class StringDecryptor {
    
    private static final XorStringFog decryptor = new XorStringFog();
    
    public static String decrypt(String value, String key) {
        return decryptor.decrypt(Base64.decode(value, 0), Base64.decode(key, 0));
    }
}
