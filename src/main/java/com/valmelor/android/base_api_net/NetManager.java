/*
 * Sends JSON POST and plain GET requests through OkHttp and turns the replies into callbacks. Most
 * POST methods first fill a TreeMap through one of the BasicParamsTools builders, serialise it
 * with JSONObject and pass a lazily built Request to enqueue, which runs it asynchronously. doPost
 * and reqPolicy parse a Gson wrapper, check its code, AES-decrypt the nested response and deliver
 * a JSONObject, while doLivePost, doGetFor and doReportPost read the body directly. getInstance
 * returns a shared plain instance and getSigningInstance one whose client adds a
 * RequestInterceptor. Callbacks run on OkHttp worker threads, not on the caller's thread.
 */
package com.valmelor.android.base_api_net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.valmelor.android.base_api_net.utils.AesUtil;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.common.ContextHolder;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.settings.AppConfig;

public class NetManager {
    private static final String TAG = StringDecoder.decode("",
            "");

    /**
     * The JVM creates this instance the first time Holder is touched, which is on the first
     * getInstance call, so that path needs no lock.
     */
    public static class Holder {
        public static NetManager holder = new NetManager();
    }

    public static NetManager getInstance() {
        return Holder.holder;
    }

    private static NetManager signingInstance = null;

    /**
     * Built on the first call and returned on every later one; unlike the holder instance, its
     * client passes each request through RequestInterceptor before it is sent.
     */
    public static NetManager getSigningInstance() {
        if (signingInstance == null) {
            signingInstance = new NetManager(new RequestInterceptor());
        }
        return signingInstance;
    }

    private String mServerHostTest = StringDecoder.decode("", "");
    private String mServerHost = StringDecoder.decode("", "");
    private String HOST_RELEASE = StringDecoder.decode("", "");
    private String HOST_DEBUG = StringDecoder.decode("", "");
    /**
     * One client per NetManager, shared by all of its requests, so they share its connection pool
     * and dispatcher; enqueue also reports build failures on that dispatcher's executor.
     */
    private final OkHttpClient client;

    /**
     * Reads AppConfig.testServer each time a request is built, inside the enqueue lambda, so
     * changing the flag affects every request built afterwards.
     */
    private String getHost() {
        String appId = StringDecoder.decode("", "") + AppConfig.testServer;
        if (AppConfig.testServer) {
            return mServerHostTest;
        }
        return mServerHost;
    }

    /**
     * Same test/release switch as getHost, but with a separate pair of hosts that only
     * doReportPost uses.
     */
    private String getReportHost() {
        String appId = StringDecoder.decode("", "") + AppConfig.testServer;
        if (AppConfig.testServer) {
            return HOST_DEBUG;
        }
        return HOST_RELEASE;
    }


    public void reqPolicyByTime() {

    }

