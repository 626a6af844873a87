/*
 * Signs a user in with a phone number and password and, on success, stores the returned profile
 * data and access token before opening MainActivity. The login button posts a delayed message to
 * mHandler, which reads and checks the fields, shows a progress dialog and calls the login API
 * through RxJava, observing on the main thread. Links open the password-reset and registration
 * screens.
 */
package com.daldatec.aiinmotorcycle.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.daldatec.aiinmotorcycle.MainActivity;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityLoginBinding;
import com.daldatec.aiinmotorcycle.ui.data.ServiceLoginData;
import com.daldatec.aiinmotorcycle.ui.data.UserLoginData;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity<NoViewModel, ActivityLoginBinding> {

    public static final String TAG = "LoginActivity";

    /**
     * Message code for mHandler. startLogin removes any pending copy before posting, so several
     * taps within 200 ms send one request.
     */
    private static final int LOGIN_IN = 1;

    public String phoneNumber;
    public String password;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
            switch (type) {

                case LOGIN_IN:

                    phoneNumber = bindingView.idLoginPhoneNumberEt.getText().toString();
                    password = bindingView.idLoginPasswordEt.getText().toString();
                    // Only emptiness is checked here: if either field is blank, one shared toast
                    // is shown and no request is sent.
                    if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
                        ToastUtils.showCustomToast(getString(R.string.isnot_null));
                        return;
                    }
                    // Each response branch below and the error path dismiss this dialog; the
                    // success branch does so inside loginSuccess.
                    showDialog(getString(R.string.loading));
                    UserLoginData data = new UserLoginData(phoneNumber, password);
                    login(data);

                    break;

                default:

                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        noBaseBar();
        initUI();
    }

    private void initUI() {
        bindingView.setLogin(this);

        bindingView.idLoginShowHidePasswordTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bindingView.idLoginPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bindingView.idLoginPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    /**
     * 跳转忘记密码页面
     */
    public void startForgetPassword() {
        // Opens the reset screen while keeping this one; a successful reset there opens a new
        // LoginActivity.
        gotoActivity(this, ForgetPasswordActivity.class);
    }

    /**
     * 开始登录
     */
    public void startLogin() {
        mHandler.removeMessages(LOGIN_IN);
        mHandler.sendEmptyMessageDelayed(LOGIN_IN, 200);
    }

    public void login(UserLoginData data) {
        BaseApi.getLoginApi()
                .getLogin(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResult -> {
                    if (loginResult.success) {
                        loginSuccess(loginResult.result);
                        // Hides an inline error left visible by an earlier 400003 response.
                        bindingView.idLoginPasswordErrorLl.setVisibility(View.GONE);
                    } else if (loginResult.success == Constants.FALSE && loginResult.code != 400003) {
                        dismissionDialog();
                        ToastUtils.showCustomToast(loginResult.message);
                    } else if (loginResult.code == 400003) {
                        bindingView.idLoginPasswordErrorLl.setVisibility(View.VISIBLE);
                        dismissionDialog();
                    }
                }, throwable -> {
                    dismissionDialog();
                    // When both conditions hold, the network-error toast is shown once.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("Failed to connect")) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    } else if (RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>yzh login throwable = " + throwable.toString());
                });
    }

    /**
     * Persists nickname, tel and the bind count through SPUtils, and mac is only logged. All
     * stores complete before MainActivity is opened, and finish removes the login screen from the
     * back stack.
     */
    private void loginSuccess(ServiceLoginData data) {
        dismissionDialog();
        String nickname = data.userInfo.nickname;
        String tel = data.userInfo.tel;

        MyLog.i(TAG, "nickname = " + nickname);
        MyLog.i(TAG, "tel = " + tel);
        SPUtils.putString(this, Constants.NICKNAME, nickname);
        SPUtils.putString(this, Constants.TEL, tel);

        String token = data.token;
        // The token goes through SPUtils.setAccessToken rather than a plain key write.
        SPUtils.setAccessToken(this, token);

        String mac = data.mac;
        int bindNum = data.bindNum;

        MyLog.i(TAG, "mac = " + mac);
        MyLog.i(TAG, "bindnum = " + bindNum);
        SPUtils.putInt(this, Constants.BINDNUM, bindNum);

        gotoActivity(this, MainActivity.class);
        finish();
    }

    /**
     * Opens registration without finishing this screen.
     */
    public void registerUser() {
        gotoActivity(this, RegisterActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
