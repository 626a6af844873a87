package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

/**
 * Binding for the vehicle-authorize layout; three click targets are routed through one callback
 * method keyed by source id: 1 back, 2 deletePhoneNumber, 3 authorize.
 */
public class ActivityVehicleAuthorizeBindingImpl extends ActivityVehicleAuthorizeBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only views declared in this layout.
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; slots 0 to 3 are the root and the views that carry click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_authorize_title_tv, 4);
        // Slot 5 is the highest, which is why mapBindings is sized 6.
        sViewsWithIds.put(R.id.id_authorize_number_et, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each of these listeners is used on exactly one view, and its source id picks the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityVehicleAuthorizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the three tapped views and the views that are only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The indices, not the parameter positions, must match the slots: bindings[3] is the Button
     * and bindings[2] the ImageView, although the Button comes first.
     */
    private ActivityVehicleAuthorizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views during mapping are cleared once the views are
        // mapped.
        this.idAuthorizeBackLl.setTag(null);
        this.idAuthorizeBtn.setTag(null);
        this.idAuthorizeDeleteIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
        // Source ids 2 and 3 must match the switch cases: 2 runs deletePhoneNumber and 3 runs
        // authorize.
        mCallback2 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 3);
        // Starts with only bit 0x2 set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers the constant bindings, which here are the click listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setAuthorize, even though no binding depends
            // on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is "authorize"; any other id returns false so the caller knows it was not
        // accepted.
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException here instead of returning
            // false.
            setAuthorize((com.daldatec.aiinmotorcycle.ui.main.VehicleAuthorizeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthorize(@Nullable com.daldatec.aiinmotorcycle.ui.main.VehicleAuthorizeActivity Authorize) {
        this.mAuthorize = Authorize;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. No binding reads it, because the listeners
            // look up mAuthorize when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Same property id that setVariable accepts.
        notifyPropertyChanged(1);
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
            // Flags are copied and cleared under the lock so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldatec.aiinmotorcycle.ui.main.VehicleAuthorizeActivity authorize = mAuthorize;
        // Listeners are set only on a full invalidation; replacing mAuthorize does not re-attach
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.idAuthorizeBackLl.setOnClickListener(mCallback1);
            // The button gets mCallback3 and the delete image gets mCallback2. Swapping them would
            // also swap authorize and deletePhoneNumber.
            this.idAuthorizeBtn.setOnClickListener(mCallback3);
            this.idAuthorizeDeleteIv.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before setAuthorize, or after it is set to null, does nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback1 on the back button.
            case 1: {
                // localize variables for thread safety
                // authorize
                com.daldatec.aiinmotorcycle.ui.main.VehicleAuthorizeActivity authorize = mAuthorize;
                // authorize != null
                boolean authorizeJavaLangObjectNull = false;



                // The check uses the local copy, so a concurrent setAuthorize(null) cannot null it
                // between check and call.
                authorizeJavaLangObjectNull = (authorize) != (null);
                if (authorizeJavaLangObjectNull) {




                    authorize.back();
                }
                break;
            }
            // Source id 2 comes from mCallback2 on the delete image.
            case 2: {
                // localize variables for thread safety
                // authorize
                com.daldatec.aiinmotorcycle.ui.main.VehicleAuthorizeActivity authorize = mAuthorize;
                // authorize != null
                boolean authorizeJavaLangObjectNull = false;



                authorizeJavaLangObjectNull = (authorize) != (null);
                if (authorizeJavaLangObjectNull) {




                    authorize.deletePhoneNumber();
                }
                break;
            }
            // Source id 3 comes from mCallback3 on the button; any id other than 1 to 3 is
            // ignored.
            case 3: {
                // localize variables for thread safety
                // authorize
                com.daldatec.aiinmotorcycle.ui.main.VehicleAuthorizeActivity authorize = mAuthorize;
                // authorize != null
                boolean authorizeJavaLangObjectNull = false;



                authorizeJavaLangObjectNull = (authorize) != (null);
                if (authorizeJavaLangObjectNull) {




                    authorize.authorize();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorize
        flag 1 (0x2L): null
    flag mapping end*/
}
