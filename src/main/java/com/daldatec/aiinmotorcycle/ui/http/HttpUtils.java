/*
 * Builds Retrofit instances for three groups of endpoints that differ only in the OkHttp
 * interceptor added first. Each public method passes a new interceptor to build. build may replace
 * the base URL with a system property, then creates a new OkHttpClient and a new Retrofit on every
 * call; nothing is cached. The singleton holds no state of its own.
 */
package com.daldatec.aiinmotorcycle.ui.http;

import android.text.TextUtils;

import com.daldatec.aiinmotorcycle.ui.http.Intercepter.BindAgentIntercepter;
import com.daldatec.aiinmotorcycle.ui.http.Intercepter.DeviceAgentIntercepter;
import com.daldatec.aiinmotorcycle.ui.http.Intercepter.UserAgentIntercepter;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.MyLog;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具类：为用户、设备和绑定接口各建一个Retrofit
 */
public class HttpUtils {
    public static final String TAG = "HttpUtils";
    /**
     * 系统属性，设置后替换BaseApi给出的服务器地址，例如 http://127.0.0.1:8080/
     */
    public static final String SERVER_PROPERTY = "aiinmotorcycle.server";

    /**
     * volatile, so that the double-checked lock in getInstance cannot give another thread a partly
     * constructed object.
     */
    private static volatile HttpUtils instance;

    private HttpUtils() {
    }

    /**
     * The unsynchronized null check skips the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 用户接口
     */
    public Retrofit retrofit(String url) {
        return build(url, new UserAgentIntercepter());
    }

    /**
     * 设备接口，请求头带token
     */
    public Retrofit retrofitDevice(String url) {
        return build(url, new DeviceAgentIntercepter());
    }

    /**
     * 绑定接口，请求头带token
     */
    public Retrofit retrofitBind(String url) {
        return build(url, new BindAgentIntercepter());
    }

    private Retrofit build(String url, Interceptor interceptor) {
        String server = System.getProperty(SERVER_PROPERTY);
        // A null or empty property leaves the caller's url in place. Any other value replaces it,
        // for this client only.
        if (!TextUtils.isEmpty(server)) {
            url = server;
        }
        // Connect, read and write timeouts all take Constants.DEFAULT_TIMEOUT as milliseconds.
        MyLog.i(TAG, "baseUrl = " + url);
        // 先加请求头再打印日志，日志里能看到请求头
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new LoggerInterceptor(TAG))
                .connectTimeout(Constants.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constants.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constants.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        // Retrofit.Builder.baseUrl throws when the URL path does not end in "/", so both the
        // passed url and the property need a trailing slash. Gson converts request and response
        // bodies, and the RxJava2 adapter lets service methods return Rx types.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
