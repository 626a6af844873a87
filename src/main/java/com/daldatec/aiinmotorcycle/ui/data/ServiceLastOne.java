/*
 * Wraps one LastOne object in a public field named data.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 绑定车辆成功后返回的数据
 */
public class ServiceLastOne {
    public LastOne data;

}
