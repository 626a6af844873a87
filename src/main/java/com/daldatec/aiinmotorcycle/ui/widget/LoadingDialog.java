/*
 * Wraps a Dialog that shows a loading layout with a message and an image animated while visible.
 * The constructor inflates loading_dialog_view, sets the message and builds the dialog. show()
 * displays it and calls Utils.startXuanzhuan on the image with 1000, and close() calls
 * Utils.stopFlick, dismisses the dialog and clears the reference. A second close does nothing, but
 * show() after close throws, so each instance serves one show-and-close cycle.
 */
package com.daldatec.aiinmotorcycle.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.utils.Utils;

/**
 * function:loading弹窗
 */
public class LoadingDialog {
    Dialog mLoadingDialog;
    ImageView mLoadingView;

    public LoadingDialog(Context context, String msg, boolean canTouch) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // 得到加载view
        View v = inflater.inflate(R.layout.loading_dialog_view, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局

        mLoadingView = (ImageView) v.findViewById(R.id.lv_circularring);
        // 提示文字
        TextView tipTextView = (TextView) v.findViewById(R.id.loading_text);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        mLoadingDialog = new Dialog(context, R.style.loading_dialog);

        // 返回键可关闭，点击弹框外部不可关闭
        if (!canTouch) {
            // Only when canTouch is false are these set; otherwise the dialog keeps its default
            // cancel behaviour.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }

        // The content is the inner view found by dialog_view, filling the dialog in both
        // directions.
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
    }

    /**
     * 显示加载dialog
     *
     */
    public void show() {
        mLoadingDialog.show();
        Utils.startXuanzhuan(mLoadingView, 1000);
    }


    /**
     * 设置消失方法
     */
    public void close() {
        if (mLoadingDialog != null) {
            Utils.stopFlick(mLoadingView);
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
