/*
 * Exposes the views of the fragment_weight layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Each
 * non-deprecated factory fetches DataBindingUtil's default component and forwards it to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_weight and casts the result. A subclass such as FragmentWeightBindingImpl
 * finds the views and passes them to the constructor, so the fields are assigned once there and
 * never change afterwards.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

/**
 * Abstract so that only a concrete subclass, which knows how to locate each view, can be created;
 * the static methods return it typed as this class.
 */
public abstract class FragmentWeightBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAcdataVerifyEmailClose;

    @NonNull
    public final WrapContentHeightViewPager nsvpWeight;

    @NonNull
    public final RelativeLayout rlAcdataVerifyEmail;

    @NonNull
    public final RelativeLayout rlWeightFragmentTitle;

    @NonNull
    public final ImageView sdIvLeft;

    @NonNull
    public final TextView sdTvRight;

    @NonNull
    public final TabItem tiWeightDay;

    @NonNull
    public final TabItem tiWeightMonth;

    @NonNull
    public final TabItem tiWeightWeek;

    @NonNull
    public final TabItem tiWeightYear;

    @NonNull
    public final TabLayout tlWeight;

    @NonNull
    public final TextView tvAcdataTittle;

    @NonNull
    public final TextView tvAcdataVerifyEmail;

    @NonNull
    public final TextView tvAcdataVerifyEmailRetry;

    @NonNull
    public final View vWeightDividing;

    @NonNull
    public final View verticalDivider1;

    @NonNull
    public final View verticalDivider2;

    @NonNull
    public final View verticalDivider3;

    /**
     * The views arrive already cast to their field types; _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it, and
     * FragmentWeightBindingImpl passes 0.
     */
    public FragmentWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAcdataVerifyEmailClose, WrapContentHeightViewPager nsvpWeight,
        RelativeLayout rlAcdataVerifyEmail, RelativeLayout rlWeightFragmentTitle,
        ImageView sdIvLeft, TextView sdTvRight, TabItem tiWeightDay, TabItem tiWeightMonth,
        TabItem tiWeightWeek, TabItem tiWeightYear, TabLayout tlWeight, TextView tvAcdataTittle,
        TextView tvAcdataVerifyEmail, TextView tvAcdataVerifyEmailRetry, View vWeightDividing,
        View verticalDivider1, View verticalDivider2, View verticalDivider3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAcdataVerifyEmailClose = ivAcdataVerifyEmailClose;
        this.nsvpWeight = nsvpWeight;
        this.rlAcdataVerifyEmail = rlAcdataVerifyEmail;
        this.rlWeightFragmentTitle = rlWeightFragmentTitle;
        this.sdIvLeft = sdIvLeft;
        this.sdTvRight = sdTvRight;
        this.tiWeightDay = tiWeightDay;
        this.tiWeightMonth = tiWeightMonth;
        this.tiWeightWeek = tiWeightWeek;
        this.tiWeightYear = tiWeightYear;
        this.tlWeight = tlWeight;
        this.tvAcdataTittle = tvAcdataTittle;
        this.tvAcdataVerifyEmail = tvAcdataVerifyEmail;
        this.tvAcdataVerifyEmailRetry = tvAcdataVerifyEmailRetry;
        this.vWeightDividing = vWeightDividing;
        this.verticalDivider1 = verticalDivider1;
        this.verticalDivider2 = verticalDivider2;
        this.verticalDivider3 = verticalDivider3;
    }

    /**
     * Inflates without a parent (root null, attachToRoot false), so the caller must attach the
     * returned binding's root view itself.
     */
    @NonNull
    public static FragmentWeightBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWeightBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent lets the inflated root take layout parameters from it; attachToRoot true
     * also adds the root to that parent.
     */
    @NonNull
    public static FragmentWeightBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object instead of type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout id resolves to a FragmentWeightBinding subclass;
        // pointing the call at another layout id would make it throw ClassCastException.
        return (FragmentWeightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWeightBinding inflateLayout(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as inflate(inflater, null, false, component), and the parentless overload above
        // relies on it.
        return (FragmentWeightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight, null, false, component);
    }

    @Deprecated
    public static FragmentWeightBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind builds the binding from the given view's tree for this layout id, again cast to
        // this type.
        return (FragmentWeightBinding)bind(component, view, R.layout.fragment_weight);
    }
}
