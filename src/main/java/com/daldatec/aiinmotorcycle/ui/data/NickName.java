/*
 * Pairs a phone number with a nickname in two public fields set by the constructor.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 用户昵称 存储
 */
public class NickName {
    public String tel;
    public String nickname;

    public NickName(String tel,String nickname) {
        this.tel=tel;
        this.nickname = nickname;
    }
}
