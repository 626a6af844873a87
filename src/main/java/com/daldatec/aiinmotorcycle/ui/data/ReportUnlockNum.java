/*
 * Two public strings, MAC and phone, set once by the constructor.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 上报解锁次数
 */
public class ReportUnlockNum {
    public String mac;//设备mac
    public String tel;//用户电话

    public ReportUnlockNum(String mac, String tel) {
        this.mac = mac;
        this.tel = tel;
    }
}
