/*
 * Runs the registration screen: it checks the phone number, verification code, password,
 * confirmation and agreement checkbox, then calls the login API through RxJava. The public methods
 * startGetVerificationCode and startRegister do not call the network themselves; they post a
 * message to mHandler. The handler reads the views, runs the checks and calls getVerificationCode
 * or registerUser. The checks store their results in the m-prefixed fields. The countdown timer
 * disables the code button for 60 seconds once a code is requested. A successful registration
 * opens LoginActivity and finishes this screen.
 */
package com.daldatec.aiinmotorcycle.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityRegisterBinding;
import com.daldatec.aiinmotorcycle.ui.data.UserGetVerificationCodeData;
import com.daldatec.aiinmotorcycle.ui.data.UserRegisterData;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity<NoViewModel, ActivityRegisterBinding> {

    public static final String TAG = "RegisterActivity";

    /**
     * Written only when a verification code is requested; registration reads the number into
     * mPhoneNumber instead.
     */
    public String phoneNumber;
    public String password;

    /**
     * The checks fill these fields in order and return at the first failure, so the later fields
     * keep values from an earlier attempt.
     */
    private String mPhoneNumber;
    private String mVerificationCode;
    private String mInputPassword;
    private String mConfirmPassword;

    /**
     * Created in onCreate; startGetVerificationCode and onDestroy call it without a null check, so
     * they depend on onCreate having run.
     */
    private MyCountDownTimer myCountDownTimer = null;

    private static final int MSG_GET_VERIFICATION_CODE = 1;
    private static final int MSG_REGISTER = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so both branches can touch views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_GET_VERIFICATION_CODE:
                    // Reads the text box again instead of using mPhoneNumber;
                    // startGetVerificationCode checked this text just before queuing the message
                    // with no delay.
                    phoneNumber = bindingView.idRegisterNumberEt.getText().toString();
                    UserGetVerificationCodeData userGetVerificationCodeData = new UserGetVerificationCodeData(phoneNumber);
                    getVerificationCode(userGetVerificationCodeData);
                    break;
                case MSG_REGISTER:
                    mPhoneNumber = bindingView.idRegisterNumberEt.getText().toString();
                    // Same three phone checks as startGetVerificationCode: not empty, at least 11
                    // characters, numeric. Only a minimum length is enforced, so "1380013800" (10
                    // digits) is rejected while 12 digits pass.
                    if (TextUtils.isEmpty(mPhoneNumber)) {
                        ToastUtils.showCustomToast(getString(R.string.phone_number_not_null));
                        return;
                    } else {
                        if (mPhoneNumber.length() < 11) {
                            ToastUtils.showCustomToast(getString(R.string.phone_number_length_is_less_than_eleven));
                            return;
                        } else {
                            if (!Utils.isNumeric(mPhoneNumber)) {
                                ToastUtils.showCustomToast(getString(R.string.phone_numbers_can_only_be_numbers));
                                return;
                            }
                        }
                    }

                    mVerificationCode = bindingView.idRegisterVerificationCodeEt.getText().toString();
                    if (TextUtils.isEmpty(mVerificationCode)) {
                        ToastUtils.showCustomToast(getString(R.string.verification_code_not_null));
                        return;
                    }
                    mInputPassword = bindingView.idRegisterPasswordEt.getText().toString();
                    if (TextUtils.isEmpty(mInputPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.password_not_null));
                        return;
                    } else {
                        // The length check runs before the letter-and-digit check, so "ab12" gets
                        // the too-short message whatever its content.
                        if (mInputPassword.length() < 6) {
                            ToastUtils.showCustomToast(getString(R.string.password_length_is_less_than_six));
                            return;
                        } else {
                            if (!Utils.isLetterDigit(mInputPassword)) {
                                ToastUtils.showCustomToast(getString(R.string.password_should_contain_letters_and_numbers));
                                return;
                            }
                        }
                    }
                    mConfirmPassword = bindingView.idRegisterConfirmPasswordEt.getText().toString();
                    if (TextUtils.isEmpty(mConfirmPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.confirm_password_not_null));
                        return;
                    } else {
                        if (mConfirmPassword.length() < 6) {
                            ToastUtils.showCustomToast(getString(R.string.confirm_password_length_is_less_than_six));
                            return;
                        } else {
                            if (!Utils.isLetterDigit(mConfirmPassword)) {
                                ToastUtils.showCustomToast(getString(R.string.confirm_password_should_contain_letters_and_numbers));
                                return;
                            }
                        }
                    }
                    // Compared only after both strings pass their own checks, so the mismatch
                    // message appears only when both are well formed.
                    if (!mInputPassword.equals(mConfirmPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.password_confirm_password_not_equal));
                        return;
                    }
                    // The agreement checkbox is checked last; nothing is sent until every earlier
                    // check has passed.
                    if (!bindingView.idRegisterAgreeCb.isChecked()) {
                        ToastUtils.showCustomToast(getString(R.string.please_agree_to_the_service_agreement));
                        return;
                    }

                    MyLog.i(TAG, ">>>dev mPhoneNumber = " + mPhoneNumber);

                    // The dialog opens before the request; every result path in registerUser
                    // closes it again.
                    showDialog(getString(R.string.registering));
                    UserRegisterData userRegisterData = new UserRegisterData(mPhoneNumber, mVerificationCode, mInputPassword);
                    registerUser(userRegisterData);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        noBaseBar();
        initUI();

        // 60 second resend countdown, ticking once per second
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    }

    private void initUI() {
        bindingView.setRegister(this);
        // When checked, HideReturnsTransformationMethod shows the password as plain text; when
        // unchecked, PasswordTransformationMethod masks it again. The confirm field below works
        // the same way.
        bindingView.idRegisterShowHidePasswordTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bindingView.idRegisterPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bindingView.idRegisterPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        bindingView.idRegisterShowHideConfirmPasswordTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bindingView.idRegisterConfirmPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bindingView.idRegisterConfirmPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    /**
     * Checks the number before anything is sent, so an invalid number neither starts the countdown
     * nor queues a request.
     */
    public void startGetVerificationCode() {
        MyLog.i(TAG,"startGetVerificationCode");
        mPhoneNumber = bindingView.idRegisterNumberEt.getText().toString();
        if(TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtils.showCustomToast(getString(R.string.phone_number_not_null));
            return;
        } else {
            if(mPhoneNumber.length() < 11) {
                ToastUtils.showCustomToast(getString(R.string.phone_number_length_is_less_than_eleven));
                return;
            } else {
                if(!Utils.isNumeric(mPhoneNumber)) {
                    ToastUtils.showCustomToast(getString(R.string.phone_numbers_can_only_be_numbers));
                    return;
                }
            }
        }
        // The countdown starts before the request and runs even if the request later fails, so the
        // button stays locked for the full 60 seconds.
        myCountDownTimer.start();
        // Removing pending messages first means a fast second tap replaces the queued request
        // instead of adding another.
        mHandler.removeMessages(MSG_GET_VERIFICATION_CODE);
        mHandler.sendEmptyMessageDelayed(MSG_GET_VERIFICATION_CODE,0);
    }

    /**
     * Sends on the io scheduler and handles the result on the main thread. Success shows a
     * "message sent" toast. A failed response shows the server's message, and an error shows a
     * network toast and is logged.
     */
    public void getVerificationCode(UserGetVerificationCodeData userGetVerificationCodeData) {
        BaseApi.getLoginApi()
            .getVerificationCode(userGetVerificationCodeData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(stringDataResponse -> {
                if (stringDataResponse.success) {
                    ToastUtils.showCustomToast(getString(R.string.the_message_has_been_sent_please_pay_attention_to_the_message_later));
                } else {
                    dismissionDialog();
                    ToastUtils.showCustomToast(stringDataResponse.message);
                }
            }, throwable -> {
                dismissionDialog();

                // The network-error toast appears only when RootApplication reports the app in the
                // foreground; the error is logged either way.
                if (RootApplication.getInstance().getIsFront()) {
                    ToastUtils.showCustomToast(getString(R.string.net_error));
                }

                MyLog.i(TAG, ">>>>dev throwable = " + throwable.toString());
            });
    }

    /**
     * The 200 ms delay plus removeMessages merge repeated taps. Two taps 100 ms apart leave one
     * pending message, so validation and the request run once.
     */
    public void startRegister() {
        MyLog.i(TAG,"startRegister");
        mHandler.removeMessages(MSG_REGISTER);
        mHandler.sendEmptyMessageDelayed(MSG_REGISTER, 200);
    }

    /**
     * Runs on the io scheduler with callbacks on the main thread. Success closes the dialog, opens
     * LoginActivity and finishes this activity, so Back does not return here. A failed response
     * keeps the user on this screen with the server's message.
     */
    public void registerUser(UserRegisterData userRegisterData) {
        BaseApi.getLoginApi()
            .register(userRegisterData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if (response.success) {
                    MyLog.i(TAG, ">>>dev 注册成功");
                    dismissionDialog();
                    gotoActivity(RegisterActivity.this, LoginActivity.class);
                    finish();
                } else {
                    dismissionDialog();
                    ToastUtils.showCustomToast(response.message);
                }
            }, throwable -> {
                dismissionDialog();

                if (RootApplication.getInstance().getIsFront()) {
                    ToastUtils.showCustomToast(getString(R.string.net_error));
                }

                MyLog.i(TAG, ">>>>dev throwable = " + throwable.toString());
            });
    }

    /**
     * Opens the login screen without finishing this one, so it stays on the back stack.
     */
    public void startLogin(){
        gotoActivity(RegisterActivity.this, LoginActivity.class);
    }

    public void deleteNumber(){
        // Clears only the phone field; the fields derived from it are refreshed at the next check.
        bindingView.idRegisterNumberEt.setText("");
    }

    public void serviceAgree(){
        gotoActivity(RegisterActivity.this, ServiceAgreeActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // bound views after the activity is destroyed.
        myCountDownTimer.cancel();
    }

    /**
     * Shows the remaining seconds on the code button and restores its label and clickability when
     * time runs out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.idRegisterGetVerificationCodeBtn.setClickable(false);
            // Integer division truncates: 42500 ms remaining shows "42s".
            bindingView.idRegisterGetVerificationCodeBtn.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            bindingView.idRegisterGetVerificationCodeBtn.setText(R.string.get_verification_code);
            // Restores clickability; each onTick had set it to false.
            bindingView.idRegisterGetVerificationCodeBtn.setClickable(true);
        }
    }
}
