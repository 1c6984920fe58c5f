/*
 * Holds final, typed references to fourteen views of the fragment_weight_year_new layout (two
 * WeightLineCharts, a LeftRightPlusMinusView, ten TextViews and a divider View) and gives static
 * factories that inflate or bind that layout. Every factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_weight_year_new.
 * The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The LinearLayout root has no field here and is kept
 * privately by FragmentWeightYearNewBindingImpl.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class FragmentWeightYearNewBinding extends ViewDataBinding {

    @NonNull
    public final WeightLineChart lcFgWeightPbfYear;
    @NonNull
    public final WeightLineChart lcFgWeightYear;
    @NonNull
    public final LeftRightPlusMinusView lrpmFgWeightYear;
    @NonNull
    public final TextView tvFgCheckWeightPbfYearUnit;
    @NonNull
    public final TextView tvFgCheckWeightPbfYearValue;
    @NonNull
    public final TextView tvFgCheckWeightYearUnit;
    @NonNull
    public final TextView tvFgCheckWeightYearValue;
    @NonNull
    public final TextView tvWeightPbfYearValue;
    @NonNull
    public final TextView tvWeightPbfYearValueUnit;
    @NonNull
    public final TextView tvWeightText;
    @NonNull
    public final TextView tvWeightYearBmi;
    @NonNull
    public final TextView tvWeightYearValue;
    @NonNull
    public final TextView tvWeightYearValueUnit;
    @NonNull
    public final View verticalDivider2;

    /**
     * Both charts have the type WeightLineChart and ten parameters are TextViews, so only the
     * argument order separates them. FragmentWeightYearNewBindingImpl passes bindings[14]
     * (lc_fg_weight_pbf_year) first and bindings[11] (lc_fg_weight_year) second. Reversing either
     * order would compile but put each chart in the wrong field. localFieldCount sizes
     * observable-field tracking and is 0 from the subclass.
     */
    public FragmentWeightYearNewBinding(Object bindingComponent, View root, int localFieldCount, WeightLineChart lcFgWeightPbfYear, WeightLineChart lcFgWeightYear, LeftRightPlusMinusView lrpmFgWeightYear, TextView tvFgCheckWeightPbfYearUnit, TextView tvFgCheckWeightPbfYearValue, TextView tvFgCheckWeightYearUnit, TextView tvFgCheckWeightYearValue, TextView tvWeightPbfYearValue, TextView tvWeightPbfYearValueUnit, TextView tvWeightText, TextView tvWeightYearBmi, TextView tvWeightYearValue, TextView tvWeightYearValueUnit, View verticalDivider2) {
        super(bindingComponent, root, localFieldCount);
        this.lcFgWeightPbfYear = lcFgWeightPbfYear;
        this.lcFgWeightYear = lcFgWeightYear;
        this.lrpmFgWeightYear = lrpmFgWeightYear;
        this.tvFgCheckWeightPbfYearUnit = tvFgCheckWeightPbfYearUnit;
        this.tvFgCheckWeightPbfYearValue = tvFgCheckWeightPbfYearValue;
        this.tvFgCheckWeightYearUnit = tvFgCheckWeightYearUnit;
        this.tvFgCheckWeightYearValue = tvFgCheckWeightYearValue;
        this.tvWeightPbfYearValue = tvWeightPbfYearValue;
        this.tvWeightPbfYearValueUnit = tvWeightPbfYearValueUnit;
        this.tvWeightText = tvWeightText;
        this.tvWeightYearBmi = tvWeightYearBmi;
        this.tvWeightYearValue = tvWeightYearValue;
        this.tvWeightYearValueUnit = tvWeightYearValueUnit;
        this.verticalDivider2 = verticalDivider2;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is unattached and
     * has no parent layout params until the caller adds it.
     */
    @NonNull
    public static FragmentWeightYearNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWeightYearNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // component may be null; it goes to inflateInternal unchanged with the same null parent
        // and false flag.
        return (FragmentWeightYearNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_weight_year_new, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_weight_year_new instead of creating one; the
     * view must come from that layout for the lookup to succeed.
     */
    public static FragmentWeightYearNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWeightYearNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true, the root is added to viewGroup. With false, viewGroup only
        // provides layout params. A null viewGroup gives neither.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWeightYearNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is how the library checks the view and selects the binding class to build.
        return (FragmentWeightYearNewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_weight_year_new);
    }

    @Deprecated
    @NonNull
    public static FragmentWeightYearNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentWeightYearNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_weight_year_new, viewGroup, attachToRoot, component);
    }
}
