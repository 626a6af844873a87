/*
 * Changes the account phone number in two steps. startGetVerificationCode checks the new number,
 * starts a 60-second countdown on the code button and queues a message whose handler asks the
 * login API to send a code. changePhoneNumber() queues a second, debounced message whose handler
 * checks the old number, the new number and the code. It then shows a progress dialog and sends
 * all three to the device API. Both requests run on the io scheduler and report back on the main
 * thread. A successful change saves the new number under Constants.TEL and opens LoginActivity.
 * The three string fields are shared between the handler and the response callbacks.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityChangePhonenumberBinding;
import com.daldatec.aiinmotorcycle.ui.data.ChangePhoneNumber;
import com.daldatec.aiinmotorcycle.ui.data.LoginResult;
import com.daldatec.aiinmotorcycle.ui.data.UserGetVerificationCodeData;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.login.LoginActivity;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneNumberActivity extends BaseActivity<NoViewModel, ActivityChangePhonenumberBinding> {
    public static final String TAG = "ChangePhoneNumberActivity";

    /**
     * Set by startGetVerificationCode and by both messages from the new-number field. When the
     * change succeeds, the callback saves whatever value it holds at that moment.
     */
    private String mNewPhoneNumber;
    private String mOldPhoneNumber;
    private String mVerificationCode;

    private MyCountDownTimer myCountDownTimer = null;

    private static final int MSG_GET_VERIFICATION_CODE = 1;
    private static final int MSG_CHANGE_PHONENUMBER = 2;

    /**
     * Created on the main thread without a Looper argument, so both messages are handled on the
     * main thread, where reading the fields and showing dialogs is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_GET_VERIFICATION_CODE:
                    // This message is only queued after startGetVerificationCode has checked the
                    // field. The text is read from the field again here instead of reusing that
                    // checked value.
                    mNewPhoneNumber = bindingView.idChangeNewPhoneNumberEt.getText().toString();
                    UserGetVerificationCodeData data = new UserGetVerificationCodeData(mNewPhoneNumber);
                    getVerificationCode(data);

                    break;

                case MSG_CHANGE_PHONENUMBER:
                    mOldPhoneNumber = bindingView.idChangeOldPhoneNumberEt.getText().toString();
                    // The checks run in order: old number, new number, then code. The first
                    // failure shows its toast and returns before any dialog or request.
                    if(TextUtils.isEmpty(mOldPhoneNumber)){
                        ToastUtils.showCustomToast(getString(R.string.phone_number_not_null));
                        return;
                    }
                    // Only a lower bound on length is checked: ten digits are rejected, while
                    // eleven or more go on to the Utils.isNumeric check.
                    if (mOldPhoneNumber.length()<11){
                        ToastUtils.showCustomToast(getString(R.string.phone_number_length_is_less_than_eleven));
                        return;
                    }
                    if(!Utils.isNumeric(mOldPhoneNumber)){
                        ToastUtils.showCustomToast(getString(R.string.phone_numbers_can_only_be_numbers));
                        return;
                    }
                    mNewPhoneNumber = bindingView.idChangeNewPhoneNumberEt.getText().toString();
                    if(TextUtils.isEmpty(mNewPhoneNumber)){
                        ToastUtils.showCustomToast(getString(R.string.phone_number_not_null));
                        return;
                    }
                    if (mNewPhoneNumber.length()<11){
                        ToastUtils.showCustomToast(getString(R.string.phone_number_length_is_less_than_eleven));
                        return;
                    }
                    if(!Utils.isNumeric(mNewPhoneNumber)){
                        ToastUtils.showCustomToast(getString(R.string.phone_numbers_can_only_be_numbers));
                        return;
                    }
                    mVerificationCode = bindingView.idChangePhoneNumberVerificationCodeEt.getText().toString();
                    // The verification code is only checked for being non-empty; its length and
                    // characters are not checked here.
                    if(TextUtils.isEmpty(mVerificationCode)){
                        ToastUtils.showCustomToast(getString(R.string.verification_code_not_null));
                        return;
                    }
                    MyLog.i(TAG, ">>>yzh mOldPhoneNumber = " + mOldPhoneNumber + ", mNewPhoneNumber = " + mNewPhoneNumber);
                    showDialog(getString(R.string.changing));
                    // The three values go into the ChangePhoneNumber constructor in the order old
                    // number, new number, code.
                    ChangePhoneNumber number = new ChangePhoneNumber(mOldPhoneNumber, mNewPhoneNumber, mVerificationCode);
                    changePhoneNumber(number);

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phonenumber);

        noBaseBar();

        initUI();

        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    }

    public void initUI(){
        bindingView.setChangephone(this);
    }

    public void back(){
        finish();
    }

    public void deleteOldNumber(){
        bindingView.idChangeOldPhoneNumberEt.setText("");
    }

    public void deleteNewNumber(){
        bindingView.idChangeNewPhoneNumberEt.setText("");
    }

    /**
     * Runs the same three checks on the new number as the change path. The one difference is that
     * an empty field gets the toast specific to the new number.
     */
    public void startGetVerificationCode(){
        MyLog.i(TAG, "startGetVerificationCode");
        mNewPhoneNumber = bindingView.idChangeNewPhoneNumberEt.getText().toString();
        if(TextUtils.isEmpty(mNewPhoneNumber)){
            ToastUtils.showCustomToast(getString(R.string.new_phone_number_not_null));
            return;
        }
        if (mNewPhoneNumber.length()<11){
            ToastUtils.showCustomToast(getString(R.string.phone_number_length_is_less_than_eleven));
            return;
        }
        if(!Utils.isNumeric(mNewPhoneNumber)){
            ToastUtils.showCustomToast(getString(R.string.phone_numbers_can_only_be_numbers));
            return;
        }


        // The countdown starts before the request is made, so the button stays unclickable for the
        // full minute even if sending the code fails.
        myCountDownTimer.start();
        mHandler.removeMessages(MSG_GET_VERIFICATION_CODE);
        // A zero delay still passes through the message queue, so the request starts only after
        // this click handler has returned.
        mHandler.sendEmptyMessageDelayed(MSG_GET_VERIFICATION_CODE, 0);

    }

    public void changePhoneNumber(){
        MyLog.i(TAG, "changePhoneNumber");

        // Uses the same remove-then-post pattern as the code request, so taps within 200 ms
        // produce a single change request.
        mHandler.removeMessages(MSG_CHANGE_PHONENUMBER);
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHONENUMBER, 200);
    }

    //从服务器获取验证码
    public void getVerificationCode(UserGetVerificationCodeData userGetVerificationCodeData){
        final Observable<LoginResult> verificationCode = BaseApi.getLoginApi().getVerificationCode(userGetVerificationCodeData);

        verificationCode.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAccountData -> {
                    // On success only a toast is shown and the countdown keeps running. On a
                    // refusal from the server, the response message is shown as a toast.
                    if (userAccountData.success){
                        ToastUtils.showCustomToast(getString(R.string.the_message_has_been_sent_please_pay_attention_to_the_message_later));
                    }else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(userAccountData.message);
                    }
                }, throwable -> {
                    dismissionDialog();
                    if (RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>yzh throwable = " + throwable.toString());
                });
    }

    //更换手机号
    public void changePhoneNumber(ChangePhoneNumber changePhoneNumber){
        final Observable<LoginResult> changePhoneNumberRequest = BaseApi.getDeviceApi().changePhoneNumber(changePhoneNumber);

        changePhoneNumberRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAccountData -> {
                    // The new number is saved as the stored TEL before LoginActivity opens.
                    // Finishing this activity takes it off the back stack.
                    if (userAccountData.success) {
                        dismissionDialog();
                        SPUtils.putString(ChangePhoneNumberActivity.this, Constants.TEL, mNewPhoneNumber);
                        gotoActivity(this, LoginActivity.class);
                        finish();
                    } else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(userAccountData.message);
                    }
                }, throwable -> {
                    // The network toast appears only when RootApplication reports the app in
                    // front, but the throwable is logged in every case.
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
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // button of a destroyed screen.
        myCountDownTimer.cancel();
    }

    /**
     * Drives the code button while a code request is pending. onTick keeps the button unclickable
     * and shows the seconds left; onFinish restores the label and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.idChangePhoneNumberGetVerificationCodeBtn.setClickable(false);
            // Integer division truncates the remaining milliseconds, so 42,700 ms left shows
            // "42s".
            bindingView.idChangePhoneNumberGetVerificationCodeBtn.setText(millisUntilFinished
                    / 1000 + "s");
        }

        @Override
        public void onFinish() {
            bindingView.idChangePhoneNumberGetVerificationCodeBtn.setText(R.string.get_verification_code);
            bindingView.idChangePhoneNumberGetVerificationCodeBtn.setClickable(true);
        }
    }
}
