/*
 * Gives typed access to the one RecyclerView in R.layout.activity_workout_all through Android data
 * binding. Callers either bind an existing view tree or inflate a new one. Every path ends in
 * ViewDataBinding, which builds the concrete binding and sets sportTypesList once through the
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityWorkoutAllBinding extends ViewDataBinding {

    /**
     * Not the root view; the concrete class keeps the root LinearLayout privately.
     */
    @NonNull
    public final RecyclerView sportTypesList;

    /**
     * rcySportTypes is the view the subclass maps from the rcy_sport_types id.
     */
    public ActivityWorkoutAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcySportTypes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sportTypesList = rcySportTypes;
    }

    /**
     * Supplies the default component to the deprecated two-argument bind.
     */
    public static ActivityWorkoutAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkoutAllBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityWorkoutAllBinding)bind(component, view, R.layout.activity_workout_all);
    }

    /**
     * Same as the deprecated two-argument inflate with the default component, so the result has no
     * parent.
     */
    @NonNull
    public static ActivityWorkoutAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only shapes its
     * layout parameters.
     */
    @NonNull
    public static ActivityWorkoutAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWorkoutAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_workout_all, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, matching inflate(inflater, null, false, component).
     */
    @Deprecated
    @NonNull
    public static ActivityWorkoutAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityWorkoutAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_workout_all, null, false, component);
    }
}
