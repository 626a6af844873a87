/*
 * Stand-in for the view-binding part of the data-binding runtime
 * (androidx.viewbinding:viewbinding), which no registry here serves. This is not the real library:
 * it holds only what this app's binding classes use.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that holds the views of one inflated layout.
 */
public interface ViewBinding {
    /**
     * The outermost view of the layout this binding was made from.
     */
    @NonNull
    View getRoot();
}
