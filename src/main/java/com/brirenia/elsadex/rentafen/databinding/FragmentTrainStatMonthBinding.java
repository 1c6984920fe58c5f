/*
 * Declares the typed view holder for the fragment_train_stat_month layout, exposing six child
 * views. They are a bar chart, a LeftRightPlusMinusView, a recycler list, a LinearLayout, and two
 * text views for a value and its unit. The constructor only stores the views it is given, so a
 * subclass decides which inflated view fills which field. The static helpers inflate the layout or
 * bind to an existing view, using the default component unless one is passed.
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

public abstract class FragmentTrainStatMonthBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChartMonth;

    @NonNull
    public final LinearLayout fgLayoutMonth;

    @NonNull
    public final LeftRightPlusMinusView plusMinusMonth;

    @NonNull
    public final RecyclerView recyclerMonth;

    @NonNull
    public final TextView fgUnitMonth;

    @NonNull
    public final TextView fgValueMonth;

    /**
     * Argument order matters because a subclass passes the views by position. Swapping the two
     * TextView arguments would quietly exchange fgUnitMonth and fgValueMonth, since the compiler
     * cannot tell them apart by type.
     */
    @SuppressWarnings("deprecation")
    public FragmentTrainStatMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart barChartMonth
        , LinearLayout fgLayoutMonth
        , LeftRightPlusMinusView plusMinusMonth
        , RecyclerView recyclerMonth
        , TextView fgUnitMonth
        , TextView fgValueMonth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChartMonth = barChartMonth;
        this.fgLayoutMonth = fgLayoutMonth;
        this.plusMinusMonth = plusMinusMonth;
        this.recyclerMonth = recyclerMonth;
        this.fgUnitMonth = fgUnitMonth;
        this.fgValueMonth = fgValueMonth;
    }
    @NonNull
    public static FragmentTrainStatMonthBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is non-null its layout params are applied to the inflated root, and attachToRoot
     * decides whether the tree is also added to root.
     */
    @NonNull
    public static FragmentTrainStatMonthBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrainStatMonthBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTrainStatMonthBinding>inflateInternal(inflater, R.layout.fragment_train_stat_month, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTrainStatMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTrainStatMonthBinding>inflateInternal(inflater, R.layout.fragment_train_stat_month, null, false, component);
    }
    /**
     * Binds to an existing view inflated from fragment_train_stat_month rather than inflating a
     * new tree.
     */
    public static FragmentTrainStatMonthBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrainStatMonthBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentTrainStatMonthBinding)bind(component, view, R.layout.fragment_train_stat_month);
    }
}
