/*
 * Shows a short or long toast built from the custom_toast layout. Each call creates a new Toast on
 * the application context and keeps it in customToast.
 */
package com.daldatec.aiinmotorcycle.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;

/**
 * Toast工具类
 */
public class ToastUtils {

    private static Toast toast = null; // 吐司提示
    private static Toast customToast = null; // 自定义吐司

    /**
     * 自定义Toast，体验美化
     * 短时间：Toast.LENGTH_SHORT
     *
     * @param msg
     */
    public static void showCustomToast(String msg) {
        // Each call replaces the customToast reference without cancelling the earlier toast, so
        // quick calls show their toasts one after another. Creating a Toast needs a Looper thread,
        // so call this from the main thread.
        customToast = new Toast(RootApplication.getContext());
        // With a null parent, the layout_ attributes on the layout's root view are not applied.
        View view = LayoutInflater.from(RootApplication.getContext()).inflate(R.layout.custom_toast, null);
        customToast.setView(view);//自定义显示View
        // The layout must contain a TextView with id toast_msg, or setText throws
        // NullPointerException.
        TextView toastMsg = view.findViewById(R.id.toast_msg);
        toastMsg.setText(msg);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.show();
    }

    /**
     * 自定义Toast，体验美化
     * 长时间：Toast.LENGTH_LONG
     * @param msg
     */
    public static void showCustomToastLong(String msg) {
        // Same steps as showCustomToast; only the duration differs, LENGTH_LONG instead of
        // LENGTH_SHORT.
        customToast = new Toast(RootApplication.getContext());
        View view = LayoutInflater.from(RootApplication.getContext()).inflate(R.layout.custom_toast, null);
        customToast.setView(view);//自定义显示View
        TextView toastMsg = view.findViewById(R.id.toast_msg);
        toastMsg.setText(msg);
        customToast.setDuration(Toast.LENGTH_LONG);
        customToast.show();
    }
}
