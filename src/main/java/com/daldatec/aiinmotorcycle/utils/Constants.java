/*
 * Holds app-wide settings: the network timeout, server and download addresses, and the string keys
 * under which BLE state, account data, vehicle readings and fault flags are stored or passed. The
 * non-final fields can be reassigned at runtime.
 */
package com.daldatec.aiinmotorcycle.utils;

public class Constants {

    /**
     * 20 * 1000 milliseconds, that is 20 seconds.
     */
    public static int DEFAULT_TIMEOUT = 20 * 1000;//设置超时时间
    public static String IP = "203.0.113.10";

    public static String HOST = "http://gank.io/";
    /**
     * Built once from HOST when the class loads, so reassigning HOST later does not change this
     * URL.
     */
    public static String API_SERVER_URL = HOST + "api/data/";


    public static String DOWNLOAD_URL = "http://www.vendor.example/download/app.apk";
    public static String BASE_URL = "https://www.wanandroid.com/";

    public static boolean TRUE = true;
    public static boolean FALSE = false;

    /**
     * The constants from here on are lookup keys, not data. Two keys with the same string would
     * read and write the same entry.
     */
    public static final String CONNECTED_BLE_MAC="connected_ble_mac";
    public static final String SERVICE_TO_APP_BLE_ADDRESS="SERVICE_TO_APP_BLE_ADDRESS";//mac地址
    public static final String  BLE_LIGHT_SENSOR_STATUS="ble_light_sensor_status";//光敏传感器
    public static final String  BLE_IS_CONNECTED="ble_is_connected";//ble是否处于连接状态
    public static final String  BLE_LOCK_STATUS="ble_lock_status";//ble锁车状态

    public static final String DIALIMEI = "dialImei";//手机IMEI号
    public static final String BINDNUM = "bindNum";//摩托编号
    public static final String NICKNAME = "nickname";//昵称 机器的二维码编号
    public static final String PKEY3 = "pkey3";//Ble通信密钥
    public static final String TEL = "tel";//手机号
    public static final String BATTERY="battery";//电池
    public static final String FAULT_INFORMATION_1="fault_information_1";//故障信息1
    public static final String FAULT_INFORMATION_2="fault_information_2";//故障信息2
    public static final String TOTAL_MILEAGE="total_mileage";//总里程
    /*--------故障信息 START--------*/
    public static final String GEAR_P_FAULT="gear_p_fault";//挡位P故障
    public static final String HALL_FAULT="hall_fault";//  霍尔故障
    public static final String TURN_THE_HANDLE="turn_the_handle";//拧手柄
    public static final String  CRUISE_FAULT="cruise_fault";//巡航故障
    public static final String BRAKE_FAULT="brake_fault";//刹车故障
    public static final String CONTROL_FAULT="control_fault";//主控故障
    public static final String UNDERVOLTAGE_PROTECTION="undervoltage_protection";//欠压保护
    public static final String BRACE_FAULT="brace_fault";//撑脚故障
    /*--------故障信息 END--------*/
}
