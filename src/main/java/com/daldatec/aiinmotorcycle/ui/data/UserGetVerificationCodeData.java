package com.daldatec.aiinmotorcycle.ui.data;

/**
 * Describe 用户登录界面 --> 首次登录界面 【 点击 获取验证码后 上传的手机号码 】
 */
public class UserGetVerificationCodeData {
    public String tel;

    /**
     * Only the phone number is sent, serialized as a single tel key.
     */
    public UserGetVerificationCodeData(String tel) {
        this.tel = tel;
    }
}
