// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble.callback;

/**
 * Scan events, all on the main thread. onStart comes before the radio starts scanning, so the
 * scan filter set there applies to this scan.
 */
public abstract class BleScanCallback<T> {

    /**
     * One advertisement: the device made by the factory, its RSSI and the raw scan record.
     */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
