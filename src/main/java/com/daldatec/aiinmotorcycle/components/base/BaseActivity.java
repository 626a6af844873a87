/*
 * Wraps each subclass layout in the shared activity_base frame. setContentView inflates both
 * bindings, puts the subclass root into the frame's container, installs the frame, and then
 * resolves a ViewModel through ClassUtil. The loading-dialog and navigation helpers work
 * independently of that step.
 */
package com.daldatec.aiinmotorcycle.components.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.databinding.ActivityBaseBinding;
import com.daldatec.aiinmotorcycle.ui.widget.LoadingDialog;
import com.daldatec.aiinmotorcycle.utils.ClassUtil;
import com.daldatec.aiinmotorcycle.utils.MyLog;

/**
 * Base for activities that wrap a data-binding content layout inside activity_base, the shared
 * frame with a title bar.
 */
public abstract class BaseActivity<VM extends ViewModel, SV extends ViewDataBinding> extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    protected SV bindingView;
    private VM viewModel;
    private ActivityBaseBinding mBaseBinding;
    private LoadingDialog loadingDialog;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        MyLog.i(TAG, "setContentView " + getClass().getSimpleName());
        // There is no parent and nothing is attached yet; the frame root is installed by
        // super.setContentView below.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Match-parent sizing makes the content fill the container.
        bindingView.getRoot().setLayoutParams(params);
        // 内容布局放进基础布局的container，子类的bindingView只对应自己的布局
        mBaseBinding.container.addView(bindingView.getRoot());
        super.setContentView(mBaseBinding.getRoot());
        // Runs after the views exist. Until a subclass calls setContentView(int), viewModel stays
        // null.
        initViewModel();
    }

    private void initViewModel() {
        Class aClass = ClassUtil.getViewModel(this);
        // NoViewModel等无法解析的类型返回null，viewModel保持为空
        if (aClass != null) {
            // An activity-scoped provider keeps the same instance across configuration changes.
            // The cast is unchecked.
            this.viewModel = (VM) new ViewModelProvider(this).get(aClass);
        }
    }

    /**
     * 隐藏基础布局的标题栏
     */
    protected void noBaseBar() {
        // Requires setContentView to have run first; before that, mBaseBinding is null.
        mBaseBinding.baseBar.setVisibility(View.GONE);
    }

    public void showDialog(String message) {
        // 每次新建一个dialog，只保留最新的一个供dismissionDialog关闭
        loadingDialog = new LoadingDialog(this, message, false);
        loadingDialog.show();
    }

    /**
     * Safe to call repeatedly, or when no dialog is open.
     */
    public void dismissionDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    /**
     * Starts from the given context, not from this activity. A context that is not an activity
     * needs FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public void gotoActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }
}
