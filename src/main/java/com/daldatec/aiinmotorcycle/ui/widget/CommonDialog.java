/*
 * Shows a dialog built from a layout chosen by the caller, centred and sized to 83% of the screen
 * width, and forwards clicks on a caller-given list of view ids to a single listener. The
 * constructor only stores the layout and ids. onCreate inflates the layout, sizes the window and
 * registers the dialog as click handler for each id. A click dismisses the dialog first, then
 * passes the clicked view to the listener, if one is set.
 */
package com.daldatec.aiinmotorcycle.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.utils.MyLog;

/**
 * function:自定义弹框
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = "CommonDialog";
    private DialogItemClickListener listener;
    private Context mContext;
    private int layoutResId; //布局文件id
    private int[] mIdList;  //要设置点击监听的view id集合

    public interface DialogItemClickListener {
        void onDialogItemClicked(View v);
    }

    /**
     * The ids array may be null or empty, in which case no clicks are wired.
     */
    public CommonDialog(Context context, int layoutResID, int[] ids) {
        super(context, R.style.dialog_normal);
        mContext = context;
        layoutResId = layoutResID;
        mIdList = ids;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.i(TAG, "onCreate: ");
        setContentView(layoutResId);
        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        Activity activity = (Activity) mContext;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Window dialogWindow = this.getWindow();
        if(dialogWindow!=null){
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // For example, a 1080-pixel-wide display gives (int) 896.4, so the dialog is 896
            // pixels wide.
            lp.width = (int) (display.getWidth() * 0.83F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        // Tapping outside the dialog does not close it, so the dialog closes through a listed view
        // or the back key.
        this.setCanceledOnTouchOutside(false);
        if (mIdList != null && mIdList.length > 0) {
            for (int id : mIdList) {
                // Every listed id must exist in the layout, since findViewById returns null
                // otherwise and this call then throws.
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    public void setDialogItemClickListener(DialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means the listener always runs with the dialog already
        // closed.
        dismiss();
        if(listener != null){
            listener.onDialogItemClicked(v);
        }
    }
}
