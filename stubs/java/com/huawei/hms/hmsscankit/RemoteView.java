// Stand-in for the HMS Scan Kit's RemoteView (com.huawei.hms.hmsscankit), the camera view of the
// customized scanning mode. Not the real library, which no registry serves here. The camera is a
// device and is not rebuilt: this view draws a plain viewfinder and reports a code only when the
// camera side hands one in through onCodeDecoded.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnResultCallback mOnResultCallback;
    // True between onResume and onPause, while the camera would preview.
    private boolean mPreviewing;

    public static class Builder {
        private Activity mActivity;

        public Builder setContext(Activity activity) {
            mActivity = activity;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mActivity);
        }
    }

    private RemoteView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        mOnResultCallback = onResultCallback;
    }

    /**
     * Where the camera's decoder reports a code it read: while the view is resumed, the text
     * reaches the result callback as one HmsScan. Call on the main thread.
     */
    public void onCodeDecoded(String originalValue) {
        if (mPreviewing && mOnResultCallback != null) {
            mOnResultCallback.onResult(new HmsScan[]{new HmsScan(originalValue)});
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Viewfinder: a centred square, 60% of the shorter side.
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, mFramePaint);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public final void onStart() {
    }

    public final void onResume() {
        mPreviewing = true;
    }

    public final void onPause() {
        mPreviewing = false;
    }

    public final void onStop() {
    }

    public final void onDestroy() {
        mOnResultCallback = null;
    }
}
