package androidx.databinding;

/**
 * The component type the data-binding classes take; the logger layouts use no instance binding
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
