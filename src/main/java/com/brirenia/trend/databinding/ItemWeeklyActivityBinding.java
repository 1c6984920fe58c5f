/*
 * Gives typed access to a health circle view, a date text view and two image views from
 * R.layout.item_weekly_activity, plus a bindable CountryBean variable. Callers set the variable
 * through setCountry, which the concrete subclass implements, or through setVariable with
 * BR.country. getCountry reads the same field back. The static factories bind an existing view or
 * inflate the layout, and the short overloads supply DataBindingUtil's default component before
 * calling ViewDataBinding's bind or inflateInternal.
 */
package com.brirenia.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.trend.R;

public abstract class ItemWeeklyActivityBinding extends ViewDataBinding {
    @NonNull
    public final HealthCircleView healthCircleView;
    @NonNull
    public final ImageView ivShareFlag;
    @NonNull
    public final TextView weeklyActivityListDate;
    @NonNull
    public final ImageView weeklyActivityListIv;
    /**
     * Public and mutable; it stays null until set, and getCountry returns it unchanged.
     */
    @Bindable
    public CountryBean Country;

    public ItemWeeklyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HealthCircleView healthCircleView, ImageView ivShareFlag, TextView weeklyActivityListDate, ImageView weeklyActivityListIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.healthCircleView = healthCircleView;
        this.ivShareFlag = ivShareFlag;
        this.weeklyActivityListDate = weeklyActivityListDate;
        this.weeklyActivityListIv = weeklyActivityListIv;
    }

    @Nullable
    public CountryBean getCountry() {
        return this.Country;
    }

    /**
     * Abstract, so the concrete binding decides what a new value triggers.
     */
    public abstract void setCountry(@Nullable CountryBean country);

    public static ItemWeeklyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWeeklyActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class ViewDataBinding creates, and the cast depends on
        // it being this type.
        return (ItemWeeklyActivityBinding)ViewDataBinding.bind(component, view, R.layout.item_weekly_activity);
    }

    @NonNull
    public static ItemWeeklyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeeklyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (ItemWeeklyActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout parameters apply and nothing is attached.
        return (ItemWeeklyActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_activity, (ViewGroup)null, false, component);
    }
}
