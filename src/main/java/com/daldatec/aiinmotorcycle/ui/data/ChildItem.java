/*
 * Holds one authorized user of a vehicle as four private strings that the constructor fixes and
 * the getters return. There are no setters, so a changed value needs a new ChildItem.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 车辆管理列表的一项：车辆的一个授权用户
 */
public class ChildItem {
    // 车辆MAC 地址
    private String mac;
    // 车辆密钥
    private String authorizeKey;
    // 授权用户昵称
    private String nickname;
    // 授权用户电话
    private String tel;

    public ChildItem(String mac, String authorizeKey, String nickname, String tel) {
        this.mac = mac;
        this.authorizeKey = authorizeKey;
        this.nickname = nickname;
        this.tel = tel;
    }

    public String getMac() {
        return mac;
    }

    public String getAuthorizeKey() {
        return authorizeKey;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }
}
