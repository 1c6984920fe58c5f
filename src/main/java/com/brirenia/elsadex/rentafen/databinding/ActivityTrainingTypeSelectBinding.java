/*
 * Declares the typed view holder for the activity_training_type_select layout, which exposes a
 * single ListView named filterList and no bindable variables. The static helpers inflate the
 * layout, with or without a parent, or bind to an already inflated view. They use the default
 * component unless one is supplied, and cast the result to this type.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

public abstract class ActivityTrainingTypeSelectBinding extends ViewDataBinding {
    @NonNull
    public final ListView filterList;

    /**
     * Only the list view is stored here; the root and the field count go to the parent.
     */
    @SuppressWarnings("deprecation")
    public ActivityTrainingTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView filterList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterList = filterList;
    }
    /**
     * Inflates detached, with no parent to supply layout params, so the caller must add the root
     * to a container.
     */
    @NonNull
    public static ActivityTrainingTypeSelectBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTrainingTypeSelectBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrainingTypeSelectBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrainingTypeSelectBinding>inflateInternal(inflater, R.layout.activity_training_type_select, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityTrainingTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrainingTypeSelectBinding>inflateInternal(inflater, R.layout.activity_training_type_select, null, false, component);
    }
    /**
     * Works on a view already inflated from activity_training_type_select, reusing that tree
     * instead of creating one.
     */
    public static ActivityTrainingTypeSelectBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrainingTypeSelectBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityTrainingTypeSelectBinding)bind(component, view, R.layout.activity_training_type_select);
    }
}
