/*
 * Holds two parallel sets of integer alarm and device-error state, one per channel suffixed A or
 * B, covering auto dimming, auto shutdown and low and high limits for temperature, humidity, CO2
 * and VPD. Each current value has a matching "last" field for the same channel. Current fields
 * start at the int default of 0, while every "last" field starts at -1, so before anything is
 * stored each pair holds different values. The class also keeps an Activity reference.
 */
package com.daldatec.aiinmotorcycle.ui.viewmodel;

import android.app.Activity;

public class GlobalViewModel extends BaseViewModel {
    private static final String TAG = GlobalViewModel.class.getSimpleName();
    private int alarmAutoDimmingState_A;
    private int alarmAutoShutdownState_A;
    private int alarmTempLowState_A;
    private int alarmTempHighState_A;
    private int alarmHumidityLowState_A;
    private int alarmHumidityHighState_A;
    private int alarmCo2LowState_A;
    private int alarmCo2HighState_A;
    private int alarmVpdLowState_A;
    private int alarmVpdHighState_A;

    private int alarmAutoDimmingState_B;
    private int alarmAutoShutdownState_B;
    private int alarmTempLowState_B;
    private int alarmTempHighState_B;
    private int alarmHumidityLowState_B;
    private int alarmHumidityHighState_B;
    private int alarmCo2LowState_B;
    private int alarmCo2HighState_B;
    private int alarmVpdLowState_B;
    private int alarmVpdHighState_B;
    /**
     * Starts at -1 rather than 0, so it differs from the matching current field's initial value of
     * 0 until a value is stored here.
     */
    private int lastDeviceError_A = -1;
    private int lastAlarmAutoDimmingState_A = -1;
    private int lastAlarmAutoShutdownState_A = -1;
    private int lastAlarmTempLowState_A = -1;
    private int lastAlarmTempHighState_A = -1;
    private int lastAlarmHumidityLowState_A = -1;
    private int lastAlarmHumidityHighState_A = -1;
    private int lastAlarmCo2LowState_A = -1;
    private int lastAlarmCo2HighState_A = -1;
    private int lastAlarmVpdLowState_A = -1;
    private int lastAlarmVpdHighState_A = -1;

    //基于上面几个，加个B，不直接使用上面的
    private int mDeviceError_B;
    /**
     * The B channel keeps its own separate set of last-value fields, also starting at -1, rather
     * than sharing the A fields.
     */
    private int lastDeviceError_B = -1;
    private int lastAlarmAutoDimmingState_B = -1;
    private int lastAlarmAutoShutdownState_B = -1;
    private int lastAlarmTempLowState_B = -1;
    private int lastAlarmTempHighState_B = -1;
    private int lastAlarmHumidityLowState_B = -1;
    private int lastAlarmHumidityHighState_B = -1;
    private int lastAlarmCo2LowState_B = -1;
    private int lastAlarmCo2HighState_B = -1;
    private int lastAlarmVpdLowState_B = -1;
    private int lastAlarmVpdHighState_B = -1;
    private int mDeviceError_A;
    /**
     * Holds an Activity reference alongside the state fields.
     */
    private Activity mActivity;
}
