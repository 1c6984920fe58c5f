/*
 * Holds a single FrameLayout field for the activity_training_physical layout, along with static
 * helpers that inflate that layout or bind an existing view of it. The helpers without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this type.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

public abstract class ActivityTrainingPhysicalBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * The single view argument flTraininng is stored as frameLayout.
     */
    public ActivityTrainingPhysicalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTraininng
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = flTraininng;
    }
    @NonNull
    public static ActivityTrainingPhysicalBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTrainingPhysicalBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under the given parent and honors the attach flag.
        return (ActivityTrainingPhysicalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_physical, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTrainingPhysicalBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTrainingPhysicalBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is not attached anywhere.
        return (ActivityTrainingPhysicalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_physical, null, false, bindingComponent);
    }
    public static ActivityTrainingPhysicalBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrainingPhysicalBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for a view of activity_training_physical that has already been
        // inflated.
        return (ActivityTrainingPhysicalBinding)bind(bindingComponent, view, R.layout.activity_training_physical);
    }
}
