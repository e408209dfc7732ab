/*
 * Stand-in of the androidx.databinding runtime (no registry here serves it): the binding component
 * type. The app defines no binding adapters of its own, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
