/*
 * Exposes the views of the fragment_weight_day layout as public final fields, with static
 * factories to inflate that layout or wrap an already inflated tree. The non-deprecated
 * inflateDayLayout and bindDayView overloads fetch DataBindingUtil's default component and forward
 * it to deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_weight_day and cast the result. FragmentWeightDayBindingImpl supplies every
 * field through the constructor, including the root itself as nsvpWeightDayParent, so the fields
 * are fixed from construction on.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

/**
 * Only a subclass that locates the views can be instantiated; callers receive it typed as this
 * class.
 */
public abstract class FragmentWeightDayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivWeightDayItem;

    @NonNull
    public final ImageView ivWeightDayTips;

    @NonNull
    public final LeftRightPlusMinusView lrpmCheckWeightDay;

    /**
     * FragmentWeightDayBindingImpl fills this from slot 0, so it is the layout's root view, not a
     * child.
     */
    @NonNull
    public final NestedScrollView nsvpWeightDayParent;

    @NonNull
    public final RecyclerView rcyWeightDay;

    @NonNull
    public final RelativeLayout rlWeightDayNotAuthData;

    @NonNull
    public final RelativeLayout rlWeightDayRecord;

    @NonNull
    public final SegmentedIndicatorView sivWeightDayBmi;

    @NonNull
    public final SegmentedIndicatorView sivWeightDayWeight;

    @NonNull
    public final TextView tvFgCheckWeightDayUnit;

    @NonNull
    public final TextView tvFgCheckWeightDayValue;

    @NonNull
    public final TextView tvFgWeightDayMore;

    @NonNull
    public final TextView tvFgWeightDayTime;

    @NonNull
    public final TextView tvWeightBmi;

    /**
     * Parameter order is the contract the subclass must match; the two SegmentedIndicatorView and
     * five TextView parameters sit next to each other, so swapped arguments still compile.
     */
    public FragmentWeightDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivWeightDayItem, ImageView ivWeightDayTips,
        LeftRightPlusMinusView lrpmCheckWeightDay, NestedScrollView nsvpWeightDayParent,
        RecyclerView rcyWeightDay, RelativeLayout rlWeightDayNotAuthData,
        RelativeLayout rlWeightDayRecord, SegmentedIndicatorView sivWeightDayBmi,
        SegmentedIndicatorView sivWeightDayWeight, TextView tvFgCheckWeightDayUnit,
        TextView tvFgCheckWeightDayValue, TextView tvFgWeightDayMore, TextView tvFgWeightDayTime,
        TextView tvWeightBmi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeightDayItem = ivWeightDayItem;
        this.ivWeightDayTips = ivWeightDayTips;
        this.lrpmCheckWeightDay = lrpmCheckWeightDay;
        this.nsvpWeightDayParent = nsvpWeightDayParent;
        this.rcyWeightDay = rcyWeightDay;
        this.rlWeightDayNotAuthData = rlWeightDayNotAuthData;
        this.rlWeightDayRecord = rlWeightDayRecord;
        this.sivWeightDayBmi = sivWeightDayBmi;
        this.sivWeightDayWeight = sivWeightDayWeight;
        this.tvFgCheckWeightDayUnit = tvFgCheckWeightDayUnit;
        this.tvFgCheckWeightDayValue = tvFgCheckWeightDayValue;
        this.tvFgWeightDayMore = tvFgWeightDayMore;
        this.tvFgWeightDayTime = tvFgWeightDayTime;
        this.tvWeightBmi = tvWeightBmi;
    }

    /**
     * Parentless inflation with root null and attachToRoot false, so the caller attaches the
     * returned root.
     */
    @NonNull
    public static FragmentWeightDayBinding inflateDayLayout(@NonNull LayoutInflater inflater) {
        return inflateDayLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWeightDayBinding bindDayView(@NonNull View view) {
        return bindDayView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters; attachToRoot true also adds the inflated view to
     * it.
     */
    @NonNull
    public static FragmentWeightDayBinding inflateDayLayout(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateDay(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object instead of type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentWeightDayBinding inflateDay(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on fragment_weight_day resolving to a FragmentWeightDayBinding subclass.
        return (FragmentWeightDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_day, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWeightDayBinding inflateDayLayout(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to inflateDay(inflater, null, false, component).
        return (FragmentWeightDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_day, null, false, component);
    }

    @Deprecated
    public static FragmentWeightDayBinding bindDayView(@NonNull View view,
        @Nullable Object component) {
        // bind builds the binding over the given view tree for this layout id.
        return (FragmentWeightDayBinding)bind(component, view, R.layout.fragment_weight_day);
    }
}
