/*
 * Login payload: user info, fj_key, token, MAC and bind count, all in public fields.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * Describe : 登录成功后返回的车辆信息
 */
public class ServiceLoginData {
    public UserInfo userInfo;
    public String fj_key;
    public String token;
    public String mac;
    public int bindNum;
}
