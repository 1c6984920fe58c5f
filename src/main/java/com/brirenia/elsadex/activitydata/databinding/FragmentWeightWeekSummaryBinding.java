/*
 * Holds final, typed references to the fifteen views of the fragment_weight_week_summary layout (a
 * LineChart, a WeightLineChart, a LeftRightPlusMinusView, ten TextViews, a divider View and the
 * LinearLayout llContent) and gives static factories that build the binding. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_weight_week_summary. The library then builds
 * FragmentWeightWeekSummaryBindingImpl, whose constructor looks the views up and passes them into
 * the constructor here. The overloads without a component argument forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class FragmentWeightWeekSummaryBinding extends ViewDataBinding {

    @NonNull
    public final LineChart chartWeek;
    @NonNull
    public final WeightLineChart lcFgWeightPbfWeek;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LeftRightPlusMinusView lrpmFgWeightWeek;
    @NonNull
    public final TextView tvFgCheckWeightPbfWeekValue;
    @NonNull
    public final TextView tvFgCheckWeightWeekPbfUnit;
    @NonNull
    public final TextView tvFgCheckWeightWeekUnit;
    @NonNull
    public final TextView tvFgCheckWeightWeekValue;
    @NonNull
    public final TextView tvWeightPbfWeekValue;
    @NonNull
    public final TextView tvWeightPbfWeekValueUnit;
    @NonNull
    public final TextView tvWeightText;
    @NonNull
    public final TextView tvWeightWeekBmi;
    @NonNull
    public final TextView tvWeightWeekValue;
    @NonNull
    public final TextView tvWeightWeekValueUnit;
    @NonNull
    public final View verticalDivider2;

    /**
     * Each view is stored once, and the fields are final, so the references never change after
     * construction. localFieldCount goes to ViewDataBinding to size its tracking of observable
     * fields; FragmentWeightWeekSummaryBindingImpl passes 0. Ten parameters share the type
     * TextView, so the argument order must match the casts in the subclass constructor: a swap
     * still compiles but wires the wrong view to a field.
     */
    public FragmentWeightWeekSummaryBinding(Object bindingComponent, View root, int localFieldCount, LineChart chartWeek, WeightLineChart lcFgWeightPbfWeek, LinearLayout llContent, LeftRightPlusMinusView lrpmFgWeightWeek, TextView tvFgCheckWeightPbfWeekValue, TextView tvFgCheckWeightWeekPbfUnit, TextView tvFgCheckWeightWeekUnit, TextView tvFgCheckWeightWeekValue, TextView tvWeightPbfWeekValue, TextView tvWeightPbfWeekValueUnit, TextView tvWeightText, TextView tvWeightWeekBmi, TextView tvWeightWeekValue, TextView tvWeightWeekValueUnit, View verticalDivider2) {
        super(bindingComponent, root, localFieldCount);
        this.chartWeek = chartWeek;
        this.lcFgWeightPbfWeek = lcFgWeightPbfWeek;
        this.llContent = llContent;
        this.lrpmFgWeightWeek = lrpmFgWeightWeek;
        this.tvFgCheckWeightPbfWeekValue = tvFgCheckWeightPbfWeekValue;
        this.tvFgCheckWeightWeekPbfUnit = tvFgCheckWeightWeekPbfUnit;
        this.tvFgCheckWeightWeekUnit = tvFgCheckWeightWeekUnit;
        this.tvFgCheckWeightWeekValue = tvFgCheckWeightWeekValue;
        this.tvWeightPbfWeekValue = tvWeightPbfWeekValue;
        this.tvWeightPbfWeekValueUnit = tvWeightPbfWeekValueUnit;
        this.tvWeightText = tvWeightText;
        this.tvWeightWeekBmi = tvWeightWeekBmi;
        this.tvWeightWeekValue = tvWeightWeekValue;
        this.tvWeightWeekValueUnit = tvWeightWeekValueUnit;
        this.verticalDivider2 = verticalDivider2;
    }

    /**
     * Inflates with a null parent and attachToRoot false. The returned root is not attached to
     * anything and gets no layout params from a parent, so the caller must add binding.getRoot()
     * itself.
     */
    @NonNull
    public static FragmentWeightWeekSummaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWeightWeekSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // component may be null and is passed to inflateInternal unchanged; the null parent and
        // false flag match the one-argument overload.
        return (FragmentWeightWeekSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_weight_week_summary, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_weight_week_summary instead of inflating a new
     * one. The view has to come from that layout for the lookup to succeed.
     */
    public static FragmentWeightWeekSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWeightWeekSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true, the root is added to viewGroup. With false, viewGroup only
        // supplies layout params for the root. If viewGroup is null, the root is neither attached
        // nor given parent layout params.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWeightWeekSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library check the view and build the matching binding class.
        return (FragmentWeightWeekSummaryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_weight_week_summary);
    }

    @Deprecated
    @NonNull
    public static FragmentWeightWeekSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentWeightWeekSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_weight_week_summary, viewGroup, attachToRoot, component);
    }
}
