// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of one device, all on the main thread.
 */
public abstract class BleConnectCallback<T> {

    /**
     * The device's connection state changed: connecting, connected or disconnected.
     */
    public abstract void onConnectionChanged(T device);

    /**
     * A connection attempt was cancelled by disconnect before it completed.
     */
    public void onConnectCancel(T device) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /**
     * A connection attempt ended without a link; errorCode is the GATT status.
     */
    public void onConnectFailed(T device, int errorCode) {
    }

    /**
     * Services are discovered and the device can be written to and notified.
     */
    public void onReady(T device) {
    }
}
