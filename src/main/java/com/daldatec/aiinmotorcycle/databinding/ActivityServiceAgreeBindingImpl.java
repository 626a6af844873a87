package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

/**
 * Binding for the service-agreement layout; the back button is the only click target and finishes
 * the activity, which has no method of its own for it.
 */
public class ActivityServiceAgreeBindingImpl extends ActivityServiceAgreeBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only views declared in this layout.
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; slot 1 is the back button, which carries the click listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_service_agree_title_tv, 2);
        sViewsWithIds.put(R.id.id_service_agree_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    public ActivityServiceAgreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the back button and the views that are only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] to bindings[3] line up with the superclass parameters in order: back button,
     * title, agreement text.
     */
    private ActivityServiceAgreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tag used to locate this view during mapping is cleared once the view is mapped.
        this.idServiceAgreeBackLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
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
            // Any set bit counts, including 0x1 from setServiceagree, even though no binding
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is "serviceagree"; any other id returns false so the caller knows it was
        // not accepted.
        if (9 == variableId) {
            // A non-null value of another type throws ClassCastException here instead of returning
            // false.
            setServiceagree((com.daldatec.aiinmotorcycle.ui.login.ServiceAgreeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceagree(@Nullable com.daldatec.aiinmotorcycle.ui.login.ServiceAgreeActivity Serviceagree) {
        this.mServiceagree = Serviceagree;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. No binding reads it, because the listeners
            // look up mServiceagree when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Same property id that setVariable accepts, so observers and setVariable agree.
        notifyPropertyChanged(9);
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
        com.daldatec.aiinmotorcycle.ui.login.ServiceAgreeActivity serviceagree = mServiceagree;
        // Listeners are set only on a full invalidation; replacing mServiceagree does not re-attach
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            // The same listener instance is set each time, so a repeat invalidation allocates
            // nothing new.
            this.idServiceAgreeBackLl.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before setServiceagree, or after it is set to null, does nothing.
        switch(sourceId) {
            // Matches the source id 1 that mCallback17 was created with; any other id is ignored.
            case 1: {
                // localize variables for thread safety
                // serviceagree
                com.daldatec.aiinmotorcycle.ui.login.ServiceAgreeActivity serviceagree = mServiceagree;
                // serviceagree != null
                boolean serviceagreeJavaLangObjectNull = false;



                // The check uses the local copy, so a concurrent setServiceagree(null) cannot null
                // it between check and call.
                serviceagreeJavaLangObjectNull = (serviceagree) != (null);
                if (serviceagreeJavaLangObjectNull) {




                    // mServiceagree is left set after finish(); later clicks call finish() again.
                    serviceagree.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceagree
        flag 1 (0x2L): null
    flag mapping end*/
}
