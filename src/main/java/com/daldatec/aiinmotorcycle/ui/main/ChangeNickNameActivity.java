/*
 * Lets the user change their nickname. The layout calls changeNickName(), which waits 200 ms
 * through the handler. The handler reads the text field and rejects an empty value. It then shows
 * a progress dialog and sends the nickname, paired with the saved phone number, to the device API.
 * The request runs on the io scheduler and its result comes back on the main thread. On success
 * the nickname is saved and the screen closes; on failure a toast is shown. mNickNameStr is shared
 * between the handler and the response callback.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.components.base.BaseActivity;
import com.daldatec.aiinmotorcycle.databinding.ActivityChangeNicknameBinding;
import com.daldatec.aiinmotorcycle.ui.data.LoginResult;
import com.daldatec.aiinmotorcycle.ui.data.NickName;
import com.daldatec.aiinmotorcycle.ui.http.BaseApi;
import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeNickNameActivity extends BaseActivity<NoViewModel, ActivityChangeNicknameBinding> {
    public static final String TAG = "ChangeNickNameActivity";

    private static final int MSG_CHANGE_NICKNAME = 1;

    String mNickNameStr = "";

    /**
     * This Handler is created without a Looper argument while the activity is built on the main
     * thread, so handleMessage runs on the main thread and can touch bindingView and show dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_CHANGE_NICKNAME:
                    mNickNameStr = bindingView.idChangeNicknameEt.getText().toString();
                    // An empty field stops here with a toast and sends no request. Text made only
                    // of spaces is not empty to TextUtils.isEmpty, so it is sent as typed.
                    if(TextUtils.isEmpty(mNickNameStr)){
                        ToastUtils.showCustomToast(getString(R.string.nickname_not_null));
                        return;
                    }
                    showDialog(getString(R.string.changing));
                    // The request pairs the nickname with the phone number saved under
                    // Constants.TEL, with "-1" passed as the default for when none is saved.
                    String tel = SPUtils.getString(ChangeNickNameActivity.this, Constants.TEL, "-1");
                    NickName name = new NickName(tel, mNickNameStr);
                    changeNickName(name);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);

        noBaseBar();

        initUI();

    }

    public void initUI(){
        bindingView.setChange(this);
    }

    public void back(){
        finish();
    }

    public void deleteNickName(){
        bindingView.idChangeNicknameEt.setText("");
    }

    public void changeNickName(){
        MyLog.i(TAG, "changeNickName");
        // Removing the pending message before posting again merges quick taps into one submit. For
        // example, taps at 0 ms and 150 ms leave a single message, which fires at 350 ms.
        mHandler.removeMessages(MSG_CHANGE_NICKNAME);
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_NICKNAME, 200);
    }

    public void changeNickName(NickName name) {
        final Observable<LoginResult> changeNickNameRequest = BaseApi.getDeviceApi().changnickname(name);

        // The call is made on the io scheduler and both callbacks run on the main thread, so they
        // can dismiss the dialog, write preferences and finish the activity directly.
        changeNickNameRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAccountData -> {
                    if (userAccountData.success) {
                        dismissionDialog();
                        // mNickNameStr is the value that was submitted, unless another submit has
                        // since overwritten the field.
                        SPUtils.putString(ChangeNickNameActivity.this, Constants.NICKNAME, mNickNameStr);
                        finish();
                    } else {
                        dismissionDialog();
                        ToastUtils.showCustomToast(userAccountData.message);
                    }
                }, throwable -> {
                    // The error toast appears only while RootApplication reports the app in front,
                    // but the error is logged either way. The screen stays open so the user can
                    // submit again.
                    dismissionDialog();
                    if (RootApplication.getInstance().getIsFront()) {
                        ToastUtils.showCustomToast(getString(R.string.net_error));
                    }
                    MyLog.i(TAG, ">>>>yzh throwable = " + throwable.toString());
                });
    }
}
