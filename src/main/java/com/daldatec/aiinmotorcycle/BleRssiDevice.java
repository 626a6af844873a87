/*
 * Holds one scanned BLE device for the library. RootApplication's factory creates it, and its
 * setters attach signal strength, update time and the parsed advertisement.
 */
package com.daldatec.aiinmotorcycle;

import android.os.Parcel;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;

/**
 * 扫描到的蓝牙设备：在 BleDevice 之上记录信号强度、其更新时间和广播数据。
 * 只有 BleDevice 部分（地址、名称、连接状态）写入 Parcel。
 */
public class BleRssiDevice extends BleDevice {
    // 信号强度
    private int rssi;
    // 信号强度上次更新的时间（毫秒）
    private long rssiUpdateTime;
    // 解析后的广播数据
    private ScanRecord scanRecord;

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    /**
     * Reads only what the base class reads, so a copy rebuilt from a Parcel has rssi 0, time 0 and
     * no scanRecord.
     */
    protected BleRssiDevice(Parcel in) {
        super(in);
    }

    /**
     * Without this CREATOR, unparcelling would have no way to build this subclass.
     */
    public static final Creator<BleRssiDevice> CREATOR = new Creator<BleRssiDevice>() {
        @Override
        public BleRssiDevice createFromParcel(Parcel in) {
            return new BleRssiDevice(in);
        }

        @Override
        public BleRssiDevice[] newArray(int size) {
            return new BleRssiDevice[size];
        }
    };

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getRssiUpdateTime() {
        return rssiUpdateTime;
    }

    public void setRssiUpdateTime(long rssiUpdateTime) {
        this.rssiUpdateTime = rssiUpdateTime;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }
}
