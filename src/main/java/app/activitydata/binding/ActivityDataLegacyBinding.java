/*
 * Holds final references to the views of an activity summary layout: a bar chart, a plus-minus
 * control, two RelativeLayouts and seven TextViews. A subclass finds the views and passes them to
 * the constructor, which hands the first three arguments to ViewDataBinding and stores the views
 * into the fields. Nothing here reads or updates the views, so callers set chart data and text
 * directly through these fields.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityDataLegacyBinding extends androidx.databinding.ViewDataBinding {
    /** 柱状图 */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;
    @NonNull
    public final com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView;
    @NonNull
    public final android.widget.RelativeLayout dynamicConsumeLayout;
    @NonNull
    public final android.widget.RelativeLayout checkDistanceLayout;
    @NonNull
    public final android.widget.TextView dynamicConsumeValue;
    // 单位
    @NonNull
    public final android.widget.TextView dynamicConsumeUnit;
    // 卡路里
    @NonNull
    public final android.widget.TextView caloriesValue;
    // 距离
    @NonNull
    public final android.widget.TextView distanceValue;
    @NonNull
    // 单位
    public final android.widget.TextView distanceUnit;
    // 步数
    @NonNull
    public final android.widget.TextView stepsValue;
    // 运动
    @NonNull
    public final android.widget.TextView sportsValue;

    /**
     * Parameter order is the contract with subclasses. Views are matched by position, not by type,
     * so two TextViews swapped at the call site land in each other's fields without any error.
     */
    public ActivityDataLegacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart chart
        , android.widget.ImageView flag
        , android.widget.LinearLayout normalLayout
        , com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView
        , android.widget.RelativeLayout dynamicConsumeLayout
        , android.widget.RelativeLayout checkDistanceLayout
        , android.widget.TextView dynamicConsumeValue
        , android.widget.TextView dynamicConsumeUnit
        , android.widget.TextView caloriesValue
        , android.widget.TextView distanceValue
        , android.widget.TextView distanceUnit
        , android.widget.TextView stepsValue
        , android.widget.TextView exerciseLabel
        , android.widget.TextView sportsValue
    ) {
        // Must come first, as Java requires. ViewDataBinding receives the component, root and
        // field count before any view field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.plusMinusView = plusMinusView;
        this.dynamicConsumeLayout = dynamicConsumeLayout;
        this.checkDistanceLayout = checkDistanceLayout;
        this.dynamicConsumeValue = dynamicConsumeValue;
        this.dynamicConsumeUnit = dynamicConsumeUnit;
        this.caloriesValue = caloriesValue;
        this.distanceValue = distanceValue;
        this.distanceUnit = distanceUnit;
        this.stepsValue = stepsValue;
        this.sportsValue = sportsValue;
    }
}
