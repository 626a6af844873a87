/*
 * Drives a password reset by phone number: the user asks for an SMS verification code, then
 * submits the code with a new password entered twice. Button actions post delayed messages to
 * mHandler, which reads the input fields, validates them and calls the login API through RxJava on
 * an io thread, with results handled on the main thread. Requesting a code starts a 60-second
 * MyCountDownTimer that locks the request button and shows the seconds left. A successful reset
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
import com.daldatec.aiinmotorcycle.databinding.ActivityForgetPasswordBinding;
import com.daldatec.aiinmotorcycle.ui.data.UserGetVerificationCodeData;
import com.daldatec.aiinmotorcycle.ui.data.UserLoginChangePasswordData;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity<NoViewModel, ActivityForgetPasswordBinding> {

    /**
     * Message codes for mHandler. Each action removes any pending copy of its code before posting
     * it with a 200 ms delay, so rapid repeated taps collapse into one request.
     */
    private static final int MSG_GET_VERIFICATION_CODE = 1;
    private static final int MSG_CHANGE_PASSWORD = 2;

    public static final String TAG = "ForgetPasswordActivity";

    /**
     * Refilled from the input fields each time a message is handled, so they hold the text as it
     * was when the message ran, not when the button was tapped.
     */
    public String mPhoneNumber;
    public String mVerificationCode;
    public String mConfirmPassword;
    public String mNewPassword;

    /**
     * Created in onCreate and cancelled in onDestroy; startGetVerificationCode relies on it being
     * non-null.
     */
    private MyCountDownTimer myCountDownTimer = null;

    /**
     * Built on the main thread's looper during field initialisation, so handleMessage runs on the
     * UI thread and may touch bindingView directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;

            switch (type) {

                case MSG_GET_VERIFICATION_CODE:

                    // The phone number is read again here rather than reused from
                    // startGetVerificationCode, so an edit made within the 200 ms delay is what
                    // gets sent.
                    mPhoneNumber = bindingView.idResetNumberEt.getText().toString();
                    UserGetVerificationCodeData userGetVerificationCodeData = new UserGetVerificationCodeData(mPhoneNumber);
                    getVerificationCode(userGetVerificationCodeData);

                    break;

                // Checks run in field order and stop at the first failure with a single toast. The
                // progress dialog is shown only once every check has passed, so no early return
                // leaves a dialog open.
                case MSG_CHANGE_PASSWORD:

                    mPhoneNumber = bindingView.idResetNumberEt.getText().toString();
                    MyLog.i(TAG, ">>>yzh mPhoneNumber = " + mPhoneNumber);
                    if (TextUtils.isEmpty(mPhoneNumber)) {
                        ToastUtils.showCustomToast(getString(R.string.phone_number_not_null));
                        return;
                    } else if (mPhoneNumber.length() < 11) {
                        ToastUtils.showCustomToast(getString(R.string.phone_number_length_is_less_than_eleven));
                        return;
                    }
                    mVerificationCode = bindingView.idResetPasswordGetVerificationCodeEt.getText().toString();
                    if (TextUtils.isEmpty(mVerificationCode)) {
                        ToastUtils.showCustomToast(getString(R.string.verification_code_not_null));
                        return;
                    } else if (mVerificationCode.length() < 6) {
                        ToastUtils.showCustomToast(getString(R.string.verification_code_length_is_less_than_six));
                        return;
                    }
                    mNewPassword = bindingView.idResetPasswordEt.getText().toString();
                    if (TextUtils.isEmpty(mNewPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.password_not_null));
                        return;
                    } else if (mNewPassword.length() < 6) {
                        ToastUtils.showCustomToast(getString(R.string.password_length_is_less_than_six));
                        return;
                    } else if (!Utils.isLetterDigit(mNewPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.password_should_contain_letters_and_numbers));
                        return;
                    }
                    mConfirmPassword = bindingView.idResetConfirmPasswordEt.getText().toString();
                    if (TextUtils.isEmpty(mConfirmPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.confirm_password_not_null));
                        return;
                    } else if (mConfirmPassword.length() < 6) {
                        ToastUtils.showCustomToast(getString(R.string.confirm_password_length_is_less_than_six));
                        return;
                    } else if (!Utils.isLetterDigit(mConfirmPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.confirm_password_should_contain_letters_and_numbers));
                        return;
                    } else if (!mNewPassword.equals(mConfirmPassword)) {
                        ToastUtils.showCustomToast(getString(R.string.password_confirm_password_not_equal));
                        return;
                    }

                    // Dismissed in every outcome of changePassword: a success response, a failure
                    // response and a network error.
                    showDialog(getString(R.string.reset_passwording));
                    UserLoginChangePasswordData userLoginChangePasswordData = new UserLoginChangePasswordData(mPhoneNumber, mVerificationCode, mNewPassword);
                    changePassword(userLoginChangePasswordData);

                    break;

                default:

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        noBaseBar();
        initUI();
        // 60 000 ms in total with a tick every 1 000 ms; it is built after initUI because its
        // callbacks write to bindingView.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1 * 1000);
    }

    private void initUI() {
        bindingView.setForgetpassword(this);

        // Checked shows the password as plain text; unchecked masks it again.
        bindingView.idResetShowHidePasswordTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bindingView.idResetPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bindingView.idResetPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        bindingView.idResetShowHideConfirmPasswordTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bindingView.idResetConfirmPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bindingView.idResetConfirmPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    /**
     * Phone validation runs before anything starts, so on failure neither the timer nor the
     * request is triggered.
     */
    public void startGetVerificationCode() {
        MyLog.i(TAG, "startGetVerificationCode");
        mPhoneNumber = bindingView.idResetNumberEt.getText().toString();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtils.showCustomToast(getString(R.string.phone_number_not_null));
            return;
        } else if (mPhoneNumber.length() < 11) {
            ToastUtils.showCustomToast(getString(R.string.phone_number_length_is_less_than_eleven));
            return;
        } else if (!Utils.isNumeric(mPhoneNumber)) {
            ToastUtils.showCustomToast(getString(R.string.phone_numbers_can_only_be_numbers));
            return;
        }

        // The countdown starts as soon as validation passes, before the request is sent, and runs
        // its full minute whatever the server or network returns.
        myCountDownTimer.start();
        mHandler.removeMessages(MSG_GET_VERIFICATION_CODE);
        mHandler.sendEmptyMessageDelayed(MSG_GET_VERIFICATION_CODE, 200);
    }

    /**
     * A success response shows a fixed "message sent" notice, and a failure response shows the
     * server's message. A thrown error shows the network toast only while the app is in the
     * foreground, and it is always logged.
     */
    public void getVerificationCode(UserGetVerificationCodeData data) {
        BaseApi.getLoginApi()
                .getVerificationCode(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResult -> {
                    if (loginResult.success) {
                        ToastUtils.showCustomToast(getString(R.string.the_message_has_been_sent_please_pay_attention_to_the_message_later));
                    } else {
                        ToastUtils.showCustomToast(loginResult.message);
                    }
                }, throwable -> {
                    if (RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>yzh throwable = " + throwable.toString());
                });
    }

    /**
     * Validation happens later in mHandler, so tapping with bad input still waits 200 ms before
     * the toast appears.
     */
    public void startChangePassword() {
        MyLog.i(TAG, "startChangePassword");
        mHandler.removeMessages(MSG_CHANGE_PASSWORD);
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PASSWORD, 200);
    }

    /**
     * Opens the login screen without finishing this one.
     */
    public void startLogin() {
        gotoActivity(this, LoginActivity.class);
    }

    public void deleteNumber() {
        bindingView.idResetNumberEt.setText("");
    }

    /**
     * On success the login screen is opened and this activity is finished, so Back does not return
     * to the reset form. On a failure response the user stays here to correct the input.
     */
    public void changePassword(UserLoginChangePasswordData userLoginChangePasswordData) {
        BaseApi.getLoginApi()
                .changePassword(userLoginChangePasswordData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResult -> {
                    if (loginResult.success) {
                        dismissionDialog();
                        ToastUtils.showCustomToast(loginResult.message);
                        gotoActivity(this, LoginActivity.class);
                        finish();
                    } else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(loginResult.message);
                    }
                }, throwable -> {
                    dismissionDialog();
                    if (RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>yzh throwable = " + throwable.toString());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so that onTick and onFinish do not update views after the activity
        // is gone.
        myCountDownTimer.cancel();
    }

    /**
     * onTick keeps the request button unclickable while the count runs, and onFinish restores its
     * label and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.idResetPasswordGetVerificationCodeBtn.setClickable(false);
            // Integer division floors the remaining time: 45 800 ms shows as 45s.
            bindingView.idResetPasswordGetVerificationCodeBtn.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            bindingView.idResetPasswordGetVerificationCodeBtn.setText(R.string.get_verification_code);
            bindingView.idResetPasswordGetVerificationCodeBtn.setClickable(true);
        }
    }

}
