package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

/**
 * Binding for the fault-information layout; the back button is the only click target and calls
 * fault.back().
 */
public class ActivityFaultInformationBindingImpl extends ActivityFaultInformationBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; slot 1 is the back button, which carries the click listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_change_phone_number_tv, 2);
        sViewsWithIds.put(R.id.id_gear_p_fault_rl, 3);
        sViewsWithIds.put(R.id.id_gear_p_fault_iv, 4);
        sViewsWithIds.put(R.id.id_control_fault_rl, 5);
        sViewsWithIds.put(R.id.id_control_iv, 6);
        sViewsWithIds.put(R.id.id_brace_fault_rl, 7);
        sViewsWithIds.put(R.id.id_brace_fault_iv, 8);
        sViewsWithIds.put(R.id.id_cruise_fault_rl, 9);
        sViewsWithIds.put(R.id.id_cruise_fault_iv, 10);
        sViewsWithIds.put(R.id.id_brake_failure_rl, 11);
        sViewsWithIds.put(R.id.id_brake_failure_iv, 12);
        sViewsWithIds.put(R.id.id_turn_the_handle_rl, 13);
        sViewsWithIds.put(R.id.id_turn_the_handle_iv, 14);
        sViewsWithIds.put(R.id.id_hall_fault_rl, 15);
        sViewsWithIds.put(R.id.id_hall_fault_iv, 16);
        sViewsWithIds.put(R.id.id_undervoltage_protection_rl, 17);
        sViewsWithIds.put(R.id.id_undervoltage_protection_iv, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public ActivityFaultInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the back button and the views that are only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the ActivityFaultInformationBinding constructor. Each index is the
     * slot from sViewsWithIds; for example, bindings[8] is id_brace_fault_iv.
     */
    private ActivityFaultInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Clears the tag this view carried for lookup by mapBindings. The back button is the only
        // view besides the root that had one.
        this.idChangePhoneNumberLl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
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
        // Variable id 4 is "fault"; any other id returns false so the caller knows it was not
        // accepted.
        if (4 == variableId) {
            // A value of another type throws ClassCastException.
            setFault((com.daldatec.aiinmotorcycle.ui.main.FaultInformationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFault(@Nullable com.daldatec.aiinmotorcycle.ui.main.FaultInformationActivity Fault) {
        this.mFault = Fault;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. No binding reads it, because the listeners
            // look up mFault when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 4 changed.
        notifyPropertyChanged(4);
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
        com.daldatec.aiinmotorcycle.ui.main.FaultInformationActivity fault = mFault;
        // Listeners are set only on a full invalidation; replacing mFault does not re-attach
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads mFault at click time, so it also works for a fault set later.
            this.idChangePhoneNumberLl.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before setFault, or after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fault
                com.daldatec.aiinmotorcycle.ui.main.FaultInformationActivity fault = mFault;
                // fault != null
                boolean faultJavaLangObjectNull = false;



                // mFault is read once into fault, so the check and the call see the same object.
                faultJavaLangObjectNull = (fault) != (null);
                if (faultJavaLangObjectNull) {




                    fault.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fault
        flag 1 (0x2L): null
    flag mapping end*/
}
