/*
 * Mutable holder for one vehicle as the app tracks it: name, MAC, key, image id, Bluetooth tip
 * text and connected flag, lock status, the authorized user's nickname and phone, and an
 * authorized flag. The fields are public and also have getter/setter pairs, so callers may use
 * either route. Nothing here checks or links the fields to each other; for example, isBleConnected
 * and btConnectedStatusTip are set independently.
 */
package com.daldatec.aiinmotorcycle.ui.data;

/**
 * 车辆实体类
 */
public class BindVehicleBean {
    // 车辆名称
    public String name;
    // 车辆MAC 地址
    public String mac;
    // 车辆密钥
    public String fjKey;
    // 车辆图片id
    public int img;
    //蓝牙连接状态文本描述
    public String btConnectedStatusTip;
    //设备是否已枷锁（是否已授权启动）
    public int lockStatus;
    //授权用户昵称
    public String nickname;
    //授权用户电话
    public String tel;
    //是否授权车辆
    public boolean isAuthorized;

    //蓝牙是否已连接
    public boolean isBleConnected;

    /**
     * Sets all ten fields in declaration order. Six of the arguments are Strings, so swapping two
     * of them, such as mac and fjKey, still compiles and stores the values in the wrong fields.
     */
    public BindVehicleBean(String name, String mac, String fjKey, int img, String btConnectedStatusTip, int lockStatus, String nickname, String tel, boolean isAuthorized, boolean isBleConnected) {
        this.name = name;
        this.mac = mac;
        this.fjKey = fjKey;
        this.img = img;
        this.btConnectedStatusTip = btConnectedStatusTip;
        this.lockStatus = lockStatus;
        this.nickname = nickname;
        this.tel = tel;
        this.isAuthorized = isAuthorized;
        this.isBleConnected = isBleConnected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getFjKey() {
        return fjKey;
    }

    public void setFjKey(String fjKey) {
        this.fjKey = fjKey;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getBtConnectedStatusTip() {
        return btConnectedStatusTip;
    }

    public void setBtConnectedStatusTip(String btConnectedStatusTip) {
        this.btConnectedStatusTip = btConnectedStatusTip;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    /**
     * These accessors follow the JavaBean boolean naming rule (isAuthorized/setAuthorized), so
     * bean-based tools see the property as "authorized" and not "isAuthorized".
     */
    public void setAuthorized(boolean authorized) {
        isAuthorized = authorized;
    }

    public boolean isBleConnected() {
        return isBleConnected;
    }

    public void setBleConnected(boolean bleConnected) {
        isBleConnected = bleConnected;
    }

    /**
     * Prints all ten fields by name in declaration order. Strings are wrapped in single quotes and
     * numbers and booleans are not, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "BindVehicleBean{" +
                "name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", fjKey='" + fjKey + '\'' +
                ", img=" + img +
                ", btConnectedStatusTip='" + btConnectedStatusTip + '\'' +
                ", lockStatus=" + lockStatus +
                ", nickname='" + nickname + '\'' +
                ", tel='" + tel + '\'' +
                ", isAuthorized=" + isAuthorized +
                ", isBleConnected=" + isBleConnected +
                '}';
    }
}
