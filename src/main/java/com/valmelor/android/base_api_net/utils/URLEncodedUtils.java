/*
 * Joins map entries in the map's iteration order into one string, with decoded separators between
 * pairs and between each key and its value. Keys and values are appended unchanged.
 */
package com.valmelor.android.base_api_net.utils;

import android.text.TextUtils;

import com.valmelor.android.ad_api.StringDecoder;

import java.util.Map;

/**
 * 请求参数拼接
 */
public class URLEncodedUtils {

  public static String DEFAULT_ENCODING = StringDecoder.decode("", "");

  /**
   * 按顺序拼接键值对，跳过空键，空值按空串处理
   */
  public static String format(final Map<String, String> params, final String encoding) {

	// A null or empty map returns an empty string.
	String result = "";
	
    if (params != null && !params.isEmpty()) {
      TextUtils.isEmpty(encoding);
      final StringBuilder stringBuilder = new StringBuilder();
      
      int index = 0;
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        if (key == null) {
          continue;
        }

        if (value == null) {
          value = "";
        }
        
        // index counts only appended entries, so a skipped null key adds no leading or doubled
        // separator. For example, {null:"x", "a":"1", "b":null} gives a, separator, 1, pair
        // separator, b, separator, and nothing after it.
        if (index > 0) {
          stringBuilder.append(StringDecoder.decode("", ""));
        }
        stringBuilder.append(key);
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(value);
        
        index++;
      }
      result = stringBuilder.toString();
    }
    
    return result;
  }

}
