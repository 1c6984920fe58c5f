/*
 * Holds the exercise bar chart, its counter and two minute labels as final fields, set once by the
 * constructor from views a subclass supplies.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeartAllDayWeekBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.BarChart exerciseBarChart;
    public final com.brirenia.control.customview.LeftRightPlusMinusView exerciseCounter;
    public final android.widget.TextView minuteUnitText;
    public final android.widget.TextView minuteValueText;

    /**
     * The four TextView arguments share a type, so only their position decides which label each
     * field gets.
     */
    public HeartAllDayWeekBinding(Object bindingComponent, View root, int localFieldCount
            , com.github.mikephil.charting.charts.BarChart bcExerciseDay, com.brirenia.control.customview.LeftRightPlusMinusView lrpmExerciseDay, android.widget.TextView tvFgExerciseDayTimeMinuteUnit, android.widget.TextView tvFgExerciseDayTimeMinuteValue, android.widget.TextView txtMinTitle, android.widget.TextView txtMinValue, android.view.View verticalDivider2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.exerciseBarChart = bcExerciseDay;
        this.exerciseCounter = lrpmExerciseDay;
        this.minuteUnitText = tvFgExerciseDayTimeMinuteUnit;
        // Filled from the txtMinValue argument, which the Impl casts from slot 3.
        this.minuteValueText = txtMinValue;
    }
}
