/*
 * OkHttp interceptor that adds an X-Access-Token header to each request. The value is the access
 * token fetched from SPUtils at call time rather than cached.
 */
package com.daldatec.aiinmotorcycle.ui.http.Intercepter;

import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加设备专属请求头 AccessToken
 */
public class DeviceAgentIntercepter implements Interceptor {
    public static final String TAG = "DeviceAgentIntercepter";
    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = SPUtils.getAccessToken(RootApplication.getContext());
        MyLog.i(TAG,"intercept:请求头统一添加token ");
        // OkHttp requests are immutable, so the header goes on a rebuilt copy, which is passed
        // down the chain in place of the original.
        Request build = chain.request().newBuilder().addHeader("X-Access-Token",accessToken).build();
        Response proceed = chain.proceed(build);
        return proceed;
    }
}
