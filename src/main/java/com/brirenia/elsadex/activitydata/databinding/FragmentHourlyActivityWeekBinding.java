/*
 * Declares the typed holder for the hourly activity week layout. It has six view fields and the
 * weekMonthTotal binding of the included total layout, each assigned once by the constructor. The
 * static methods bind an existing fragment_hourly_activity_week view or inflate one. Without an
 * explicit component they fall back to DataBindingUtil's default component, and they cast the
 * library's result to this type. The subclass passes the objects in from its seven-slot bindings
 * array.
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

public abstract class FragmentHourlyActivityWeekBinding extends ViewDataBinding {

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final LinearLayout hourValueLayout;

    /**
     * The root view of the layout, taken by the subclass from bindings slot 0.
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
     * A nested binding rather than a view, giving access to the included week/month total layout's
     * own fields.
     */
    @NonNull
    public final FragmentActivityDataWeekMonthTotalBinding weekMonthTotal;

    /**
     * Copies each argument into its field unchecked. Both the LinearLayout pair and the TextView
     * pair are distinguished only by position, so the subclass must pass them in this order;
     * swapping the unit and value texts would compile and bind the wrong views.
     */
    public FragmentHourlyActivityWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                BarChart bcHourlyActivityWeek, LinearLayout llFgHourlyWeekTimeHourValue,
                                                LinearLayout llFragment, LeftRightPlusMinusView lrpmHourlyActivityWeek,
                                                TextView tvFgHourlyWeekTimeHourUnit, TextView tvFgHourlyWeekTimeHourValueText,
                                                FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout) {
        // The week subclass passes 1, which leaves room for one observed field, the included
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = bcHourlyActivityWeek;
        this.hourValueLayout = llFgHourlyWeekTimeHourValue;
        this.fragmentLayout = llFragment;
        this.plusMinusView = lrpmHourlyActivityWeek;
        this.hourUnitText = tvFgHourlyWeekTimeHourUnit;
        this.hourValueText = tvFgHourlyWeekTimeHourValueText;
        this.weekMonthTotal = weekMonthTotalLayout;
    }

    /**
     * Wraps a view already inflated from fragment_hourly_activity_week, using the default
     * component currently set.
     */
    public static FragmentHourlyActivityWeekBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHourlyActivityWeekBinding bindViewWithComponent(@NonNull View view,
                                                                          @Nullable Object bindingComponent) {
        // Relies on the library producing a binding of this type for this layout id, or the cast
        // fails.
        return (FragmentHourlyActivityWeekBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_hourly_activity_week);
    }

    @NonNull
    public static FragmentHourlyActivityWeekBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is neither attached nor given container-based
        // layout params.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHourlyActivityWeekBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot decide whether the new view
        // is added to a parent.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHourlyActivityWeekBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The other inflate variants lead here or to inflateViewWithComponent, which always uses a
        // null root and no attachment.
        return (FragmentHourlyActivityWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hourly_activity_week, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHourlyActivityWeekBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                             @Nullable Object bindingComponent) {
        // Same inflation with no parent and no attachment.
        return (FragmentHourlyActivityWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hourly_activity_week, null, false, bindingComponent);
    }
}
