/*
 * Connects the change-phone-number screen's views to a ChangePhoneNumberActivity held in
 * mChangephone. The constructor collects 16 views, creates five click listeners and calls
 * invalidateAll. The first executeBindings pass then attaches those listeners to two buttons, the
 * top LinearLayout and two inner RelativeLayouts. Each click enters _internalCallbackOnClick,
 * which reads mChangephone at that moment and calls one of five activity methods. setChangephone
 * only stores the activity and sets bit 0x1, while listener attachment depends on bit 0x2 alone.
 * mDirtyFlags is guarded by the instance lock in every method that touches it.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

public class ActivityChangePhonenumberBindingImpl extends ActivityChangePhonenumberBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slots 6 to 15 come after the tagged views in slots 0 to
        // 5, so the array size passed to mapBindings is 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_change_phone_number_tv, 6);
        sViewsWithIds.put(R.id.id_change_old_phone_number_rl, 7);
        sViewsWithIds.put(R.id.id_change_old_phone_number_iv, 8);
        sViewsWithIds.put(R.id.id_change_old_phone_number_et, 9);
        sViewsWithIds.put(R.id.id_change_new_phone_number_rl, 10);
        sViewsWithIds.put(R.id.id_change_new_phone_number_iv, 11);
        sViewsWithIds.put(R.id.id_change_new_phone_number_et, 12);
        sViewsWithIds.put(R.id.id_change_phone_number_verification_code_rl, 13);
        sViewsWithIds.put(R.id.id_change_phone_number_verification_code_iv, 14);
        sViewsWithIds.put(R.id.id_change_phone_number_verification_code_et, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept here because the base class has no fields for these two rows; mboundView2 gets the
     * deleteOldNumber click and mboundView3 gets the deleteNewNumber click.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public ActivityChangePhonenumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots from the root's view tree. A slot whose view does not match
        // the cast type in the private constructor throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhonenumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange always returning false. Arguments follow the
        // base constructor's alphabetical parameter order, not slot order: the first argument is
        // slot 12, the new-number EditText, and the last is slot 13, the verification-code
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // The layout tags that mapBindings used to find these five views are cleared once the
        // views are held.
        this.idChangePhoneNumberBtn.setTag(null);
        this.idChangePhoneNumberGetVerificationCodeBtn.setTag(null);
        this.idChangePhoneNumberLl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root so that later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback23 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first pass, which
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is discarded;
                // executeBindings never tests that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1 alone, which causes no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the one also passed to notifyPropertyChanged below. Other ids return
        // false and leave the binding unchanged. A non-null value of another type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setChangephone((com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangephone(@Nullable com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity Changephone) {
        this.mChangephone = Changephone;
        synchronized(this) {
            // Marks the activity bit, notifies observers of property 3, then requests a rebind.
            // That rebind leaves the views alone unless 0x2 is also pending, because the callbacks
            // read mChangephone on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one. After construction, dirtyFlags is 0x2.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity changephone = mChangephone;
        // Only full invalidation attaches listeners; a later setChangephone sets 0x1 alone and
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.idChangePhoneNumberBtn.setOnClickListener(mCallback23);
            this.idChangePhoneNumberGetVerificationCodeBtn.setOnClickListener(mCallback22);
            // Clicks on the top LinearLayout go to back().
            this.idChangePhoneNumberLl.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
            this.mboundView3.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view argument is not used. In every case a null activity means the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // changephone
                com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity changephone = mChangephone;
                // changephone != null
                boolean changephoneJavaLangObjectNull = false;



                changephoneJavaLangObjectNull = (changephone) != (null);
                if (changephoneJavaLangObjectNull) {




                    changephone.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // changephone
                com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity changephone = mChangephone;
                // changephone != null
                boolean changephoneJavaLangObjectNull = false;



                changephoneJavaLangObjectNull = (changephone) != (null);
                if (changephoneJavaLangObjectNull) {




                    // Number 2, from mboundView2.
                    changephone.deleteOldNumber();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // changephone
                com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity changephone = mChangephone;
                // changephone != null
                boolean changephoneJavaLangObjectNull = false;



                changephoneJavaLangObjectNull = (changephone) != (null);
                if (changephoneJavaLangObjectNull) {




                    // Number 3, from mboundView3.
                    changephone.deleteNewNumber();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // changephone
                com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity changephone = mChangephone;
                // changephone != null
                boolean changephoneJavaLangObjectNull = false;



                changephoneJavaLangObjectNull = (changephone) != (null);
                if (changephoneJavaLangObjectNull) {




                    // Number 4, from the get-verification-code button.
                    changephone.startGetVerificationCode();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // changephone
                com.daldatec.aiinmotorcycle.ui.main.ChangePhoneNumberActivity changephone = mChangephone;
                // changephone != null
                boolean changephoneJavaLangObjectNull = false;



                changephoneJavaLangObjectNull = (changephone) != (null);
                if (changephoneJavaLangObjectNull) {




                    // Number 5, from the main button.
                    changephone.changePhoneNumber();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changephone
        flag 1 (0x2L): null
    flag mapping end*/
}
