package com.valmelor.android.base_api_net;

import android.content.Context;
import android.os.Build;

import app.settings.AppConfig;

import TellaNia.Flags;

import com.valmelor.android.base_api_net.utils.AesUtil;
import com.valmelor.android.base_api_net.utils.DeviceUtils;
import com.valmelor.android.base_api_net.utils.GsonUtils;
import com.valmelor.android.base_api_net.utils.MD5Util;
import com.valmelor.android.base_api_net.utils.URLEncodedUtils;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.common.ContextHolder;

import java.util.Map;
import java.util.TreeMap;

public final class BasicParamsTools {
    private static final String TAG = StringDecoder.decode("", "");
    private static final String PARAM_OS_BOARD = StringDecoder.decode("", "");
    private static final String PARAM_OS_SDK_INT = StringDecoder.decode("", "");
    private static final String PARAM_DEVICE_MAC = StringDecoder.decode("", "");
    private static final String PARAM_DEVICE_IMSI = StringDecoder.decode("", "");
    private static final String PARAM_DEVICE_SIM_SERIAL_NUMBER = StringDecoder.decode("", "");
    private static final String PARAM_APPID = StringDecoder.decode("", "");
    private static final String PARAM_TIMESTAMP = StringDecoder.decode("", "");
    private static final String PARAM_VERSION = StringDecoder.decode("", "");
    private static final String PARAM_DATA = StringDecoder.decode("", "");
    private static final String PARAM_SIGN = StringDecoder.decode("", "");
    private static final String PARAM_DEVICE_IMEI = StringDecoder.decode("", "");
    private static final String PARAM_DEVICE_OAID = StringDecoder.decode("", "");
    private static final String PARAM_DEVICE_ANDROID_ID = StringDecoder.decode("", "");
    private static final String PARAM_IP = StringDecoder.decode("", "");
    private static final String PARAM_SSID = StringDecoder.decode("", "");
    private static final String PARAM_BSSID = StringDecoder.decode("", "");
    private static final String PARAM_MODEL = StringDecoder.decode("", "");
    private static final String PARAM_APP_LIST = StringDecoder.decode("", "");
    private static final String PARAM_VENDOR = StringDecoder.decode("", "");
    private static final String PARAM_CITY = StringDecoder.decode("", "");
    private static final String PARAM_KEY = StringDecoder.decode("", "");
    public static final String PARAM_CHANNEL = StringDecoder.decode("", "");
    public static final String ISAUTOLANCH = StringDecoder.decode("", "");
    public static final String REQ_TYPE = StringDecoder.decode("", "");
    private static final String sAppid = AppConfig.testServer?
            AppConfig.testAppId
            : AppConfig.releaseAppId;


