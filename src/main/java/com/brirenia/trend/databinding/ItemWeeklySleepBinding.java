/*
 * Gives typed access to a date text view and an image view from R.layout.item_weekly_sleep, plus a
 * bindable CountryBean variable. A concrete subclass must implement setCountry, and getCountry
 * returns the stored field. bind wraps a view that already exists and inflate creates the tree.
 * The short overloads fill in DataBindingUtil's default component and delegate to the overloads
 * that take it, which use ViewDataBinding's bind and inflateInternal.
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
import com.brirenia.trend.R;

public abstract class ItemWeeklySleepBinding extends ViewDataBinding {
    @NonNull
    public final TextView weeklySleepListDate;
    @NonNull
    public final ImageView weeklySleepListIv;
    /**
     * Public and mutable; it stays null until set, and getCountry returns it as is.
     */
    @Bindable
    public CountryBean Country;

    public ItemWeeklySleepBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView weeklySleepListDate, ImageView weeklySleepListIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weeklySleepListDate = weeklySleepListDate;
        this.weeklySleepListIv = weeklySleepListIv;
    }

    @Nullable
    public CountryBean getCountry() {
        return this.Country;
    }

    /**
     * Abstract, so the concrete binding decides what happens when the value changes.
     */
    public abstract void setCountry(@Nullable CountryBean country);

    public static ItemWeeklySleepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWeeklySleepBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class ViewDataBinding creates, and the cast depends on
        // it being this type.
        return (ItemWeeklySleepBinding)ViewDataBinding.bind(component, view, R.layout.item_weekly_sleep);
    }

    @NonNull
    public static ItemWeeklySleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeeklySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWeeklySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (ItemWeeklySleepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_sleep, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWeeklySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout parameters apply and the view is returned
        // unattached.
        return (ItemWeeklySleepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_sleep, (ViewGroup)null, false, component);
    }
}
