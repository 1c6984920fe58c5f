/*
 * Holds typed references to the cancel and OK buttons of the background-location request layout,
 * and provides the static factories that produce such a binding. Each inflate overload ends in
 * inflateInternal with R.layout.activity_request_backgroud_location. Both bind overloads pass an
 * existing view to the base bind with that same layout id. Overloads that take no component fill
 * it in from DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityRequestBackgroudLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonOk;

    /**
     * Stores views that a subclass has already located. The base constructor receives the
     * component, the root view and the count of observed local fields;
     * ActivityRequestBackgroudLocationBindingImpl passes 0 for that count.
     */
    public ActivityRequestBackgroudLocationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btRequestBackgroudLocationCancel,
            Button btRequestBackgroudLocationOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = btRequestBackgroudLocationCancel;
        this.buttonOk = btRequestBackgroudLocationOk;
    }

    @NonNull
    public static ActivityRequestBackgroudLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the result is not added to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestBackgroudLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form keeps the parent, so the root's layout parameters can be
        // applied, and only the component is defaulted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestBackgroudLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All parent-aware inflation funnels here. attachToRoot decides whether the inflated tree
        // is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityRequestBackgroudLocationBinding>inflateInternal(inflater, R.layout.activity_request_backgroud_location, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRequestBackgroudLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRequestBackgroudLocationBinding>inflateInternal(inflater, R.layout.activity_request_backgroud_location, null, false, component);
    }

    public static ActivityRequestBackgroudLocationBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated, such as one set by an activity, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRequestBackgroudLocationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind is given this layout id, and its result is cast to this binding type.
        return (ActivityRequestBackgroudLocationBinding)bind(component, view, R.layout.activity_request_backgroud_location);
    }
}
