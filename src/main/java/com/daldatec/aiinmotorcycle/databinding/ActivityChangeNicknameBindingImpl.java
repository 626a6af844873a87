/*
 * Connects the change-nickname screen's views to a ChangeNickNameActivity held in mChange. The
 * constructor collects the views, creates three click listeners and calls invalidateAll. The first
 * executeBindings pass then attaches those listeners to the LinearLayout, the inner RelativeLayout
 * and the Button. A click comes back through _internalCallbackOnClick, which reads mChange at that
 * moment and calls back(), deleteNickName() or changeNickName() on it. setChange only stores the
 * activity and marks bit 0x1, so swapping the activity never re-attaches listeners. mDirtyFlags is
 * the state shared by these methods and is always read and written under the instance lock.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldatec.aiinmotorcycle.R;

public class ActivityChangeNicknameBindingImpl extends ActivityChangeNicknameBinding implements com.daldatec.aiinmotorcycle.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 7 come after the tagged
        // views in slots 0 to 3, which is why mapBindings is given a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_change_nickname_tv, 4);
        sViewsWithIds.put(R.id.id_change_nickname_iv, 5);
        sViewsWithIds.put(R.id.id_change_nickname_et, 6);
        sViewsWithIds.put(R.id.id_change_nickname_delete_iv, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Held privately because the base class has no field for it; it carries the listener whose
     * number selects deleteNickName().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityChangeNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 8-slot array. The private
        // constructor then casts each slot to its widget type, so a slot holding a view of another
        // type throws ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangeNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // returning false. Arguments follow the base constructor's parameter order, not slot
        // order: for example, slot 1 goes first as the LinearLayout and slot 7 goes third as the
        // delete ImageView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags that mapBindings used to locate these views are cleared once the views
        // are held.
        this.idBindVehicleBackLl.setTag(null);
        this.idBindVehicleBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so that later binding lookups on that view return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback7 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.daldatec.aiinmotorcycle.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and requests a rebind, so
        // the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 bit is dropped; executeBindings
                // never reads that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the same id passed to notifyPropertyChanged in setChange. Any other id
        // changes nothing and returns false. A non-null value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setChange((com.daldatec.aiinmotorcycle.ui.main.ChangeNickNameActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChange(@Nullable com.daldatec.aiinmotorcycle.ui.main.ChangeNickNameActivity Change) {
        this.mChange = Change;
        synchronized(this) {
            // Marks only the activity bit. The rebind that follows finds no 0x2 bit unless
            // invalidateAll is also pending, so it changes no views. Clicks still reach the new
            // activity because the callbacks read mChange directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass wait for the next pass instead of being lost. After the
            // constructor, dirtyFlags is 0x2 and mDirtyFlags is 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldatec.aiinmotorcycle.ui.main.ChangeNickNameActivity change = mChange;
        // Listeners are attached only on full invalidation; a later setChange sets 0x1 alone and
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.idBindVehicleBackLl.setOnClickListener(mCallback6);
            this.idBindVehicleBtn.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The clicked view argument is not used. In every case a null activity means the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // change
                com.daldatec.aiinmotorcycle.ui.main.ChangeNickNameActivity change = mChange;
                // change != null
                boolean changeJavaLangObjectNull = false;



                changeJavaLangObjectNull = (change) != (null);
                if (changeJavaLangObjectNull) {




                    change.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // change
                com.daldatec.aiinmotorcycle.ui.main.ChangeNickNameActivity change = mChange;
                // change != null
                boolean changeJavaLangObjectNull = false;



                changeJavaLangObjectNull = (change) != (null);
                if (changeJavaLangObjectNull) {




                    change.deleteNickName();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // change
                com.daldatec.aiinmotorcycle.ui.main.ChangeNickNameActivity change = mChange;
                // change != null
                boolean changeJavaLangObjectNull = false;



                changeJavaLangObjectNull = (change) != (null);
                if (changeJavaLangObjectNull) {




                    change.changeNickName();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): change
        flag 1 (0x2L): null
    flag mapping end*/
}
