/*
 * Drives the home screen: it lists the user's vehicles in a swipeable banner, connects to a
 * vehicle over BLE, writes lock, unlock and heartbeat frames, and shows battery, mileage and fault
 * state from the notify replies. The vehicle list comes from the server through getAllBindDevices
 * and is cached in SQLite through SQLFunction. accessDB replays that cache, and parse turns either
 * source into banner beans. BLE callbacks, page changes and the frame parser hand most UI updates
 * and timed work to mHandler as messages. State is shared between these paths through SPUtils
 * preferences: the connected flag, last MAC, lock status, mileage, battery and fault codes are
 * written by one path and read by another.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanFilter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.ml.scan.HmsScan;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.daldatec.aiinmotorcycle.BleRssiDevice;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseFragment2;
import com.daldatec.aiinmotorcycle.ui.data.BindDeviceData;
import com.daldatec.aiinmotorcycle.ui.data.BindList;
import com.daldatec.aiinmotorcycle.ui.data.BindVehicleBean;
import com.daldatec.aiinmotorcycle.ui.data.DataReportBean;
import com.daldatec.aiinmotorcycle.ui.data.LastOne;
import com.daldatec.aiinmotorcycle.ui.data.PushBean;
import com.daldatec.aiinmotorcycle.ui.data.QRCode;
import com.daldatec.aiinmotorcycle.ui.data.ReportUnlockNum;
import com.daldatec.aiinmotorcycle.ui.data.ServiceAuthorizeBean;
import com.daldatec.aiinmotorcycle.ui.data.ServiceBindData;
import com.daldatec.aiinmotorcycle.ui.data.ServiceLastOne;
import com.daldatec.aiinmotorcycle.ui.data.utils.JsonUtils;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;
import com.daldatec.aiinmotorcycle.ui.login.ScanActivity;
import com.daldatec.aiinmotorcycle.ui.main.db.SQLFunction;
import com.daldatec.aiinmotorcycle.ui.widget.banner.adapter.BTDeviceStatusItemAdapter;
import com.daldatec.aiinmotorcycle.ui.widget.banner.transform.PageTransformerFactory;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.EventType;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;
import com.daldatec.aiinmotorcycle.utils.UpdateUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePageFragment extends BaseFragment2 implements View.OnClickListener {
    private static final String CONTENT = "content";
    /**
     * Request code for ScanActivity; onActivityResult only handles a result that carries this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    View mView;
    private EventBus mEventBus;
    /**
     * Sequence number for the push alias call; onResume increments it after each use, so every
     * alias request gets a new number.
     */
    private int sequence = 0;
    public TextView mNickNameTV;
    private ImageView mScanIV, mBatteryIV, mBatteryLightIV, mMileageIV, mBtOffIV, mBtOpenIV, mBtConnectedIV, mFaultInfoGrayIV, mFaultInfoIV;
    private BannerViewPager<BindVehicleBean> mBannerViewPager;
    public TextView mBatteryTV, mMileageTV;
    private LinearLayout mFaultInformationRL, mDeviceInfoLL;
    /**
     * mCurrentMac and mFjKey describe the banner page selected last and are set only in
     * onPageSelected. They stay null until a page has been selected; isConnected(null) then
     * returns false, because equals(null) is false.
     */
    private String mNickNameStr, mTelStr, mCurrentMac, mFjKey;
    /**
     * mCurrentPostion is the banner index that onPageClicked acts on; parse moves it to the
     * connected vehicle's page and onPageSelected moves it on every swipe. verificationFailedNum
     * counts key-check failure frames (command 0x13) and is reset to 0 after every third one.
     */
    private int mCurrentPostion, verificationFailedNum = 0;
    /**
     * Rebuilt from scratch by parse on every server or cache load; getFjKey searches it by MAC.
     */
    private List<BindVehicleBean> mBindVehicleBeanList;
    SQLFunction mSQLFunction;
    public static final String TAG = "HomePageFragment";
    /**
     * The library singleton typed to BleRssiDevice; the Ble.getInstance() calls elsewhere in the
     * file reach the same object.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();
    /**
     * Devices collected during one scan. onLeScan fills it under ble.getLocker(), and rescan and
     * the Bluetooth-off path clear it.
     */
    private List<BleRssiDevice> bleScanRssiDevices;
    AlertDialog btDisconnectedDialog;
    /**
     * The device reported connected last; the disconnect dialog and the logout event pass it to
     * disconnect.
     */
    private BleDevice mBleDevice;

    public HomePageFragment() {
    }

    /**
     * Stores the given text in the arguments bundle under CONTENT.
     */
    public static HomePageFragment newInstance(String content) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be found before initListener attaches click handlers, and the
        // EventBus registration made here is undone in onDestroyView.
        mView = inflater.inflate(R.layout.homepage, container, false);
        initView();
        initListener();
        initBleStatus();
        bleScanRssiDevices = new ArrayList<>();
        mBindVehicleBeanList = new ArrayList<>();
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        mSQLFunction = new SQLFunction();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored phone number, or "-1" when none is saved, becomes the push alias each time
        // the screen resumes.
        String spTel = SPUtils.getString(activity, Constants.TEL, "-1");
        JPushInterface.setAlias(activity, sequence++, spTel);
        mNickNameStr = SPUtils.getString(getActivity(), Constants.NICKNAME, "");
        mTelStr = SPUtils.getString(getActivity(), Constants.TEL, "-1");
        MyLog.i(TAG, "onResume mNickNameStr = " + mNickNameStr + ", mTelStr = " + mTelStr);
        mNickNameTV.setText(mNickNameStr);
        // The cached vehicles are shown at once from SQLite, and the server fetch queued below
        // replaces them when it answers.
        accessDB();
        checkBlueStatus();
        // Each remove-then-send pair keeps at most one pending request of that kind from this
        // path, so repeated resumes do not stack fetches or connection attempts; auto-connect
        // waits 500 ms.
        mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
        mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
        mHandler.removeMessages(MSG_AUTO_CONNECT);
        mHandler.sendEmptyMessageDelayed(MSG_AUTO_CONNECT, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mEventBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the heartbeat is cancelled here, because it is the message that re-posts itself
        // every delayTime.
        mHandler.removeMessages(MSG_HEART_BEAT);
    }

    /**
     * Method for getting all views.
     */
    public void initView() {
        RefreshLayout refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        MaterialHeader materialHeader = new MaterialHeader(activity);
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed after 1000 ms whatever the network does, and a fresh
                // server fetch is queued.
                refreshlayout.finishRefresh(1000);
                mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
            }
        });
        mNickNameTV = mView.findViewById(R.id.id_home_nickname_tv);
        mScanIV = mView.findViewById(R.id.id_home_scan_iv);
        mBatteryIV = mView.findViewById(R.id.id_battery_iv);
        mBatteryLightIV = mView.findViewById(R.id.id_battery_light_iv);
        mBatteryTV = mView.findViewById(R.id.id_battery_light_tv);
        mMileageIV = mView.findViewById(R.id.id_mileage_iv);
        mFaultInfoGrayIV = mView.findViewById(R.id.id_falut_information_gray_iv);
        mFaultInfoIV = mView.findViewById(R.id.id_falut_information_iv);
        mMileageTV = mView.findViewById(R.id.id_mileage_tv);
        mFaultInformationRL = mView.findViewById(R.id.id_falut_information_rl);
        mDeviceInfoLL = mView.findViewById(R.id.id_device_info_ll);
        mBtOffIV = mView.findViewById(R.id.id_home_bt_off_iv);
        mBtOpenIV = mView.findViewById(R.id.id_home_bt_open_iv);
        mBtConnectedIV = mView.findViewById(R.id.id_home_bt_connected_iv);
        mBannerViewPager = mView.findViewById(R.id.banner_view);
    }

    private void initBleStatus() {
        // Adapter on/off changes are posted as MSG_IS_BT_ON with a Boolean obj, so the icon and
        // connection work runs on the handler's thread.
        ble.setBleStatusCallback(new BleStatusCallback() {
            @Override
            public void onBluetoothStatusChanged(boolean isOn) {
                MyLog.i(TAG, "onBluetoothStatusOn: " + "蓝牙是否打开>>>>:" + isOn);
                if (isOn) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_IS_BT_ON, true));
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_IS_BT_ON, false));
                }
            }
        });
    }

    /**
     * Method for setting listeners on views, if required.
     */
    public void initListener() {
        mScanIV.setOnClickListener(this);
        mFaultInfoIV.setOnClickListener(this);
        mFaultInformationRL.setOnClickListener(this);
        mBtOffIV.setOnClickListener(this);
        mBtOpenIV.setOnClickListener(this);
        mBtConnectedIV.setOnClickListener(this);
    }

    /**
     * 检查蓝牙开关
     */
    private void checkBlueStatus() {
        MyLog.i(TAG, "=======checkBlueStatus");
        // Without BLE support the hosting activity is finished after a toast.
        if (!ble.isSupportBle(activity)) {
            ToastUtils.showCustomToast(getString(R.string.ble_not_supported));
            activity.finish();
        }
        // Chooses between the off icon and the open icon from the adapter state. The connected
        // icon is hidden here and is shown later by MSG_BLE_CONNECT_STATUS or
        // MSG_BLE_IS_CONNECTED.
        if (ble.isBleEnable()) {
            btVisibleOrGone(View.GONE, View.VISIBLE, View.GONE);
        } else {
            btVisibleOrGone(View.VISIBLE, View.GONE, View.GONE);
        }
    }

    /**
     * Shows one of three Bluetooth state icons (off, open, connected). Every call in this class
     * passes exactly one VISIBLE value, and the null checks let it run before initView has found
     * the views.
     */
    private void btVisibleOrGone(int btOff, int btOpen, int btConnected) {
        if (null != mBtOffIV) {
            mBtOffIV.setVisibility(btOff);
        }
        if (null != mBtOpenIV) {
            mBtOpenIV.setVisibility(btOpen);
        }
        if (null != mBtConnectedIV) {
            mBtConnectedIV.setVisibility(btConnected);
        }
    }

    /**
     * Registered only between onCreateView and onDestroyView, so events posted while the view does
     * not exist are not delivered; with the default thread mode, EventBus runs this on the posting
     * thread.
     */
    @Subscribe
    public void onEvent(EventType eventType) {
        int type = eventType.getType();
        switch (type) {
            // MAIN_BLE_DISCONNECTED drops every BLE link. MAIN_LOGOUT drops this fragment's
            // device and clears the token after 3 s.
            case EventType.MAIN_BLE_DISCONNECTED:
                MyLog.i(TAG, "onEvent MAIN_BLE_DISCONNECTED");
                mHandler.removeMessages(MSG_HEART_BEAT);
                Ble.getInstance().disconnectAll();
                break;
            case EventType.MAIN_LOGOUT:
                mHandler.removeMessages(MSG_HEART_BEAT);
                Ble.getInstance().disconnect(mBleDevice);
                mHandler.sendEmptyMessageDelayed(MSG_REMOVE_TOKEN, 3000);
                break;
        }
    }

    public void startPushToOwner(String pushType, String tel) {
        // The payload holds the app name, the push type text, the platform string "Android", the
        // unlock label and the owner's phone number, which is the target of the push.
        PushBean pushBean = new PushBean(getString(R.string.app_name), pushType, "Android", getString(R.string.unlock), tel, null);
        BaseApi.getDeviceApi().startPush(pushBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // On failure the progress dialog is closed and the server message is shown. A
                    // network error toast appears only while the app is in the foreground.
                    if (res.success) {
                        pushSuccess();
                    } else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(res.message);
                    }
                }, throwable -> {
                    dismissionDialog();
                    if (RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(activity.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 推送成功
     */
    private void pushSuccess() {

    }

    /**
     * 获取所有绑定的设备
     */
    private void getAllBindDevices() {
        MyLog.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>获取所有绑定的设备");
        // Closes any progress dialog before the request, so a dialog from an earlier action does
        // not stay on screen during the fetch.
        dismissionDialog();
        BaseApi.getDeviceApi().getBindDeviceAndAuthorizeID(mTelStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.success) {
                        // The cache is cleared before parse, and parse inserts every server device
                        // again, so the local table mirrors the latest server answer.
                        deleteDevices();
                        parse(res.result);
                    } else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(res.message);
                    }
                }, throwable -> {
                    MyLog.i(TAG, ">>>>dev getAllBindDevices throwable.getMessage() = " + throwable.getMessage());
                    // Errors are sorted by substring of the exception message: a message such as
                    // "HTTP 500" sends the user to login through MSG_TOKEN_INVALID, "503" shows
                    // the unavailable toast, and String.valueOf turns a null message into "null"
                    // so the checks cannot throw.
                    if (String.valueOf(throwable.getMessage()).contains("500")) {
                        mHandler.sendEmptyMessage(MSG_TOKEN_INVALID);
                    } else if (String.valueOf(throwable.getMessage()).contains("503")) {
                        mHandler.sendEmptyMessage(MSG_SERVER_UNAVAILABLE);
                    } else {
                        // Any other error shows a network toast, but only when the app is in front
                        // and the fragment is attached, because getString needs an attached
                        // fragment; the banner then falls back to the SQLite cache.
                        if (RootApplication.getInstance().getIsFront()) {
                            if (isAdded()) {
                                ToastUtils.showCustomToast(getString(R.string.net_error));
                            }
                        }
                        accessDB();
                    }
                });
    }

    /**
     * Turns the server or cache lists into banner beans, writes them to SQLite and draws the
     * banner. A null list counts as size 0; when both are null or empty, the banner gets an empty
     * list and the device info row is hidden.
     */
    private void parse(BindList bindList) {
        mBindVehicleBeanList.clear();
        List<ServiceAuthorizeBean> bindVehicleServiceBeanList = bindList.bindList;
        List<ServiceAuthorizeBean> authorizeVehicleServiceBeanList = bindList.authorizeList;
        if (bindVehicleServiceBeanList != null || authorizeVehicleServiceBeanList != null) {
            int bindVehicleServiceBeanListSize = bindVehicleServiceBeanList != null ? bindVehicleServiceBeanList.size() : 0;
            int authorizeVehicleServiceBeanListSize = authorizeVehicleServiceBeanList != null ? authorizeVehicleServiceBeanList.size() : 0;
            MyLog.i(TAG, "bindListSize  = " + bindVehicleServiceBeanListSize + ", authorizeListSize = " + authorizeVehicleServiceBeanListSize);
            if (bindVehicleServiceBeanListSize >= 1) {
                for (int i = 0; i < bindVehicleServiceBeanListSize; i++) {
                    String mac = bindVehicleServiceBeanList.get(i).mac;
                    String fjKey = bindVehicleServiceBeanList.get(i).fj_key;
                    String nickname = bindVehicleServiceBeanList.get(i).nickname;
                    String tel = bindVehicleServiceBeanList.get(i).tel;
                    // The connection check is only logged: the two beans built below differ only
                    // in their last argument.
                    boolean macIsConnected = isConnected(Utils.str2Mac(mac));
                    MyLog.i(TAG, "bindList mac = " + mac + ", fjKey = " + fjKey + ", nickname = " + nickname + ", tel = " + tel + ", macIsConnected = " + macIsConnected);
                    if (macIsConnected) {
                        // Both lists start every bean as not connected; the pass further down then
                        // marks the connected vehicle. Beans from bindList get false as the ninth
                        // argument, and beans from authorizeList get true.
                        mBindVehicleBeanList.add(new BindVehicleBean(mac, Utils.str2Mac(mac), fjKey, R.drawable.bt_not_connected, activity.getString(R.string.not_connect_bt), 0, nickname, tel, false, true));
                    } else {
                        mBindVehicleBeanList.add(new BindVehicleBean(mac, Utils.str2Mac(mac), fjKey, R.drawable.bt_not_connected, activity.getString(R.string.not_connect_bt), 0, nickname, tel, false, false));
                    }
                    // Column order is mac, fj_key, nickname, tel, flag. The flag is 1 for bindList
                    // and 2 for authorizeList, and accessDB maps "1" back to bindList and any
                    // other value to authorizeList.
                    Object[] params = new Object[]{mac, fjKey, nickname, tel, 1};
                    SQLFunction.insert(activity, params);
                }
            }
            if (authorizeVehicleServiceBeanListSize >= 1) {
                for (int i = 0; i < authorizeVehicleServiceBeanListSize; i++) {
                    String mac = authorizeVehicleServiceBeanList.get(i).mac;
                    String fjKey = authorizeVehicleServiceBeanList.get(i).fj_key;
                    String nickname = authorizeVehicleServiceBeanList.get(i).nickname;
                    String tel = authorizeVehicleServiceBeanList.get(i).tel;
                    boolean macIsConnected = isConnected(Utils.str2Mac(mac));
                    MyLog.i(TAG, "authorizeList mac = " + mac + ", fjKey = " + fjKey + ", nickname = " + nickname + ", tel = " + tel + ", macIsConnected = " + macIsConnected);
                    if (macIsConnected) {
                        mBindVehicleBeanList.add(new BindVehicleBean(mac, Utils.str2Mac(mac), fjKey, R.drawable.bt_not_connected, activity.getString(R.string.not_connect_bt), 0, nickname, tel, true, true));
                    } else {
                        mBindVehicleBeanList.add(new BindVehicleBean(mac, Utils.str2Mac(mac), fjKey, R.drawable.bt_not_connected, activity.getString(R.string.not_connect_bt), 0, nickname, tel, true, false));
                    }
                    Object[] params = new Object[]{mac, fjKey, nickname, tel, 2};
                    SQLFunction.insert(activity, params);
                }
            }
        }

        int bindVehicleBeanSize = mBindVehicleBeanList.size();
        MyLog.i(TAG, "bindVehicleBeanSize =  " + bindVehicleBeanSize);
        if (bindVehicleBeanSize >= 1) {
            mDeviceInfoLL.setVisibility(View.VISIBLE);
            // The connected flag and MAC come from preferences written by connectCallback. The
            // marking therefore reflects the last connection event, not a new query to the
            // adapter.
            boolean spBleIsConnected = SPUtils.getBoolean(activity, Constants.BLE_IS_CONNECTED, Constants.FALSE);
            if (spBleIsConnected) {
                String spMac = SPUtils.getString(activity, Constants.CONNECTED_BLE_MAC, "-1");
                int spLockStatus = SPUtils.getInt(activity, Constants.BLE_LOCK_STATUS, -1);
                MyLog.i(TAG, "ble已连接 mac =  " + spMac + ", lockStatus = " + spLockStatus);
                for (int i = 0; i < bindVehicleBeanSize; i++) {
                    // Example: beans [A, B], connected MAC equal to B, lock status 1: B gets
                    // bt_unlock, status 1 and the unlock tip, A gets bt_not_connected, and
                    // mCurrentPostion becomes 1. Lock status 2 or -1 gives B bt_lock and status 2.
                    // The image chosen here later decides what onPageClicked does.
                    if (mBindVehicleBeanList.get(i).getMac().equals(spMac)) {//蓝牙已连接
                        if (spLockStatus == 1) {
                            mBindVehicleBeanList.get(i).setImg(R.drawable.bt_unlock);
                            mBindVehicleBeanList.get(i).setLockStatus(1);
                            mBindVehicleBeanList.get(i).setMac(mBindVehicleBeanList.get(i).getMac());
                            // getString throws when the fragment is not attached, and parse can
                            // run from a network callback after detachment, so the tip is set only
                            // while attached.
                            if (isAdded()) {
                                mBindVehicleBeanList.get(i).setBtConnectedStatusTip(getString(R.string.unlock));
                            }
                        } else {
                            mBindVehicleBeanList.get(i).setImg(R.drawable.bt_lock);
                            mBindVehicleBeanList.get(i).setLockStatus(2);
                            mBindVehicleBeanList.get(i).setMac(mBindVehicleBeanList.get(i).getMac());
                            if (isAdded()) {
                                mBindVehicleBeanList.get(i).setBtConnectedStatusTip(getString(R.string.not_unlock));
                            }
                        }
                        // When no bean matches the stored MAC, mCurrentPostion keeps its previous
                        // value and the banner returns to that index.
                        mCurrentPostion = i;
                    } else {
                        mBindVehicleBeanList.get(i).setImg(R.drawable.bt_not_connected);
                        mBindVehicleBeanList.get(i).setMac(mBindVehicleBeanList.get(i).getMac());
                        if (isAdded()) {
                            mBindVehicleBeanList.get(i).setBtConnectedStatusTip(getString(R.string.not_connect_bt));
                        }
                    }
                }
            } else {
                MyLog.i(TAG, "ble未连接");
                for (int i = 0; i < bindVehicleBeanSize; i++) {
                    mBindVehicleBeanList.get(i).setImg(R.drawable.bt_not_connected);
                    mBindVehicleBeanList.get(i).setMac(mBindVehicleBeanList.get(i).getMac());
                    if (isAdded()) {
                        mBindVehicleBeanList.get(i).setBtConnectedStatusTip(getString(R.string.not_connect_bt));
                    }
                }
            }
        } else {
            mDeviceInfoLL.setVisibility(View.GONE);
        }
        int indicatorSliderGap = activity.getResources().getDimensionPixelOffset(R.dimen.lb_px_16);
        int indicatorHeight = activity.getResources().getDimensionPixelOffset(R.dimen.lb_px_33);
        int indicatorWidth = activity.getResources().getDimensionPixelOffset(R.dimen.lb_px_33);
        // The banner is configured again on every parse, and each time one of seven page
        // transformers (random index 0 to 6) is picked. Looping is off, so the pages do not wrap.
        mBannerViewPager.setScrollDuration(600)
                .setPageTransformer(PageTransformerFactory.createPageTransformer(new Random().nextInt(7)))
                .setOffScreenPageLimit(2)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(2)
                .setCanLoop(false)
                .setInterval(3000)
                .setIndicatorGravity(0)
                .setIndicatorSliderWidth(indicatorWidth, indicatorHeight)
                .setIndicatorHeight(12)
                .setIndicatorSliderGap(indicatorSliderGap)
                .setIndicatorMargin(0, 0, 0, 0)
                .disallowParentInterceptDownEvent(true)
                .setIndicatorSliderColor(activity.getResources().getColor(R.color.bbl_999999), activity.getResources().getColor(R.color.blue))
                .setAdapter(new BTDeviceStatusItemAdapter(activity))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The selected bean is read from the banner's own data, which
                        // refreshDataYzh fills from mBindVehicleBeanList.
                        BindVehicleBean bindVehicleBean = mBannerViewPager.getData().get(position);
                        mCurrentPostion = position;
                        mCurrentMac = bindVehicleBean.getMac();
                        mFjKey = bindVehicleBean.getFjKey();
                        MyLog.i(TAG, "slide to position = " + position + ", mCurrentMac = " + mCurrentMac + ", mFjKey = " + mFjKey);
                        // A connected page shows live BLE values. A page that is not connected
                        // resets the panel to gray and asks the server for its last record.
                        if (isConnected(mCurrentMac)) {//切成蓝色
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_IS_CONNECTED, true));
                        } else {//切成灰色
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_IS_CONNECTED, false));
                            // The server expects the MAC without colons, for example
                            // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                            getLastOne(mCurrentMac.replace(":", ""));
                        }
                    }
                })
                .setOnPageClickListener((clickedView, position) ->
                        onPageClicked(clickedView, position))
                .create();
        // The data is pushed before setCurrentItem, so the index refers to the new list; the jump
        // runs without animation.
        mBannerViewPager.refreshDataYzh(mBindVehicleBeanList);
        MyLog.i(TAG, "自动切到第" + mCurrentPostion + "屏");
        mBannerViewPager.setCurrentItem(mCurrentPostion, false);
    }

    /**
     * 读取本地数据库中保存的设备
     */
    private void accessDB() {
        // An empty or null cache leaves the banner unchanged, so parse and the table delete run
        // only when rows exist.
        ArrayList<HashMap<String, String>> arrayList = queryDB();
        if (arrayList != null && arrayList.size() >= 1) {
            int size = arrayList.size();
            List<ServiceAuthorizeBean> bindList = new ArrayList<>();
            List<ServiceAuthorizeBean> authorizeList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Rows whose isAuthorized column is "1" (written by parse for bindList) go back to
                // bindList, and all other rows go to authorizeList.
                if (arrayList.get(i).get("isAuthorized").equals("1")) {
                    bindList.add(new ServiceAuthorizeBean(arrayList.get(i).get("mac"),
                            arrayList.get(i).get("fj_key"), arrayList.get(i).get("nickname"),
                            arrayList.get(i).get("tel")));
                } else {
                    authorizeList.add(new ServiceAuthorizeBean(arrayList.get(i).get("mac"),
                            arrayList.get(i).get("fj_key"), arrayList.get(i).get("nickname"),
                            arrayList.get(i).get("tel")));
                }
            }
            // Clears the table before parse reinserts the same rows, so replaying the cache does
            // not add duplicates through parse's inserts.
            deleteDevices();
            BindList bindListServiceData = new BindList();
            bindListServiceData.bindList = bindList;
            bindListServiceData.authorizeList = authorizeList;
            parse(bindListServiceData);
        }
    }

    private void deleteDevices() {
        // Skipped until onCreateView has created mSQLFunction; the delete call itself is static
        // and receives the single parameter 0.
        if (mSQLFunction != null) {
            Object[] params = new Object[]{0};
            SQLFunction.delete(activity, params);
        }
    }

    private ArrayList<HashMap<String, String>> queryDB() {
        return SQLFunction.query(activity, null, null);
    }

    /**
     * 上锁和解锁
     */
    private void onPageClicked(View clickedView, int position) {
        // Reads the bean at mCurrentPostion, the page last recorded by parse or onPageSelected,
        // rather than the clicked position argument.
        mBindVehicleBean = mBannerViewPager.getData().get(mCurrentPostion);
        MyLog.i(TAG, "onPageClicked bindVehicleBean " + mBindVehicleBean.toString());
        // The page image decides the action: bt_lock sends command "0b", the code that parseBytes
        // handles as the unlock reply, and bt_unlock sends "0c", the lock reply code. A gray page
        // only asks the user to connect.
        switch (mBindVehicleBean.getImg()) {
            case R.drawable.bt_lock:
                MyLog.i(TAG, "点击了蓝色");
                dismissionDialog();
                showDialog(getString(R.string.unlocking));
                // A server refresh is scheduled 4000 ms later so the banner redraws even if no
                // reply frame arrives; a successful reply in parseBytes cancels it and refreshes
                // at once.
                mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                mHandler.sendEmptyMessageDelayed(MSG_GET_ALL_BIND_DEVICES, 4000);
                // UpdateUtils.bleHeartBeat builds the hex frame from the command code, the
                // colon-less MAC and mFjKey. The bytes go to MSG_BLE_WRITE, which writes only
                // after the write characteristic has been found.
                String bleUnLock = UpdateUtils.bleHeartBeat(activity, "0b", mCurrentMac.replace(":", ""), mFjKey);
                MyLog.i(TAG, "bleUnLock 解锁 = " + bleUnLock);
                mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_WRITE, ByteUtils.hexStr2Bytes(bleUnLock)));
                break;
            case R.drawable.bt_unlock:
                MyLog.i(TAG, "点击了绿色");
                dismissionDialog();
                showDialog(getString(R.string.locking));
                mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                mHandler.sendEmptyMessageDelayed(MSG_GET_ALL_BIND_DEVICES, 4000);
                String bleLock = UpdateUtils.bleHeartBeat(activity, "0c", mCurrentMac.replace(":", ""), mFjKey);
                MyLog.i(TAG, "bleLock 上锁 = " + bleLock);
                mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_WRITE, ByteUtils.hexStr2Bytes(bleLock)));
                break;
            case R.drawable.bt_not_connected://去连接蓝牙
                MyLog.i(TAG, "点击了灰色");
                ToastUtils.showCustomToast(getString(R.string.connect_bt));
                break;
        }
    }

    /**
     * 获取last one
     */
    private void getLastOne(String mac) {
        // Fetches the server's last record for a vehicle that is not connected. Only the 500 and
        // 503 errors lead to action; other failures and unsuccessful responses are only logged.
        BaseApi.getDeviceApi().getLastOne(mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.success) {
                        MyLog.i(TAG, "获取last one成功");
                        parseLastOne(res.result);
                    } else {
                        MyLog.i(TAG, "" + res.message);
                    }
                }, throwable -> {
                    MyLog.i(TAG, ">>>>dev getAllBindDevices throwable.getMessage() = " + throwable.getMessage());
                    if (String.valueOf(throwable.getMessage()).contains("500")) {
                        mHandler.sendEmptyMessage(MSG_TOKEN_INVALID);
                    } else if (String.valueOf(throwable.getMessage()).contains("503")) {
                        mHandler.sendEmptyMessage(MSG_SERVER_UNAVAILABLE);
                    }
                });
    }

    private void parseLastOne(ServiceLastOne serviceLastOne) {
        LastOne lastOne = serviceLastOne.data;
        MyLog.i(TAG, "lastOne = " + lastOne);
        if (lastOne != null) {
            // Mileage is saved to preferences as well, so a later heartbeat compares against it.
            // arg1 = 2 marks the values as server-sourced, and the handler then shows their text
            // only while the current page is not connected.
            int soc = lastOne.soc;
            int totalMile = lastOne.totalMile;
            SPUtils.putInt(activity, Constants.TOTAL_MILEAGE, totalMile);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_BATTERY, 2, soc));
            mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_TOTAL_MILEAGE, 2, totalMile));
        }
    }

    /**
     * Linear search over the library's connected devices, comparing full colon-separated
     * addresses; null entries are skipped, and the result is false when nothing matches.
     */
    public boolean isConnected(String mac) {
        boolean macIsConnected = false;
        List<BleDevice> bleDeviceList = Ble.getInstance().getConnectedDevices();
        for (BleDevice device : bleDeviceList) {
            if (device != null) {
                if (device.getBleAddress().equals(mac)) {
                    macIsConnected = true;
                    break;
                }
            }
        }
        return macIsConnected;
    }

    /**
     * Returns the fj_key of the first bean whose MAC matches, or "" when the list is null, empty
     * or has no match. The heartbeat treats "" as a reason to wait.
     */
    private String getFjKey(String mac) {
        String fjKey = "";
        if (mBindVehicleBeanList != null) {
            int size = mBindVehicleBeanList.size();
            if (size >= 1) {
                for (int i = 0; i < size; i++) {
                    if (mBindVehicleBeanList.get(i).getMac().equals(mac)) {
                        fjKey = mBindVehicleBeanList.get(i).getFjKey();
                        break;
                    }
                }
            }
        }
        return fjKey;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_home_scan_iv:
                bindVehicleScan();
                break;
            case R.id.id_falut_information_rl:
                MyLog.i(TAG, "------------------------------------------------------------------------onclick fault information");
                gotoActivity(activity, FaultInformationActivity.class);
                break;
            case R.id.id_home_bt_off_iv:
                ToastUtils.showCustomToast(getString(R.string.please_open_blue));
                break;
            case R.id.id_home_bt_open_iv:
                // Any connection blocks a new scan, not only a connection to the current page's
                // vehicle, because bleIsConnected counts every connected device.
                boolean bleIsConnected = bleIsConnected();
                if (bleIsConnected) {
                    ToastUtils.showCustomToast(getString(R.string.ble_is_connected_and_first_disconnect));
                    return;
                }
                rescan();
                break;
            case R.id.id_home_bt_connected_iv:
                showBTDisconnectedDialog();
                break;
        }
    }

    private void rescan() {
        // A scan already in progress is left alone. Otherwise the old results are dropped, so
        // onStop only sees devices from this scan.
        if (ble != null && !ble.isScanning()) {
            dismissionDialog();
            showDialog(getString(R.string.start_scan));
            bleScanRssiDevices.clear();
            ble.startScan(scanCallback);
        }
    }

    private BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {
        @Override
        public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
            // Runs under the library's lock, which keeps the list consistent while it is searched
            // and appended.
            synchronized (ble.getLocker()) {
                MyLog.i(TAG, "搜到 bleRssiDevices.size() = " + bleScanRssiDevices.size() + ", device.getBleName() = " + device.getBleName() + ", device.getBleAddress() = " + device.getBleAddress());
                // Devices without a name are ignored. A known address only gets its RSSI updated,
                // at most once per second: with rssi -60 stored, a -58 report 500 ms later is
                // dropped and one at 1200 ms is stored.
                if (!TextUtils.isEmpty(device.getBleName())) {
                    for (int i = 0; i < bleScanRssiDevices.size(); i++) {
                        BleRssiDevice rssiDevice = bleScanRssiDevices.get(i);
                        if (TextUtils.equals(rssiDevice.getBleAddress(), device.getBleAddress())) {
                            if (rssiDevice.getRssi() != rssi) {
                                if (System.currentTimeMillis() - rssiDevice.getRssiUpdateTime() > 1 * 1000) {
                                    rssiDevice.setRssiUpdateTime(System.currentTimeMillis());
                                    rssiDevice.setRssi(rssi);
                                }
                            }
                            return;
                        }
                    }
                    // A new address gets its parsed scan record and RSSI and is appended, so the
                    // list keeps discovery order.
                    device.setScanRecord(ScanRecord.parseFromBytes(scanRecord));
                    device.setRssi(rssi);
                    bleScanRssiDevices.add(device);
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Stores a filter for mCurrentMac in the library's global options when a scan starts.
            ScanFilter filter = new ScanFilter.Builder()
                    .setDeviceAddress(mCurrentMac)
                    .build();
            Ble.options().setScanFilter(filter);
        }


        @Override
        public void onStop() {
            super.onStop();
            MyLog.i(TAG, "onStop bleScanRssiDevices.size() = " + bleScanRssiDevices.size());
            dismissionDialog();
            //单设备
            if (bleScanRssiDevices.size() >= 1) {
                showDialog(getString(R.string.connecting_ble));
                ble.connect(bleScanRssiDevices.get(0), connectCallback);
            } else {
                ToastUtils.showCustomToastLong(getString(R.string.scan_no_result));
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            MyLog.i(TAG, "onScanFailed: " + errorCode);
        }
    };

    private BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {

        @Override
        public void onConnectionChanged(BleRssiDevice device) {
            MyLog.i(TAG, "onConnectionChanged: " + device.getConnectionState() + ", device.getBleAddress() = " + device.getBleAddress());
            // On connect the flag and the address go to preferences. parse uses them to mark the
            // page, MSG_AUTO_CONNECT and the heartbeat use the MAC, and mBleDevice keeps the
            // device for manual disconnects.
            if (device.isConnected()) {
                mBleDevice = device;
                dismissionDialog();
                SPUtils.putBoolean(activity, Constants.BLE_IS_CONNECTED, Constants.TRUE);
                SPUtils.putString(activity, Constants.CONNECTED_BLE_MAC, device.getBleAddress());
                mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_CONNECT_STATUS, true));
            } else if (device.isConnecting()) {
                MyLog.i(TAG, "示例的ble连接中...");
            } else if (device.isDisconnected()) {
                MyLog.i(TAG, "示例的ble未连接");
                dismissionDialog();
                SPUtils.putBoolean(activity, Constants.BLE_IS_CONNECTED, Constants.FALSE);
                mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_CONNECT_STATUS, false));
            }
        }

        @Override
        public void onConnectCancel(BleRssiDevice device) {
            super.onConnectCancel(device);
            MyLog.e(TAG, "onConnectCancel: " + device.getBleName());
            dismissionDialog();
        }

        @Override
        public void onServicesDiscovered(BleRssiDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            // Walks every service and characteristic, logging their UUIDs. A characteristic whose
            // UUID equals the constant is kept in RootApplication.mBluetoothGattCharacteristic,
            // the target of MSG_BLE_WRITE and of the heartbeat.
            for (BluetoothGattService service : gatt.getServices()) {
                String uuid = service.getUuid().toString();
                MyLog.i(TAG, "onServicesDiscovered uuid = " + uuid);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    String str = characteristic.getUuid().toString();
                    MyLog.i(TAG, "str = " + str);
                    if (str.equals("10e2fde2-d7fe-4845-b3f3-a32010ebb095")) {
                        MyLog.i(TAG, "根据写UUID找到写特征");
                        RootApplication.mBluetoothGattCharacteristic = characteristic;
                    } else if (str.equals("10e2fde2-d7fe-4845-b3f3-a32010ebb095")) {
                        MyLog.i(TAG, "根据通知UUID找到通知特征");
                        RootApplication.mBluetoothGattCharacteristicNotify = characteristic;
                    }
                }
                MyLog.i(TAG, "===========================================================================================");
            }
        }

        @Override
        public void onConnectFailed(BleRssiDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            MyLog.i(TAG, "连接异常，异常状态码:" + errorCode);
            // Failures are only logged; error code 8 adds one more log line.
            if (errorCode == 8) {
                MyLog.i(TAG, "连接异常，Ble可能掉电了");
            }
        }

        @Override
        public void onReady(final BleRssiDevice device) {
            super.onReady(device);
            MyLog.i(TAG, "onReady");
            // After connection the heartbeat starts at 500 ms, the list refresh follows at 1000
            // ms, and notifications are enabled so that each changed value reaches parseBytes.
            mHandler.removeMessages(MSG_HEART_BEAT);
            mHandler.sendEmptyMessageDelayed(MSG_HEART_BEAT, 500);
            mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
            mHandler.sendEmptyMessageDelayed(MSG_GET_ALL_BIND_DEVICES, 1000);
            ble.enableNotify(device, true, new BleNotifyCallback<BleRssiDevice>() {
                @Override
                public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                    parseBytes(characteristic.getValue());
                }

                @Override
                public void onNotifySuccess(final BleRssiDevice device) {
                    super.onNotifySuccess(device);
                    MyLog.i(TAG, "onReady onNotifySuccess: " + device.getBleName());
                }

                @Override
                public void onNotifyFailed(final BleRssiDevice device, int failedCode) {
                    super.onNotifyFailed(device, failedCode);
                    MyLog.i(TAG, "onReady onNotifyFailed: " + device.getBleName() + ", failedCode = " + failedCode);
                }

                @Override
                public void onNotifyCanceled(final BleRssiDevice device) {
                    super.onNotifyCanceled(device);
                    MyLog.i(TAG, "onReady onNotifyCanceled: " + device.getBleName());
                }
            });
        }
    };

    /**
     * Decodes one notify frame. A frame needs more than five bytes and 0x7e at both ends; bytes[1]
     * is the declared length, bytes[2] the command and bytes[4] the result or status. Anything
     * else is ignored.
     */
    public void parseBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int length = bytes.length;
        if (length > 5 && bytes[0] == 0x7e && bytes[length - 1] == 0x7e) {
            // The length byte is read unsigned, so 0xff counts as 255. A frame of 8 bytes with
            // bytes[1] = 0x08 is used as is; with bytes[1] = 0x07 its hex form goes through
            // UpdateUtils.zhuanyi2 and is turned back into bytes.
            int declaredLength = bytes[1] & 0xff;
            MyLog.i(TAG, "本字节数组第一个下标代表的长度是 = " + declaredLength);
            if (declaredLength != length) { //转义
                MyLog.i(TAG, "进行反转义");
                String zhuanyi = UpdateUtils.zhuanyi2(ByteUtils.bytes2HexStr(bytes));
                bytes = ByteUtils.hexStr2Bytes(zhuanyi);
                MyLog.i(TAG, "进行反转义后的长度是 = " + bytes.length);
            }
            // The converted result is checked again, because the command at index 2 must exist
            // before the switch.
            if (bytes == null || bytes.length < 3) {
                return;
            }
            // The command byte is signed, but every case value is below 0x80, so the sign never
            // changes which case matches.
            int command = bytes[2];
            switch (command) {
                case 0x0b: //蓝牙上报解锁命令
                    // The dialog is closed as soon as an unlock reply arrives, even if the frame
                    // is too short to hold a result.
                    dismissionDialog();
                    MyLog.i(TAG, "ble上报解锁 = " + ByteUtils.toHexString(bytes));
                    if (bytes.length < 5) {
                        break;
                    }
                    int unlockResult = bytes[4];
                    // Only 0x01 changes state: lock status becomes 1, the 4 s refresh queued by
                    // onPageClicked is replaced by an immediate one, and the unlock count is
                    // reported. 0x02 is only logged.
                    if (unlockResult == 0x01) {
                        MyLog.i(TAG, "ble上报解锁成功");
                        SPUtils.putInt(activity, Constants.BLE_LOCK_STATUS, 1);
                        mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                        mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
                        reportUnlockNum();
                    } else if (unlockResult == 0x02) {
                        MyLog.i(TAG, "ble上报解锁失败");
                    }
                    break;
                case 0x0c://蓝牙上报上锁命令
                    dismissionDialog();
                    MyLog.i(TAG, "ble上报上锁 = " + ByteUtils.toHexString(bytes));
                    if (bytes.length < 5) {
                        break;
                    }
                    int lockResult = bytes[4];
                    if (lockResult == 0x01) {
                        MyLog.i(TAG, "ble上报上锁成功");
                        // A successful lock sets status 2 and refreshes at once; unlike unlock,
                        // nothing is reported to the server.
                        SPUtils.putInt(activity, Constants.BLE_LOCK_STATUS, 2);
                        mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                        mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
                    } else if (lockResult == 0x02) {
                        MyLog.i(TAG, "ble上报上锁失败");
                    }
                    break;
                case 0x0e://蓝牙上报心跳
                    MyLog.i(TAG, "ble上报心跳= " + ByteUtils.toHexString(bytes));
                    // The heartbeat body reads indexes up to 11, so shorter frames stop here
                    // without touching preferences.
                    if (bytes.length < 12) {
                        break;
                    }
                    int lockStatus = bytes[4];
                    if (lockStatus == 1) {//解锁状态
                        MyLog.i(TAG, "ble上报心跳 解锁状态");
                        // The banner is refetched only when the stored status flips from 2 to 1 or
                        // from 1 to 2. From the unknown value -1 the new status is just stored;
                        // for example, -1 followed by a heartbeat of 1 stores 1 without a refresh.
                        if (SPUtils.getInt(activity, Constants.BLE_LOCK_STATUS, -1) == 2) {
                            SPUtils.putInt(activity, Constants.BLE_LOCK_STATUS, 1);
                            mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                            mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
                        } else {
                            SPUtils.putInt(activity, Constants.BLE_LOCK_STATUS, 1);
                        }
                    } else if (lockStatus == 2) {//锁车状态
                        MyLog.i(TAG, "ble上报心跳 锁车状态");
                        if (SPUtils.getInt(activity, Constants.BLE_LOCK_STATUS, -1) == 1) {
                            SPUtils.putInt(activity, Constants.BLE_LOCK_STATUS, 2);
                            mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                            mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
                        } else {
                            SPUtils.putInt(activity, Constants.BLE_LOCK_STATUS, 2);
                        }
                    }
                    // Three bytes combined in base 125: bytes 0x01, 0x02, 0x03 give 1*15625 +
                    // 2*125 + 3 = 15878. These bytes enter as Java signed values, while battery
                    // below is masked with 0xff to 0..255.
                    int bleTotalMilege = bytes[6] * 125 * 125 + bytes[7] * 125 + bytes[8];
                    MyLog.i(TAG, "ble上报总计里程 = " + bleTotalMilege);
                    // Each value is compared with its preference and written back before
                    // dataReportToServer runs. Because the report reads all four preferences, it
                    // carries the new value, and one heartbeat can send up to four reports.
                    if (bleTotalMilege != SPUtils.getInt(activity, Constants.TOTAL_MILEAGE, -1)) {
                        SPUtils.putInt(activity, Constants.TOTAL_MILEAGE, bleTotalMilege);
                        dataReportToServer("上传总计里程");
                    }
                    // arg1 = 1 marks BLE as the source, so the handler shows the text only while
                    // the current page is connected.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_TOTAL_MILEAGE, 1, bleTotalMilege));
                    int battery = bytes[9] & 0xff;
                    MyLog.i(TAG, "ble上报电量 = " + battery);
                    if (battery != SPUtils.getInt(activity, Constants.BATTERY, -1)) {
                        SPUtils.putInt(activity, Constants.BATTERY, battery);
                        dataReportToServer("上传电量");
                    }
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_BATTERY, 1, battery));
                    // The fault byte becomes two lowercase hex digits, for example 0x05 gives "05"
                    // and 0xA3 gives "a3", which is also the form stored and sent to the server.
                    String bleFault1 = String.format("%02x", bytes[10] & 0xff);
                    MyLog.i(TAG, "ble上报故障码1 bleFault1  = " + bleFault1);
                    if (!bleFault1.equals(SPUtils.getString(activity, Constants.FAULT_INFORMATION_1, "-1"))) {
                        SPUtils.putString(activity, Constants.FAULT_INFORMATION_1, bleFault1);
                        dataReportToServer("上传故障码1");
                    }
                    // hex1ToBinary0 comes from the low digit and hex1ToBinary1 from the high
                    // digit, and indexes 0 to 3 are read. With a four-digit,
                    // most-significant-first result, "05" gives "0101" for the low digit, which
                    // sets GEAR_P_FAULT (index 3) and BRACE_FAULT (index 1) and clears the others.
                    // Index 1 of the high digit is not read.
                    String hex1ToBinary0 = Utils.hexToBinary(String.valueOf(bleFault1.charAt(1)));
                    String hex1ToBinary1 = Utils.hexToBinary(String.valueOf(bleFault1.charAt(0)));
                    MyLog.i(TAG, "ble上报故障码1 hex1ToBinary0 = " + hex1ToBinary0);
                    MyLog.i(TAG, "ble上报故障码1 hex1ToBinary1 = " + hex1ToBinary1);
                    if (hex1ToBinary0.charAt(3) == '1') {
                        MyLog.i(TAG, "ble上报故障码1 P档故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.GEAR_P_FAULT, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码1 无P档故障");
                        SPUtils.putInt(activity, Constants.GEAR_P_FAULT, 0);
                    }
                    if (hex1ToBinary0.charAt(2) == '1') {
                        MyLog.i(TAG, "ble上报故障码1 控制器故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.CONTROL_FAULT, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码1 无控制器故障");
                        SPUtils.putInt(activity, Constants.CONTROL_FAULT, 0);
                    }
                    if (hex1ToBinary0.charAt(1) == '1') {
                        MyLog.i(TAG, "ble上报故障码1 车撑故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.BRACE_FAULT, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码1 无车撑故障");
                        SPUtils.putInt(activity, Constants.BRACE_FAULT, 0);
                    }
                    if (hex1ToBinary0.charAt(0) == '1') {
                        MyLog.i(TAG, "ble上报故障码1 巡航故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.CRUISE_FAULT, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码1 无巡航故障");
                        SPUtils.putInt(activity, Constants.CRUISE_FAULT, 0);
                    }
                    if (hex1ToBinary1.charAt(3) == '1') {
                        MyLog.i(TAG, "ble上报故障码1 刹车故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.BRAKE_FAULT, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码1 无刹车故障");
                        SPUtils.putInt(activity, Constants.BRAKE_FAULT, 0);
                    }
                    if (hex1ToBinary1.charAt(2) == '1') {
                        MyLog.i(TAG, "ble上报故障码1 转把故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.TURN_THE_HANDLE, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码1 无转把故障");
                        SPUtils.putInt(activity, Constants.TURN_THE_HANDLE, 0);
                    }
                    if (hex1ToBinary1.charAt(0) == '1') {
                        MyLog.i(TAG, "ble上报故障码1 霍尔故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.HALL_FAULT, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码1 无霍尔故障");
                        SPUtils.putInt(activity, Constants.HALL_FAULT, 0);
                    }
                    // Only index 3 of the second byte's low digit becomes a flag here, but the
                    // whole byte still counts for the fault icon below.
                    String bleFault2 = String.format("%02x", bytes[11] & 0xff);
                    MyLog.i(TAG, "ble上报故障码2 bleFault2  = " + bleFault2);
                    if (!bleFault2.equals(SPUtils.getString(activity, Constants.FAULT_INFORMATION_2, "-1"))) {
                        SPUtils.putString(activity, Constants.FAULT_INFORMATION_2, bleFault2);
                        dataReportToServer("上传故障码2");
                    }
                    String hex2ToBinary0 = Utils.hexToBinary(String.valueOf(bleFault2.charAt(1)));
                    String hex2ToBinary1 = Utils.hexToBinary(String.valueOf(bleFault2.charAt(0)));
                    MyLog.i(TAG, "ble上报故障码2 hex2ToBinary0 = " + hex2ToBinary0);
                    MyLog.i(TAG, "ble上报故障码2 hex2ToBinary1 = " + hex2ToBinary1);
                    if (hex2ToBinary0.charAt(3) == '1') {
                        MyLog.i(TAG, "ble上报故障码2 欠压保护故障显示>>>>>>>");
                        SPUtils.putInt(activity, Constants.UNDERVOLTAGE_PROTECTION, 1);
                    } else {
                        MyLog.i(TAG, "ble上报故障码2 无欠压保护故障");
                        SPUtils.putInt(activity, Constants.UNDERVOLTAGE_PROTECTION, 0);
                    }
                    // The fault icon turns on when either byte is non-zero: "00" with "04" posts
                    // true, and "00" with "00" posts false.
                    if (bleFault1.equals("00") && bleFault2.equals("00")) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_FAULT_INFORMATION, false));
                    } else {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_FAULT_INFORMATION, true));
                    }
                    MyLog.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    break;
                case 0x10://蓝牙上报mac
                    MyLog.i(TAG, "ble上报mac = " + ByteUtils.toHexString(bytes));
                    break;
                case 0x13://key校验失败
                    verificationFailedNum++;
                    MyLog.i(TAG, "ble上报key校验失败 verificationFailedNum = " + verificationFailedNum);
                    // The toast appears on every third failure report: counts 1 and 2 stay silent,
                    // and 3 shows it and resets the counter to 0.
                    if (verificationFailedNum == 3) {
                        ToastUtils.showCustomToast(getString(R.string.key_verification_failed));
                        verificationFailedNum = 0;
                    }
                    break;
            }
        }
    }

    public void showBTDisconnectedDialog() {
        MyLog.i(TAG, "showBTDisconnectedDialog btDisconnectedDialog = " + btDisconnectedDialog);
        // Closes an earlier dialog before a new one is built, so repeated taps leave only one on
        // screen.
        if (btDisconnectedDialog != null) {
            btDisconnectedDialog.dismiss();
        }
        getLayoutInflater();
        View view = LayoutInflater.from(activity).inflate(R.layout.ble_disconnected_dialog, null);
        btDisconnectedDialog = new AlertDialog.Builder(activity).create();
        // The window is styled after show(): the background, a width of screen width minus 200 px,
        // wrap-content height and the custom content view.
        btDisconnectedDialog.show();
        btDisconnectedDialog.setCancelable(true);
        Window window = btDisconnectedDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_ble_dialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = Utils.getScreenWidth(activity) - 200;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setContentView(view);
        TextView idBleDisconnectedCancelTv = view.findViewById(R.id.id_ble_disconnected_cancel_tv);
        idBleDisconnectedCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btDisconnectedDialog.dismiss();
            }
        });
        TextView idBleDisconnectedYesTv = view.findViewById(R.id.id_ble_disconnected_yes_tv);
        idBleDisconnectedYesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming disconnects mBleDevice; the library's disconnect callback then
                // updates preferences and icons through connectCallback.
                Ble.getInstance().disconnect(mBleDevice);
                btDisconnectedDialog.dismiss();
            }
        });
    }

    /**
     * 判断蓝牙是否已连接
     */
    private boolean bleIsConnected() {
        List<BleDevice> devices = Ble.getInstance().getConnectedDevices();
        // True when at least one device is connected, whichever vehicle it is.
        return devices.size() >= 1 ? true : false;
    }

    /**
     * 扫码绑定
     */
    public void bindVehicleScan() {
        // The camera permission is requested with code 1, the same code onRequestPermissionsResult
        // checks before opening ScanActivity.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            goScan();
        }
    }

    private void goScan() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                ToastUtils.showCustomToast("你拒绝了权限申请，可能无法打开相机扫码哟！");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 接收传递过来的Intent值
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanner returns its result as a parcelable under ScanActivity.SCAN_RESULT; a
                // missing intent or a missing result ends here without a message.
                HmsScan obj = data.getParcelableExtra(ScanActivity.SCAN_RESULT);
                if (obj != null) {
                    String rawStr = obj.getOriginalValue();
                    MyLog.i(TAG, "rawStr="+ rawStr);
                    // The QR payload is read as JSON, and its MAC is bound to the logged-in phone
                    // number. Text that is not such JSON binds nothing.
                    QRCode qrCode = null;
                    try {
                        qrCode = JsonUtils.stringToObject(rawStr, QRCode.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (qrCode != null) {
                        bindDevice(new BindDeviceData(qrCode.getMac(), mTelStr));
                    }
                }
            }
        }
    }

    public void bindDevice(BindDeviceData bindDeviceBean) {
        // Binds the scanned MAC to the phone number. Success refreshes the list through
        // bindSuccess, a refusal shows the server message, and network errors show a toast only
        // while the app is in front.
        BaseApi.getBindApi().bindDevice(bindDeviceBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.success) {
                        bindSuccess(res.result);
                    } else {
                        ToastUtils.showCustomToast(res.message);
                    }
                }, throwable -> {
                    if (RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>dev throwable = " + throwable.toString());
                });
    }

    /**
     * 添加设备成功
     */
    public void bindSuccess(ServiceBindData vehicleServiceBindBean) {
        ToastUtils.showCustomToast(getString(R.string.bind_success));
        // The new vehicle appears only after the refetch, because the banner is always rebuilt
        // from the server list.
        mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
        mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
    }

    public void reportUnlockNum() {
        // Sent after a successful unlock reply; it uses the current page's MAC without colons and
        // the stored phone number, and the result is only logged.
        ReportUnlockNum reportUnlockNum = new ReportUnlockNum(mCurrentMac.replace(":", ""), SPUtils.getString(activity, Constants.TEL, "-1"));
        BaseApi.getDeviceApi().reportUnlockNum(reportUnlockNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.success) {
                        MyLog.i(TAG, "上传解锁次数成功");
                    } else {
                        MyLog.i(TAG, "上传解锁次数失败");
                    }
                }, throwable -> {
                    MyLog.i(TAG, ">>>>dev throwable = " + throwable.toString());
                });
    }

    /**
     * 上报车辆数据
     */
    private void dataReportToServer(String str) {
        // Sends nothing unless the current page's vehicle is connected, although parseBytes has
        // already saved the new values to preferences.
        if (isConnected(mCurrentMac)) {
            int spTotalMileage = SPUtils.getInt(activity, Constants.TOTAL_MILEAGE, -1);
            int spBattery = SPUtils.getInt(activity, Constants.BATTERY, -1);
            String spBleFault1 = SPUtils.getString(activity, Constants.FAULT_INFORMATION_1, "-1");
            String spBleFault2 = SPUtils.getString(activity, Constants.FAULT_INFORMATION_2, "-1");
            MyLog.i(TAG, "dataReportToServer str = " + str + ", mCurrentMac = " + mCurrentMac + ", battery = " + spBattery);
            // The two fault strings are joined, for example "05" and "00" give "0500". Mileage
            // goes as a string and battery as an int, and str is only used in the log.
            DataReportBean dataReportBean = new DataReportBean(spBleFault1 + spBleFault2, null, spTotalMileage + "", null, null, mCurrentMac.replace(":", ""), spBattery);
            BaseApi.getDeviceApi().dataReport(dataReportBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        if (res.success) {
                            MyLog.i(TAG, "数据上传成功");
                        } else {
                            MyLog.i(TAG, "" + res.message);
                        }
                    }, throwable -> {
                        MyLog.i(TAG, ">>>>dev getAllBindDevices throwable.getMessage() = " + throwable.getMessage());
                        if (String.valueOf(throwable.getMessage()).contains("500")) {
                            mHandler.sendEmptyMessage(MSG_TOKEN_INVALID);
                        } else if (String.valueOf(throwable.getMessage()).contains("503")) {
                            mHandler.sendEmptyMessage(MSG_SERVER_UNAVAILABLE);
                        }
                    });
        }
    }

    /**
     * Values carried in Message.what and dispatched by mHandler; each case below defines what
     * arg1, arg2 and obj mean for it.
     */
    public static final int MSG_BLE_CONNECT_STATUS = 22;//ble连接状态
    public static final int MSG_BLE_TOTAL_MILEAGE = 23;//ble总计里程
    public static final int MSG_BLE_BATTERY = 24;//ble电量
    public static final int MSG_BLE_FAULT_INFORMATION = 25;//ble故障码
    private static final int MSG_BLE_WRITE = 16;//ble写
    private static final int MSG_HEART_BEAT = 18;//心跳
    private static final int MSG_LOCK_IS_SUCCESS = 19;//推送给车主解锁结果
    private static final int MSG_UNLOCK_PUSH = 19;
    private static final int MSG_UNLOCK_IS_SUCCESS = 18;
    public static final int MSG_TOKEN_INVALID = 20;//token失效
    public static final int MSG_SERVER_UNAVAILABLE = 21;//服务器无法获取请求
    public static final int MSG_BLE_IS_CONNECTED = 33;//当前轮转页面的蓝牙是否已连接
    public static final int MSG_IS_BT_ON = 34;//蓝牙是否打开
    public static final int MSG_AUTO_CONNECT = 35;//自动连接
    public static final int MSG_GET_ALL_BIND_DEVICES = 36;//获取所有绑定的设备
    private static final int MSG_REMOVE_TOKEN = 37;

    /**
     * Heartbeat period in milliseconds, also used as the retry delay while no fj_key is known.
     */
    public static final int delayTime = 2000;
    /**
     * The bean last clicked, set in onPageClicked; MSG_UNLOCK_PUSH reads its authorization flag
     * and phone number.
     */
    private BindVehicleBean mBindVehicleBean;
    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the fragment.
     * All queued UI updates, writes and timers of this class run here.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BLE_WRITE:
                    // obj holds the frame bytes. They are dropped when the write characteristic
                    // has not yet been found by onServicesDiscovered.
                    byte[] bytes = (byte[]) msg.obj;
                    if (RootApplication.mBluetoothGattCharacteristic != null) {
                        Utils.write(RootApplication.mBluetoothGattCharacteristic, null, bytes);
                    }
                    break;
                case MSG_BLE_IS_CONNECTED:
                    // Ignored while Bluetooth is off, because MSG_IS_BT_ON has already drawn that
                    // state.
                    if (!Ble.getInstance().isBleEnable()) {
                        return;
                    }
                    boolean bleIsConnected = (boolean) msg.obj;
                    MyLog.i(TAG, "MSG_BLE_IS_CONNECTED bleIsConnected = " + bleIsConnected);
                    if (bleIsConnected) { //轮转页面的蓝牙已连接
                        btVisibleOrGone(View.GONE, View.GONE, View.VISIBLE);
                        mMileageIV.setImageResource(R.mipmap.mileage);
                    } else { //轮转页面的蓝牙未链接：电量置空灰色，电量灯灰色，电量百分比清空，里程灰色，里程百分比清空
                        mBatteryIV.setImageResource(R.mipmap.battery00);
                        mBatteryLightIV.setImageResource(R.mipmap.battery_gray);
                        mBatteryTV.setText("0%");
                        mMileageIV.setImageResource(R.mipmap.mileage_gray);
                        mMileageTV.setText("0");
                        mFaultInfoIV.setVisibility(View.GONE);
                        mFaultInfoGrayIV.setVisibility(View.VISIBLE);
                        btVisibleOrGone(View.GONE, View.VISIBLE, View.GONE);
                    }
                    break;
                case MSG_IS_BT_ON:
                    boolean isBTOn = (boolean) msg.obj;
                    MyLog.i(TAG, "MSG_IS_BT_ON isBTOn = " + isBTOn);
                    // When Bluetooth turns on, the open icon is shown and auto-connect runs at
                    // once. When it turns off, the heartbeat stops, the connected flag is cleared,
                    // any scan is stopped and the list is refetched so the pages redraw as not
                    // connected.
                    if (isBTOn) {
                        btVisibleOrGone(View.GONE, View.VISIBLE, View.GONE);
                        mHandler.sendEmptyMessage(MSG_AUTO_CONNECT);
                    } else {
                        btVisibleOrGone(View.VISIBLE, View.GONE, View.GONE);
                        mHandler.removeMessages(MSG_HEART_BEAT);
                        SPUtils.putBoolean(activity, Constants.BLE_IS_CONNECTED, Constants.FALSE);
                        mBatteryIV.setImageResource(R.mipmap.battery00);
                        mBatteryLightIV.setImageResource(R.mipmap.battery_gray);
                        mMileageIV.setImageResource(R.mipmap.mileage_gray);
                        mMileageTV.setText("0");
                        if (ble.isScanning()) {
                            ble.stopScan();
                        }
                        bleScanRssiDevices.clear();
                        mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                        mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
                    }
                    break;
                case MSG_AUTO_CONNECT:
                    // "-1" means no vehicle has ever been connected, so nothing is attempted. A
                    // MAC that is already connected is skipped too, and any other stored address
                    // is connected directly.
                    String spAutoMac = SPUtils.getString(activity, Constants.CONNECTED_BLE_MAC, "-1");
                    if (isConnected(spAutoMac)) {
                        return;
                    }
                    if (!spAutoMac.equals("-1") && ble != null) {
                        MyLog.i(TAG, "自动连接 spAutoMac = " + spAutoMac);
                        ble.connect(spAutoMac, connectCallback);
                    }
                    break;
                case MSG_BLE_CONNECT_STATUS:
                    boolean isBleConnected = (boolean) msg.obj;
                    MyLog.i(TAG, "MSG_BLE_CONNECT_STATUS isBleConnected = " + isBleConnected);
                    // A disconnect of any device leads here. The icons then follow the adapter
                    // state, the heartbeat stops, and the list is refetched so parse redraws pages
                    // from the updated preferences.
                    if (isBleConnected) {
                        btVisibleOrGone(View.GONE, View.GONE, View.VISIBLE);
                    } else { //蓝牙连接断开 不一定就是自己
                        if (ble != null && ble.isBleEnable()) {
                            btVisibleOrGone(View.GONE, View.VISIBLE, View.GONE);
                        } else {
                            btVisibleOrGone(View.VISIBLE, View.GONE, View.GONE);
                        }
                        mHandler.removeMessages(MSG_HEART_BEAT);
                        mHandler.removeMessages(MSG_GET_ALL_BIND_DEVICES);
                        mHandler.sendEmptyMessage(MSG_GET_ALL_BIND_DEVICES);
                    }
                    break;
                case MSG_BLE_FAULT_INFORMATION:
                    // When the current page is not connected, the icon is forced gray whatever obj
                    // says.
                    boolean faultMacIsConnected = isConnected(mCurrentMac);
                    if (!faultMacIsConnected) {
                        mFaultInfoIV.setVisibility(View.GONE);
                        mFaultInfoGrayIV.setVisibility(View.VISIBLE);
                        return;
                    }
                    boolean faultIsDisplay = (boolean) msg.obj;
                    if (faultIsDisplay) {
                        mFaultInformationRL.setEnabled(true);
                        mFaultInfoIV.setVisibility(View.VISIBLE);
                        mFaultInfoGrayIV.setVisibility(View.GONE);
                    } else {
                        mFaultInformationRL.setEnabled(false);
                        mFaultInfoIV.setVisibility(View.GONE);
                        mFaultInfoGrayIV.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_BLE_BATTERY:
                    boolean batteryMacIsConnected = isConnected(mCurrentMac);
                    // arg2 holds the percentage and arg1 the source (1 BLE, 2 server). Example: 45
                    // on a connected page shows battery05, the yellow light and "45%" if it came
                    // from BLE.
                    int battery = msg.arg2;
                    if (batteryMacIsConnected) { //当前轮转页面蓝牙已连接
                        if (mBatteryIV != null) {
                            // 0 matches no bar range, so the bar image stays unchanged while the
                            // light still turns red.
                            if (battery > 0 && battery <= 9) {
                                mBatteryIV.setImageResource(R.mipmap.battery01);
                            } else if (battery >= 10 && battery <= 19) {
                                mBatteryIV.setImageResource(R.mipmap.battery02);
                            } else if (battery >= 20 && battery <= 29) {
                                mBatteryIV.setImageResource(R.mipmap.battery03);
                            } else if (battery >= 30 && battery <= 39) {
                                mBatteryIV.setImageResource(R.mipmap.battery04);
                            } else if (battery >= 40 && battery <= 49) {
                                mBatteryIV.setImageResource(R.mipmap.battery05);
                            } else if (battery >= 50 && battery <= 59) {
                                mBatteryIV.setImageResource(R.mipmap.battery06);
                            } else if (battery >= 60 && battery <= 69) {
                                mBatteryIV.setImageResource(R.mipmap.battery07);
                            } else if (battery >= 70 && battery <= 79) {
                                mBatteryIV.setImageResource(R.mipmap.battery08);
                            } else if (battery >= 80 && battery <= 89) {
                                mBatteryIV.setImageResource(R.mipmap.battery09);
                            } else if (battery >= 90) {
                                mBatteryIV.setImageResource(R.mipmap.battery10);
                            }
                        }
                        if (mBatteryLightIV != null) {
                            // Thresholds: 0 to 20 red, 21 to 60 yellow, 61 and above green.
                            if (battery >= 0 && battery <= 20) {
                                mBatteryLightIV.setImageResource(R.mipmap.battery_red);
                            } else if (battery >= 21 && battery <= 60) {
                                mBatteryLightIV.setImageResource(R.mipmap.battery_yellow);
                            } else if (battery >= 61) {
                                mBatteryLightIV.setImageResource(R.mipmap.battery_green);
                            }
                        }
                        // On a connected page the bar and light follow either source, but the text
                        // shows only BLE values. On a disconnected page only server values change
                        // the text.
                        if (mBatteryTV != null) {
                            if (msg.arg1 == 1) {
                                mBatteryTV.setText(battery + "%");
                            }
                        }
                    } else {
                        if (mBatteryTV != null) {
                            if (msg.arg1 == 2) {
                                mBatteryTV.setText(battery + "%");
                            }
                        }
                    }
                    break;
                case MSG_BLE_TOTAL_MILEAGE: //区分是ble上传的1，还是last one解析的2，来判断按条件刷新
                    // Example: a server value of 1200 with arg1 2 is shown only while the current
                    // page is not connected; a BLE value with arg1 1 is shown only while it is
                    // connected.
                    int mileageSource = msg.arg1;
                    int totalMileage = msg.arg2;
                    boolean currentMacIsConnected = isConnected(mCurrentMac);
                    if (currentMacIsConnected) { //当前轮转页面蓝牙已连接
                        if (mMileageTV != null) {
                            if (mileageSource == 1) {
                                mMileageTV.setText(totalMileage + "");
                            }
                        }
                    } else {
                        if (mMileageTV != null) {
                            if (mileageSource == 2) {
                                mMileageTV.setText(totalMileage + "");
                            }
                        }
                    }
                    break;
                case MSG_GET_ALL_BIND_DEVICES:
                    dismissionDialog();
                    // Closes the progress dialog before the server fetch, so an unlock or lock
                    // dialog does not outlive the refresh.
                    getAllBindDevices();
                    break;
                case MSG_SERVER_UNAVAILABLE:
                    if (isAdded()) {
                        ToastUtils.showCustomToast(getString(R.string.service_unavailable));
                    }
                    break;
                case MSG_TOKEN_INVALID:
                    // The toast needs an attached fragment, but the login screen opens and the
                    // activity finishes either way.
                    if (isAdded()) {
                        ToastUtils.showCustomToast(getString(R.string.tokeninvalid));
                    }
                    gotoActivity(activity, LoginActivity.class);
                    activity.finish();
                    break;
                case MSG_REMOVE_TOKEN:
                    // Sent 3 s after MAIN_LOGOUT, after the link has been asked to disconnect.
                    SPUtils.setAccessToken(activity, "0");
                    break;
                case MSG_HEART_BEAT://发送心跳
                    // The heartbeat targets the stored MAC of the last connection, not
                    // mCurrentMac, so it keeps running while another page is shown.
                    String spMac = SPUtils.getString(activity, Constants.CONNECTED_BLE_MAC, "-1");
                    MyLog.i(TAG, "MSG_HEART_BEAT spMac= " + spMac);
                    if (!spMac.equals("-1")) {
                        // The key comes from the banner list. It is an empty string when the
                        // stored MAC is not in that list, and then nothing is sent until it is.
                        String fjKey = getFjKey(spMac);
                        if (fjKey.isEmpty()) {
                            mHandler.sendEmptyMessageDelayed(MSG_HEART_BEAT, delayTime);
                            break;
                        }
                        String bleHeartBeat = UpdateUtils.bleHeartBeat(activity, "0e", spMac.replace(":", ""), fjKey);
                        MyLog.i(TAG, "发送心跳 = " + bleHeartBeat);
                        if (RootApplication.mBluetoothGattCharacteristic != null) {
                            Utils.write(RootApplication.mBluetoothGattCharacteristic, null, ByteUtils.hexStr2Bytes(bleHeartBeat));
                        }
                        // The heartbeat re-posts itself every delayTime (2000 ms) while a MAC is
                        // stored. It stops only when MSG_HEART_BEAT is removed elsewhere, at the
                        // latest when this fragment is destroyed.
                        mHandler.sendEmptyMessageDelayed(MSG_HEART_BEAT, delayTime);
                    }
                    break;
                case MSG_UNLOCK_PUSH:
                    // Acts only for beans whose isAuthorized() is true. A stored status of 1 sends
                    // the unlock-success text to the bean's phone number, and any other status
                    // sends the unlock-fail text.
                    int spLockStatus = SPUtils.getInt(activity, Constants.BLE_LOCK_STATUS, -1);
                    if (spLockStatus == 1) {//解锁状态 解锁成功
                        if (mBindVehicleBean != null) {
                            if (mBindVehicleBean.isAuthorized()) {
                                startPushToOwner(getString(R.string.unlock_success), mBindVehicleBean.getTel());
                            }
                        }
                    } else {//非解锁状态 解锁失败
                        if (mBindVehicleBean != null) {
                            if (mBindVehicleBean.isAuthorized()) {
                                startPushToOwner(getString(R.string.unlock_fail), mBindVehicleBean.getTel());
                            }
                        }
                    }
                    break;
            }
        }
    };
}