    /**
     * callTimeout bounds the whole call, including reading the body, so a server that connects but
     * answers slowly still ends in onFailure after 5 seconds.
     */
    public NetManager() {
        client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .callTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Same 5-second limits; the interceptor is added as an application interceptor, so it sees
     * every request this client sends.
     */
    public NetManager(Interceptor interceptor) {
        client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .callTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Hosts and header names are hidden (""), so OkHttp refuses to build these requests (IllegalArgumentException).
     * Such a request fails as an unreachable server does: its callback's onFailure on OkHttp's dispatcher thread
     * (with no Call, as none was made), and the caller goes on.
     */
    private void enqueue(Callable<Request> request, Callback callback) {
        try {
            // request.call() runs inside the try, so an exception thrown while building the
            // Request (bad URL, bad header) is caught here rather than reaching the caller.
            client.newCall(request.call()).enqueue(callback);
        } catch (Exception e) {
            // onFailure only accepts an IOException, so the build error is wrapped as its cause;
            // posting it to the executor keeps failures off the caller's thread, just as network
            // failures are.
            client.dispatcher().executorService().execute(() -> callback.onFailure(null, new IOException(e)));
        }
    }

    /**
     * 通用的
     */
    public void normPost(String url, TreeMap params, Callback callback) {
        // The caller's map is serialised as it is, with no BasicParamsTools step, unlike doPost,
        // doAdPost and reqPolicy.
        JSONObject jsonObject = new JSONObject(params);
        MediaType JSON =
                MediaType.parse(StringDecoder.decode("", ""));
        // The raw Response goes to the caller's Callback, which has to read or close the body to
        // release the connection.
        enqueue(() -> new Request.Builder()
                .url(getHost() + url)
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .build(), //创建Request 对象
                callback);
    }

    /**
     * Parameters come from buildLiveParams with the application context from ContextHolder, not a
     * caller context, and the request goes to one fixed path on getHost.
     */
    public void doLivePost(Map<String, Object> map, MCallback callback) {


        TreeMap<String, String> parameter = new TreeMap<>();
        BasicParamsTools basicParamsTools = new BasicParamsTools();
        basicParamsTools.buildLiveParams(ContextHolder.getApplication(), parameter, map);
        JSONObject jsonObject = new JSONObject(parameter);
        MediaType JSON =
                MediaType.parse(StringDecoder.decode("", ""));
        enqueue(() -> new Request.Builder()
                .url(getHost() + StringDecoder.decode("", ""))
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .build(), //创建Request 对象
                new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (null != callback) {
                    // string() reads the whole body into memory and closes it, so no separate
                    // close is needed on this branch.
                    String json = response.body().string();//服务端返回json格式的数据
                    try {
                        JSONObject jsonRs = new JSONObject(json);
                        // Success means the top-level integer field equals 0; a missing or
                        // non-numeric field throws JSONException and ends in onError. For example,
                        // a reply whose code is 5 calls onError with the full JSON text as the
                        // message.
                        if (0 == jsonRs.getInt(StringDecoder.decode("", ""))) {
                            callback.onSuccess(jsonRs.getString(StringDecoder.decode("", "")));
                            // 注意是在子线程中执行，如果想更新UI，需要在调用这个方法的地方
                        } else {
                            callback.onError(new Exception(json));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }
                } else {
                    // With no callback the body is never read, so it is closed here to return the
                    // connection to the pool.
                    response.close();
                }
            }
        });
    }

    /**
     * The caller's parameter TreeMap is handed to the builder, and whatever it holds afterwards is
     * what gets sent. Because equals is called on the decoded constant, a null showTime simply
     * takes the buildParams branch.
     */
    public void doPost(Context context, String url, Map<String, Object> map, String showTime, TreeMap<String, String> parameter, NetCallback callback) {

        BasicParamsTools basicParamsTools = new BasicParamsTools();
        if (StringDecoder.decode("", "").equals(showTime)) {
            basicParamsTools.buildSelfStartParams(context, parameter, map);
        } else {
            basicParamsTools.buildParams(context, parameter, map);
        }

        JSONObject jsonObject = new JSONObject(parameter);
        MediaType JSON =
                MediaType.parse(StringDecoder.decode("", ""));
        enqueue(() -> new Request.Builder()
                .url(getHost() + url)
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .build(), //创建Request 对象
                new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    // -1 marks transport failures, and also the build failures that enqueue
                    // reports.
                    callback.onFailure(-1, e);
                }
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body is reported as a -1 failure before anything tries to parse it.
                if (response.body() == null) {
                    if (callback != null) {
                        callback.onFailure(-1, new Exception(StringDecoder.decode("", "")));
                    }
                    return;
                }
                // Chain on code 0: Gson wrapper, then decrypt data.response, then JSONObject, then
                // onSuccess. Failure codes: -1 for a nonzero server code or null data, 0 when the
                // decrypted text is not JSON, -2 for any other exception. A server code of 3 gives
                // onFailure(-1) with a message ending in "3".
                Gson gson = new Gson();
                String result = response.body().string();
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(result);
                try {
                    NetBaseBean netBaseBean = gson.fromJson(result, NetBaseBean.class);
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(netBaseBean.toString());
                    if (netBaseBean.code == 0) {
                        if (netBaseBean.data != null) {
                            //加解密
                            String res = AesUtil.decrypt(netBaseBean.data.response);
                            StringDecoder.decode("", "");
                            new StringBuilder().append(StringDecoder.decode("", "")).append(res);
                            JSONObject onlineRs = null;
                            try {
                                onlineRs = new JSONObject(res);
                            } catch (JSONException e) {
                                if (callback != null) {
                                    // Code 0 tells the caller that decryption worked but produced
                                    // non-JSON text; that text is the message and the parse error
                                    // the cause, and the return keeps onSuccess from running.
                                    callback.onFailure(0, new Exception(res, e));
                                }
                                e.printStackTrace();
                                return;
                            }
                            //请求成功
                            callback.onSuccess(onlineRs);
                        } else {
                            // Reached when the server code is 0 but the wrapper has no data
                            // object.
                            callback.onFailure(-1, new Exception(StringDecoder.decode("", "")));
                        }

                    } else {
                        if (callback != null) {
                            callback.onFailure(-1, new Exception(StringDecoder.decode("", "") + netBaseBean.code));
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback) {
                        // This catch also covers an empty body: Gson returns null for it, so the
                        // dereference that follows throws and lands here as -2, as do decryption
                        // errors.
                        callback.onFailure(-2, new Exception(StringDecoder.decode("", "") + e.getMessage()));
                    }
                }
            }
        });
    }


    /**
     * Parameters are built by buildADParams into a fresh map; the reply is not parsed here and
     * goes as a raw Response to the caller's Callback.
     */
    public void doAdPost(Context context, String url, Map<String, Object> map, Callback callback) {


        BasicParamsTools basicParamsTools = new BasicParamsTools();
        TreeMap<String, String> parameter = new TreeMap<>();
        basicParamsTools.buildADParams(context, parameter, map);


        JSONObject jsonObject = new JSONObject(parameter);
        MediaType JSON =
                MediaType.parse(StringDecoder.decode("", ""));
        enqueue(() -> new Request.Builder()
                .url(getHost() + url)
                .addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .build(), //创建Request 对象
                callback);
    }

    /**
     * Response handling matches doPost, including the -1, 0 and -2 failure codes; only the
     * parameter builder differs (buildSHParams, again writing into the caller's map).
     */
    public void reqPolicy(Context context, String url, Map<String, Object> map, TreeMap<String, String> parameter, NetCallback callback) {

        BasicParamsTools basicParamsTools = new BasicParamsTools();
        basicParamsTools.buildSHParams(context, parameter, map);

        JSONObject jsonObject = new JSONObject(parameter);
        MediaType JSON =
                MediaType.parse(StringDecoder.decode("", ""));
        enqueue(() -> new Request.Builder()
                .url(getHost() + url)
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .build(), //创建Request 对象
                new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    callback.onFailure(-1, e);
                }
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    if (callback != null) {
                        callback.onFailure(-1, new Exception(StringDecoder.decode("", "")));
                    }
                    return;
                }
                Gson gson = new Gson();
                String result = response.body().string();
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(result);
                try {
                    NetBaseBean netBaseBean = gson.fromJson(result, NetBaseBean.class);
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(netBaseBean.toString());
                    if (netBaseBean.code == 0) {
                        if (netBaseBean.data != null) {
                            //加解密
                            String res = AesUtil.decrypt(netBaseBean.data.response);
                            StringDecoder.decode("", "");
                            new StringBuilder().append(StringDecoder.decode("", "")).append(res);
                            JSONObject onlineRs = null;
                            try {
                                onlineRs = new JSONObject(res);
                            } catch (JSONException e) {
                                if (callback != null) {
                                    callback.onFailure(0, new Exception(res, e));
                                }
                                e.printStackTrace();
                                return;
                            }
                            //请求成功
                            callback.onSuccess(onlineRs);
                        } else {
                            callback.onFailure(-1, new Exception(StringDecoder.decode("", "")));
                        }

                    } else {
                        if (callback != null) {
                            callback.onFailure(-1, new Exception(StringDecoder.decode("", "") + netBaseBean.code));
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback) {
                        callback.onFailure(-2, new Exception(StringDecoder.decode("", "") + e.getMessage()));
                    }
                }
            }
        });
    }


    /**
     * param is appended to the URL with no encoding or separator, so it must carry its own, for
     * example a leading "?". There is no callback, so the caller learns nothing of the outcome.
     */
    public void doGet(String url, String param) {
        enqueue(() -> new Request.Builder()
                .url(getHost() + url + param)
                .get()
                .build(), //创建Request 对象
                new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject jsonRs = new JSONObject(json);
                    // On code 0 the payload is read from a nested object's string field and
                    // decrypted; a missing field throws JSONException and is swallowed below.
                    if (jsonRs.getInt(StringDecoder.decode("", "")) == 0) {
                        // 返回的数据是加密的，需要先解密
                        String res = AesUtil.decrypt(jsonRs.getJSONObject(StringDecoder.decode("", ""))
                                .getString(StringDecoder.decode("", "")));
                        StringDecoder.decode("", "");
                        new StringBuilder().append(StringDecoder.decode("", "")).append(res);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * url is used as an absolute address with no getHost prefix, and no server code is checked:
     * any body that parses as a JSON object counts as success.
     */
    public void doGetFor(String url, NetCallback callback) {
        enqueue(() -> new Request.Builder()
                .url(url)
                .get()
                .build(), //创建Request 对象
                new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                // 100 is the code for both transport failures and unparseable bodies, so callers
                // cannot tell the two apart by code alone.
                callback.onFailure(100, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();//服务端返回json格式的数据
                try {
                    JSONObject jsonRs = new JSONObject(json);
                    callback.onSuccess(jsonRs);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(100, e);
                }
            }
        });

    }

    /**
     * 上报使用
     */
    public void doReportPost(Context context, String url, Map<String, Object> params, NetCallback callback) {
        // The params map is sent as it is, with no BasicParamsTools step and none of the extra
        // headers the other POST methods add, to the host chosen by getReportHost.
        JSONObject jsonObject = new JSONObject(params);
        MediaType JSON =
                MediaType.parse(StringDecoder.decode("", ""));
        // The body string is built once, outside the lambda, so the text logged below is exactly
        // the text that is sent.
        String body = jsonObject.toString();
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + body);
        enqueue(() -> new Request.Builder()
                .url(getReportHost() + url)
                .post(RequestBody.create(JSON, body))
                .build(), //创建Request 对象
                new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    callback.onFailure(-1, e);
                }
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same null-body guard as doPost; after it, success is any JSON object at all, and
                // parse errors are reported as -1 like transport failures.
                if (response.body() == null) {
                    if (callback != null) {
                        callback.onFailure(-1, new Exception(StringDecoder.decode("", "")));
                    }
                    return;
                }
                String result = response.body().string();

                try {
                    JSONObject onlineRs = new JSONObject(result);
                    callback.onSuccess(onlineRs);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != callback) {
                        callback.onFailure(-1, e);
                    }
                }

            }
        });
    }

}
