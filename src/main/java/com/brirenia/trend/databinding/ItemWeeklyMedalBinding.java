/*
 * Gives typed access to the single image view in R.layout.item_weekly_medal, plus a bindable
 * CountryBean variable. The concrete subclass implements setCountry, and getCountry returns the
 * same field. bind attaches to an existing view and inflate creates one. The short overloads
 * supply DataBindingUtil's default component and delegate to the overloads that take it, which go
 * through ViewDataBinding.
 */
package com.brirenia.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.trend.R;

public abstract class ItemWeeklyMedalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView weeklyMedalListIv;
    /**
     * Public and mutable; it stays null until set.
     */
    @Bindable
    public CountryBean Country;

    public ItemWeeklyMedalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView weeklyMedalListIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weeklyMedalListIv = weeklyMedalListIv;
    }

    @Nullable
    public CountryBean getCountry() {
        return this.Country;
    }

    /**
     * Abstract, so the concrete binding decides what a new value triggers.
     */
    public abstract void setCountry(@Nullable CountryBean country);

    public static ItemWeeklyMedalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWeeklyMedalBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class ViewDataBinding creates, and the cast depends on
        // it being this type.
        return (ItemWeeklyMedalBinding)ViewDataBinding.bind(component, view, R.layout.item_weekly_medal);
    }

    @NonNull
    public static ItemWeeklyMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeeklyMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (ItemWeeklyMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_medal, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout parameters apply and nothing is attached.
        return (ItemWeeklyMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_medal, (ViewGroup)null, false, component);
    }
}
