/*
 * Retrofit declarations for binding and unbinding a device. Both POST a BindDeviceData as the JSON
 * body and return an RxJava Observable of the server's LoginResult, and only binding declares a
 * typed ServiceBindData payload.
 */
package com.daldatec.aiinmotorcycle.ui.http;

import com.daldatec.aiinmotorcycle.ui.data.BindDeviceData;
import com.daldatec.aiinmotorcycle.ui.data.LoginResult;
import com.daldatec.aiinmotorcycle.ui.data.ServiceBindData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BindApi {
    //请求接口 用户解绑设备
    @POST("unlock/unbind")
    Observable<LoginResult> unbindDevice(@Body BindDeviceData bindDeviceData);
    //请求接口 用户绑定设备
    @POST("unlock/bind")
    Observable<LoginResult<ServiceBindData>> bindDevice(@Body BindDeviceData bindDeviceData);
}
