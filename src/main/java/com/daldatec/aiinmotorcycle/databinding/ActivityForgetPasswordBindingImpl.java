package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

/**
 * Binding for the forget-password layout with five click targets; source ids 1 to 5 map to finish,
 * deleteNumber, startGetVerificationCode, startChangePassword and startLogin.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; slots 0 to 5 are the root and the views that carry click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_reset_title_tv, 6);
        sViewsWithIds.put(R.id.id_reset_number_et, 7);
        sViewsWithIds.put(R.id.id_reset_password_get_verification_code_et, 8);
        sViewsWithIds.put(R.id.id_reset_password_et, 9);
        sViewsWithIds.put(R.id.id_reset_show_hide_password_tb, 10);
        sViewsWithIds.put(R.id.id_reset_confirm_password_et, 11);
        sViewsWithIds.put(R.id.id_reset_show_hide_confirm_password_tb, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the five tapped views and the views that are only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the ActivityForgetPasswordBinding constructor; for example,
     * bindings[4] is idResetBtn and bindings[11] is idResetConfirmPasswordEt.
     */
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tags of the five views that carry listeners. They are the only views
        // besides the root that had them.
        this.idResetBackLl.setTag(null);
        this.idResetBtn.setTag(null);
        this.idResetDeleteIv.setTag(null);
        this.idResetLoginTv.setTag(null);
        this.idResetPasswordGetVerificationCodeBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 5);
        // Starts with only bit 0x2 set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers the constant bindings, which here are the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll sets a flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is "forgetpassword"; any other id returns false so the caller knows it was
        // not accepted.
        if (5 == variableId) {
            // A value of another type throws ClassCastException.
            setForgetpassword((com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgetpassword(@Nullable com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity Forgetpassword) {
        this.mForgetpassword = Forgetpassword;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. No binding reads it, because the listeners
            // look up mForgetpassword when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed.
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never requests a rebind.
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
        com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity forgetpassword = mForgetpassword;
        // Listeners are set only on a full invalidation; replacing mForgetpassword does not re-
        // attach them.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets the callback whose source id equals its slot: back 1, delete 2, code
            // button 3, reset button 4, login 5. So mCallback12, with id 4, goes to idResetBtn in
            // slot 4.
            this.idResetBackLl.setOnClickListener(mCallback9);
            this.idResetBtn.setOnClickListener(mCallback12);
            this.idResetDeleteIv.setOnClickListener(mCallback10);
            this.idResetLoginTv.setOnClickListener(mCallback13);
            this.idResetPasswordGetVerificationCodeBtn.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before setForgetpassword, or after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // forgetpassword
                com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity forgetpassword = mForgetpassword;
                // forgetpassword != null
                boolean forgetpasswordJavaLangObjectNull = false;



                // mForgetpassword is read once into the local, so the check and the call see the
                // same object.
                forgetpasswordJavaLangObjectNull = (forgetpassword) != (null);
                if (forgetpasswordJavaLangObjectNull) {




                    forgetpassword.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // forgetpassword
                com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity forgetpassword = mForgetpassword;
                // forgetpassword != null
                boolean forgetpasswordJavaLangObjectNull = false;



                forgetpasswordJavaLangObjectNull = (forgetpassword) != (null);
                if (forgetpasswordJavaLangObjectNull) {




                    forgetpassword.deleteNumber();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // forgetpassword
                com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity forgetpassword = mForgetpassword;
                // forgetpassword != null
                boolean forgetpasswordJavaLangObjectNull = false;



                forgetpasswordJavaLangObjectNull = (forgetpassword) != (null);
                if (forgetpasswordJavaLangObjectNull) {




                    forgetpassword.startGetVerificationCode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // forgetpassword
                com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity forgetpassword = mForgetpassword;
                // forgetpassword != null
                boolean forgetpasswordJavaLangObjectNull = false;



                forgetpasswordJavaLangObjectNull = (forgetpassword) != (null);
                if (forgetpasswordJavaLangObjectNull) {




                    forgetpassword.startChangePassword();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // forgetpassword
                com.daldatec.aiinmotorcycle.ui.login.ForgetPasswordActivity forgetpassword = mForgetpassword;
                // forgetpassword != null
                boolean forgetpasswordJavaLangObjectNull = false;



                forgetpasswordJavaLangObjectNull = (forgetpassword) != (null);
                if (forgetpasswordJavaLangObjectNull) {




                    forgetpassword.startLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgetpassword
        flag 1 (0x2L): null
    flag mapping end*/
}
