/*
 * Exposes the views of the fragment_weight_day_summary layout as public final fields, including an
 * edit button, the weight row and one SegmentedIndicatorView. The non-deprecated
 * inflateSummaryLayout and bindSummaryView overloads fetch DataBindingUtil's default component and
 * forward it to deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_weight_day_summary and cast the result.
 * FragmentWeightDaySummaryBindingImpl supplies the fields once through the constructor; the root
 * ScrollView is held by that subclass and is not exposed here.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

/**
 * Abstract, so instances come from a subclass that locates the views; they are returned typed as
 * this class.
 */
public abstract class FragmentWeightDaySummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final ImageView ivWeightDayItem;

    @NonNull
    public final ImageView ivWeightDayTips;

    @NonNull
    public final LinearLayout layoutWeight;

    @NonNull
    public final LeftRightPlusMinusView lrpmCheckWeightDay;

    @NonNull
    public final RelativeLayout rlWeightDayNotAuthData;

    @NonNull
    public final SegmentedIndicatorView sivWeightDayWeight;

    @NonNull
    public final TextView tvBmi;

    @NonNull
    public final TextView tvFgCheckWeightDayUnit;

    @NonNull
    public final TextView tvFgCheckWeightDayValue;

    @NonNull
    public final TextView tvFgWeightDayTime;

    /**
     * The four TextView parameters are adjacent, so a subclass passing them in the wrong order
     * still compiles; the order here is the one it must follow.
     */
    public FragmentWeightDaySummaryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnEdit, ImageView ivWeightDayItem, ImageView ivWeightDayTips,
        LinearLayout layoutWeight, LeftRightPlusMinusView lrpmCheckWeightDay,
        RelativeLayout rlWeightDayNotAuthData, SegmentedIndicatorView sivWeightDayWeight,
        TextView tvBmi, TextView tvFgCheckWeightDayUnit, TextView tvFgCheckWeightDayValue,
        TextView tvFgWeightDayTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.ivWeightDayItem = ivWeightDayItem;
        this.ivWeightDayTips = ivWeightDayTips;
        this.layoutWeight = layoutWeight;
        this.lrpmCheckWeightDay = lrpmCheckWeightDay;
        this.rlWeightDayNotAuthData = rlWeightDayNotAuthData;
        this.sivWeightDayWeight = sivWeightDayWeight;
        this.tvBmi = tvBmi;
        this.tvFgCheckWeightDayUnit = tvFgCheckWeightDayUnit;
        this.tvFgCheckWeightDayValue = tvFgCheckWeightDayValue;
        this.tvFgWeightDayTime = tvFgWeightDayTime;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the root.
     */
    @NonNull
    public static FragmentWeightDaySummaryBinding inflateSummaryLayout(
        @NonNull LayoutInflater inflater) {
        return inflateSummaryLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWeightDaySummaryBinding bindSummaryView(@NonNull View view) {
        return bindSummaryView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A given root lends layout parameters; attachToRoot true also attaches the view to it.
     */
    @NonNull
    public static FragmentWeightDaySummaryBinding inflateSummaryLayout(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateSummary(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object instead of type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentWeightDaySummaryBinding inflateSummary(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to a FragmentWeightDaySummaryBinding
        // subclass.
        return (FragmentWeightDaySummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_day_summary, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWeightDaySummaryBinding inflateSummaryLayout(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateSummary(inflater, null, false, component).
        return (FragmentWeightDaySummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_day_summary, null, false, component);
    }

    @Deprecated
    public static FragmentWeightDaySummaryBinding bindSummaryView(@NonNull View view,
        @Nullable Object component) {
        // bind builds the binding over the given view tree for this layout id.
        return (FragmentWeightDaySummaryBinding)bind(component, view, R.layout.fragment_weight_day_summary);
    }
}
