/*
 * Holds the phone, verification code and password for registration; the constructor order is tel,
 * code, password, matching the field order.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * Describe 用户注册成功上传
 */
public class UserRegisterData {
    public String tel;
    public String code;
    public String password;

    public UserRegisterData(String tel, String code, String password) {
        this.tel = tel;
        this.code = code;
        this.password = password;
    }
}
