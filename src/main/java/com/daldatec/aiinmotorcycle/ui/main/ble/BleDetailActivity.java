/*
 * Scans for nearby Bluetooth LE devices and lists each named one once, keyed by address. A scan
 * starts from the floating button, but only while Bluetooth is enabled, or from pull-to-refresh.
 * rescan clears the device list and hands scanCallback to the Ble singleton. scanCallback adds new
 * devices, throttles signal-strength updates for devices already listed, and spins the button
 * while the scan runs. Tapping a row opens BleRenameActivity with the chosen device as an extra.
 */
package com.daldatec.aiinmotorcycle.ui.main.ble;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldatec.aiinmotorcycle.BleRssiDevice;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.ui.main.ble.adapter.BleScanAdapter;
import com.daldatec.aiinmotorcycle.ui.widget.LoadingDialog;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BleDetailActivity extends AppCompatActivity {
    public static final String TAG = "BleDetailActivity6";
    private ImageView backIV;
    private TextView availableDeviceTV;
    private SwipeRefreshLayout swipeLayout;

    private RecyclerView bleScanRV;
    private BleScanAdapter bleScanAdapter;
    private FloatingActionButton floatingActionButton;

    /**
     * Taken from the library singleton when the activity is constructed; its locker also guards
     * the device list in onLeScan.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();
    /**
     * Passed to the adapter at creation; every clear or add here is followed by a notify call on
     * the adapter so the rows stay in step.
     */
    private List<BleRssiDevice> bleScanRssiDevices;
    /**
     * Keeps the last rotation started so stopBannerLoadingAnim can cancel it.
     */
    private ObjectAnimator animator;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble);
        // Order matters: initAdapter and initListener use the views found here, and initListener
        // also needs the adapter that initAdapter creates.
        initView();
        initAdapter();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        backIV = (ImageView) findViewById(R.id.id_back_iv);
        availableDeviceTV = (TextView) findViewById(R.id.id_available_device_tv);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        bleScanRV = (RecyclerView) findViewById(R.id.id_ble_scan_rv);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingButton);
    }

    private void initAdapter() {
        bleScanRssiDevices = new ArrayList<>();
        // The cast holds because the field was just assigned an ArrayList.
        bleScanAdapter = new BleScanAdapter(this, (ArrayList<BleRssiDevice>) bleScanRssiDevices);
        bleScanRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bleScanRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Short change and move animations so rows redrawn by RSSI updates animate briefly.
        bleScanRV.getItemAnimator().setChangeDuration(300);
        bleScanRV.getItemAnimator().setMoveDuration(300);
        bleScanRV.setAdapter(bleScanAdapter);
    }

    private void initListener() {
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "you click back");
                finish();
            }
        });

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without Bluetooth on, no scan is started and a toast asks the user to turn it
                // on.
                if (Ble.getInstance().isBleEnable()){
                    rescan();
                }else {
                    ToastUtils.showCustomToast(getString(R.string.please_open_blue));
                }
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is hidden at once; scan progress shows as the rotating
                // floating button, started from scanCallback.onStart.
                swipeLayout.setRefreshing(false);
                rescan();
            }
        });

        bleScanAdapter.setOnItemClickListener(new BleScanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BleRssiDevice bleRssiDevice, int position) {
                MyLog.i(TAG, "xyz name =" + bleRssiDevice.getBleName() +
                        ", addr = " + bleRssiDevice.getBleAddress() + ", position = " + position);
                startActivity(new Intent(BleDetailActivity.this, BleRenameActivity.class).putExtra("bleRssiDevice", bleRssiDevice));
            }
        });
    }

    /**
     * 开始扫描设备
     * */
    private void rescan() {
        // Calls made while a scan is running are ignored, so repeated taps or pulls neither
        // restart the scan nor wipe the list mid-scan.
        if (ble != null && !ble.isScanning()) {
            // Old rows are cleared and redrawn before scanning so results from the previous scan
            // do not linger.
            bleScanRssiDevices.clear();
            bleScanAdapter.notifyDataSetChanged();
            ble.startScan(scanCallback);
        }
    }

    public void startBannerLoadingAnim() {
        if (floatingActionButton != null) {
            floatingActionButton.setImageResource(R.drawable.ic_loading);
            // One full turn every 800 ms, repeated without end at constant speed until cancelled.
            animator = ObjectAnimator.ofFloat(floatingActionButton, "rotation", 0, 360);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(800);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    public void stopBannerLoadingAnim() {
        if (floatingActionButton != null) {
            floatingActionButton.setImageResource(R.drawable.ic_bluetooth_audio_black_24dp);
            if (animator != null) {
                animator.cancel();
            }
            // Cancelling leaves the view at whatever angle it had reached, so the rotation is
            // reset to upright.
            floatingActionButton.setRotation(0);
        }
    }

    public void showDialog(String message){
        loadingDialog = new LoadingDialog(this, message, false);
        loadingDialog.show();
    }

    /**
     * The reference is cleared after closing, so a second call does nothing.
     */
    public void dismissionDialog(){
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    private BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {
        @Override
        public void onLeScan(final BleRssiDevice device, int rssi, byte[] scanRecord) {
            // Holds the library's lock so the list search and updates below do not interleave with
            // other code locking the same object.
            synchronized (ble.getLocker()) {
                // Devices that advertise no name are dropped and never appear in the list.
                if (TextUtils.isEmpty(device.getBleName())) {
                    return;
                }

                boolean isRepeat = false;

                // A linear search by address; a match means the device is already listed.
                for (int i=0; i < bleScanRssiDevices.size(); i++) {
                    BleRssiDevice bleDevice = bleScanRssiDevices.get(i);
                    if (TextUtils.equals(bleDevice.getBleAddress(),device.getBleAddress())) {
                        // Example: a row showing -60 last updated at 5000 ms; a result of -65 at
                        // 5800 ms is skipped since only 800 ms passed, but at 6200 ms it is stored
                        // and the row redrawn. An unchanged RSSI never triggers an update.
                        if (bleDevice.getRssi() != rssi &&
                                System.currentTimeMillis()-bleDevice.getRssiUpdateTime()>1000) {
                            // 防止RSSI更新过于频繁
                            bleDevice.setRssiUpdateTime(System.currentTimeMillis());
                            bleDevice.setRssi(rssi);
                            bleScanAdapter.notifyItemChanged(i);
                            isRepeat = true;
                        } else {
                            // Whether or not the RSSI changed, a known address counts as a repeat
                            // so it is not added a second time.
                            isRepeat = true;
                        }
                        break;
                    }
                }

                if (!isRepeat) {
                    // The scan record is parsed only when a device is first added; later results
                    // for the same address keep the first record.
                    device.setScanRecord(ScanRecord.parseFromBytes(scanRecord));
                    device.setRssi(rssi);
                    bleScanRssiDevices.add(device);
                    // Redraws the whole list rather than only the inserted row.
                    bleScanAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // The library reports scan start here, which drives the spinning button.
            startBannerLoadingAnim();
        }

        @Override
        public void onStop() {
            super.onStop();
            // Scan end restores the button icon and stops its rotation.
            stopBannerLoadingAnim();
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Logs connection state changes; the other overrides only defer to the base class.
     */
    private BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {
        @Override
        public void onConnectionChanged(final BleRssiDevice device) {
            MyLog.i(TAG, "onConnectionChanged: " + device.getConnectionState() + ", " + Thread.currentThread().getName());

            // Connecting and disconnected states get an extra log line; a connected device only
            // gets the first log line above.
            if (!device.isConnected()) {
                if (device.isConnecting()) {
                    MyLog.i(TAG, "张三的ble连接中...");
                } else if (device.isDisconnected()) {
                    MyLog.i(TAG, "张三的ble未连接");
                }
            }
        }

        @Override
        public void onConnectCancel(final BleRssiDevice device) {
            super.onConnectCancel(device);
        }

        @Override
        public void onServicesDiscovered(final BleRssiDevice device, final BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
        }

        @Override
        public void onConnectFailed(final BleRssiDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
        }

        @Override
        public void onReady(final BleRssiDevice device) {
            super.onReady(device);
        }
    };
}
