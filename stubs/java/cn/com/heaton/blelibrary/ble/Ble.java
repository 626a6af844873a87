// A stand-in for the BLE library cn.com.heaton.blelibrary.ble, not the real one, built on
// android.bluetooth.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Scans, connects, and switches notifications on BLE devices through android.bluetooth. Set up
 * once with options().setFactory(...).create(context); every callback runs on the main thread.
 */
public class Ble<T extends BleDevice> {
    private static final String TAG = "Ble";

    /** A scan stops by itself after this many milliseconds. */
    private static final long SCAN_PERIOD = 10000;

    /** Client Characteristic Configuration: the descriptor that switches notifications. */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final Ble<BleDevice> INSTANCE = new Ble<>();
    private static final Options OPTIONS = new Options();

    private final Object locker = new Object();
    private Context context;
    private BluetoothAdapter adapter;
    private Handler mainHandler;
    private BleStatusCallback bleStatusCallback;

    private boolean scanning;
    private BluetoothLeScanner leScanner;
    private BleScanCallback<T> bleScanCallback;

    /** Devices being connected or connected, by address. */
    private final Map<String, Link> links = new LinkedHashMap<>();

    /**
     * One connection: the app's device, its GATT client and its callbacks.
     */
    private class Link {
        final T device;
        final BleConnectCallback<T> connectCallback;
        BluetoothGatt gatt;
        BleNotifyCallback<T> notifyCallback;
        boolean notifyEnable;
        final ArrayDeque<BluetoothGattDescriptor> pendingDescriptors = new ArrayDeque<>();

        Link(T device, BleConnectCallback<T> connectCallback) {
            this.device = device;
            this.connectCallback = connectCallback;
        }
    }

    private Ble() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    public static Options options() {
        return OPTIONS;
    }

    /**
     * Set-up and scan settings.
     */
    public static class Options {
        private ScanFilter scanFilter;
        private BleFactory<? extends BleDevice> factory;

        /**
         * The filter for scans started from now on; it stays until set again.
         */
        public Options setScanFilter(ScanFilter scanFilter) {
            this.scanFilter = scanFilter;
            return this;
        }

        /**
         * Makes the devices that callbacks hand out.
         */
        public Options setFactory(BleFactory<? extends BleDevice> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Binds the library to the app: finds the adapter and listens for Bluetooth on and off.
         */
        public <T extends BleDevice> Ble<T> create(Context context) {
            Ble<T> ble = getInstance();
            ble.init(context.getApplicationContext());
            return ble;
        }
    }

