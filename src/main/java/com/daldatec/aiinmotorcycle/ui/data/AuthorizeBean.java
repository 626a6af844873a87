/*
 * Plain holder of three strings, filled by the constructor and readable or writable through its
 * public fields.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 授权和取消授权提交的数据
 */
public class AuthorizeBean {
    public String mac;//设备mac
    public String tel;//车主电话
    public String authorizeTel;//被授权用户电话

    public AuthorizeBean(String mac, String tel, String authorizeTel) {
        this.mac = mac;
        this.tel = tel;
        this.authorizeTel = authorizeTel;
    }
}
