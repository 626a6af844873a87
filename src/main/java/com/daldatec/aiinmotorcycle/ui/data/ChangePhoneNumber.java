/*
 * Bundles the old phone, new phone and verification code into public fields; the constructor takes
 * them in that order.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 修改手机号提交的数据
 */
public class ChangePhoneNumber {
    public String oldTel;//用户电话
    public String newTel;//新电话
    public String code;//验证码

    public ChangePhoneNumber(String oldTel, String newTel, String code) {
        this.oldTel = oldTel;
        this.newTel = newTel;
        this.code = code;
    }
}
