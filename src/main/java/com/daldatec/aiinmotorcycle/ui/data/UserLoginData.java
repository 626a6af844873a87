/*
 * Holds the phone and password sent for login, as public fields set by the constructor.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 用户登录界面
 */
public class UserLoginData {
    public String tel;
    public String password;

    public UserLoginData(String tel, String password) {
        this.tel = tel;
        this.password = password;
    }
}
