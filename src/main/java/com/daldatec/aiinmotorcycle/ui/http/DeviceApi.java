/*
 * Retrofit endpoints for device records, authorization lists, usage reporting, pushes and profile
 * edits, all relative to the base URL that BaseApi.getDeviceApi supplies. Reads are GETs keyed by
 * a mac or tel query parameter. Writes POST a data object as the request body, and every call
 * returns an RxJava Observable of LoginResult.
 */
package com.daldatec.aiinmotorcycle.ui.http;

import com.daldatec.aiinmotorcycle.ui.data.AuthorizeBean;
import com.daldatec.aiinmotorcycle.ui.data.AuthorizeList;
import com.daldatec.aiinmotorcycle.ui.data.BindList;
import com.daldatec.aiinmotorcycle.ui.data.ChangePhoneNumber;
import com.daldatec.aiinmotorcycle.ui.data.DataReportBean;
import com.daldatec.aiinmotorcycle.ui.data.LoginResult;
import com.daldatec.aiinmotorcycle.ui.data.NickName;
import com.daldatec.aiinmotorcycle.ui.data.PushBean;
import com.daldatec.aiinmotorcycle.ui.data.ReportUnlockNum;
import com.daldatec.aiinmotorcycle.ui.data.ServiceLastOne;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods returning the raw LoginResult give callers no typed payload: authorize, cancel, push,
 * nickname and phone changes. dataReport and reportUnlockNum send and receive the same bean type.
 */
public interface DeviceApi {
    //请求接口 请求服务器最新一条记录
    @GET("unlock/query-last-one")
    Observable<LoginResult<ServiceLastOne>> getLastOne(@Query("mac") String mac);
    //请求服务器所有已绑定的设备号和对应的所有授权用户id
    @GET("unlock/device-list")
    Observable<LoginResult<BindList>> getBindDeviceAndAuthorizeID(@Query("tel") String phoneNumberData);
    //请求服务器所有的授权id
    @GET("unlock/authorize-list")
    Observable<LoginResult<AuthorizeList>> getAllAuthorizeID(@Query("tel") String phoneNumberData);
    //请求接口 数据上报
    @POST("unlock/add")
    Observable<LoginResult<DataReportBean>> dataReport(@Body DataReportBean bean);

    //请求接口 授权新用户
    @POST("unlock/authorize")
    Observable<LoginResult> startAuthorize(@Body AuthorizeBean bean);

    //请求接口 取消授权
    @POST("unlock/cancel-authorize")
    Observable<LoginResult> cancelAuthorize(@Body AuthorizeBean bean);

    //请求接口 推送
    @POST("unlock/aliasPush")
    Observable<LoginResult> startPush(@Body PushBean bean);

    //请求接口 上报解锁次数
    @POST("unlock/unlock-count")
    Observable<LoginResult<ReportUnlockNum>> reportUnlockNum(@Body ReportUnlockNum unlockNum);

    //请求接口 更换昵称
    @POST("unlock/edit-nickname")
    Observable<LoginResult> changnickname(@Body NickName nickName);

    //请求接口 更换电话号码
    @POST("unlock/edit-phone")
    Observable<LoginResult> changePhoneNumber(@Body ChangePhoneNumber phoneNumber);
}
