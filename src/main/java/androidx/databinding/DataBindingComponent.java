package androidx.databinding;

/**
 * Supplies the instances of non-static binding adapters to the binding classes. No binding
 * adapter of this app or its library is an instance method, so the component has no getters;
 * the binding classes only pass it along.
 */
public interface DataBindingComponent {
}
