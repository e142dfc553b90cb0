package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent under the shrunk name
 * (d_2) by which the app's com.garlelio.seripro.DataBinderMapperImpl names it.
 */
public interface d_2 extends DataBindingComponent {
}
