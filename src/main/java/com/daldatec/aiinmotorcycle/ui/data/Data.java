/*
 * Public fields for an authorize key, IMEI, phone and bind count.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * @Describe 首页面里面的 data
 */
public class Data {
    public String authorizeKey;
    public String imei;
    public String tel;
    public int bindNum;
}
