/*
 * Gives typed access to a button, the linear layout holding it and a nested binding for an
 * included layout, all inside R.layout.activity_weekly_share. The static factories either attach
 * to an existing view through bind or build the view tree through inflate. The short overloads
 * fill in DataBindingUtil's default component and delegate to the overloads that take one, and
 * those call into ViewDataBinding. The concrete subclass hands the views to the constructor, so
 * the fields are set once and never change.
 */
package com.brirenia.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.trend.R;

public abstract class ActivityWeeklyShareBinding extends ViewDataBinding {

    @NonNull
    public final Button btSharePreview;
    @NonNull
    public final LinearLayout btSharePreviewLayout;
    @NonNull
    public final ActivityWeeklyMainBinding weeklyShareLayout;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and is passed
     * straight to ViewDataBinding.
     */
    public ActivityWeeklyShareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btSharePreview, LinearLayout btSharePreviewLayout, ActivityWeeklyMainBinding weeklyShareLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSharePreview = btSharePreview;
        this.btSharePreviewLayout = btSharePreviewLayout;
        this.weeklyShareLayout = weeklyShareLayout;
    }

    public static ActivityWeeklyShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWeeklyShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the view, and the
        // cast relies on that mapping returning this type.
        return (ActivityWeeklyShareBinding)ViewDataBinding.bind(component, view, R.layout.activity_weekly_share);
    }

    @NonNull
    public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (ActivityWeeklyShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weekly_share, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout parameters are applied and nothing is attached.
        return (ActivityWeeklyShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weekly_share, (ViewGroup)null, false, component);
    }
}
