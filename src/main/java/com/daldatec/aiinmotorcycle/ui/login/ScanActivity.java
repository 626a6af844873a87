/*
 * Hosts a scan kit RemoteView that fills the scan frame and returns the first code it decodes to
 * the calling activity. onCreate inflates the layout, looks up the views, builds the RemoteView
 * with its result callback and adds it to the frame. Each later lifecycle callback is passed on to
 * the RemoteView, so the view follows the activity. The back button finishes without setting a
 * result, so the caller receives RESULT_CANCELED.
 */
package com.daldatec.aiinmotorcycle.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.utils.MyLog;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * 扫描车辆二维码，结果以 HmsScan 放在 "SCAN_RESULT" 中返回
 */
public class ScanActivity extends AppCompatActivity {
    public static final String TAG = "ScanActivity";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private ImageView backIV;
    private FrameLayout scanFL;
    private RemoteView remoteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        initView();
        // initView must run first: initRemoteView adds the RemoteView to scanFL, which is null
        // until initView looks it up.
        initRemoteView(savedInstanceState);
        initListener();
    }

    private void initView() {
        backIV = (ImageView) findViewById(R.id.id_back_iv);
        scanFL = (FrameLayout) findViewById(R.id.id_scan_fl);
    }

    private void initRemoteView(Bundle savedInstanceState) {
        remoteView = new RemoteView.Builder().setContext(this).build();
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // The first code read is returned, and the page closes.
                if (result != null && result.length > 0 && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    MyLog.i(TAG, "scan result = " + result[0].getOriginalValue());
                    Intent intent = new Intent();
                    // The whole HmsScan is returned, not only its text. A result with no text is
                    // ignored and the page stays open.
                    intent.putExtra(SCAN_RESULT, result[0]);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The RemoteView gets its own onCreate, with the saved state, before it is attached and
        // before onStart is passed on to it.
        remoteView.onCreate(savedInstanceState);
        scanFL.addView(remoteView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initListener() {
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "you click back");
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle method calls super first and then the same method on remoteView, so the
        // view sees every step from onStart to onDestroy in order.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
