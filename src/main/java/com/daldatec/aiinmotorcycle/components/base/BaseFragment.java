/*
 * Base fragment that wraps a subclass's data-binding layout in a shared `fragment_base` shell,
 * attaches a fragment-scoped ViewModel, and defers real work to `lazyLoad`. `onCreateView` builds
 * the views and sets `isInit`. `onActivityCreated` then calls `initUI`, `initViewModel` and the
 * load check, in that order. `setUserVisibleHint` runs the same check, so `lazyLoad` fires only
 * once the view exists and the visible hint is true. `onDestroyView` clears `isInit` again. A
 * main-thread `Handler` collapses repeated `sendMsg` calls into one `sendMsgNet` callback, and two
 * helpers show binding-state dialogs.
 */
package com.daldatec.aiinmotorcycle.components.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.RootApplication;
import com.daldatec.aiinmotorcycle.ui.viewmodel.GlobalViewModel;
import com.daldatec.aiinmotorcycle.ui.widget.CommonDialog;
import com.daldatec.aiinmotorcycle.utils.ClassUtil;
import com.daldatec.aiinmotorcycle.utils.DeviceDataUtils;
import com.daldatec.aiinmotorcycle.utils.MyLog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * VM is the ViewModel type resolved for the subclass; SV is the binding type of the layout
 * returned by `content()`.
 */
public abstract class BaseFragment<VM extends ViewModel, SV extends ViewDataBinding> extends Fragment {
    public static final String TAG = "BaseFragment";
    protected static final String CONTENT = "content";
    protected static final String CONTENT2 = "content2";
    public Context mBaseContext;
    /**
     * True only between `onCreateView` and `onDestroyView`; `isCanLoadData` refuses to call
     * `lazyLoad` while it is false.
     */
    private boolean isInit = false;
    protected SV bindingView;
    private VM viewModel;
    private AnimationDrawable mAnimationDrawable;
    private View loadingView;
    private View emptyView;
    private View errorView;
    protected Activity activity;

    public BaseFragment() {
        // Uses the application context, so it is usable before attachment; `activity` stays null
        // until `onAttach`.
        mBaseContext = RootApplication.getContext();
    }

