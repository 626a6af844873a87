/*
 * Screen for a connected BLE device, with a lock switch, a disconnect row and dialogs that send
 * rename and mileage-clear commands. The lock switch starts from a status stored in SPUtils. Each
 * toggle shows a loading dialog, and a 2 s countdown closes it. Renaming encodes the typed name as
 * UTF-8, splits it into 6-byte chunks, formats each chunk with UpdateUtils.BleReNameStr and
 * converts the hex to bytes. Every command goes to mHandler as MSG_BLE_WRITE, which writes it to
 * the characteristic shared through RootApplication, with later frames delayed. The activity
 * registers with the default EventBus in onCreate, unregisters in onDestroy, and closes itself
 * when a disconnection event arrives.
 */
package com.daldatec.aiinmotorcycle.ui.main.ble;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.daldatec.aiinmotorcycle.BleRssiDevice;
import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.ui.widget.LoadingDialog;
import com.daldatec.aiinmotorcycle.utils.Constants;
import com.daldatec.aiinmotorcycle.utils.EventType;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.daldatec.aiinmotorcycle.utils.ToastUtils;
import com.daldatec.aiinmotorcycle.utils.UpdateUtils;
import com.daldatec.aiinmotorcycle.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is also the click listener for the back image and the disconnect row; initLinstener
 * registers it on both, and onClick tells them apart by view id.
 */
