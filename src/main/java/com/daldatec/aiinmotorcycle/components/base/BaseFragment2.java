package com.daldatec.aiinmotorcycle.components.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daldatec.aiinmotorcycle.ui.widget.LoadingDialog;

/**
 * Base for fragments that build their own view: keeps the host activity and offers the loading
 * dialog and activity jumps.
 */
public class BaseFragment2 extends Fragment {
    protected Activity activity;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null until the fragment is attached, and showDialog uses it.
        activity = (Activity) context;
    }

    public void showDialog(String message) {
        // 每次新建一个dialog，只保留最新的一个供dismissionDialog关闭
        loadingDialog = new LoadingDialog(activity, message, false);
        loadingDialog.show();
    }

    public void dismissionDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    /**
     * Starts from the given context, not from activity.
     */
    public void gotoActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }
}
