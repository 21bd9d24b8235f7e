package androidx.databinding;

/**
 * The component that bindings hand to their binding adapters. The app's adapters are all static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
