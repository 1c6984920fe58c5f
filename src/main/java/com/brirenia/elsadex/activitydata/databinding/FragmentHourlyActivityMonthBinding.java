/*
 * Declares the typed holder for the hourly activity month layout. It holds six views and one
 * nested binding, weekMonthTotal, for the included total layout, and all seven are public final
 * fields set once by the constructor. The static bind and inflate methods target
 * fragment_hourly_activity_month. When no component is given they use DataBindingUtil's default
 * component, and they cast the library's result to this type. The concrete subclass provides the
 * objects from a seven-slot bindings array.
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

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentHourlyActivityMonthBinding extends ViewDataBinding {

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final LinearLayout hourValueLayout;

    /**
     * Holds the layout's root view, which the subclass takes from slot 0.
     */
    @NonNull
    public final LinearLayout fragmentLayout;

    @NonNull
    public final LeftRightPlusMinusView plusMinusView;

    @NonNull
    public final TextView hourUnitText;

    @NonNull
    public final TextView hourValueText;

    /**
     * Holds a binding object rather than a view; through it the caller reaches the views of the
     * included week/month total layout.
     */
    @NonNull
    public final FragmentActivityDataWeekMonthTotalBinding weekMonthTotal;

    /**
     * Assigns each argument to its field without checks. The two LinearLayout and two TextView
     * parameters are told apart only by position, so the subclass's argument order must follow
     * this list; for example, the unit text comes before the value text.
     */
    public FragmentHourlyActivityMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 BarChart bcHourlyActivityMonth, LinearLayout llFgHourlyMonthTimeHourValue,
                                                 LinearLayout llFragment, LeftRightPlusMinusView lrpmHourlyActivityMonth,
                                                 TextView tvFgHourlyMonthTimeHourUnit, TextView tvFgHourlyMonthTimeHourValueText,
                                                 FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout) {
        // The month subclass passes 1, which reserves one observed slot for the included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = bcHourlyActivityMonth;
        this.hourValueLayout = llFgHourlyMonthTimeHourValue;
        this.fragmentLayout = llFragment;
        this.plusMinusView = lrpmHourlyActivityMonth;
        this.hourUnitText = tvFgHourlyMonthTimeHourUnit;
        this.hourValueText = tvFgHourlyMonthTimeHourValueText;
        this.weekMonthTotal = weekMonthTotalLayout;
    }

    /**
     * Attaches to a view already inflated from fragment_hourly_activity_month, using the current
     * default component.
     */
    public static FragmentHourlyActivityMonthBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHourlyActivityMonthBinding bindViewWithComponent(@NonNull View view,
                                                                           @Nullable Object bindingComponent) {
        // The cast relies on the library returning a binding of this type for this layout id.
        return (FragmentHourlyActivityMonthBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_hourly_activity_month);
    }

    @NonNull
    public static FragmentHourlyActivityMonthBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching the result.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHourlyActivityMonthBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only helps
        // resolve the root's layout params.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHourlyActivityMonthBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both other inflate variants end here or in the component-only variant, which fixes root
        // to null and attachToRoot to false.
        return (FragmentHourlyActivityMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hourly_activity_month, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHourlyActivityMonthBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                              @Nullable Object bindingComponent) {
        // Same as the call above, with no parent and no attachment.
        return (FragmentHourlyActivityMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hourly_activity_month, null, false, bindingComponent);
    }
}
