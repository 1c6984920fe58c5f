/*
 * Gives typed access to the single pager in the activity_my_dial_custom layout, along with static
 * factories that build the binding. Callers use an inflate overload, with or without a parent, or
 * use bind for an existing view. The overloads without a component take DataBindingUtil's default
 * one and delegate, so every path ends at inflateInternal or bind with this layout's id.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.NoScrollViewPager;
import com.brirenia.elsadex.settings.R;

/**
 * LayoutBinding class for layout: activity_my_dial_custom.xml
 */
public abstract class ActivityMyDialCustomBinding extends ViewDataBinding {
    @NonNull
    public final NoScrollViewPager myDialPager;

    /**
     * The pager behind the nsvp_my_dial_detail id arrives here as nsvpMyDialDetail and is stored
     * as myDialPager.
     */
    public ActivityMyDialCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoScrollViewPager nsvpMyDialDetail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myDialPager = nsvpMyDialDetail;
    }

    @NonNull
    public static ActivityMyDialCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyDialCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // A null root and attachToRoot false mean the inflated tree comes back with no parent, and
        // the caller must add it somewhere.
        return ViewDataBinding.<ActivityMyDialCustomBinding>inflateInternal(inflater, R.layout.activity_my_dial_custom, null, false, component);
    }

    @NonNull
    public static ActivityMyDialCustomBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyDialCustomBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyDialCustomBinding>inflateInternal(inflater, R.layout.activity_my_dial_custom, root, attachToRoot, component);
    }

    /**
     * Reuses a view that is already inflated, with the default component filled in.
     */
    public static ActivityMyDialCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyDialCustomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyDialCustomBinding)bind(component, view, R.layout.activity_my_dial_custom);
    }
}
