package androidx.databinding;

/**
 * The binding adapters the app's layouts call through an instance. The app's bindings use only
 * static adapters (TextViewBindingAdapter.setText), so there are none to provide.
 */
public interface DataBindingComponent {
}
