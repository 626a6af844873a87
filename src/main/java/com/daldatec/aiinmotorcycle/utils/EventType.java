/*
 * Carries an int event code together with any payload, so BLE connection changes, logout and lock
 * or unlock results can be sent as one object whose code says how to read the value.
 */
package com.daldatec.aiinmotorcycle.utils;

public class EventType {

    public static final int MAIN_BLE_CONNECTED = 100;

    public static final int MAIN_BLE_DISCONNECTED = 101;
    public static final int MAIN_LOGOUT = 102;
    public static final int MAIN_UNLOCK_IS_SUCCESS = 103;
    public static final int MAIN_UNLOCK_IS_FAIL = 104;
    public static final int MAIN_LOCK_IS_SUCCESS = 105;
    public static final int MAIN_LOCK_IS_FAIL = 106;
    private int mType;
    private Object mValue;

    /**
     * value may be null or any object. getValue returns it uncast, so each receiver must cast it
     * to the type its event code implies.
     */
    public EventType(int type, Object value) {
        mType = type;
        mValue = value;
    }

    public int getType() {
        return mType;
    }

    public Object getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "EventType{" +
                "Type=" + mType +
                ", Value=" + mValue +
                '}';
    }
}
