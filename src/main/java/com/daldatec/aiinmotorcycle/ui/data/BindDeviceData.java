/*
 * Carries a device MAC and phone number; outside this package they can be set only through the
 * constructor.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 绑定设备数据
 */
public class BindDeviceData {
    String mac;
    String tel;

    public BindDeviceData(String mac, String tel) {
        this.mac = mac;
        this.tel = tel;
    }
}
