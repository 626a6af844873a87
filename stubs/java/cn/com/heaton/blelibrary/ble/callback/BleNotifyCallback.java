// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Notification events of one device, all on the main thread.
 */
public abstract class BleNotifyCallback<T> {

    /**
     * A notification arrived; the characteristic holds its value.
     */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }

    public void onNotifyFailed(T device, int failedCode) {
    }

    public void onNotifyCanceled(T device) {
    }
}
