/*
 * Carries the phone, verification code and new password for a password reset; the constructor
 * takes them in that order, and all three fields are public.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 登录界面 --> 设置新密码
 */
public class UserLoginChangePasswordData {
    public String tel;
    public String code;
    public String newPassword;

    public UserLoginChangePasswordData(String tel, String code, String newPassword) {
        this.tel = tel;
        this.code = code;
        this.newPassword = newPassword;
    }
}