    private final int MSG_SENDOK = 0x01;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * it forwards only `MSG_SENDOK`, passing `arg1` on.
     */
    private Handler mBaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SENDOK) {
                sendMsgNet(msg.arg1);
            }
        }
    };

    public void sendMsg(int msgCode) {
        // Dropping any queued `MSG_SENDOK` first means only the latest code still waiting is
        // delivered. For example, `sendMsg(3)` then `sendMsg(5)` in the same main-thread task
        // yields a single `sendMsgNet(5)`.
        mBaseHandler.removeMessages(MSG_SENDOK);
        Message m = mBaseHandler.obtainMessage(MSG_SENDOK);
        m.arg1 = msgCode;

        mBaseHandler.sendMessage(m);
    }

    /**
     * 处理sendMsg发出的消息，由子类实现
     * @param msg
     */
    protected void sendMsgNet(int msg) {

    }


    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws ClassCastException;
        // `onCreateView` relies on this field being set.
        activity = (Activity) context;

    }

    public Resources getCResources() {
        // Reads application resources, so it works even when the fragment is detached.
        return RootApplication.getContext().getResources();
    }

    /**
     * 内容布局资源ID
     *
     * @return
     */
    @MainThread
    protected abstract int content();

    private CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MyLog.i(TAG,">>>>>>>>yzh onCreateView "+getClass().getSimpleName());
        View rootView = inflater.inflate(R.layout.fragment_base, null);
        // The content layout is inflated with the activity's inflater, so `onAttach` must already
        // have run.
        SV bindingView = DataBindingUtil.inflate(activity.getLayoutInflater(),
                content(), null, false);
        this.bindingView = bindingView;
        // MATCH_PARENT in both directions makes the content fill the `container` RelativeLayout of
        // the shell.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        bindingView.getRoot().setLayoutParams(params);
        RelativeLayout rl = rootView.findViewById(R.id.container);
        rl.addView(bindingView.getRoot());
        // Set only after the views exist, so a visible hint that arrives earlier is ignored until
        // `onActivityCreated` re-checks.
        isInit = true;
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyLog.i(TAG, "onActivityCreated "+getClass().getSimpleName());
        // `initUI` runs before the ViewModel is created, so overrides must not read `viewModel`;
        // `lazyLoad` sees both.
        initUI();
        initViewModel();
        isCanLoadData();
    }

    private void initViewModel() {
        Class aClass = ClassUtil.getViewModel(this);
        if (aClass != null) {
            // The provider is scoped to this fragment, so the same instance is returned for its
            // lifetime; if ClassUtil yields null, `viewModel` stays null.
            this.viewModel = (VM) new ViewModelProvider(this).get(aClass);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MyLog.i(TAG, isVisibleToUser + " setUserVisibleHint "+getClass().getSimpleName());
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager the hint can arrive before the view exists. Example: true before creation is
        // skipped, then `onActivityCreated` loads once, false does nothing, and true again calls
        // `lazyLoad` a second time.
        isCanLoadData();
    }

    /**
     * 初始化UI
     */
    protected void initUI() {

    }

    private void isCanLoadData() {
        MyLog.i(TAG, " isInit: " + isInit + " getUserVisibleHint(): " + getUserVisibleHint());
        if (!isInit) return;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }


    /**
     * 执行真正的事务
     */
    protected void lazyLoad() {
    }

    protected ViewModelProvider getAppViewModelProvider() {
        // The application context is cast to RootApplication and used as the ViewModelStoreOwner,
        // so ViewModels from this provider are shared across screens.
        return new ViewModelProvider(
                (RootApplication) activity.getApplicationContext(),
                getAppFactory(activity));
    }

    private GlobalViewModel mBaseGlobalViewModel;

    protected GlobalViewModel getBaseGlobalViewModel() {
        // Re-fetches and caches on each call; `onResume` and `onPause` return early until this has
        // been called once.
        mBaseGlobalViewModel = DeviceDataUtils.getBaseGlobalViewModel(activity);
        return mBaseGlobalViewModel;
    }

    private ViewModelProvider.Factory mFactory;

    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        // `checkApplication` runs on every call, so it throws before the factory is reused when no
        // Application is available.
        Application application = checkApplication(activity);
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return mFactory;
    }

    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    public void showUnBindingDialog() {
        int[] ids = {R.id.tv_confirm};
        CommonDialog commonDialog = new CommonDialog(getContext(), R.layout.dialog_with_unbinding, ids);
        commonDialog.setDialogItemClickListener((dialogItemView) -> {
            switch (dialogItemView.getId()) {
                case R.id.tv_confirm:
                    // Confirming finishes the host activity rather than only dismissing the
                    // dialog.
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        });
        commonDialog.show();
    }


    public void showNotBindingDialog() {
        int[] ids = {R.id.tv_confirm};
        final CommonDialog commonDialog = new CommonDialog(getContext(), R.layout.dialog_with_not_bind, ids);
        commonDialog.setDialogItemClickListener((dialogItemView) -> {
            switch (dialogItemView.getId()) {
                case R.id.tv_confirm:
                    // Here confirming only dismisses the dialog; the activity stays open.
                    commonDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        commonDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting this stops later visibility changes from triggering `lazyLoad` until the view
        // is recreated.
        isInit = false;
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
//取消所有订阅
            mCompositeDisposable.clear();
        }


    }


    /**
     * Flipped to false in `onResume` and to true in `onPause`, but only after
     * `getBaseGlobalViewModel` has cached a model.
     */
    private boolean isSend = true;

    @Override
    public void onResume() {
        super.onResume();
        MyLog.i(TAG, "------------------------onResume-----------------");
        if (mBaseGlobalViewModel == null) {
            return;
        }
        if (isSend) {
            isSend = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.i(TAG, "------------------------onPause-----------------");
        if (mBaseGlobalViewModel == null) {
            return;
        }
        if (!isSend) {
            isSend = true;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        MyLog.i(TAG, "------------------------onStop-----------------");
    }
}
