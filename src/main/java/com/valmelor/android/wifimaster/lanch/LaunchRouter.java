package com.valmelor.android.wifimaster.lanch;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmelor.android.base_api_net.NetCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.NetMethod;
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean;
import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.common.HandlerUtils;
import com.valmelor.android.wifimaster.utils.AppConfigManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Loads the launch config and picks the start's route from it. The rule:
 * <ul>
 * <li>the app's server answers a config that {@link ConfigBean#verityConfig()} accepts: it is applied
 * ({@link AppConfigManager#applyConfig}, which also saves it); the route is <b>plugin</b> when the config carries a
 * plugin (a file url), else <b>enabled</b>;</li>
 * <li>no config from the server (it can't be reached, answers an error, or its config is not accepted): the config
 * saved by an earlier start, else the one the app ships in its assets ({@link AppConfigManager#loadSavedConfig}).
 * If there is one, it is applied and the route is <b>fallback</b>; if there is none, nothing sets the ads up and the
 * route is <b>idle</b> (go on to the next page).</li>
 * </ul>
 * The callback runs on the main thread. {@link #isFallback()} and {@link #isPlugin()} tell the last route taken.
 */
public class LaunchRouter {
    private static boolean fallback;
    private static boolean plugin;

    public interface RouteCallback {
        void onFallback();

        void onIdle();

        void onPlugin();

        void onEnabled();
    }

    public static boolean isFallback() {
        return fallback;
    }

    public static boolean isPlugin() {
        return plugin;
    }

    /** Asks the server for the config (param: the launch scene), then routes. */
    public void loadConfig(String param, RouteCallback callback) {
        Context context = ContextHolder.getApplication();
        NetManager.getInstance().doPost(context, NetMethod.CONFIG, new HashMap<>(), param, new TreeMap<>(),
                new NetCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (result != null) { // null follows an onFailure for the same answer
                            HandlerUtils.post(() -> route(result.toString(), AppConfigManager.loadSavedConfig(context), callback));
                        }
                    }

                    @Override
                    public void onFailure(int code, Exception e) {
                        HandlerUtils.post(() -> route(null, AppConfigManager.loadSavedConfig(context), callback));
                    }
                });
    }

    /** The rule above: serverConfig is the server's answer (null: none), savedConfig the saved or shipped one. */
    static void route(String serverConfig, String savedConfig, RouteCallback callback) {
        ConfigBean bean = serverConfig == null ? null : new Gson().fromJson(serverConfig, ConfigBean.class);
        fallback = false;
        plugin = false;
        if (bean != null && bean.verityConfig()) {
            AppConfigManager.applyConfig(serverConfig, 1);
            plugin = bean.config.plugin != null && !TextUtils.isEmpty(bean.config.plugin.getFileUrl());
            if (plugin) {
                callback.onPlugin();
            } else {
                callback.onEnabled();
            }
        } else if (!TextUtils.isEmpty(savedConfig)) {
            AppConfigManager.applyConfigSilently(savedConfig);
            fallback = true;
            callback.onFallback();
        } else {
            callback.onIdle();
        }
    }
}
