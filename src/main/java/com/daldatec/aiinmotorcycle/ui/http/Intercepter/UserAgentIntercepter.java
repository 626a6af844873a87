/*
 * OkHttp interceptor that adds three headers to each request before passing it on: Authorization,
 * taken from the stored refresh token, and fixed platform and AppSource values.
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
 * 添加用户请求头 Authorization
 */
public class UserAgentIntercepter implements Interceptor {
    public static final String TAG = "UserAgentIntercepter";
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Despite the variable name, this reads the refresh token. The value becomes the
        // Authorization header as is, with no scheme prefix.
        String accessToken = SPUtils.getRefreshToken(RootApplication.getContext());
        MyLog.i(TAG,"intercept:请求头统一添加token ");
        MyLog.i(TAG,"请求头统一添加token-----");
        Request build = chain.request().newBuilder().addHeader("Authorization",accessToken)
                .addHeader("platform","android")
                .addHeader("AppSource","xyzx")
                .build();
        Response proceed = chain.proceed(build);
        return proceed;
    }
}
