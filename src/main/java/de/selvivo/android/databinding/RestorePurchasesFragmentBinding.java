/*
 * Declares the two views of the restore purchases layout, a progress bar and a ConstraintLayout
 * field named testAssignment. It also offers the static entry points that produce a binding for
 * that layout. Inflate overloads without a component fetch DataBindingUtil's default component and
 * forward to overloads that inflate restore_purchases_fragment through inflateInternal. bind wraps
 * a view that is already inflated in the same way.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RestorePurchasesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout testAssignment;

    /**
     * Stores the views a subclass supplies; progressBar must come before testAssignment, matching
     * the parameter order.
     */
    protected RestorePurchasesFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar progressBar, ConstraintLayout testAssignment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.testAssignment = testAssignment;
    }

    @NonNull
    public static RestorePurchasesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component and forwards; attachToRoot decides whether the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RestorePurchasesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RestorePurchasesFragmentBinding>inflateInternal(inflater, de.selvivo.android.R.layout.restore_purchases_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static RestorePurchasesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RestorePurchasesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the layout is inflated detached.
        return ViewDataBinding.<RestorePurchasesFragmentBinding>inflateInternal(inflater, de.selvivo.android.R.layout.restore_purchases_fragment, null, false, component);
    }

    public static RestorePurchasesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RestorePurchasesFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Maps an existing view as the root of restore_purchases_fragment and narrows the result
        // to this type.
        return (RestorePurchasesFragmentBinding)bind(component, view, de.selvivo.android.R.layout.restore_purchases_fragment);
    }
}
