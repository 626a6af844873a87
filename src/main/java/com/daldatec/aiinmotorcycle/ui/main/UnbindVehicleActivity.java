/*
 * Lists the vehicles bound to the stored phone number and lets the user unbind one of them.
 * onCreate builds an empty RecyclerView adapter, wires the item click, reads the phone number from
 * SPUtils and requests the bound devices, whose parse step fills the shared mBindVehicleBeans
 * list. A click records the item's MAC in mUnBindMac and opens a confirm dialog, and confirming
 * sends an unbind request for that MAC and number. On success the adapter is rebuilt and the list
 * fetched again. If the unbound MAC matches the stored connected BLE device, a disconnect event is
 * also posted.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityUnbindVehicleBinding;
import com.daldatec.aiinmotorcycle.ui.data.BindDeviceData;
import com.daldatec.aiinmotorcycle.ui.data.BindList;
import com.daldatec.aiinmotorcycle.ui.data.BindVehicleBean;
import com.daldatec.aiinmotorcycle.ui.data.ServiceAuthorizeBean;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.page.adapter.BindVehicleAdapter;
import com.daldatec.aiinmotorcycle.ui.page.adapter.SpaceItemDecoration;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.EventType;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnbindVehicleActivity extends BaseActivity<NoViewModel, ActivityUnbindVehicleBinding> {

    public static final String TAG = "UnbindVehicleActivity6";

    private RecyclerView mBindVehicleRV;
    /**
     * Backing list shared with mBindVehicleAdapter. parse appends to it, and initAdapter replaces
     * it with a new empty list, so a refresh starts from nothing instead of adding the same rows
     * twice.
     */
    private List<BindVehicleBean> mBindVehicleBeans;
    private BindVehicleAdapter mBindVehicleAdapter;
    /**
     * Assigned only in onResume. unbindSuccess posts through it, so that path depends on the
     * activity having resumed at least once.
     */
    private EventBus eventBus;

    /**
     * Phone number read from SPUtils under Constants.TEL in onCreate, defaulting to "-1". It keys
     * both the bound-device request and the unbind request.
     */
    private String mTelStr;
    AlertDialog unBindVehicleDialog;
    /**
     * MAC of the last clicked item. It is set before the dialog opens and read when confirm is
     * pressed and again in unbindSuccess, so the value in place when the reply arrives is the one
     * that gets compared.
     */
    private String mUnBindMac;
    private LinearLayout mBackLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_vehicle);
        noBaseBar();
        initUI();

        mBindVehicleRV = findViewById(R.id.id_bind_vehicle_rv);
        initAdapter();
        initListener();
        // Read before getAllBindDevices because that request sends mTelStr. When no number is
        // stored, the literal "-1" is sent.
        mTelStr = SPUtils.getString(this, Constants.TEL, "-1");
        getAllBindDevices();
    }

    public void initUI(){
        bindingView.setUnbind(this);
    }

    public void back(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventBus = EventBus.getDefault();
    }


    /**
     * Creates a fresh list and adapter and attaches them to the RecyclerView. The click listener
     * belongs to the adapter, so each call must be followed by initListener, as onCreate and
     * unbindSuccess both do.
     */
    private void initAdapter() {
        mBindVehicleBeans = new ArrayList<>();
        mBindVehicleAdapter = new BindVehicleAdapter(this, (ArrayList<BindVehicleBean>) mBindVehicleBeans);
        mBindVehicleRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The decoration is added once only, so repeated calls from unbindSuccess keep the 30
        // spacing as it is.
        if (mBindVehicleRV.getItemDecorationCount() == 0) {
            mBindVehicleRV.addItemDecoration(new SpaceItemDecoration(30));
        }
        mBindVehicleRV.getItemAnimator().setChangeDuration(300);
        mBindVehicleRV.getItemAnimator().setMoveDuration(300);
        mBindVehicleRV.setAdapter(mBindVehicleAdapter);

    }

    /**
     * 点击某一项弹出解绑对话框
     */
    private void initListener() {

        mBindVehicleAdapter.setOnItemClickListener(new BindVehicleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BindVehicleBean viewModel, int position) {
                // Kept in the field rather than passed along, because the confirm button builds
                // its BindDeviceData from mUnBindMac.
                mUnBindMac  = viewModel.getMac();

                MyLog.i(TAG,"name = " + viewModel.getName() + ", mUnBindMac = " + mUnBindMac + ", lockStatus = " + viewModel.getLockStatus());
                showUnBindVehicleDialog(viewModel);

            }
        });
    }

    /**
     * 获取所有已绑定的设备
     */
    private void getAllBindDevices() {
        // Results are observed on the main thread, so parse can touch the adapter directly. A
        // server failure dismisses the progress dialog and shows the server's message. A network
        // error shows a toast only while the app is in front.
        BaseApi.getDeviceApi()
                .getBindDeviceAndAuthorizeID(mTelStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(req -> {
                    if(req.success) {
                        BindList bindList = req.result;
                        parse(bindList);
                    } else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(req.message);
                    }
                }, throwable -> {
                    if(RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>abc throwable = " + throwable.toString());
                });
    }

    /**
     * 解析bind_list
     */
    private void parse(BindList bindList) {

        // A null bindList leaves the list unchanged and skips the notify. Otherwise each server
        // entry becomes one row: its MAC as both of the first two values, its key, a not-connected
        // Bluetooth icon and text, 0, its nickname and tel, and false for the last two flags.
        List<ServiceAuthorizeBean> bindBeans = bindList.bindList;
        if(bindBeans != null) {
            int listSize = bindBeans.size();
            MyLog.i(TAG, "BindListSize  = " + listSize);
            String mac;
            String fjKey;
            String nickname;
            String tel;
            for (int i = 0; i < listSize; i++) {
                    mac = bindBeans.get(i).mac;
                    fjKey = bindBeans.get(i).fj_key;
                    nickname = bindBeans.get(i).nickname;
                    tel = bindBeans.get(i).tel;
                    mBindVehicleBeans.add(new BindVehicleBean(mac, mac, fjKey, R.mipmap.bt_not_connected,
                           getString(R.string.not_connect_bt), 0, nickname, tel, false, false));
            }
            // One full refresh after all rows are added, rather than one per item.
            mBindVehicleAdapter.notifyDataSetChanged();
        }

    }

    /**
     *  显示解绑车辆的对话框
     */
    public void showUnBindVehicleDialog(BindVehicleBean viewModel){
        // A dialog left from an earlier click is dismissed, so only one is on screen.
        if (unBindVehicleDialog != null) {
            unBindVehicleDialog.dismiss();
        }
        View v = LayoutInflater.from(this).inflate(R.layout.unbind_vehicle_dialog, null);

        unBindVehicleDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first, then its window is sized and given the inflated view. The
        // width is the screen width less 200 pixels (a 1080-pixel screen gives 880), and the
        // height is fixed at 500 pixels.
        unBindVehicleDialog.show();
        unBindVehicleDialog.setCancelable(true);
        Window window = unBindVehicleDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_ble_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Utils.getScreenWidth(this) - 200;
        params.height = 500;
        window.setAttributes(params);
        window.setContentView(v);

        TextView cancel = v.findViewById(R.id.id_cancel_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unBindVehicleDialog.dismiss();
            }
        });

        TextView confirm = v.findViewById(R.id.id_unbind_tv);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog closes and a progress dialog takes its place until
                // unbindDevice's reply dismisses it.
                unBindVehicleDialog.dismiss();
                showDialog(getString(R.string.unbounding));
                BindDeviceData bindDeviceData = new BindDeviceData(mUnBindMac, mTelStr);
                unbindDevice(bindDeviceData);

            }
        });

    }

    /**
     * 解绑设备
     */
    public void unbindDevice(BindDeviceData bindDeviceData) {

        // On success unbindSuccess runs before the progress dialog is dismissed. Every outcome,
        // including a network error, dismisses it.
        BaseApi.getBindApi()
                .unbindDevice(bindDeviceData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(req -> {
                    if(req.success) {
                        unbindSuccess();
                        dismissionDialog();
                    } else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(req.message);
                    }
                }, throwable -> {
                    dismissionDialog();
                    if(RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>abc throwable = " + throwable.toString());
                });

    }

    /**
     * 解绑成功的回调
     */
    public void unbindSuccess(){
        dismissionDialog();
        ToastUtils.showCustomToast(getString(R.string.unbind_success));

        //刷新列表
        initAdapter();
        initListener();
        getAllBindDevices();

        //已经连接的蓝牙设备解绑，断开连接
        String connectedBleMac = SPUtils.getString(this, Constants.CONNECTED_BLE_MAC,"-1");
        // The stored MAC defaults to "-1" when nothing is connected. Equality with
        // Utils.str2Mac(mUnBindMac) therefore holds only when the unbound vehicle is the one
        // recorded as connected.
        if(connectedBleMac.equals(Utils.str2Mac(mUnBindMac))) {
            // MAIN_BLE_DISCONNECTED is posted to other subscribers, and the stored connected MAC is
            // then reset to "-1".
            eventBus.post(new EventType(EventType.MAIN_BLE_DISCONNECTED, ""));
            SPUtils.putString(this, Constants.CONNECTED_BLE_MAC, "-1");
        }

    }

}
