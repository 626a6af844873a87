/*
 * Four public strings set by the constructor. Their names match four of the columns that
 * SQLFunction reads and writes; isAuthorized is the one left out.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 服务器返回的车辆信息（已绑定或被授权的车辆）
 */
public class ServiceAuthorizeBean {
    public String mac;//设备mac
    public String fj_key;//车辆密钥
    public String nickname;//用户昵称
    public String tel;//用户电话

    public ServiceAuthorizeBean(String mac, String fj_key, String nickname, String tel) {
        this.mac = mac;
        this.fj_key = fj_key;
        this.nickname = nickname;
        this.tel = tel;
    }
}