    public static final TreeMap encode(Map<String, Object> obj) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put(PARAM_VERSION, AppConfig.label);
        treeMap.put(PARAM_APPID, sAppid);
        treeMap.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000));
        treeMap.put(PARAM_DATA, getCryptedParams(obj));
        String param = URLEncodedUtils.format(treeMap, URLEncodedUtils.DEFAULT_ENCODING);
        // signature: MD5 over the url-encoded parameters and the last 16 chars of the AES key
        String temp = param +
                StringDecoder.decode("", "")  +
                AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(temp).toUpperCase();
        treeMap.put(PARAM_SIGN, sign);
        return treeMap;
    }
    
    public static final String getCryptedParams(Map<String, Object> params) {
        return  AesUtil.encrypt(GsonUtils.toJson(params).toString());
    }

    public final void buildADParams(final Context context, final Map<String, String> params, Map<String, Object> extra) {
        params.put(PARAM_APPID, sAppid);
        long current = System.currentTimeMillis() / 1000;
        params.put(PARAM_TIMESTAMP, String.valueOf(current));
        String version = AppConfig.label;
        StringDecoder.decode("", "");
        new StringBuilder().append("").append(version);
        params.put(PARAM_VERSION, version);
        extra.put(PARAM_DEVICE_IMEI, DeviceUtils.getPhoneImei(ContextHolder.getApplication()));
        extra.put(PARAM_DEVICE_OAID, DeviceUtils.getOaId());
        extra.put(StringDecoder.decode("", ""), DeviceUtils.getUmId(context));
        extra.put(PARAM_OS_SDK_INT, StringDecoder.decode("", "") + Build.VERSION.SDK_INT);
        extra.put(PARAM_DEVICE_ANDROID_ID, DeviceUtils.getAndroidId(ContextHolder.getApplication()));
        extra.put(PARAM_MODEL, Build.MODEL);
        extra.put(PARAM_VENDOR, Build.MANUFACTURER);
        extra.put(PARAM_CHANNEL, Flags.channel);
        params.put(PARAM_DATA, getCryptedParams(extra));
        String paramter = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String temp = paramter +
                StringDecoder.decode("", "")
                + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(temp).toUpperCase();
        params.put(PARAM_SIGN, sign);
    }

    public final Map<String, Object> buildCommonParams(Context context, Map<String, Object> params) {
        final Map<String, Object> paramMap = new TreeMap<>();
        String imei = DeviceUtils.getPhoneImei(context);
        paramMap.put(PARAM_DEVICE_IMEI, imei);
        paramMap.put(PARAM_DEVICE_ANDROID_ID, String.valueOf(DeviceUtils.getAndroidId(context)));
        paramMap.put(PARAM_MODEL, Build.MODEL);
        paramMap.put(PARAM_VENDOR, Build.MANUFACTURER);
        paramMap.put(PARAM_OS_BOARD, Build.BOARD);
        paramMap.put(PARAM_DEVICE_OAID, DeviceUtils.getOaId());
        paramMap.put(PARAM_DEVICE_IMSI, DeviceUtils.getPhoneImsi(context));
        paramMap.put(PARAM_DEVICE_MAC, DeviceUtils.getLocalMacAddress(context));
        paramMap.put(PARAM_OS_SDK_INT, StringDecoder.decode("", "") + Build.VERSION.SDK_INT);
        paramMap.put(StringDecoder.decode("", ""), DeviceUtils.getUmId(context));
        paramMap.put(StringDecoder.decode("", ""), DeviceUtils.isAdb());
        paramMap.put(StringDecoder.decode("", ""), DeviceUtils.getSysUA());
        paramMap.put(StringDecoder.decode("", ""), DeviceUtils.getWebUA());
        params.put(PARAM_CHANNEL, Flags.channel);
        paramMap.putAll(params);
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(GsonUtils.toJson(paramMap));
        return paramMap;
    }

    public void buildLiveParams(Context context, TreeMap<String, String> params, Map<String, Object> extra) {
        params.put(PARAM_APPID, sAppid);
        long current = System.currentTimeMillis() / 1000;
        params.put(PARAM_TIMESTAMP, String.valueOf(current));
        String version = AppConfig.label;
        StringDecoder.decode("", "");
        new StringBuilder().append("").append(version);
        params.put(PARAM_VERSION, version);
        extra.put(PARAM_DEVICE_IMEI, DeviceUtils.getPhoneImei(ContextHolder.getApplication()));
        extra.put(PARAM_DEVICE_OAID, DeviceUtils.getOaId());
        extra.put(StringDecoder.decode("", ""), DeviceUtils.getUmId(context));
        extra.put(PARAM_DEVICE_ANDROID_ID, DeviceUtils.getAndroidId(ContextHolder.getApplication()));
        extra.put(PARAM_MODEL, Build.MODEL);
        extra.put(PARAM_VENDOR, Build.MANUFACTURER);
        extra.put(PARAM_CHANNEL, Flags.channel);
        params.put(PARAM_DATA, getCryptedParams(extra));
        new StringBuilder().append(StringDecoder.decode("", "")).append(GsonUtils.toJson(params));
        String paramter = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String temp = paramter +
                StringDecoder.decode("", "")
                + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(temp).toUpperCase();
        params.put(PARAM_SIGN, sign);
    }

    public final void buildParams(final Context context, final Map<String, String> params, final Map<String, Object> extra0) {
        params.put(PARAM_APPID, sAppid);
        long current = System.currentTimeMillis() / 1000;
        params.put(PARAM_TIMESTAMP, String.valueOf(current));
        String version = AppConfig.label;
        StringDecoder.decode("", "");
        new StringBuilder().append("").append(version);
        params.put(PARAM_VERSION, version);
        Map<String, Object> extra = buildCommonParams(context, extra0);
        params.put(PARAM_DATA, getCryptedParams(extra));
        String paramter = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String temp = paramter +
                StringDecoder.decode("", "")
                + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(temp).toUpperCase();
        params.put(PARAM_SIGN, sign);
    }

    public void buildPolicyParams(TreeMap<String, String> params, Map<String, Object> extra) {
        params.put(PARAM_APPID, sAppid);
        long current = System.currentTimeMillis() / 1000;
        params.put(PARAM_TIMESTAMP, String.valueOf(current));
        String version = AppConfig.label;
        StringDecoder.decode("", "");
        new StringBuilder().append("").append(version);
        params.put(PARAM_VERSION, version);
        extra.put(PARAM_CHANNEL, Flags.channel);
        params.put(PARAM_DATA, getCryptedParams(extra));
        String paramter = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String temp = paramter +
                StringDecoder.decode("", "")
                + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(temp).toUpperCase();
        params.put(PARAM_SIGN, sign);
    }

    public final Map<String, Object> buildSHCommonParams(Context context, Map<String, Object> params) {
        final Map<String, Object> paramMap = new TreeMap<>();
        paramMap.put(PARAM_MODEL, Build.MODEL);
        paramMap.put(PARAM_VENDOR, Build.MANUFACTURER);
        paramMap.put(PARAM_OS_BOARD, Build.BOARD);
        paramMap.put(StringDecoder.decode("", ""), DeviceUtils.getUmId(context));
        paramMap.put(PARAM_OS_SDK_INT, StringDecoder.decode("", "") + Build.VERSION.SDK_INT);
        params.put(PARAM_CHANNEL, Flags.channel);
        paramMap.putAll(params);
        new StringBuilder().append(StringDecoder.decode("", "")).append(GsonUtils.toJson(paramMap));
        return paramMap;
    }

    public void buildSHParams(final Context context, final TreeMap<String, String> params, final Map<String, Object> extra0) {
        params.put(PARAM_APPID, sAppid);
        long current = System.currentTimeMillis() / 1000;
        params.put(PARAM_TIMESTAMP, String.valueOf(current));
        String version = AppConfig.label;
        StringDecoder.decode("", "");
        new StringBuilder().append("").append(version);
        params.put(PARAM_VERSION, version);
        Map<String, Object> extra = buildSHCommonParams(context, extra0);
        params.put(PARAM_DATA, getCryptedParams(extra));
        String paramter = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String temp = paramter +
                StringDecoder.decode("", "")
                + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(temp).toUpperCase();
        params.put(PARAM_SIGN, sign);
    }

    public final void buildSelfStartParams(final Context context, final Map<String, String> params, final Map<String, Object> extra0) {
        params.put(PARAM_APPID, sAppid);
        long current = System.currentTimeMillis() / 1000;
        params.put(PARAM_TIMESTAMP, String.valueOf(current));
        String version = AppConfig.label;
        StringDecoder.decode("", "");
        new StringBuilder().append("").append(version);
        params.put(PARAM_VERSION, version);
        Map<String, Object> extra = buildStartParams(context, extra0);
        params.put(PARAM_DATA, getCryptedParams(extra));
        String paramter = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String temp = paramter +
                StringDecoder.decode("", "")
                + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(temp).toUpperCase();
        params.put(PARAM_SIGN, sign);
    }

    public final Map<String, Object> buildStartParams(Context context, Map<String, Object> params) {
        final Map<String, Object> paramMap = new TreeMap<>();
        paramMap.put(PARAM_DEVICE_ANDROID_ID, String.valueOf(DeviceUtils.getAndroidId(context)));
        paramMap.put(PARAM_DEVICE_OAID, DeviceUtils.getOaId());
        paramMap.put(PARAM_VENDOR, Build.MANUFACTURER);
        paramMap.put(PARAM_MODEL, Build.MODEL);
        paramMap.put(PARAM_OS_SDK_INT, StringDecoder.decode("", "") + Build.VERSION.SDK_INT);
        paramMap.put(StringDecoder.decode("", ""), DeviceUtils.getUmId(context));
        DeviceUtils.getFirstInstallTime(paramMap);
        params.put(PARAM_CHANNEL, Flags.channel);
        paramMap.putAll(params);
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(GsonUtils.toJson(paramMap));
        return paramMap;
    }
}
