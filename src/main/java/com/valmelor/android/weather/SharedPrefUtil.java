/*
 * Stores and reads app settings in one private SharedPreferences file whose name comes from
 * StringDecoder. Lists go through Gson and are kept as a JSON string under a key. Single values
 * are routed to the typed put or get call by comparing the simple class name of the value with
 * decoded type names. The plain writers call apply, which returns at once and writes in the
 * background; putList and the Commit variants call commit, which writes on the calling thread
 * before returning.
 */
package com.valmelor.android.weather;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelor.android.base_api_net.base_api_bean.bean.CityBean;
import com.valmelor.android.ad_api.StringDecoder;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPrefUtil {

    /**
     * Every method opens this same file, so putList, putValue and the getters share one key space;
     * reading a key with a getter of another type throws ClassCastException.
     */
    private static final String prefsName= StringDecoder.decode("", "");
	/**
	 * MODE_PRIVATE keeps the file readable and writable by this app only.
	 */
	private static final int mode=Context.MODE_PRIVATE;

    /**
     * Set only by the constructor, which stores the application context so the instance does not
     * hold an Activity.
     */
    private Context appctx;

    // 写(提交)除基本数据类型以外的其他类型
    public static <T> void putList(Context context, String key, List<T> list) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, mode);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        edit.putString(key, json);
        // commit writes synchronously on the calling thread before returning.
        edit.commit();
    }


    // 读除基本数据类型以外的其他类型

    public static <T> List<T> getList(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, mode);
        List<T> list = null;
        // A missing key yields null, so the method returns null rather than an empty list; a parse
        // failure is printed and also leaves null.
        String json = pref.getString(key, null);
        if (json != null) {
            try {
                Gson gson = new Gson();
                // 需要告诉Gson目标集合类型
                Type type = new TypeToken<List<CityBean>>() {
                }.getType();
                list = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    public SharedPrefUtil(Context context) {
        appctx = context.getApplicationContext();
    }

    //=================保存数据的方法，我们需要拿到保存数据的具体类型===================================
    /**
     * 将数据存储在sharedPreferences中
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putValue(Context context, String key, Object value) {
        // The simple name selects the branch, for example Integer for a boxed 5; a null value
        // throws NullPointerException here, before anything is written.
        String type = value.getClass().getSimpleName();  //获取类的简单名称
        Context appctx = context.getApplicationContext();
        SharedPreferences sp = appctx.getSharedPreferences(prefsName, mode);
        SharedPreferences.Editor editor = sp.edit();
        // Each branch compares the name against a decoded type name and casts value to the
        // matching type; when no branch matches, nothing is put, and apply still runs on the empty
        // edit.
        if (StringDecoder.decode("", "").equals(type)) {
            editor.putString(key, (String) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, returning no
        // result.
        editor.apply();
    }

    /**
     * 存储数据到SharedPreferences；
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     * @return 是否成功
     */
    public static boolean putValueCommit(Context context, String key, Object value) {
        String type = value.getClass().getSimpleName();
        Context appctx = context.getApplicationContext();
        SharedPreferences sp = appctx.getSharedPreferences(prefsName, mode);
        SharedPreferences.Editor editor = sp.edit();
        if (StringDecoder.decode("", "").equals(type)) {
            editor.putString(key, (String) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // commit blocks until the write finishes and returns true on success, which becomes this
        // method's result.
        return editor.commit();
    }

    //=================获取数据的方法，需要拿到数据类型====================================================

    /**
     * 获取保存在sp中对应key的数据，没有保存值时返回默认值，类型不支持时返回null;
     *
     * @param context  上下文
     * @param key      键
     * @param defValue 默认值
     * @return 对应的数据
     */
    public static Object getValue(Context context, String key, Object defValue) {
        // The runtime class of the default picks the branch, so defValue must be non-null; the
        // default is returned when the key is absent.
        String type = defValue.getClass().getSimpleName();
        Context appctx = context.getApplicationContext();
        SharedPreferences sp = appctx.getSharedPreferences(prefsName, mode);
        if (StringDecoder.decode("", "").equals(type)) {
            return sp.getString(key, (String) defValue);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getInt(key, (Integer) defValue);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getFloat(key, (Float) defValue);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getLong(key, (Long) defValue);
        }
        // Reached when the simple name matches no branch; the stored value is not read at all.
        return null;
    }


    /**
     * 清除sp中的所有内容
     *
     * @param context 上下文
     */
    public static void clear(Context context) {
        // Uses the given context directly rather than its application context; the file opened is
        // the same, because the name and mode are fixed.
        SharedPreferences sp = context.getSharedPreferences(prefsName, mode);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in this file, including lists written by putList.
        editor.clear();
        editor.apply();
    }

    /**
     * 清除sp中的所有内容
     *
     * @param context 上下文
     */
    public static void clearCommit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, mode);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // Removes the keys synchronously; the boolean result of commit is not passed back to the
        // caller.
        editor.commit();
    }

}
