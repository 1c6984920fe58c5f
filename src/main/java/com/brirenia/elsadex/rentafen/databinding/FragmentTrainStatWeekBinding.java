/*
 * Declares the typed view holder for the fragment_train_stat_week layout, matching the month
 * holder field for field. Its views are a bar chart, a LeftRightPlusMinusView, a recycler list, a
 * LinearLayout, and value and unit text views, and it holds no bindable variables. The constructor
 * stores whatever views a subclass supplies. The static helpers inflate the layout or bind to an
 * inflated view through the default component unless one is given.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.rentafen.R;

public abstract class FragmentTrainStatWeekBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChartWeek;

    @NonNull
    public final LinearLayout fgLayoutWeek;

    @NonNull
    public final LeftRightPlusMinusView plusMinusWeek;

    @NonNull
    public final RecyclerView recyclerWeek;

    @NonNull
    public final TextView fgUnitWeek;

    @NonNull
    public final TextView fgValueWeek;

    /**
     * Views are assigned by position, and fgUnitWeek and fgValueWeek share a type, so the compiler
     * does not check the order of those two arguments.
     */
    @SuppressWarnings("deprecation")
    public FragmentTrainStatWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart barChartWeek
        , LinearLayout fgLayoutWeek
        , LeftRightPlusMinusView plusMinusWeek
        , RecyclerView recyclerWeek
        , TextView fgUnitWeek
        , TextView fgValueWeek
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChartWeek = barChartWeek;
        this.fgLayoutWeek = fgLayoutWeek;
        this.plusMinusWeek = plusMinusWeek;
        this.recyclerWeek = recyclerWeek;
        this.fgUnitWeek = fgUnitWeek;
        this.fgValueWeek = fgValueWeek;
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static FragmentTrainStatWeekBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainStatWeekBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrainStatWeekBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTrainStatWeekBinding>inflateInternal(inflater, R.layout.fragment_train_stat_week, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTrainStatWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTrainStatWeekBinding>inflateInternal(inflater, R.layout.fragment_train_stat_week, null, false, component);
    }
    /**
     * Reuses an existing tree inflated from fragment_train_stat_week and supplies the default
     * component for it.
     */
    public static FragmentTrainStatWeekBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding the library returns for this view and the fragment_train_stat_week layout
     * id to this type.
     */
    @Deprecated
    public static FragmentTrainStatWeekBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentTrainStatWeekBinding)bind(component, view, R.layout.fragment_train_stat_week);
    }
}
