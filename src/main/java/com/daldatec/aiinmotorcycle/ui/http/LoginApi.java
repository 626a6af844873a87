/*
 * Retrofit endpoints for the account flow: login, SMS verification code, registration, password
 * change and the service agreement. Each returns an RxJava Observable of LoginResult, typed with
 * ServiceLoginData for login and UserInfo for registration.
 */
package com.daldatec.aiinmotorcycle.ui.http;

import com.daldatec.aiinmotorcycle.ui.data.LoginResult;
import com.daldatec.aiinmotorcycle.ui.data.ServiceLoginData;
import com.daldatec.aiinmotorcycle.ui.data.UserGetVerificationCodeData;
import com.daldatec.aiinmotorcycle.ui.data.UserInfo;
import com.daldatec.aiinmotorcycle.ui.data.UserLoginChangePasswordData;
import com.daldatec.aiinmotorcycle.ui.data.UserLoginData;
import com.daldatec.aiinmotorcycle.ui.data.UserRegisterData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths are relative and resolve against the base URL BaseApi passes when building this proxy.
 * serviceAgree is a parameterless GET, and the rest POST their data object as the body.
 */
public interface LoginApi {
    //请求接口 登录
    @POST("unlock/login")
    Observable<LoginResult<ServiceLoginData>> getLogin(@Body UserLoginData userLoginData);

    //请求短信验证码
    @POST("unlock/sendsms")
    Observable<LoginResult> getVerificationCode(@Body UserGetVerificationCodeData userGetVerificationCodeData);

    //请求接口 注册
    @POST("unlock/register")
    Observable<LoginResult<UserInfo>> register(@Body UserRegisterData userRegisterData);

    //请求接口 忘记密码 修改密码
    @POST("unlock/change-password")
    Observable<LoginResult> changePassword(@Body UserLoginChangePasswordData userloginChangePasswordData);

    //服务协议
    @GET("unlock/user-agreement")
    Observable<LoginResult> serviceAgree();
}
