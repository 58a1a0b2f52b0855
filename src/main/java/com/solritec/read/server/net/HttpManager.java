/*
 * Routes the app's HTTP calls through OkGo. Public entry points take a parameter map, optionally
 * sign it through RequestSigner with a retime timestamp, and hand it to a GET or POST helper. Each
 * helper lazily builds a shared OkHttpClient with a 15-second connect timeout and passes it
 * through resolveClient. It then installs that client on OkGo with zero retries and maps OkGo's
 * callbacks onto a BaseCallback; all helpers except doGet first fill in device and app headers.
 * Outside logging mode, resolveClient refuses to return a client when a proxy setting or a
 * tun0/ppp0 interface is seen, and the static proxyBlocked flag keeps that refusal for later
 * calls. rxPost follows the same steps but returns an Observable of the response body instead of
 * calling back.
 */
package com.solritec.read.server.net;

import android.os.Build;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.api.RequestSigner;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.utils.DeviceInfo;
import com.solritec.read.utils.HeaderConfig;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.SexPreferenceManager;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.core.event.EventManager;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.BaseCallback;
import com.aldano.library.util.AppInfoUtil;
import com.aldano.library.util.NetUtil;

import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * http 网络请求管理类
 */

public class HttpManager {


    /**
     * volatile is what makes the double-checked locking in getInstance work: another thread cannot
     * see a non-null reference before the constructor has finished.
     */
    private static volatile HttpManager instance = null;

    /**
     * Signing key passed to RequestSigner.buildParams by sendRequestRaw, sendRequest and rxPost;
     * sendRequestWithKey takes its key from the caller instead.
     */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Set to true by resolveClient when a proxy or VPN is detected. Because it is ORed into that
     * same check, every later non-logging resolveClient call also returns null. Nothing in this
     * class sets it back to false.
     */
    public static boolean proxyBlocked;

    private HttpManager() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each constructing one.
     */
    public static HttpManager getInstance() {

        if (instance == null) {

            synchronized (HttpManager.class) {

                if (instance == null) {

                    instance = new HttpManager();
                }

            }
        }
        return instance;
    }



    /**
     * Reads current values on every call, so each request carries the location and settings stored
     * at the moment it is built. Entries from HeaderConfig.extraHeaders are put last, so for a key
     * that matches a built-in header the extra value is the one put last.
     */
    private void addHeaders(HttpHeaders headers){

        // Without an application context the method returns at once, and the request goes out with
        // no headers at all.
        if (AppUtils.getApplication() == null)
            return;

        String imeiValue = "";
        // The IMEI is read only up to Android 9 (API 28); on later versions imeiValue stays the
        // empty string.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P){
            imeiValue = DeviceInfo.getImei(AppUtils.getApplication());
        }

        // Builds name##value pairs joined by &&&, with no separator after the last pair. For
        // example, a stored lng of 120.5 contributes jing##120.5&&& to the string.
        String LocalHtml = "";
        String lng = SharedPrefManager.getInstance().getString("lng", "");
        String lat = SharedPrefManager.getInstance().getString("lat", "");
        LocalHtml += "jing" + "##" + lng + "&&&";
        LocalHtml += "wei" + "##" + lat+ "&&&";
        LocalHtml += "fuwu" + "##" + DeviceInfo.getImsi(AppUtils.getApplication())+ "&&&";
        LocalHtml += "idian" + "##" + imeiValue + "&&&";
        LocalHtml += "she" + "##" + DeviceInfo.getDeviceId(AppUtils.getApplication())+ "&&&";
        LocalHtml += "mdian" + "##" +DeviceInfo.getDeviceId(AppUtils.getApplication())+ "&&&";
        String oaid = SharedPrefManager.getInstance().getString("oaid","");
        LocalHtml += "olian" + "##" + oaid + "&&&";
        String androidId = DeviceInfo.getAndroidId(AppUtils.getApplication());
        LocalHtml += "an" + "##" + androidId;

