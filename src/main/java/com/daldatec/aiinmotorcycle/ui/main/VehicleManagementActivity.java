/*
 * Shows each vehicle bound to the stored phone number as a group in an expandable list, with the
 * numbers it has been authorized to as its children. Every onResume reads the number and chains
 * two requests. The bound-device reply fills groupItemList, then the authorization reply is
 * matched to groups by MAC to fill child. Only then is a new adapter attached and its listeners
 * set. A group click opens VehicleAuthorizeActivity for that MAC, and a child click opens a dialog
 * that can cancel that authorization and, on success, reload both lists.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityVehicleManagementBinding;
import com.daldatec.aiinmotorcycle.ui.data.AuthorizeBean;
import com.daldatec.aiinmotorcycle.ui.data.AuthorizeList;
import com.daldatec.aiinmotorcycle.ui.data.BindList;
import com.daldatec.aiinmotorcycle.ui.data.ChildItem;
import com.daldatec.aiinmotorcycle.ui.data.GroupItem;
import com.daldatec.aiinmotorcycle.ui.data.ServiceAuthorizeBean;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.page.adapter.MyBaseExpandableListAdapter;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VehicleManagementActivity extends BaseActivity<NoViewModel, ActivityVehicleManagementBinding> {

    public static final String TAG = "VehicleManagementActivity6";
    private ExpandableListView mExpandableListView;
    /**
     * Parallel to groupItemList: child.get(i) holds the authorizations whose MAC equals group i's
     * MAC.
     */
    private List<List<ChildItem>> child;
    private List<GroupItem> groupItemList;
    /**
     * Replaced on every reload, which is why initListener attaches the listeners again to each new
     * adapter.
     */
    private MyBaseExpandableListAdapter myAdapter;

    private String phone = "";
    AlertDialog unAuthorizeDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_management);
        noBaseBar();
        initUI();
        mExpandableListView = findViewById(R.id.id_expandlv);

    }

    public void initUI(){
        bindingView.setManage(this);
    }

    public void back(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "onResume");
        // Reloading here refreshes the list on first show and again when returning from
        // VehicleAuthorizeActivity.
        phone = SPUtils.getString(this, Constants.TEL, "-1");
        getAllBindDevices();
    }


    /**
     * 获取所有已绑定的设备
     */
    private void getAllBindDevices() {
        // Both lists are replaced before the request, so a reload starts empty instead of
        // appending to the previous groups.
        groupItemList = new ArrayList<>();
        child = new ArrayList<>();
        BaseApi.getDeviceApi()
                .getBindDeviceAndAuthorizeID(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(req -> {
                    if(req.success) {
                        BindList bindList = req.result;
                        parse(bindList);
                    } else {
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

        // A null bindList adds no groups but still moves on to the authorization request. The
        // adapter is then still built once that second request succeeds.
        List<ServiceAuthorizeBean> bindBeans = bindList.bindList;
        if(bindBeans != null) {
            int listSize = bindBeans.size();
            MyLog.i(TAG, "BindListSize  = " + listSize);
            GroupItem groupItem;
            for (int i = 0; i < listSize; i++) {
                // Each group uses the device MAC for both of its first two values and 0 for the
                // third.
                groupItem = new GroupItem(bindBeans.get(i).mac, bindBeans.get(i).mac,
                        0);
                groupItemList.add(groupItem);
            }
        }

        getAllAuthorizeID();
    }

    /**
     * 获取已授权的车辆列表
     */
    public void getAllAuthorizeID() {
        BaseApi.getDeviceApi()
                .getAllAuthorizeID(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(req -> {
                    if(req.success) {
                        AuthorizeList authorizeList = req.result;
                        parse(authorizeList);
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
     * 解析AuthorizeList
     */
    private void parse(AuthorizeList authorizeList) {

        // When the authorization list is null, no child lists are added at all, but the adapter is
        // still built below.
        List<ServiceAuthorizeBean> authorizeBeans = authorizeList.authorizeList;
        List<ChildItem> childItems = new ArrayList<>();
        if(authorizeBeans != null) {
            int listSize = authorizeBeans.size();
            MyLog.i(TAG, "AuthorizeListSize  = " + listSize);

            String mac;
            String fjKey;
            String nickname;
            String tel;

            // For each group, every authorization is scanned and those with the same MAC are
            // collected. For example, groups A and B with authorizations (A,t1), (B,t2), (A,t3)
            // give children [t1,t3] for A and [t2] for B.
            for (int j = 0; j < groupItemList.size(); j++) {
                for (int k = 0; k < listSize; k++) {
                    mac = authorizeBeans.get(k).mac;
                    fjKey = authorizeBeans.get(k).fj_key;
                    nickname = authorizeBeans.get(k).nickname;
                    tel = authorizeBeans.get(k).tel;

                    if(groupItemList.get(j).getMac().equals(authorizeBeans.get(k).mac)) {
                        childItems.add(new ChildItem(mac, fjKey, nickname, tel));
                    }
                }
                // A copy is stored because the same childItems list is cleared and reused for the
                // next group.
                child.add(new ArrayList<>(childItems));
                childItems.clear();
            }
        }

        // The adapter is created only after both lists are complete. initListener must follow,
        // since it reads myAdapter.
        myAdapter = new MyBaseExpandableListAdapter(this, groupItemList, child);
        mExpandableListView.setAdapter(myAdapter);

        initListener();

    }

    private void initListener() {
        myAdapter.setOnItemClickListener(new MyBaseExpandableListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupItem grope) {

                MyLog.i(TAG, "name = " + grope.getName() + ", imei = " + grope.getMac() + ", " + grope.getLockStatus());
                Intent intent = new Intent(VehicleManagementActivity.this, VehicleAuthorizeActivity.class);
                // The MAC travels as the "mac" extra, which VehicleAuthorizeActivity reads in its
                // onCreate.
                intent.putExtra("mac", grope.getMac());
                VehicleManagementActivity.this.startActivity(intent);
                VehicleManagementActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);

            }
        });


        myAdapter.setOnCancelAuthItemClickListener(new MyBaseExpandableListAdapter.OnCancelAuthItemClickListener() {
            @Override
            public void onItemClick(ChildItem child) {
                MyLog.i(TAG, "mac = " + child.getMac() + ", getAuthorizeKey = " + child.getAuthorizeKey() + ", nickname = " + child.getNickname()+ ", tel = " + child.getTel());

                // The request names the vehicle MAC, the signed-in phone number and the authorized
                // number taken from the child row.
                AuthorizeBean authorizeBean = new AuthorizeBean(child.getMac(), phone, child.getTel());
                showUnAuthorizeDialog(authorizeBean, child.getNickname());
            }
        });

    }

    /**
     *  显示取消授权的对话框
     */
    public void showUnAuthorizeDialog(AuthorizeBean authorizeBean, String nickname){
        // A dialog left from an earlier click is dismissed, so only one is on screen. The window
        // is the screen width less 200 pixels (1080 gives 880) and 500 pixels high.
        if (unAuthorizeDialog != null) {
            unAuthorizeDialog.dismiss();
        }
        View v = LayoutInflater.from(this).inflate(R.layout.unauthorize_dialog, null);

        unAuthorizeDialog = new AlertDialog.Builder(this).create();
        unAuthorizeDialog.show();
        unAuthorizeDialog.setCancelable(true);
        Window window = unAuthorizeDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_ble_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Utils.getScreenWidth(this) - 200;
        params.height = 500;
        window.setAttributes(params);
        window.setContentView(v);

        TextView nicknameTv = v.findViewById(R.id.id_unauthorize_nickname_tv);
        // The is_cancel_authorize string is formatted with the child's nickname.
        nicknameTv.setText(getString(R.string.is_cancel_authorize, nickname));

        // The view with id_cancel_authorize_tv closes the dialog, shows a progress dialog and
        // sends the cancellation. The id_unbind_tv view only closes the dialog.
        TextView cancel = v.findViewById(R.id.id_cancel_authorize_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unAuthorizeDialog.dismiss();
                showDialog(getString(R.string.cancel_authorizeing));
                cancelAuthorize(authorizeBean);
            }
        });

        TextView confirm = v.findViewById(R.id.id_unbind_tv);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unAuthorizeDialog.dismiss();

            }
        });

    }

    /**
     * 取消授权
     */
    public void cancelAuthorize(AuthorizeBean authorizeBean) {
        // Every outcome dismisses the progress dialog: directly on failure or network error, and
        // through cancelAuthorizeSuccess on success.
        BaseApi.getDeviceApi()
                .cancelAuthorize(authorizeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(req -> {
                    if(req.success) {
                        cancelAuthorizeSuccess();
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

    private void cancelAuthorizeSuccess() {
        ToastUtils.showCustomToast(getString(R.string.cancel_authorize_success));
        dismissionDialog();
        // The full reload rebuilds groups and children, so the cancelled number disappears from
        // the list.
        getAllBindDevices();

    }

}
