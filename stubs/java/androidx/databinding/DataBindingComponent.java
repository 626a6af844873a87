/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. This is not the real library: it holds only what this app's binding
 * classes call.
 */
package androidx.databinding;

/**
 * Carries binding adapters into a binding. The app declares no binding adapters, so the
 * component has no members; bindings pass it along (null unless someone supplies one).
 */
public interface DataBindingComponent {
}
