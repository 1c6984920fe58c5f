/*
 * Gives typed access to a constraint layout root and its two text views from
 * R.layout.item_description. bind attaches to an existing view and inflate builds a new one. The
 * short overloads supply DataBindingUtil's default component and delegate to the overloads that
 * take it, which go through ViewDataBinding's bind and inflateInternal. The views are handed in
 * once through the constructor and stay fixed.
 */
package com.brirenia.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.trend.R;

public abstract class ItemDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final TextView txtSleepFeelText;
    @NonNull
    public final TextView txtSleepFeelTitle;

    public ItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutContent, TextView txtSleepFeelText, TextView txtSleepFeelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.txtSleepFeelText = txtSleepFeelText;
        this.txtSleepFeelTitle = txtSleepFeelTitle;
    }

    public static ItemDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class ViewDataBinding creates, and the cast depends on
        // it being this type.
        return (ItemDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.item_description);
    }

    @NonNull
    public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (ItemDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_description, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout parameters apply and nothing is attached.
        return (ItemDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_description, (ViewGroup)null, false, component);
    }
}
