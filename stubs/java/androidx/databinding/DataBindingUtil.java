/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. This is not the real library: it holds only what this app calls, written
 * from those callers.
 */
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;

/**
 * Makes bindings from layouts. The binding class of a layout is found by name:
 * activity_change_nickname becomes &lt;package&gt;.databinding.ActivityChangeNicknameBindingImpl,
 * built through its (DataBindingComponent, View) constructor.
 */
public class DataBindingUtil {

    private static final String IMPL_SUFFIX = "BindingImpl";

    private DataBindingUtil() {
    }

    /**
     * The app never sets a default component, so there is none.
     */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        // Always null in this stub, which has no setDefaultComponent; the real DataBindingUtil
        // returns whatever component setDefaultComponent last stored.
        return null;
    }

    /**
     * Inflates the layout and returns its binding, or null if the layout has no binding class.
     */
    @Nullable
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, the inflater returns the parent; the new layout is its last child.
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(bindingComponent, root, layoutId);
    }

    /**
     * The binding stored on a layout root by setRootTag, or null.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        Object tag = view.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        return null;
    }

    /**
     * Returns the binding the root already has, or makes one from the layout's binding class.
     * Returns null for a layout without a binding class.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, int layoutId) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        // The binding class is found here by reflection from the layout name, whereas the real
        // library asks its generated DataBinderMapper.
        Class<?> implClass = findImplClass(root.getContext(), layoutId);
        if (implClass == null) {
            return null;
        }
        try {
            return (T) implClass.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + implClass.getName(), e);
        }
    }

    private static Class<?> findImplClass(Context context, int layoutId) {
        String entryName = context.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(context.getPackageName())
                .append(".databinding.");
        for (String part : entryName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append(IMPL_SUFFIX);
        try {
            return Class.forName(className.toString(), true,
                    DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
