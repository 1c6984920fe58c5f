/*
 * Typed holder for the stress map layout's views: a pie chart, a heading text, four type labels
 * and the enclosing constraint layout. The inflate methods build the tree from that layout and the
 * bind methods wrap an existing one. Both go through the data binding library, which creates the
 * concrete subclass.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.brirenia.elsadex.activitydata.R;

public abstract class LayoutStressMapBinding extends ViewDataBinding {

    @NonNull
    public final TextView heartAreaText;

    @NonNull
    public final ConstraintLayout heartIntervalLayout;

    /**
     * A PieChart from the charting library, so callers feed it chart data through that library's
     * API; the binding itself sets nothing on it.
     */
    @NonNull
    public final PieChart heartPieChart;

    @NonNull
    public final TextView typeFourText;

    @NonNull
    public final TextView typeOneText;

    @NonNull
    public final TextView typeThreeText;

    @NonNull
    public final TextView typeTwoText;

    /**
     * Parameter names do not match the field names, so the order of parameters decides the
     * mapping. For example, the second argument, which the subclass fills with the root layout,
     * becomes heartIntervalLayout.
     */
    public LayoutStressMapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView heartAreaTv, ConstraintLayout cl, PieChart heartPieChart, TextView typeFour, TextView typeOne, TextView typeThree, TextView typeTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heartAreaText = heartAreaTv;
        this.heartIntervalLayout = cl;
        this.heartPieChart = heartPieChart;
        this.typeFourText = typeFour;
        this.typeOneText = typeOne;
        this.typeThreeText = typeThree;
        this.typeTwoText = typeTwo;
    }

    @NonNull
    public static LayoutStressMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutStressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root's layout_ attributes are not turned into
        // LayoutParams.
        return (LayoutStressMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_stress_map, null, false, component);
    }

    @NonNull
    public static LayoutStressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards the parent and the attach choice unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutStressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutStressMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_stress_map, root, attachToRoot, component);
    }

    public static LayoutStressMapBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from layout_stress_map, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutStressMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutStressMapBinding) ViewDataBinding.bind(component, view, R.layout.layout_stress_map);
    }
}