        headers.put("deviceid", DeviceInfo.getDeviceId(AppUtils.getApplication()));
        headers.put("devicename", "" + DeviceInfo.getDeviceModel());
        headers.put("deviceos", "" + Build.VERSION.RELEASE);
        // Stores the device id through putFlutterString on every header build, so that stored
        // value is rewritten on each request.
        SharedPrefManager.getInstance().putFlutterString("deviceid",DeviceInfo.getDeviceId(AppUtils.getApplication()));
        headers.put("bundleid", "" + AppUtils.getPackageName2());
        headers.put("versionname", "" + AppInfoUtil.getVersionName(AppUtils.getApplication()));
        headers.put("versioncode", "" + AppInfoUtil.getVersionCode(AppUtils.getApplication()));
        if (AppUtils.logEnabled){
            headers.put("vendor", DeviceInfo.getDeviceBrand() );
        }else{
            headers.put("vendor", DeviceInfo.getDeviceBrand());
        }
        // chid and subchid are read by the same call with the same "100" default argument.
        headers.put("chid",   ""+AppInfoUtil.getChannel(AppUtils.getApplication(),"100"));
        headers.put("subchid", "" + AppInfoUtil.getChannel(AppUtils.getApplication(),"100"));
        headers.put("os", "1");
        headers.put("carriertype", "1");
        // Formatted as width x height, e.g. a 1080 by 2340 screen gives 1080x2340.
        headers.put("screenpx", AppUtils.getScreenWidth() + "x" + AppUtils.getScreenHeight());
        headers.put("nettype", NetUtil.getNetType(AppUtils.getApplication()));
        headers.put("sex", String.valueOf(SexPreferenceManager.INSTANCE.getSex()));


