package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime
 * (databinding-runtime is not served): the component that supplies instance binding adapters.
 */
public interface DataBindingComponent {
}