public class BleRenameActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "BleRenameActivity";

    private ImageView bakcIV;  // 返回image

    private TextView bleName;  // 本机蓝牙名称
    private RelativeLayout renameRL;   // 重命名
    private Switch mLockSwitch;  // 锁车与解锁
    private Switch mBleLightSensorSW;  // 光感开启与关闭
    private RelativeLayout disConnectedBleRL;   // 蓝牙断开
    AlertDialog renameDialog;
    private BleDevice bleDevice;
    private LoadingDialog loadingDialog;

    private EventBus mEventBus;
    /**
     * Shared Ble singleton taken when the activity is constructed; the disconnect row uses it to
     * drop connections before closing the screen.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();
    /**
     * Holds the most recent countdown started by the lock switch; onDestroy cancels whichever
     * timer is stored here so its onFinish does not run after the screen is gone.
     */
    private MyCountDownTimer myCountDownTimer = null;
    /**
     * Gap in milliseconds between rename frames; frame k (counting from 1) is posted at
     * (k-1)*delay, so four frames go out at 0, 800, 1600 and 2400 ms.
     */
    private int delay = 800;

    private RelativeLayout mSubtotalMileageClearingRl;   // 里程小计清零
    AlertDialog subtotalMileageClearingDialog;

    /**
     * Message codes for mHandler; MSG_BLE_WRITE expects a byte[] in msg.obj, while the lock and
     * unlock codes expect a Boolean.
     */
    private final static int MSG_BLE_WRITE = 0X0010;
    private final static int MSG_FINISH_ACTIVITY = 0X0011;
    private final static int MSG_UNLOCK_IS_SUCCESS = 0X0012;
    private final static int MSG_LOCK_IS_SUCCESS = 0X0013;
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the creating thread,
     * here the main thread, so queued writes run one at a time on the UI thread in posting order
     * and at their posted times.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_BLE_WRITE: {
                    // 主板通信
                    byte[] byteStr = (byte[])msg.obj;
                    // The characteristic is a static field on RootApplication; while it is null
                    // the frame is dropped and nothing is written.
                    if (RootApplication.mBluetoothGattCharacteristic != null) {
                        Utils.write(RootApplication.mBluetoothGattCharacteristic, null, byteStr);
                    }
                }
                break;
                case MSG_FINISH_ACTIVITY: {
                    finish();
                } break;
                // The payload is unboxed from msg.obj, so a sender must attach a non-null Boolean
                // or the cast and unboxing throw.
                case MSG_UNLOCK_IS_SUCCESS: {
                    boolean isUnLock = (Boolean) msg.obj;
                } break;
                case MSG_LOCK_IS_SUCCESS: {
                    boolean isLock = (Boolean) msg.obj;
                } break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppCompat requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.ble_rename);


        // Views must be looked up before the saved lock status is applied below, because
        // mLockSwitch is null until initView assigns it.
        initView();
        // The launching intent must carry a parcelable under the key "bleRssiDevice"; without
        // extras, or without that key, the toString call below throws.
        Bundle bundle = getIntent().getExtras();
        bleDevice = bundle.getParcelable("bleRssiDevice");

        MyLog.i(TAG, "bleDevice = " + bleDevice.toString());

        // 获取上一次的锁车和解锁状态
        int bleLockStatus = SPUtils.getInt(this, Constants.BLE_LOCK_STATUS, -1);
        MyLog.i(TAG, "bleLockStatus = " + bleLockStatus);
        if (bleLockStatus == 1) {  // 1 表示解锁
            mLockSwitch.setChecked(true);
        } else {   // 其他表示锁车
            mLockSwitch.setChecked(false);
        }

        // Pairs with the unregister in onDestroy; the @Subscribe onEvent method receives posts
        // only while this registration is in place.
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MyLog.i(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "onResume");

        // 控件的监听事件
        initLinstener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MyLog.i(TAG, "onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLog.i(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.i(TAG, "onDestroy");
        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        mEventBus.unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    // 控件初始化事件
    public void initView() {
        // Resolves views from the ble_rename layout; this must run after setContentView, or
        // findViewById returns null.
        bakcIV = (ImageView)findViewById(R.id.id_rename_back_iv);  // 返回
        mLockSwitch = (Switch)findViewById(R.id.id_lock_switch);  // 锁车与解锁
        disConnectedBleRL = (RelativeLayout)findViewById(R.id.id_disconnected_ble_rl);  // 蓝牙断开
    }

    // 控件监听事件
    public void initLinstener() {
        bakcIV.setOnClickListener(BleRenameActivity.this);
        disConnectedBleRL.setOnClickListener(BleRenameActivity.this);
        // Both directions show a loading dialog labelled with the action and start a 2000 ms
        // countdown ticking every 1000 ms. No command is written from this listener. The dialog
        // closes when the countdown reaches onFinish.
        mLockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 开锁
                    showDialog(getString(R.string.unlocking));
                    // Stored in the field so that onDestroy can cancel it.
                    myCountDownTimer = new BleRenameActivity.MyCountDownTimer(2000, 1000);
                    myCountDownTimer.start(); // 启动定时器
                } else {
                    // 锁车
                    showDialog(getString(R.string.locking));
                    myCountDownTimer = new BleRenameActivity.MyCountDownTimer(2000, 1000);
                    myCountDownTimer.start(); // 启动定时器
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch(v.getId()) {
            case R.id.id_rename_back_iv: {
                BleRenameActivity.this.finish();
            } break;
            case R.id.id_disconnected_ble_rl: {
                // 断开蓝牙
                if (ble != null) {
                    ble.disconnectAll();
                    BleRenameActivity.this.finish();
                }

            } break;
        }
    }

    /**
     * 蓝牙通信
     * @param eventType
     */
    @Subscribe
    public void onEvent(EventType eventType) {
        eventType.getValue();
        // Only MAIN_BLE_DISCONNECTED is acted on; other event types reaching this subscriber are
        // ignored. Closing here means the screen does not stay open without a link.
        if (eventType.getType() == EventType.MAIN_BLE_DISCONNECTED) {
            MyLog.i(TAG, "onEvent MAIN_BLE_DISCONNECTED");
            BleRenameActivity.this.finish();    // 关闭此页面
        }
    }

    /**
     * 创建 蓝牙重命名 弹窗
     */
    public void showBleRenameDialog() {
        MyLog.i(TAG, "showBleRenameDialog renameDialog = " + renameDialog);
        // Dismissing the previous dialog first keeps repeated calls from stacking rename dialogs
        // on screen.
        if (renameDialog != null) {
            renameDialog.dismiss();
        }

        final View dialogView = LayoutInflater.from(BleRenameActivity.this).inflate(R.layout.ble_rename_dialog, null);

        renameDialog = new AlertDialog.Builder(BleRenameActivity.this).create();
        EditText editText = new EditText(BleRenameActivity.this);
        renameDialog.setView(editText);
        // The dialog must be shown before its window attributes are resized and before its content
        // is set; setContentView then replaces the window content with the inflated dialogView.
        renameDialog.show();
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_ble_dialog);  //设置弹出框布局的背景
        WindowManager.LayoutParams params = window.getAttributes();//相当于得到了Activity的LayoutParams
        // Width is the screen width minus 200 pixels, so a 1080 px wide screen gives an 880 px
        // dialog; height wraps the content.
        params.width = Utils.getScreenWidth(BleRenameActivity.this) - 200;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setContentView(dialogView);

        final EditText bleNameET = (EditText) dialogView.findViewById(R.id.id_ble_name_et);
        if (bleNameET != null) {
            bleNameET.setFocusable(true);
            bleNameET.setFocusableInTouchMode(true);
            // Prefills the current device name and places the cursor after its last character,
            // since the selection index equals the string length.
            bleNameET.setText(bleDevice.getBleName());
            bleNameET.requestFocus();
            bleNameET.setSelection(bleDevice.getBleName().length());

            // The keyboard request runs 500 ms later, giving the dialog time to attach and the
            // field time to take focus.
            showInputMethod(bleNameET, true, 500);
        }

        // 点击取消关闭弹窗
        TextView cancelTV = (TextView)dialogView.findViewById(R.id.id_ble_cancel_tv);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDialog.dismiss();
            }
        });

        // 点击确定按每帧6字节分帧发送新名称
        TextView yesTV = (TextView)dialogView.findViewById(R.id.id_ble_yes_tv);
        yesTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String bleName = bleNameET.getText().toString();
                    MyLog.i(TAG, "bleName = " + bleName + ", bleNameLen = " + bleName.length());
                    // The limit counts UTF-8 bytes, not characters. ASCII letters take one byte
                    // each, but each CJK character takes three, so eight of them reach the cap and
                    // a ninth is rejected.
                    byte[] nameBuffByte = bleName.getBytes("utf-8");
                    int bleNameBLen = nameBuffByte.length;
                    MyLog.i(TAG, "nameBLen = " + bleNameBLen);
                    // 24 bytes equals four 6-byte frames, which is the largest case the branches
                    // below handle.
                    if (bleNameBLen > 24) {
                        ToastUtils.showCustomToast(getString(R.string.ble_name_length_less_than_x));
                        return;
                    }

                    // Frame count is the ceiling of bytes/6. For example, 13 bytes gives 3 frames
                    // of 6, 6 and 1 bytes, while 12 bytes gives exactly 2. An empty name gives 0
                    // frames, matches no branch and sends nothing, yet the dialog still closes
                    // below.
                    int frame = 0;
                    if(bleNameBLen%6==0) {
                        frame = bleNameBLen/6;
                    } else {
                        frame = (bleNameBLen/6) + 1;
                    }
                    MyLog.i(TAG, "frame = " + frame);
                    if (frame == 1) {
                        byte[] oneB = new byte[bleNameBLen];
                        System.arraycopy(nameBuffByte, 0, oneB, 0, bleNameBLen);

                        for (int i=0; i<bleNameBLen; i++) {
                            MyLog.i(TAG, "oneB[" + i + "] = " + oneB[i]);
                        }
                        // The first two arguments follow a pattern across branches: the frame
                        // total, then this frame's 1-based position. They are followed by a
                        // constant 2, the whole name's byte length and this frame's chunk. The
                        // returned hex string is turned into the bytes that are written.
                        String bleNameStr = UpdateUtils.BleReNameStr(1, 1, 2, bleNameBLen, oneB);
                        byte[] nameBuffByteTest = ByteUtils.hexStr2Bytes(bleNameStr);
                        MyLog.i(TAG, "bleNameStr = " + bleNameStr + ", bleNameBLen = " + nameBuffByteTest.length);

                        // 发送蓝牙重命名的命令
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByteTest));

                    } else if (frame == 2) {
                        byte[] oneB = new byte[6];
                        System.arraycopy(nameBuffByte, 0, oneB, 0, 6);
                        // The second chunk holds everything after byte 6, which is 1 to 6 bytes
                        // for names of 7 to 12 bytes.
                        byte[] twoB = new byte[bleNameBLen-6];
                        System.arraycopy(nameBuffByte, 6, twoB, 0, bleNameBLen-6);
                        for (int i=0; i<6; i++) {
                            MyLog.i(TAG, "oneB[" + i + "] = " + oneB[i]);
                        }
                        for (int i=0; i<bleNameBLen-6; i++) {
                            MyLog.i(TAG, "twoB[" + i + "] = " + twoB[i]);
                        }
                        String bleNameStr = UpdateUtils.BleReNameStr(2, 1, 2, bleNameBLen, oneB);
                        byte[] nameBuffByteTest = ByteUtils.hexStr2Bytes(bleNameStr);
                        MyLog.i(TAG, "bleNameStr = " + bleNameStr + ", bleNameBLen = " + nameBuffByteTest.length);

                        String bleNameStr2 = UpdateUtils.BleReNameStr(2, 2, 2, bleNameBLen, twoB);
                        byte[] nameBuffByte2 = ByteUtils.hexStr2Bytes(bleNameStr2);
                        MyLog.i(TAG, "bleNameStr2 = " + bleNameStr2 + ", bleNameBLen2 = " + nameBuffByte2.length);

                        // 发送蓝牙重命名的命令
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByteTest));
                        // Later frames are posted with a delay instead of back to back, so they
                        // reach the device in order with a gap of delay milliseconds between
                        // writes.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByte2), delay);

                    } else if (frame == 3) {
                        byte[] oneB = new byte[6];
                        System.arraycopy(nameBuffByte, 0, oneB, 0, 6);
                        byte[] twoB = new byte[6];
                        System.arraycopy(nameBuffByte, 6, twoB, 0, 6);
                        // The third chunk starts at byte 12 and holds bleNameBLen-12 bytes; a
                        // 15-byte name leaves 3.
                        byte[] threeB = new byte[bleNameBLen-12];
                        System.arraycopy(nameBuffByte, 12, threeB, 0, bleNameBLen-12);
                        for (int i=0; i<6; i++) {
                            MyLog.i(TAG, "oneB[" + i + "] = " + oneB[i]);
                        }
                        for (int i=0; i<6; i++) {
                            MyLog.i(TAG, "twoB[" + i + "] = " + twoB[i]);
                        }
                        for (int i=0; i<bleNameBLen-12; i++) {
                            MyLog.i(TAG, "threeB[" + i + "] = " + threeB[i]);
                        }

                        String bleNameStr = UpdateUtils.BleReNameStr(3, 1, 2, bleNameBLen, oneB);
                        byte[] nameBuffByteTest = ByteUtils.hexStr2Bytes(bleNameStr);
                        MyLog.i(TAG, "bleNameStr = " + bleNameStr + ", bleNameBLen = " + nameBuffByteTest.length);

                        String bleNameStr2 = UpdateUtils.BleReNameStr(3, 2, 2, bleNameBLen, twoB);
                        byte[] nameBuffByte2 = ByteUtils.hexStr2Bytes(bleNameStr2);
                        MyLog.i(TAG, "bleNameStr2 = " + bleNameStr2 + ", bleNameBLen2 = " + nameBuffByte2.length);

                        String bleNameStr3 = UpdateUtils.BleReNameStr(3, 3, 2, bleNameBLen, threeB);
                        byte[] nameBuffByte3 = ByteUtils.hexStr2Bytes(bleNameStr3);
                        MyLog.i(TAG, "bleNameStr3 = " + bleNameStr3 + ", bleNameBLen3 = " + nameBuffByte3.length);

                        // 发送蓝牙重命名的命令
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByteTest));
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByte2), delay);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByte3), delay*2);

                    } else if (frame == 4) {
                        byte[] oneB = new byte[6];
                        System.arraycopy(nameBuffByte, 0, oneB, 0, 6);
                        byte[] twoB = new byte[6];
                        System.arraycopy(nameBuffByte, 6, twoB, 0, 6);
                        byte[] threeB = new byte[6];
                        System.arraycopy(nameBuffByte, 12, threeB, 0, 6);
                        // The last chunk starts at byte 18, so names of 19 to 24 bytes give 1 to 6
                        // bytes here.
                        byte[] fourB = new byte[bleNameBLen-18];
                        System.arraycopy(nameBuffByte, 18, fourB, 0, bleNameBLen-18);
                        for (int i=0; i<6; i++) {
                            MyLog.i(TAG, "oneB[" + i + "] = " + oneB[i]);
                        }
                        for (int i=0; i<6; i++) {
                            MyLog.i(TAG, "twoB[" + i + "] = " + twoB[i]);
                        }
                        for (int i=0; i<6; i++) {
                            MyLog.i(TAG, "threeB[" + i + "] = " + threeB[i]);
                        }
                        for (int i=0; i<bleNameBLen-18; i++) {
                            MyLog.i(TAG, "fourB[" + i + "] = " + fourB[i]);
                        }
                        String bleNameStr = UpdateUtils.BleReNameStr(4, 1, 2, bleNameBLen, oneB);
                        byte[] nameBuffByteTest = ByteUtils.hexStr2Bytes(bleNameStr);
                        MyLog.i(TAG, "bleNameStr = " + bleNameStr + ", bleNameBLen = " + nameBuffByteTest.length);

                        String bleNameStr2 = UpdateUtils.BleReNameStr(4, 2, 2, bleNameBLen, twoB);
                        byte[] nameBuffByte2 = ByteUtils.hexStr2Bytes(bleNameStr2);
                        MyLog.i(TAG, "bleNameStr2 = " + bleNameStr2 + ", bleNameBLen2 = " + nameBuffByte2.length);

                        String bleNameStr3 = UpdateUtils.BleReNameStr(4, 3, 2, bleNameBLen, threeB);
                        byte[] nameBuffByte3 = ByteUtils.hexStr2Bytes(bleNameStr3);
                        MyLog.i(TAG, "bleNameStr3 = " + bleNameStr3 + ", bleNameBLen3 = " + nameBuffByte3.length);

                        String bleNameStr4 = UpdateUtils.BleReNameStr(4, 4, 2, bleNameBLen, fourB);
                        byte[] nameBuffByte4 = ByteUtils.hexStr2Bytes(bleNameStr4);
                        MyLog.i(TAG, "bleNameStr4 = " + bleNameStr4 + ", bleNameBLen4 = " + nameBuffByte4.length);
                        // 发送蓝牙重命名的命令
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByteTest));
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByte2), delay);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByte3), delay*2);

                        // The fourth frame goes out at delay*3, which is 2400 ms after the first.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_BLE_WRITE, nameBuffByte4), delay*3);
                    }
                    // The rename dialog closes as soon as the frames are queued; delayed frames
                    // are still delivered by mHandler after it is gone.
                    renameDialog.dismiss();
                    showDialog(getString(R.string.renameing));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 设置弹出键盘
    private void showInputMethod(final EditText mEditText, boolean isDelay, int delayTime) {
        // With isDelay, the keyboard request runs on a new Timer's background thread after
        // delayTime milliseconds; otherwise it runs at once on the calling thread.
        if (isDelay) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.showSoftInput(mEditText, 0);
                    }
                }
            }, delayTime);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.showSoftInput(mEditText, 0);
            }
        }
    }

    /**
     * 创建 中途小计清零 弹窗
     */
    public void showSubtotalMileageClearingDialog() {
        MyLog.i(TAG, "showSubtotalMileageClearingDialog subtotalMileageClearingDialog = " + subtotalMileageClearingDialog);
        // Follows the same pattern as the rename dialog: dismiss any earlier instance, then build,
        // show and size a new one, and set its content.
        if (subtotalMileageClearingDialog != null) {
            subtotalMileageClearingDialog.dismiss();
        }

        final View dialogView = LayoutInflater.from(BleRenameActivity.this).inflate(R.layout.ble_subtotal_mileage_clearing_dialog, null);

        subtotalMileageClearingDialog = new AlertDialog.Builder(BleRenameActivity.this).create();
        subtotalMileageClearingDialog.show();
        subtotalMileageClearingDialog.setCancelable(true);
        Window window = subtotalMileageClearingDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_ble_dialog);  //设置弹出框布局的背景
        WindowManager.LayoutParams params = window.getAttributes();//相当于得到了Activity的LayoutParams
        params.width = Utils.getScreenWidth(BleRenameActivity.this) - 200;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setContentView(dialogView);

        // 点击取消关闭弹窗
        TextView cancelTV = (TextView)dialogView.findViewById(R.id.id_ble_cancel_tv);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subtotalMileageClearingDialog.dismiss();
            }
        });

        // 点击确定发送小计清零命令
        TextView yesTV = (TextView)dialogView.findViewById(R.id.id_ble_yes_tv);
        yesTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear command is a single frame from UpdateUtils and goes out immediately
                // through the same MSG_BLE_WRITE path as a rename.
                String writeCMD = UpdateUtils.subtotalMileageClearing();
                byte[] writeBuff = ByteUtils.hexStr2Bytes(writeCMD);
                mHandler.sendMessage(mHandler.obtainMessage(MSG_BLE_WRITE, writeBuff));
                subtotalMileageClearingDialog.dismiss();
            }
        });
    }

    public void showDialog(String desc) {
        // Each call creates a new LoadingDialog and overwrites the field, so dismissionDialog
        // closes only the most recently shown one.
        loadingDialog = new LoadingDialog(BleRenameActivity.this, desc,false);
        loadingDialog.show();
    }

    public void dismissionDialog() {
        // Clearing the field after closing makes a second call a no-op.
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The stored status is read again and logged, then the loading dialog opened by the
            // switch is closed 2000 ms after the toggle.
            int bleLockStatus = SPUtils.getInt(BleRenameActivity.this, Constants.BLE_LOCK_STATUS, -1);
            MyLog.i(TAG, "倒计时完毕 lockStatus = " + bleLockStatus);
            dismissionDialog();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