    private void init(Context context) {
        this.context = context;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
        mainHandler = new Handler(Looper.getMainLooper());
        bleStatusCallback = null;
        scanning = false;
        leScanner = null;
        bleScanCallback = null;
        links.clear();
        context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                if (bleStatusCallback != null) {
                    bleStatusCallback.onBluetoothStatusChanged(true);
                }
            } else if (state == BluetoothAdapter.STATE_OFF) {
                // Every link goes down with the radio.
                for (Link link : new ArrayList<>(links.values())) {
                    linkLost(link, BluetoothGatt.GATT_FAILURE);
                }
                if (bleStatusCallback != null) {
                    bleStatusCallback.onBluetoothStatusChanged(false);
                }
            }
        }
    };

    public void setBleStatusCallback(BleStatusCallback callback) {
        this.bleStatusCallback = callback;
    }

    public boolean isSupportBle(Context context) {
        return adapter != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * A lock for callers that share lists between callbacks.
     */
    public Object getLocker() {
        return locker;
    }

    // ---------------------------------------------------------------- scan

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Calls onStart, then scans with the options' filter until SCAN_PERIOD has passed or stopScan
     * is called. With Bluetooth off, onScanFailed comes at once.
     */
    public void startScan(BleScanCallback<T> callback) {
        if (scanning) {
            return;
        }
        BluetoothLeScanner scanner = isBleEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        scanning = true;
        leScanner = scanner;
        bleScanCallback = callback;
        callback.onStart();
        List<ScanFilter> filters = null;
        if (OPTIONS.scanFilter != null) {
            filters = Collections.singletonList(OPTIONS.scanFilter);
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        mainHandler.postDelayed(stopScanRunnable, SCAN_PERIOD);
        scanner.startScan(filters, settings, leScanCallback);
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        mainHandler.removeCallbacks(stopScanRunnable);
        // With Bluetooth off the scan has already ended, and the scanner refuses the call.
        if (isBleEnable()) {
            leScanner.stopScan(leScanCallback);
        }
        BleScanCallback<T> callback = bleScanCallback;
        bleScanCallback = null;
        callback.onStop();
    }

    private final Runnable stopScanRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    /** The radio calls this on the main thread. */
    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        @SuppressWarnings("unchecked")
        public void onScanResult(int callbackType, ScanResult result) {
            if (!scanning) {
                return;
            }
            BluetoothDevice remote = result.getDevice();
            android.bluetooth.le.ScanRecord record = result.getScanRecord();
            // The advertised name first; the name the phone has cached otherwise.
            String name = record != null ? record.getDeviceName() : null;
            if (TextUtils.isEmpty(name)) {
                name = remote.getName();
            }
            T device = (T) OPTIONS.factory.create(remote.getAddress(), name);
            bleScanCallback.onLeScan(device, result.getRssi(), record != null ? record.getBytes() : null);
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (!scanning) {
                return;
            }
            Log.w(TAG, "onScanFailed: " + errorCode);
            scanning = false;
            mainHandler.removeCallbacks(stopScanRunnable);
            BleScanCallback<T> callback = bleScanCallback;
            bleScanCallback = null;
            callback.onScanFailed(errorCode);
        }
    };

    // ---------------------------------------------------------------- connect

    /**
     * Connects to the device at this address ("AA:BB:CC:DD:EE:FF").
     */
    @SuppressWarnings("unchecked")
    public void connect(String address, BleConnectCallback<T> callback) {
        BluetoothDevice remote = adapter.getRemoteDevice(address);
        connect((T) OPTIONS.factory.create(address, remote.getName()), callback);
    }

    /**
     * Reports connecting, then connected, services discovered and ready; or connect failed and
     * disconnected. A device already being connected or connected is left as it is.
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        String address = device.getBleAddress();
        if (links.containsKey(address)) {
            return;
        }
        Link link = new Link(device, callback);
        links.put(address, link);
        device.setConnectionState(BleDevice.CONNECTING);
        callback.onConnectionChanged(device);
        // With Bluetooth off there is no GATT client, as on the phone, where connectGatt gives null.
        BluetoothGatt gatt = null;
        if (isBleEnable()) {
            BluetoothDevice remote = adapter.getRemoteDevice(address);
            gatt = remote.connectGatt(context, false, new GattCallback(link));
        }
        if (gatt == null) {
            linkLost(link, BluetoothGatt.GATT_FAILURE);
            return;
        }
        if (link.gatt == null) {
            link.gatt = gatt;
        }
    }

    /**
     * Closes the device's link and reports it disconnected (a pending attempt is reported
     * cancelled first). Null or an unknown device does nothing.
     */
    public void disconnect(T device) {
        if (device == null) {
            return;
        }
        Link link = links.remove(device.getBleAddress());
        if (link == null) {
            return;
        }
        boolean wasConnecting = link.device.isConnecting();
        // The link is already out of the map, so the client's own disconnect report is ignored.
        link.gatt.disconnect();
        link.gatt.close();
        link.device.setConnectionState(BleDevice.DISCONNECTED);
        if (wasConnecting) {
            link.connectCallback.onConnectCancel(link.device);
        }
        link.connectCallback.onConnectionChanged(link.device);
    }

    public void disconnectAll() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    public List<T> getConnectedDevices() {
        List<T> devices = new ArrayList<>();
        for (Link link : links.values()) {
            if (link.device.isConnected()) {
                devices.add(link.device);
            }
        }
        return devices;
    }

    /**
     * The GATT client of the connected device that holds this characteristic, or null.
     */
    public BluetoothGatt getGatt(BluetoothGattCharacteristic characteristic) {
        for (Link link : links.values()) {
            if (!link.device.isConnected()) {
                continue;
            }
            for (BluetoothGattService service : link.gatt.getServices()) {
                if (service.getCharacteristics().contains(characteristic)) {
                    return link.gatt;
                }
            }
        }
        return null;
    }

    private void linkLost(Link link, int status) {
        links.remove(link.device.getBleAddress());
        if (link.gatt != null) {
            link.gatt.close();
        }
        boolean wasConnecting = link.device.isConnecting();
        link.device.setConnectionState(BleDevice.DISCONNECTED);
        if (wasConnecting) {
            link.connectCallback.onConnectFailed(link.device, status);
        }
        link.connectCallback.onConnectionChanged(link.device);
    }

    // ---------------------------------------------------------------- notify

    /**
     * Switches notifications (or indications) on or off for every characteristic of the device
     * that has them: registers them with the client, then writes each CCC descriptor in turn.
     * Reports onNotifySuccess or onNotifyCanceled when all are written; while on, each
     * notification reaches onChanged.
     */
    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        Link link = links.get(device.getBleAddress());
        if (link == null || !link.device.isConnected()) {
            callback.onNotifyFailed(device, BluetoothGatt.GATT_FAILURE);
            return;
        }
        link.notifyCallback = callback;
        link.notifyEnable = enable;
        link.pendingDescriptors.clear();
        int count = 0;
        for (BluetoothGattService service : link.gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                boolean notify = (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                boolean indicate = (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
                if (!notify && !indicate) {
                    continue;
                }
                if (!link.gatt.setCharacteristicNotification(characteristic, enable)) {
                    notifyFailed(link, BluetoothGatt.GATT_FAILURE);
                    return;
                }
                count++;
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                if (descriptor != null) {
                    if (!enable) {
                        descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    } else if (notify) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    link.pendingDescriptors.add(descriptor);
                }
            }
        }
        if (count == 0) {
            notifyFailed(link, BluetoothGatt.GATT_FAILURE);
            return;
        }
        writeNextDescriptor(link);
    }

    /**
     * The client takes one write at a time, so the next descriptor goes after the last one is
     * acknowledged.
     */
    private void writeNextDescriptor(Link link) {
        BleNotifyCallback<T> callback = link.notifyCallback;
        BluetoothGattDescriptor descriptor = link.pendingDescriptors.peek();
        if (descriptor == null) {
            if (link.notifyEnable) {
                callback.onNotifySuccess(link.device);
            } else {
                link.notifyCallback = null;
                callback.onNotifyCanceled(link.device);
            }
            return;
        }
        if (!link.gatt.writeDescriptor(descriptor)) {
            notifyFailed(link, BluetoothGatt.GATT_FAILURE);
        }
    }

    private void notifyFailed(Link link, int status) {
        BleNotifyCallback<T> callback = link.notifyCallback;
        link.notifyCallback = null;
        link.pendingDescriptors.clear();
        callback.onNotifyFailed(link.device, status);
    }

    // ---------------------------------------------------------------- GATT events

    /**
     * On the phone these come on a Binder thread and are handed to the main thread.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private class GattCallback extends BluetoothGattCallback {
        private final Link link;

        GattCallback(Link link) {
            this.link = link;
        }

        /** False once the link has been closed or replaced; its late events are dropped. */
        private boolean isCurrent() {
            return links.get(link.device.getBleAddress()) == link;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            runOnMain(() -> {
                Log.i(TAG, "onConnectionStateChange status = " + status + ", newState = " + newState);
                if (!isCurrent()) {
                    return;
                }
                link.gatt = gatt;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (link.device.isConnected()) {
                        return;
                    }
                    link.device.setConnectionState(BleDevice.CONNECTED);
                    link.connectCallback.onConnectionChanged(link.device);
                    if (isCurrent()) {
                        gatt.discoverServices();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    linkLost(link, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            runOnMain(() -> {
                if (!isCurrent() || status != BluetoothGatt.GATT_SUCCESS) {
                    return;
                }
                link.connectCallback.onServicesDiscovered(link.device, gatt);
                if (isCurrent()) {
                    link.connectCallback.onReady(link.device);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            runOnMain(() -> {
                if (!isCurrent() || link.pendingDescriptors.peek() != descriptor) {
                    return;
                }
                link.pendingDescriptors.poll();
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    notifyFailed(link, status);
                    return;
                }
                writeNextDescriptor(link);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // The value is taken now; a later notification may overwrite the characteristic.
            final byte[] value = characteristic.getValue();
            runOnMain(() -> {
                if (!isCurrent() || link.notifyCallback == null) {
                    return;
                }
                characteristic.setValue(value);
                link.notifyCallback.onChanged(link.device, characteristic);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            onCharacteristicChanged(gatt, characteristic);
        }
    }
}
