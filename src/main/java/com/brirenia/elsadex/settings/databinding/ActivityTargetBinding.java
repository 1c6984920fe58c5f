/*
 * Holds the five list items of the target settings layout as typed fields and offers static ways
 * to inflate that layout or attach to an already-inflated view. Each bind and inflate overload
 * ends in the library's bind or inflateInternal with this layout's id, uses the default component
 * when none is passed, and casts the result to this type. The layout has no bindable variables, so
 * these fields are the whole interface.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityTargetBinding extends ViewDataBinding {

    @NonNull
    public final ListItemView targetActivity;
    @NonNull
    public final ListItemView targetPhysical;
    @NonNull
    public final ListItemView targetStand;
    @NonNull
    public final ListItemView targetStep;
    @NonNull
    public final ListItemView targetWeight;

    /**
     * The implementing class passes the views in this parameter order, which differs from their
     * slot order in the mapped array.
     */
    public ActivityTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListItemView targetActivity
            , ListItemView targetPhysical
            , ListItemView targetStand
            , ListItemView targetStep
            , ListItemView targetWeight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.targetActivity = targetActivity;
        this.targetPhysical = targetPhysical;
        this.targetStand = targetStand;
        this.targetStep = targetStep;
        this.targetWeight = targetWeight;
    }

    public static ActivityTargetBinding bind(@NonNull View view) {
        // The default component is the one set process-wide on DataBindingUtil and may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTargetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTargetBinding) bind(component, view, R.layout.activity_target);
    }

    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated root is returned unattached while still taking
        // layout parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTargetBinding) inflateInternal(inflater, R.layout.activity_target, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attach, so the root is inflated without parent
        // layout parameters.
        return (ActivityTargetBinding) inflateInternal(inflater, R.layout.activity_target, null, false, component);
    }
}
