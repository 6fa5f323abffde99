/*
 * Lazily creates one wrapper for the whole process around a private SharedPreferences file, then
 * offers typed getters and setters plus helpers for the launch, first-entry and guide flags. Every
 * put method writes through one shared Editor and commits at once, so each call blocks until the
 * write finishes and ignores the success result.
 */
package com.valmelor.android.base_api_net.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.valmelor.android.ad_api.StringDecoder;

/**
 * sharepreference使用的地方很多，此处做成单例模式来对设置信息的存储和读取
 */
public class SharedPreUtils {

	private SharedPreferences sharedReadable;
	private SharedPreferences.Editor sharedWritable;
	private static volatile SharedPreUtils sInstance;

	private static final String ISLANCHER = StringDecoder.decode("", "");
	private static final String SHARED_NAME = StringDecoder.decode("", "");
	public static final String OUTER_ID = StringDecoder.decode("", "");
	private static final String ISFIRSTLANCHER = StringDecoder.decode("", "");
	private static final String GUIDEISSHOW = StringDecoder.decode("", "");

	private SharedPreUtils(Application application) {
		this.sharedReadable = application.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
		this.sharedWritable = sharedReadable.edit();
	}

	/**
	 * 采用单例模式。
	 *
	 * @return SharedPreUtils
	 */
	public static SharedPreUtils getInstance(Application application) {
		// Double-checked locking on a volatile field builds the instance once. Only the
		// Application from the first call is used, and later arguments are ignored.
		if (sInstance == null) {
			synchronized (SharedPreUtils.class) {
				if (sInstance == null) {
					sInstance = new SharedPreUtils(application);
				}
			}
		}
		return sInstance;

	}

	/**
	 * Sets the first-entry flag back to true, so isFirstEnter reports true again after
	 * setFirstEnter.
	 */
	public void clearFirst() {
		putBoolean(ISFIRSTLANCHER, true);

	}

	public void clearGuideShow() {

		putBoolean(GUIDEISSHOW, false);

	}

	public boolean getBoolean(String key, boolean defValue) {

		return sharedReadable.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {

		return sharedReadable.getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return sharedReadable.getLong(key, defValue);
	}

	public String getString(String key) {
		// A missing key returns an empty string, not null.
		return sharedReadable.getString(key, "");
	}

	public boolean guideIsShow() {
		return getBoolean(GUIDEISSHOW, false);
	}

	public boolean isFirstEnter() {
		// A key that was never written reads as true, so a fresh install counts as a first entry
		// until setFirstEnter runs.
		return getBoolean(ISFIRSTLANCHER, true);
	}

	public boolean isFirstLancher() {
		return getBoolean(ISLANCHER, true);
	}

	public void putBoolean(String key, boolean value) {

		sharedWritable.putBoolean(key, value);
		sharedWritable.commit();
	}

	public void putInt(String key, int value) {

		sharedWritable.putInt(key, value);
		sharedWritable.commit();
	}

	public void putLong(String key, long value) {

		sharedWritable.putLong(key, value);
		sharedWritable.commit();
	}

	public void putString(String key, String value) {

		sharedWritable.putString(key, value);
		sharedWritable.commit();
	}

	public void setFirstEnter() {

		putBoolean(ISFIRSTLANCHER, false);

	}

	public void setFirstlancher() {

		putBoolean(ISLANCHER, false);
	}

	public void setGuideShow() {

		putBoolean(GUIDEISSHOW, true);

	}

}
