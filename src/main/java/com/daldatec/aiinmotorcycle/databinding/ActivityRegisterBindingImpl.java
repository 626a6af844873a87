package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

/**
 * Binding for the register layout with six click targets; source ids 1 to 6 map to finish,
 * deleteNumber, startGetVerificationCode, serviceAgree, startRegister and startLogin.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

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
        // array; slots 0 to 6 are the root and the views that carry click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_register_title_tv, 7);
        sViewsWithIds.put(R.id.id_register_number_et, 8);
        sViewsWithIds.put(R.id.id_register_verification_code_et, 9);
        sViewsWithIds.put(R.id.id_register_password_et, 10);
        sViewsWithIds.put(R.id.id_register_show_hide_password_tb, 11);
        sViewsWithIds.put(R.id.id_register_confirm_password_et, 12);
        sViewsWithIds.put(R.id.id_register_show_hide_confirm_password_tb, 13);
        sViewsWithIds.put(R.id.id_register_agree_cb, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, the six tapped views and the views that are only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below must match the slots: 0 root, 1 back layout, 2 delete icon, 3
     * verification-code button, 4 service-agree text, 5 register button, 6 login text; 7 to 14 are
     * the views listed in sViewsWithIds.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[9]
            );
        // Clears the tags that data binding put on the six tapped views; setRootTag then links
        // this binding to the root view.
        this.idRegisterBackLl.setTag(null);
        this.idRegisterBtn.setTag(null);
        this.idRegisterDeleteIv.setTag(null);
        this.idRegisterGetVerificationCodeBtn.setTag(null);
        this.idRegisterLoginTv.setTag(null);
        this.idRegisterServiceAgreeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 3);
        mCallback27 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 6 here must match the cases in _internalCallbackOnClick.
        mCallback29 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 6);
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
            // Nonzero from construction or setRegister until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is "register"; any other id returns false so the caller knows it was not
        // accepted.
        if (8 == variableId) {
            // A value that is not a RegisterActivity throws ClassCastException here; null is
            // accepted and clears the activity.
            setRegister((com.daldatec.aiinmotorcycle.ui.login.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegister(@Nullable com.daldatec.aiinmotorcycle.ui.login.RegisterActivity Register) {
        this.mRegister = Register;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. No binding reads it, because the listeners
            // look up mRegister when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 8 as setVariable, so property-change listeners see the change as
        // "register".
        notifyPropertyChanged(8);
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
        com.daldatec.aiinmotorcycle.ui.login.RegisterActivity register = mRegister;
        // Listeners are set only on a full invalidation; replacing mRegister does not re-attach
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            // Callback to view: 24 back (finish), 28 register button (startRegister), 25 delete
            // icon (deleteNumber), 26 code button (startGetVerificationCode), 29 login text
            // (startLogin), 27 service-agree text (serviceAgree).
            this.idRegisterBackLl.setOnClickListener(mCallback24);
            this.idRegisterBtn.setOnClickListener(mCallback28);
            this.idRegisterDeleteIv.setOnClickListener(mCallback25);
            this.idRegisterGetVerificationCodeBtn.setOnClickListener(mCallback26);
            this.idRegisterLoginTv.setOnClickListener(mCallback29);
            this.idRegisterServiceAgreeTv.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before setRegister, or after it is set to null, does nothing.
        switch(sourceId) {
            // Source 1 is the back layout; it closes the activity.
            case 1: {
                // localize variables for thread safety
                // register
                com.daldatec.aiinmotorcycle.ui.login.RegisterActivity register = mRegister;
                // register != null
                boolean registerJavaLangObjectNull = false;



                // mRegister is read once, so the null check and the call use the same object even
                // if setRegister runs in between.
                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {




                    register.finish();
                }
                break;
            }
            // Source 2 is the delete icon.
            case 2: {
                // localize variables for thread safety
                // register
                com.daldatec.aiinmotorcycle.ui.login.RegisterActivity register = mRegister;
                // register != null
                boolean registerJavaLangObjectNull = false;



                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {




                    register.deleteNumber();
                }
                break;
            }
            // Source 3 is the verification-code button.
            case 3: {
                // localize variables for thread safety
                // register
                com.daldatec.aiinmotorcycle.ui.login.RegisterActivity register = mRegister;
                // register != null
                boolean registerJavaLangObjectNull = false;



                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {




                    register.startGetVerificationCode();
                }
                break;
            }
            // Source 4 is the service-agree text.
            case 4: {
                // localize variables for thread safety
                // register
                com.daldatec.aiinmotorcycle.ui.login.RegisterActivity register = mRegister;
                // register != null
                boolean registerJavaLangObjectNull = false;



                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {




                    register.serviceAgree();
                }
                break;
            }
            // Source 5 is the register button.
            case 5: {
                // localize variables for thread safety
                // register
                com.daldatec.aiinmotorcycle.ui.login.RegisterActivity register = mRegister;
                // register != null
                boolean registerJavaLangObjectNull = false;



                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {




                    register.startRegister();
                }
                break;
            }
            // Source 6 is the login text.
            case 6: {
                // localize variables for thread safety
                // register
                com.daldatec.aiinmotorcycle.ui.login.RegisterActivity register = mRegister;
                // register != null
                boolean registerJavaLangObjectNull = false;



                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {




                    register.startLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): register
        flag 1 (0x2L): null
    flag mapping end*/
}
