// Stand-in for the androidx data binding runtime: only the members this app calls.
package androidx.databinding;

/**
 * Holder of instance binding adapters. This app declares none, so the interface is empty and the
 * default component is null.
 */
public interface DataBindingComponent {
}
