/*
 * A deprecated logging helper whose e methods only build StringBuilder objects from a decoded
 * prefix, a tag and a message, then discard them without returning anything.
 */
package com.valmelor.android.base_api_net.utils;

import com.valmelor.android.ad_api.StringDecoder;

/**
 * MLog日志工具类（弃用）
 */
@Deprecated
public class MLog {
	public static final String TAG = StringDecoder.decode("", "");

	// 只拼接消息，不再输出
	public static void e(String msg) {

		new StringBuilder().append(StringDecoder.decode("", "")).append(msg);

	}

	public static void e(String tag, String msg) {
		new StringBuilder().append(StringDecoder.decode("", "")).append(tag);
		new StringBuilder().append("").append(msg);

	}
}
