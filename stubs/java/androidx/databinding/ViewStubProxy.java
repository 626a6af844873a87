/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. This is not the real library: it holds only what this app's binding
 * classes call, written from those callers.
 */
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a ViewStub of a bound layout. When the stub inflates, the inflated view is bound through
 * DataBindingUtil and the binding joins the containing binding's rebinds. A layout without a
 * binding class gives no binding, only the inflated root.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
            // The stub has replaced itself with the inflated view and is no longer in the tree.
            mViewStub = null;
            if (mViewDataBinding != null) {
                mViewDataBinding.mContainingBinding = mContainingBinding;
            }
        }
    };

    public ViewStubProxy(@NonNull ViewStub viewStub) {
        mViewStub = viewStub;
        // The real class also passes inflation on to a listener set through its
        // setOnInflateListener, a method this stub lacks.
        mViewStub.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(@NonNull ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    /**
     * The inflated view, or null before the stub inflates.
     */
    @Nullable
    public View getRoot() {
        return mRoot;
    }

    /**
     * The binding of the inflated layout; null before inflation or if the layout has none.
     */
    @Nullable
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /**
     * The stub, or null once it has inflated.
     */
    @Nullable
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
