// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble.callback;

/**
 * Told when the phone's Bluetooth is switched on or off.
 */
public interface BleStatusCallback {

    void onBluetoothStatusChanged(boolean isOn);
}
