// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Makes the app's own device class for each scanned or connected address.
 */
public abstract class BleFactory<T extends BleDevice> {

    public abstract T create(String address, String name);
}
