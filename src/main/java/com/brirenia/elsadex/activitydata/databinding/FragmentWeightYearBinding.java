/*
 * Holds final, typed references to eight views of the fragment_weight_year layout (a
 * WeightLineChart, a LeftRightPlusMinusView, a RelativeLayout, four TextViews and a divider View)
 * and gives static factories that inflate or bind that layout. Every factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_weight_year, and
 * the overloads without a component forward with DataBindingUtil.getDefaultComponent(). The root
 * view has no field here; FragmentWeightYearBindingImpl keeps it privately.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class FragmentWeightYearBinding extends ViewDataBinding {

    @NonNull
    public final WeightLineChart lcFgWeightYear;
    @NonNull
    public final LeftRightPlusMinusView lrpmFgWeightYear;
    @NonNull
    public final RelativeLayout rlWeightWeek;
    @NonNull
    public final TextView tvFgCheckWeightYearUnit;
    @NonNull
    public final TextView tvFgCheckWeightYearValue;
    @NonNull
    public final TextView tvWeightYearBmi;
    @NonNull
    public final TextView tvWeightYearValue;
    @NonNull
    public final View vFgWeightMidDividing;

    /**
     * Four parameters are TextViews, so the order must match the casts in
     * FragmentWeightYearBindingImpl: swapping tvFgCheckWeightYearUnit and tvFgCheckWeightYearValue
     * would compile but bind each field to the other view. localFieldCount sizes ViewDataBinding's
     * observable-field tracking and is 0 from the subclass.
     */
    public FragmentWeightYearBinding(Object bindingComponent, View root, int localFieldCount, WeightLineChart lcFgWeightYear, LeftRightPlusMinusView lrpmFgWeightYear, RelativeLayout rlWeightWeek, TextView tvFgCheckWeightYearUnit, TextView tvFgCheckWeightYearValue, TextView tvWeightYearBmi, TextView tvWeightYearValue, View vFgWeightMidDividing) {
        super(bindingComponent, root, localFieldCount);
        this.lcFgWeightYear = lcFgWeightYear;
        this.lrpmFgWeightYear = lrpmFgWeightYear;
        this.rlWeightWeek = rlWeightWeek;
        this.tvFgCheckWeightYearUnit = tvFgCheckWeightYearUnit;
        this.tvFgCheckWeightYearValue = tvFgCheckWeightYearValue;
        this.tvWeightYearBmi = tvWeightYearBmi;
        this.tvWeightYearValue = tvWeightYearValue;
        this.vFgWeightMidDividing = vFgWeightMidDividing;
    }

    /**
     * Null parent and attachToRoot false: the caller must attach the returned root and supply its
     * layout params.
     */
    @NonNull
    public static FragmentWeightYearBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWeightYearBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // component may be null and is passed through unchanged.
        return (FragmentWeightYearBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_weight_year, null, false, component);
    }

    /**
     * Binds an existing view instead of inflating one; the view has to come from
     * fragment_weight_year.
     */
    public static FragmentWeightYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWeightYearBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup supplies layout params for the root and, when attachToRoot is true, also
        // becomes its parent.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWeightYearBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library check the view and build the matching binding class.
        return (FragmentWeightYearBinding) ViewDataBinding.bind(component, view, R.layout.fragment_weight_year);
    }

    @Deprecated
    @NonNull
    public static FragmentWeightYearBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentWeightYearBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_weight_year, viewGroup, attachToRoot, component);
    }
}
