/*
 * Holds typed references to the views of R.layout.layout_sleep_blood and offers static ways to
 * obtain an instance. Every inflate and bind method ends in inflateInternal or bind with that
 * layout id and casts the result to this type. A subclass constructor fills the public final
 * fields from views it has already looked up. The fields are assigned once and never change
 * afterwards.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.elsadex.activitydata.R;

public abstract class LayoutSleepBloodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView regularSleepDayLeft;
    @NonNull
    public final ImageView regularSleepDayRight;
    @NonNull
    public final ImageView sleepBloodIcon;
    @NonNull
    public final ConstraintLayout layoutSleepBlood;
    @NonNull
    public final LineChart regularSleepChart;
    @NonNull
    public final LinearLayout fgRegularSleepBloodStartAndEndTime;
    @NonNull
    public final TextView acdataSleepAverageOxgen;
    @NonNull
    public final TextView regularSleepStartAndEndTime;
    @NonNull
    public final TextView sleepBloodText;

    /**
     * Each parameter feeds the field in the same position, so a subclass must pass the views in
     * exactly this order: two day arrows, the icon, the container, the chart, the time row, then
     * three text views.
     */
    public LayoutSleepBloodBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivRegularSleepDayLeft
            , ImageView ivRegularSleepDayRight
            , ImageView ivSleepBlood
            , ConstraintLayout layoutSleepBlood
            , LineChart lcRegularSleep
            , LinearLayout llFgRegularSleepBloodStartAndEndTime
            , TextView tvAcdataSleepAverageOxgen
            , TextView tvRegularSleepStartAndEndTime
            , TextView txtSleepBlood
    ) {
        // The base class receives the number of observable fields to watch; the shown subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.regularSleepDayLeft = ivRegularSleepDayLeft;
        this.regularSleepDayRight = ivRegularSleepDayRight;
        this.sleepBloodIcon = ivSleepBlood;
        this.layoutSleepBlood = layoutSleepBlood;
        this.regularSleepChart = lcRegularSleep;
        this.fgRegularSleepBloodStartAndEndTime = llFgRegularSleepBloodStartAndEndTime;
        this.acdataSleepAverageOxgen = tvAcdataSleepAverageOxgen;
        this.regularSleepStartAndEndTime = tvRegularSleepStartAndEndTime;
        this.sleepBloodText = txtSleepBlood;
    }

    @NonNull
    public static LayoutSleepBloodBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component from
        // DataBindingUtil.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSleepBloodBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSleepBloodBinding bindView(@NonNull View view) {
        // Binds a view that is already inflated rather than inflating a new one; the result is
        // cast to this type.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the two below it are marked deprecated, yet the three plain factories
     * above still route through them.
     */
    @Deprecated
    @NonNull
    public static LayoutSleepBloodBinding inflateViewDetached(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // A null parent means the returned root view stands alone until the caller adds it
        // somewhere.
        return (LayoutSleepBloodBinding)inflateInternal(inflater, R.layout.layout_sleep_blood, null,
                false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSleepBloodBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Differs from inflateViewDetached only in passing the caller's parent and attach choice
        // through.
        return (LayoutSleepBloodBinding)inflateInternal(inflater, R.layout.layout_sleep_blood,
                root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutSleepBloodBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells bind which binding class to build for the view.
        return (LayoutSleepBloodBinding)bind(component, view, R.layout.layout_sleep_blood);
    }
}
