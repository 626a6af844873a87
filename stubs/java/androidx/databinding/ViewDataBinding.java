/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. This is not the real library: it holds only what this app's binding
 * classes call, written from those callers.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the generated *BindingImpl classes: holds the layout's root, maps the layout's views
 * into slots and runs the subclass's executeBindings when a rebind is requested.
 */
public abstract class ViewDataBinding implements ViewBinding {

    /**
     * Prefix of the android:tag a view carries when it sits in a slot without an id entry, e.g.
     * "binding_3" for slot 3.
     */
    private static final String BINDING_TAG_PREFIX = "binding_";

    final DataBindingComponent mBindingComponent;

    private final View mRoot;

    /**
     * The binding whose ViewStubProxy inflated this one, or null. Rebind requests go to it, and
     * it runs this binding's executeBindings through executeBindingsOn.
     */
    ViewDataBinding mContainingBinding;

    /**
     * @param localFieldCount the number of observable fields the subclass tracks; every binding
     *                        in this app passes 0, so nothing is observed
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is ignored in this stub, whereas the real class sizes its array of weak
        // listeners for observed fields from it.
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /**
     * Marks every binding expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Sets the layout variable with the given BR id; returns false if the layout has no such
     * variable.
     */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Applies the dirty binding expressions to the views.
     */
    protected abstract void executeBindings();

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Nothing in the app registers for property changes, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Runs executeBindings right away instead of on the next frame, so click listeners are set
     * as soon as the binding is made or a variable is set. A binding inside a stub hands the
     * request to its containing binding.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        executeBindings();
    }

    /**
     * Runs the pending bindings of another binding, such as the one a ViewStubProxy inflated.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /**
     * Stores this binding as the root view's tag, where DataBindingUtil.getBinding looks for it.
     * The subclass clears the layout's "binding_N" tags before calling this.
     */
    protected void setRootTag(View view) {
        // The real class stores the binding under its own tag key (R.id.dataBinding) on newer
        // platforms, leaving the plain tag free, but this stub takes the view's plain tag.
        view.setTag(this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the view tree under root and returns its views by slot: the root is slot 0, a view
     * tagged "binding_N" goes to slot N and a view whose id is a key of viewsWithIds goes to the
     * slot it maps to. Slots with no view stay null.
     *
     * @param includes always null here: no layout of the app includes another bound layout
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings,
            SparseIntArray viewsWithIds) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            int index = -1;
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
                index = viewsWithIds.get(view.getId(), -1);
            }
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
            if (view instanceof ViewGroup) {
                mapChildren((ViewGroup) view, bindings, viewsWithIds);
            }
        }
    }

    /**
     * Describes the bound layouts a layout pulls in with &lt;include&gt;. No layout of the app
     * does, so every binding passes null and the class carries nothing.
     */
    protected static class IncludedLayouts {
    }
}