        // The "" + prefix on key and value turns a null into the four-letter string null rather
        // than failing. For example, an extra entry mapped to null is sent as the header value
        // null.
        Map<String, String> b = HeaderConfig.extraHeaders;
        Set<String> keyset = b.keySet();
        Iterator<String> iter = keyset.iterator();
        while (iter.hasNext()) {
            String key=iter.next();
            String value=b.get(key);
            // 迭代出的内容放在新的集合中
            headers.put("" + key, "" + value);
        }
    }

    /**
     * Cancels every request OkGo is tracking, including any started outside this class.
     */
    public void cancelAll2() {
        OkGo.getInstance().cancelAll();
    }

    /**
     * The request methods tag each call with their tag argument, so passing the same String here
     * cancels those requests.
     */
    public void cancelTag2(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }



    /**
     * Shared by doGet, doGetWithHeaders, doPost and rxPost. The first one to run builds it, and
     * each then overwrites it with resolveClient's result. After a refusal it is therefore null,
     * and the next call builds a fresh client.
     */
    OkHttpClient  client;

    /**
     * 统一的网络请求
     *
     * @param key
     *            签名 key
     * @param requestType
     *            请求类型
     * @param api
     *            请求地址
     * @param tag
     *            服务器接口 tag
     * @param data
     *            请求参数
     * @param cacheModel
     *            缓存规则
     *
     * @param callback
     *            回调
     */

    public void sendRequestWithKey(String key ,HttpMethod requestType, String api, String tag,
                                   HashMap<String, Object> data, CacheMode cacheModel, boolean isMd5, BaseCallback callback) {
        // The URL is used exactly as given; unlike sendRequest, it is not passed through
        // resolveUrl.
        String url = api;

        if (!url.contains("http://") && !url.contains("https://")) {
            AppLogger.logError( "AppHttp", "Bad request url ==" + url);
            return;
        }

        // With isMd5 the signer gets true and the timestamp. Otherwise it gets false and 0, and
        // retime is neither added to the map nor read from it.
        if (isMd5) {

            long timestamp = System.currentTimeMillis();

            // A retime the caller already put in the map is reused as the signing timestamp, so it
            // must hold a whole number, as a Long or a String. When it is absent, the current millis
            // are stored as a String, so the sent value and the signature agree.
            if (data.get("retime") == null) {
                data.put("retime", String.valueOf(timestamp));
            } else {
                // A retime that is not a whole number, such as "1.5" or "abc", makes parseLong
                // throw NumberFormatException. That exception reaches the caller before anything
                // is sent.
                timestamp = Long.parseLong(String.valueOf(data.get("retime")));
            }
            // A requestType other than POST or GET sends nothing and never calls the callback.
            if (requestType == HttpMethod.POST) {

                doPost(url, tag, RequestSigner.buildParams(data, key, true, timestamp), cacheModel,
                        callback);
            } else if(requestType == HttpMethod.GET){
                // GET here goes through doGetWithHeaders, so unlike sendRequestRaw the request
                // carries the device headers.
                doGetWithHeaders(url, tag, RequestSigner.buildParams(data, key, true, timestamp),
                        cacheModel, callback);
            }
        } else {

            if (requestType == HttpMethod.POST) {
                doPost(url, tag, RequestSigner.buildParams(data, key, false, 0), cacheModel, callback);
            } else if(requestType == HttpMethod.GET){
                doGetWithHeaders(url, tag, RequestSigner.buildParams(data, key, false, 0), cacheModel, callback);
            }
        }
    }


    /**
     * Has no URL check and no resolveUrl, always signs with SIGN_KEY, and sends GET through doGet,
     * which attaches no headers.
     */
    public void sendRequestRaw(HttpMethod requestType, String url, String tag,
                        HashMap<String, Object> data, CacheMode cacheModel, boolean isMd5, BaseCallback callback) {

        if (isMd5) {

            long timestamp = System.currentTimeMillis();

            // The caller's map gains retime. If the same map is reused for a later call, that
            // stored value is parsed back and signed again instead of the current time. For
            // example, a first call at millis 1000 leaves retime "1000" for every reuse.
            if (data.get("retime") == null) {
                data.put("retime", String.valueOf(timestamp));
            } else {
                timestamp = Long.parseLong(String.valueOf(data.get("retime")));
            }
            if (requestType == HttpMethod.POST) {

                doPost(url, tag, RequestSigner.buildParams(data, SIGN_KEY, true, timestamp), cacheModel, callback);
            } else if(requestType == HttpMethod.GET){
                doGet(url, tag, RequestSigner.buildParams(data, SIGN_KEY, true, timestamp), cacheModel, callback);
            }
        } else {

            if (requestType == HttpMethod.POST) {
                doPost(url, tag, RequestSigner.buildParams(data, SIGN_KEY, false, 0), cacheModel, callback);
            } else if(requestType == HttpMethod.GET){
                doGet(url, tag, RequestSigner.buildParams(data, SIGN_KEY, false, 0), cacheModel, callback);
            }
        }
    }


    /**
     * 统一的网络请求
     *
     * @param requestType
     *            请求类型
     * @param api
     *            请求地址
     * @param tag
     *            服务器接口 tag
     * @param data
     *            请求参数
     * @param cacheModel
     *            缓存规则
     *
     * @param callback
     *            回调
     */

    public void sendRequest(HttpMethod requestType, String api, String tag,
                            HashMap<String, Object> data, CacheMode cacheModel, boolean isMd5, BaseCallback callback) {
        // resolveUrl returns its argument, so the scheme check below sees the api string
        // unchanged.
        String url =  resolveUrl(api);

        if (!url.contains("http://") && !url.contains("https://")) {
            AppLogger.logError( "AppHttp", "Bad request url ==" + url);
            return;
        }

        // Signs exactly as sendRequestWithKey does, but always with SIGN_KEY.
        if (isMd5) {

            long timestamp = System.currentTimeMillis();

            if (data.get("retime") == null) {
                data.put("retime", String.valueOf(timestamp));
            } else {
                timestamp = Long.parseLong(String.valueOf(data.get("retime")));
            }
            if (requestType == HttpMethod.POST) {

                doPost(url, tag, RequestSigner.buildParams(data, SIGN_KEY, true, timestamp), cacheModel,
                        callback);
            } else if(requestType == HttpMethod.GET){
                doGetWithHeaders(url, tag, RequestSigner.buildParams(data, SIGN_KEY, true, timestamp),
                        cacheModel, callback);
            }
        } else {

            if (requestType == HttpMethod.POST) {
                doPost(url, tag, RequestSigner.buildParams(data, SIGN_KEY, false, 0), cacheModel, callback);
            } else if(requestType == HttpMethod.GET){
                doGetWithHeaders(url, tag, RequestSigner.buildParams(data, SIGN_KEY, false, 0), cacheModel, callback);
            }
        }
    }


    /**
     * Always signed, with CacheMode.DEFAULT, through the POST path of sendRequest.
     */
    public void post(String api, String tag, HashMap<String, Object> data, BaseCallback callback) {
        sendRequest(HttpMethod.POST, api, tag, data, CacheMode.DEFAULT, true, callback);
    }

    /**
     * Behaves like post except that signing follows the md5 flag. No retry happens here, since
     * every helper sets OkGo's retry count to 0 before sending.
     */
    public void postWithRetry(String api, String tag, HashMap<String, Object> data, BaseCallback callback, boolean md5) {
        sendRequest(HttpMethod.POST, api, tag, data, CacheMode.DEFAULT, md5, callback);
    }

    /**
     * Sends params as a GET with no headers. The result reaches callback through the
     * StringCallback below, where cached and network bodies are told apart by the last argument.
     */
    public void doGet(String requestUrl, String tag, HttpParams params, CacheMode model,
                      final BaseCallback callback) {

        if (AppUtils.logEnabled)
            AppLogger.logInfo("AppHttp", requestUrl);


        // Built once with a 15-second connect timeout, then kept in the shared field across calls
        // until resolveClient returns null.
        if (client == null) {
            client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS);
            client = builder.build();
        }

        // When resolveClient refuses, the user sees a toast and the callback is never called for
        // this request.
        client = resolveClient(requestUrl,client);

        if (client == null) {
            ToastHelper.showGoldToast("网络异常，请链接数据网络");
            return;
        }


        AppLogger.logInfo("AppHttp", "requestType===" + "post");
        AppLogger.logInfo("AppHttp", "requestUrl===" + requestUrl);
        AppLogger.logInfo("AppHttp", "headers===" + null);
        AppLogger.logInfo("AppHttp", "params===" + params.toString());
        // Both settings are made on the global OkGo instance, so they apply to every later OkGo
        // request, including fetchNewsDetail.
        OkGo.getInstance().setRetryCount(0).setOkHttpClient(client);

        OkGo.<String>get(requestUrl).params(params).cacheMode(model).tag(tag).execute(new StringCallback() {

            // A cached body is delivered with true as the last argument; a network success below
            // passes false, which is how the callback tells the two apart.
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String result = (String) response.body();

                if (AppUtils.logEnabled && !TextUtils.isEmpty(result)) {
                    AppLogger.logResponse("http_cache", result);
                }

                if (callback != null) {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    callback.onResponse(result.getBytes(), response.code(), "", 0, true);
                }
                AppLogger.print("2打印code" + response.code());
            }

            // Every failure reports code -1. Only an UnknownHostException adds the localized
            // no-network message; any other failure passes an empty message.
            public void onError(Response<String> response) {
                super.onError(response);



                if (callback != null) {

                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {

                        callback.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);

                    } else {

                        callback.onResponse(null, -1, "", 0, false);
                    }
                }
            }

            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {

                    callback.isCacheEnabled();
                }
            }

            public void onSuccess(Response<String> response) {
                String result = (String) response.body();

                if (AppUtils.logEnabled && !TextUtils.isEmpty(result)) {
                    AppLogger.logInfo("AppHttp", "requestUrl===" + requestUrl);
                    AppLogger.logResponse("AppHttp", result);
                }

                if (callback != null) {
                    callback.onResponse(result.getBytes(), response.code(), "", 0, false);
                }
                AppLogger.print( "打印code" + response.code());
            }
        });
    }


    /**
     * Same flow as doGet, except that device headers from addHeaders are attached to the GET.
     */
    private void doGetWithHeaders(final String requestUrl, String tag, HttpParams params, CacheMode model,
                            final BaseCallback callback) {

        if (AppUtils.logEnabled)
            AppLogger.logInfo("AppHttp", requestUrl);


        HttpHeaders headers = new HttpHeaders();
        // Headers are built before the client check, so they are assembled even for a request that
        // resolveClient later refuses.
        addHeaders(headers);

        if (client == null) {
            client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS);
            client = builder.build();
        }

        client = resolveClient(requestUrl,client);

        if (client == null) {
            ToastHelper.showGoldToast("网络异常，请链接数据网络");
            return;
        }

        AppLogger.logInfo("AppHttp", "requestType===" + "post");
        AppLogger.logInfo("AppHttp", "requestUrl===" + requestUrl);
        AppLogger.logInfo("AppHttp", "headers===" + headers.toJSONString());
        AppLogger.logInfo("AppHttp", "params===" + params.toString());
        OkGo.getInstance().setRetryCount(0).setOkHttpClient(client);

        OkGo.<String>get(requestUrl).headers(headers).params(params).cacheMode(model).tag(tag).execute(new StringCallback() {

            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String result = (String) response.body();

                if (AppUtils.logEnabled && !TextUtils.isEmpty(result)) {
                    AppLogger.logResponse("http_cache", result);
                }

                if (callback != null) {
                    callback.onResponse(result.getBytes(), response.code(), "", 0, true);
                }
                AppLogger.print("2打印code" + response.code());
            }

            public void onError(Response<String> response) {
                super.onError(response);

                if (callback != null) {
                    AppLogger.logDebug("requestUrl===" + requestUrl + "\n网络异常:" + response.getException().getMessage());
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {

                        callback.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);

                    } else {

                        callback.onResponse(null, -1, "", 0, false);
                    }
                }
            }

            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {

                    callback.isCacheEnabled();
                }
            }

            public void onSuccess(Response<String> response) {
                String result = (String) response.body();

                if (AppUtils.logEnabled && !TextUtils.isEmpty(result)) {
                    AppLogger.logInfo("AppHttp", "requestUrl===" + requestUrl);
                    AppLogger.logResponse("AppHttp", result);
                }

                if (callback != null) {
                    callback.onResponse(result.getBytes(), response.code(), "", 0, false);
                }
                AppLogger.print("打印code" + response.code());
            }
        });
    }


    /**
     * Same flow as doGetWithHeaders, with two differences: a cache hit reports code 0, and a
     * failure other than UnknownHostException reports the response's own code instead of -1.
     */
    private void doPost(final String requestUrl, String tag, HttpParams params, CacheMode model,
                        final BaseCallback callback) {

        if (AppUtils.logEnabled)
            AppLogger.logInfo("AppHttp", requestUrl);


        HttpHeaders headers = new HttpHeaders();
        addHeaders(headers);

        if (client == null) {
            client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS);
            client = builder.build();
        }



        client = resolveClient(requestUrl,client);

        if (client == null) {
            ToastHelper.showGoldToast("网络异常，请链接数据网络");
            return;
        }

        AppLogger.logInfo("AppHttp", "requestType===" + "post");
        AppLogger.logInfo("AppHttp", "requestUrl===" + requestUrl);
        AppLogger.logInfo("AppHttp", "headers===" + headers.toJSONString());
        AppLogger.logInfo("AppHttp", "params===" + params.toString());
        OkGo.getInstance().setRetryCount(0).setOkHttpClient(client);

        OkGo.<String>post(requestUrl).headers(headers).params(params).cacheMode(model).tag(tag).execute(new StringCallback() {

            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String result = (String) response.body();

                if (AppUtils.logEnabled && !TextUtils.isEmpty(result)) {
                    AppLogger.logResponse("http_cache", result);
                }

                if (callback != null) {
                    // Cached POST results always report code 0, not the stored response code.
                    callback.onResponse(result.getBytes(), 0, "", 0, true);
                }
            }

            public void onError(Response<String> response) {
                super.onError(response);

                if (callback != null) {

                    AppLogger.logDebug("requestUrl===" + requestUrl + "\n网络异常:" + response.getException().getMessage());

                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {

                        callback.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);

                    } else {

                        // Passes response.code() here, whereas both GET helpers always pass -1 for
                        // this case.
                        callback.onResponse(null, response.code(), "", 0, false);
                    }
                }
            }

            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {

                    callback.isCacheEnabled();
                }
            }

            public void onSuccess(Response<String> response) {
                String result = (String) response.body();

                if (AppUtils.logEnabled && !TextUtils.isEmpty(result)) {
                    AppLogger.logInfo("AppHttp", "requestUrl===" + requestUrl);
                    AppLogger.logResponse("AppHttp", result);
                }

                if (callback != null) {
                    callback.onResponse(result.getBytes(), response.code(), "", 0, false);
                }
            }
        });
    }


    /**
     * Holds a key and value pair behind plain getters and setters.
     */
    private class KeyValue {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 根据地址配置 client；检测到代理或 VPN 时返回 null
     */
    private OkHttpClient resolveClient(String requestUrl, OkHttpClient originalClient) {
        // Returns the client to install on OkGo, or null to stop the request. Callers store the
        // result back into the shared field.
        OkHttpClient resolvedClient = null;
        boolean hasError = false;

        try {
            // With logging off, the request gets a copy of the client set to Proxy.NO_PROXY, and
            // the proxy/VPN check decides whether it may be used. With logging on, no check is
            // made and proxyBlocked is ignored.
            if (!AppUtils.logEnabled) {
                AppLogger.logDebug("logT1---");
                if (requestUrl.contains("https") || requestUrl.contains("HTTPS")) {
                    resolvedClient = originalClient.newBuilder()
                            .proxy(Proxy.NO_PROXY)
                            .build();
                } else {
                    resolvedClient = originalClient.newBuilder()
                            .proxy(Proxy.NO_PROXY)
                            .build();
                }
                hasError = proxyBlocked | isProxyConfigured() | isVpnActive();
                if (hasError) {
                    proxyBlocked = true;
                    // Announces the refusal as a PROXY_REFUSED event with zero arguments and no
                    // payload, so other parts of the app can react to it.
                    EventManager.getInstance().sendEvent(RequestCodes.PROXY_REFUSED, 0, 0, null);
                    return null;
                }
                return resolvedClient;
            } else {
                AppLogger.logDebug("logT1---22");
                // Keeps the original client for plain http; for https it returns an unchanged copy
                // built from it.
                resolvedClient = originalClient;
                if (requestUrl.contains("https") || requestUrl.contains("HTTPS")) {
                    AppLogger.logDebug("logT1---333");
                    resolvedClient = originalClient.newBuilder()
                            .build();
                }
                return resolvedClient;
            }
        } catch (Exception e) {
            // Reached when the try block throws, for example when http.proxyPort is "abc". The
            // same check then runs again, and if isProxyConfigured throws a second time that
            // exception is not caught here and reaches the request helper.
            AppLogger.logDebug("logT1---11");
            if (requestUrl.contains("https") || requestUrl.contains("HTTPS")) {
                resolvedClient = originalClient.newBuilder()
                        .proxy(Proxy.NO_PROXY)
                        .build();
            } else {
                resolvedClient = originalClient.newBuilder()
                        .proxy(Proxy.NO_PROXY)
                        .build();
            }
            hasError = proxyBlocked | isProxyConfigured() | isVpnActive();
            if (hasError) {
                proxyBlocked = true;
                EventManager.getInstance().sendEvent(RequestCodes.PROXY_REFUSED, 0, 0, null);
                return null;
            }
            return resolvedClient;
        }
    }

    /**
     * Matches only the exact interface names tun0 and ppp0, so an interface named tun1 does not
     * count. Any exception while listing interfaces is caught and leaves the result false.
     */
    public static boolean isVpnActive() {
        boolean vpnActive = false;
        try {
            List<NetworkInterface> interfaces = Collections.list(
                    NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                String interfaceName = networkInterface.getName();
                if (TextUtils.equals(interfaceName, "tun0") || TextUtils.equals(interfaceName, "ppp0")) {
                    vpnActive = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vpnActive;
    }

    private boolean isProxyConfigured() {
        String proxyHost;
        int proxyPort;
        boolean isVersionAboveOrEqualIceCreamSandwich = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

        // If it's Ice Cream Sandwich or higher, use System.getProperty
        if (isVersionAboveOrEqualIceCreamSandwich) {
            proxyHost = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt(port != null ? port : "-1");
        } else {  // If it's below Ice Cream Sandwich, use android.net.Proxy
            proxyHost = android.net.Proxy.getHost(AppUtils.getApplication());
            proxyPort = android.net.Proxy.getPort(AppUtils.getApplication());
        }

        // Final check for whether the proxy host and port are set
        return !(TextUtils.isEmpty(proxyHost) || proxyPort == -1);
    }

    /**
     * Fetches one fixed URL and only logs the body. It sends no headers and no signature, and
     * gives nothing back to the caller. It runs on whatever client and retry count the other
     * helpers last installed on OkGo.
     */
    public void fetchNewsDetail() {
        String url = "http://news.example/newsDetail/news_detail.html?aid=15704";
        OkGo.< String > get( url ) // 请求方式和请求url
                .cacheMode( CacheMode.DEFAULT )
                .execute( new StringCallback() {
                    @Override
                    public void onSuccess( Response< String > response ) {

                        AppLogger.logResult( "onSuccess\n" + response.body() );
                    }

                    @Override
                    public void onCacheSuccess( Response< String > response ) {
                        super.onCacheSuccess( response );

                        AppLogger.logResult( "onCacheSuccess\n" + response.body() );
                    }

                    @Override
                    public void onError( Response< String > response ) {
                        super.onError( response );
                    }

                    @Override
                    public void onStart( Request<String, ? extends Request> request ) {
                        super.onStart( request );
                    }
                } );
    }

    /**
     * RxJava2
     */
    public Observable<String> rxPost(String requestUrl, String tag,
                               HashMap<String, Object> data, CacheMode cacheModel) {

        // Returns null, not an Observable, for a bad URL or a refused client, so a caller must
        // check the result before subscribing.
        requestUrl = resolveUrl(requestUrl);

        if (!requestUrl.contains("http://") && !requestUrl.contains("https://")) {
            AppLogger.logError( "AppHttp", "Bad request url ==" + requestUrl);
            return null;
        }

        long timestamp = System.currentTimeMillis();

        if (data.get("retime") == null) {
            data.put("retime", String.valueOf(timestamp));
        }

        if (AppUtils.logEnabled)
            AppLogger.logInfo("AppHttp", requestUrl);


        HttpHeaders headers = new HttpHeaders();
        addHeaders(headers);

        if (client == null) {
            client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS);
            client = builder.build();
        }

        client = resolveClient(requestUrl,client);

        if (client == null) {
            ToastHelper.showGoldToast("网络异常，请链接数据网络");
            return null;
        }

        // Signing happens after the client check, so a refused request is never signed. The
        // signature always uses the current timestamp.
        HttpParams params =  RequestSigner.buildParams(data, SIGN_KEY, true, timestamp);

        AppLogger.logInfo("AppHttp", "requestType===" + "post");
        AppLogger.logInfo("AppHttp", "requestUrl===" + requestUrl);
        AppLogger.logInfo("AppHttp", "headers===" + headers.toJSONString());
        AppLogger.logInfo("AppHttp", "params===" + params.toString());
        OkGo.getInstance().setRetryCount(0).setOkHttpClient(client);

        // Nothing is sent until the returned Observable is subscribed. It then emits the response
        // body as a String, converted by StringConvert.
        return OkGo.<String>post(requestUrl)
                .headers(headers)
                .params(params)
                .cacheMode(cacheModel)
                .tag(tag).converter(new StringConvert())
                .adapt(new ObservableBody<String>());
    }

    /**
     * Returns its argument unchanged. sendRequest and rxPost route their URLs through it, so a
     * change here affects only those two entry points.
     */
    public String resolveUrl(String requestUrl){
        return requestUrl;
    }
}
