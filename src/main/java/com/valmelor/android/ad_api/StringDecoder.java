/*
 * Decodes a stored string: value and key are Base64-decoded, then XorStringFog reverses the XOR
 * into UTF-8 text.
 */
package com.valmelor.android.ad_api;

import com.github.megatronking.stringfog.Base64;
import com.valmelor.android.XorStringFog;

public final class StringDecoder {
  private static final XorStringFog cipher = new XorStringFog();

  public static String decode(String value, String key) {
    return cipher.decrypt(Base64.decode(value, 0), Base64.decode(key, 0));
  }
}
