package androidx.databinding;

/**
 * The component that the data-binding compiler writes for an app; this app binds no adapters
 * through it, so it declares nothing.
 */
public interface DataBindingComponent {
}
