/*
 * Runs once per process. onCreate stores static handles to itself and its context, creates an
 * application-wide ViewModelStore, counts started activities through lifecycle callbacks, and
 * finally sets up the BLE library with a factory for BleRssiDevice.
 */
package com.daldatec.aiinmotorcycle;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleFactory;

/**
 * 应用入口：提供全局 Context，持有应用级 ViewModel，记录前后台状态，并初始化蓝牙库。
 */
public class RootApplication extends Application implements ViewModelStoreOwner {
    /**
     * Both statics are null until onCreate runs.
     */
    private static RootApplication instance;
    private static Context context;

    // 写特征与通知特征，由 HomePageFragment 在发现服务后赋值
    public static BluetoothGattCharacteristic mBluetoothGattCharacteristic;
    public static BluetoothGattCharacteristic mBluetoothGattCharacteristicNotify;

    /**
     * Owned by the application, so ViewModels obtained through a ViewModelProvider on this owner
     * are shared by all activities and live as long as the process.
     */
    private ViewModelStore mViewModelStore;
    // 已启动（可见）的 Activity 数
    private int mStartedActivityCount = 0;

    public static Context getContext() {
        return context;
    }

    public static RootApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        mViewModelStore = new ViewModelStore();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // When moving between activities, the next one starts before the previous one
                // stops, so the count stays above zero.
                mStartedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Runs after the context and store are set.
        initBle();
    }

    /**
     * 初始化蓝牙库，扫描与连接回调交出 BleRssiDevice
     */
    private void initBle() {
        Ble.options()
                .setFactory(new BleFactory<BleRssiDevice>() {
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        return new BleRssiDevice(address, name);
                    }
                })
                .create(this);
    }

    /**
     * 是否有 Activity 处于前台
     */
    public boolean getIsFront() {
        // One started activity gives true; after the last one stops, the count is 0 and the result
        // is false. Before any activity starts, the result is also false.
        return mStartedActivityCount > 0;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }
}
