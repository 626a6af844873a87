/*
 * Holds one bound vehicle as a name, a MAC and a lock status, all set in the constructor and read
 * through getters. The lock status is an int with no range check.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 车辆管理列表的一组：一辆已绑定的车辆
 */
public class GroupItem {
    // 车辆名称
    private String name;
    // 车辆MAC 地址
    private String mac;
    // 锁车状态
    private int lockStatus;

    public GroupItem(String name, String mac, int lockStatus) {
        this.name = name;
        this.mac = mac;
        this.lockStatus = lockStatus;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getLockStatus() {
        return lockStatus;
    }
}
