/*
 * Lets the owner grant another phone number access to the vehicle whose MAC arrives in the "mac"
 * intent extra. Tapping authorize posts a delayed handler message. The handler reads the entered
 * number, shows a progress dialog and sends an AuthorizeBean of the MAC, the owner's stored number
 * and the entered number. On success a push is sent to the entered number, and a successful push
 * closes the activity. Server failures and network errors at either step dismiss the progress
 * dialog and show a toast.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityVehicleAuthorizeBinding;
import com.daldatec.aiinmotorcycle.ui.data.AuthorizeBean;
import com.daldatec.aiinmotorcycle.ui.data.PushBean;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VehicleAuthorizeActivity extends BaseActivity<NoViewModel, ActivityVehicleAuthorizeBinding> {

    public static final String TAG = "VehicleAuthorizeActivity";
    private String mac  = "";
    private String phone = "";

    private static final int MSG_AUTHORIZE     = 1;

    /**
     * Set by the handler and read later by startPush. The push therefore goes to the number
     * captured when authorization was sent, even if the field is edited meanwhile.
     */
    private String mAuthorizeNumberStr = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_authorize);
        mac = getIntent().getStringExtra("mac");

        noBaseBar();
        initUI();
    }

    public void initUI(){
        bindingView.setAuthorize(this);
    }

    public void back(){
        finish();
    }

    public void deletePhoneNumber(){
        bindingView.idAuthorizeNumberEt.setText("");
    }

    /**
     * Any pending message is removed before a new one is posted with a 100 ms delay, so taps
     * within that window produce one request. For example, two taps 50 ms apart give a single send
     * 100 ms after the second tap.
     */
    public void authorize(){
        MyLog.i(TAG, "authorize");
        mHandler.removeMessages(MSG_AUTHORIZE);
        mHandler.sendEmptyMessageDelayed(MSG_AUTHORIZE, 100L);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_AUTHORIZE) {
                mAuthorizeNumberStr = bindingView.idAuthorizeNumberEt.getText().toString();
                // An empty field stops here with a toast, before any progress dialog is shown or
                // request is made.
                if(TextUtils.isEmpty(mAuthorizeNumberStr)) {
                    ToastUtils.showCustomToast(getString(R.string.phone_number_not_null));
                    return;
                }
                showDialog(getString(R.string.authorizeing));
                // The owner's number is re-read from SPUtils on each attempt, defaulting to "-1"
                // if none is stored.
                phone = SPUtils.getString(VehicleAuthorizeActivity.this, Constants.TEL, "-1");
                AuthorizeBean authorizeBean = new AuthorizeBean(mac, phone, mAuthorizeNumberStr);
                startAuthorize(authorizeBean);
            }

        }
    };

    /**
     * 开始授权
     */
    public void startAuthorize(AuthorizeBean authorizeBean) {

        BaseApi.getDeviceApi()
                .startAuthorize(authorizeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(req -> {
                    if(req.success) {
                        authorizeSuccess();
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
     * 授权成功后发送授权成功的推送
     */
    private void authorizeSuccess(){
        // The success toast appears as soon as the push request is started, without waiting for
        // the push reply.
        startPush();
        ToastUtils.showCustomToast(getString(R.string.authorize_success));
    }

    /**
     * 发送授权成功的推送
     */
    public void startPush() {
        String nickname = SPUtils.getString(this, Constants.NICKNAME, "-1");
        // The push is built from the app name, the stored nickname (or "-1") joined with the
        // authorize_to_you text, the literal "Android", the authorize label, the authorized number
        // and null.
        PushBean pushBean = new PushBean(getString(R.string.app_name),
                nickname + getString(R.string.authorize_to_you),
                "Android", getString(R.string.authorize), mAuthorizeNumberStr, null);

        BaseApi.getDeviceApi()
                .startPush(pushBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(req -> {
                    if(req.success) {
                        pushSuccess();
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

    private void pushSuccess() {
        finish();
    }

}
