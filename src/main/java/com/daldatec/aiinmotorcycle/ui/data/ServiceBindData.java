/*
 * Wraps one Data object in a public field named data.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 点击车辆管理数据
 */
public class ServiceBindData {
    public Data data;

}
