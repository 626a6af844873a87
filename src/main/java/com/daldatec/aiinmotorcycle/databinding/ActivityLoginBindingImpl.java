package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

/**
 * Binding for the login layout; three click targets are routed through one callback method keyed
 * by source id: 1 startLogin, 2 registerUser, 3 startForgetPassword.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; slots 0 to 3 are the root and the views that carry click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_login_title_tv, 4);
        sViewsWithIds.put(R.id.id_login_phone_number_et, 5);
        sViewsWithIds.put(R.id.id_login_password_et, 6);
        sViewsWithIds.put(R.id.id_login_show_hide_password_tb, 7);
        sViewsWithIds.put(R.id.id_login_password_error_ll, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the three tapped views and the views that are only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below must match the slots: 0 is the root LinearLayout, 1 the login button, 2 the
     * register text and 3 the forget-password text.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that data binding put on bound views; setRootTag then links this binding
        // to the root view.
        this.idLoginBtn.setTag(null);
        this.idLoginForgetPasswordTv.setTag(null);
        this.idLoginRegisterTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
        // Callback names do not follow view order: mCallback15 (source 2) serves the register text
        // and mCallback16 (source 3) serves the forget-password text.
        mCallback15 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 3);
        // Starts with only bit 0x2 set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers the constant bindings, which here are the click listeners.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the listeners are not attached when this call returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or setLogin until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is "login"; any other id returns false so the caller knows it was not
        // accepted.
        if (6 == variableId) {
            // A value that is not a LoginActivity throws ClassCastException here; null is accepted
            // and clears the activity.
            setLogin((com.daldatec.aiinmotorcycle.ui.login.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable com.daldatec.aiinmotorcycle.ui.login.LoginActivity Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. No binding reads it, because the listeners
            // look up mLogin when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 6 as setVariable, so property-change listeners see the change as
        // "login".
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldatec.aiinmotorcycle.ui.login.LoginActivity login = mLogin;
        // Listeners are set only on a full invalidation; replacing mLogin does not re-attach
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids reach the activity as 1 startLogin on the button, 3 startForgetPassword
            // and 2 registerUser on the text views.
            this.idLoginBtn.setOnClickListener(mCallback14);
            this.idLoginForgetPasswordTv.setOnClickListener(mCallback16);
            this.idLoginRegisterTv.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before setLogin, or after it is set to null, does nothing.
        switch(sourceId) {
            // Source 1 is the login button.
            case 1: {
                // localize variables for thread safety
                // login
                com.daldatec.aiinmotorcycle.ui.login.LoginActivity login = mLogin;
                // login != null
                boolean loginJavaLangObjectNull = false;



                // mLogin is read once, so the null check and the call use the same object even if
                // setLogin runs in between.
                loginJavaLangObjectNull = (login) != (null);
                if (loginJavaLangObjectNull) {




                    login.startLogin();
                }
                break;
            }
            // Source 2 is the register text.
            case 2: {
                // localize variables for thread safety
                // login
                com.daldatec.aiinmotorcycle.ui.login.LoginActivity login = mLogin;
                // login != null
                boolean loginJavaLangObjectNull = false;



                loginJavaLangObjectNull = (login) != (null);
                if (loginJavaLangObjectNull) {




                    login.registerUser();
                }
                break;
            }
            // Source 3 is the forget-password text.
            case 3: {
                // localize variables for thread safety
                // login
                com.daldatec.aiinmotorcycle.ui.login.LoginActivity login = mLogin;
                // login != null
                boolean loginJavaLangObjectNull = false;



                loginJavaLangObjectNull = (login) != (null);
                if (loginJavaLangObjectNull) {




                    login.startForgetPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): null
    flag mapping end*/
}
