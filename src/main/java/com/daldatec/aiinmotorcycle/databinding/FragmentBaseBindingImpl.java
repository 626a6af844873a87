/*
 * Implements a data binding for a layout whose RelativeLayout container holds three view stubs for
 * the error-refresh, loading and empty states. The constructor maps the root's views into an array
 * by index, wraps each stub in a ViewStubProxy and marks the binding dirty. No variables or
 * observed fields are declared, so each executeBindings pass only clears the dirty flag and
 * forwards execution to whichever stubs already have a binding.
 */
package com.daldatec.aiinmotorcycle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daldatec.aiinmotorcycle.R;

public class FragmentBaseBindingImpl extends FragmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each stub's view ID to its slot in the bindings array; slot 0 holds the container
        // cast below, which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_error_refresh, 1);
        sViewsWithIds.put(R.id.vs_loading, 2);
        sViewsWithIds.put(R.id.vs_empty, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to the single bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaseBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private FragmentBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds: 3 is vs_empty, 1 is vs_error_refresh and 2 is
        // vs_loading.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , new ViewStubProxy(
                        (ViewStub) bindings[3])
                , new ViewStubProxy(
                        (ViewStub) bindings[1])
                , new ViewStubProxy(
                        (ViewStub) bindings[2])
        );
        this.container.setTag(null);
        this.vsEmpty.setContainingBinding(this);
        this.vsErrorRefresh.setContainingBinding(this);
        this.vsLoading.setContainingBinding(this);
        // Tags the root so that this binding can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any non-zero value makes hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before any work, so an invalidation arriving during
            // the pass sets them again and requests another rebind.
            mDirtyFlags = 0;
        }
        // A stub's binding is null until that stub has been inflated, so stubs that are not yet
        // inflated are skipped.
        ViewDataBinding vsEmptyBinding = vsEmpty.getBinding();
        if (vsEmptyBinding != null) {
            executeBindingsOn(vsEmptyBinding);
        }
        ViewDataBinding vsErrorRefreshBinding = vsErrorRefresh.getBinding();
        if (vsErrorRefreshBinding != null) {
            executeBindingsOn(vsErrorRefreshBinding);
        }
        ViewDataBinding vsLoadingBinding = vsLoading.getBinding();
        if (vsLoadingBinding != null) {
            executeBindingsOn(vsLoadingBinding);
        }
    }
}
