/*
 * Holds typed references to the views of a bound layout: a bar chart, two image views, a day
 * picker, a LoadingLayout, three linear layouts and many text views for awake, deep, light and
 * eyes times and percents, hour and minute values and units, and labels. The constructor takes
 * every view as an argument and copies it into a final field. A subclass must therefore find all
 * views before it calls the constructor, and the references never change afterwards.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.LoadingLayout;

public abstract class RegularSleepDayBase extends ViewDataBinding {
    public final BarChart barChart;
    public final TextView awakePercent;
    /**
     * Each field ending in New has a partner without the suffix, for example deepPercent and
     * deepPercentNew; they are set from different parameters and are separate views.
     */
    public final TextView awakePercentNew;
    public final TextView awakeTime;
    public final TextView awakeTimeNew;
    public final TextView awakeLabel;
    public final TextView deepPercent;
    public final TextView deepPercentNew;
    public final TextView deepTime;
    public final TextView deepTimeNew;
    public final TextView deepLabel;

    /**
     * The eyes views have only one field each, with no partner without a New suffix.
     */
    public final TextView eyesPercent;
    public final TextView eyesTime;
    public final ImageView leftArrow;
    public final LoadingLayout loadingLayout;
    public final LeftRightPlusMinusView dayPicker;
    public final TextView lightPercent;
    public final TextView lightPercentNew;
    public final TextView lightTime;
    public final TextView lightTimeNew;
    public final TextView lightLabel;
    public final TextView startEndTime;
    public final TextView hourUnit;
    public final TextView hourValue;
    public final TextView minuteUnit;
    public final TextView minuteValue;
    /**
     * These two containers are passed as the sixth and seventh views, apart from the text views
     * that follow.
     */
    public final LinearLayout newPercentLayout;
    public final LinearLayout oldPercentLayout;
    public final ImageView rightArrow;
    public final LinearLayout startEndTimeLayout;

    /**
     * Parameters come in a fixed order that differs from the field order. A subclass must put each
     * view in its exact position, because most arguments are TextView and a swap compiles but
     * fills the wrong field. For example, hourUnit comes before hourValue here, and the label
     * views come last.
     */
    public RegularSleepDayBase(Object bindingComponent, View view, int localFieldCount, BarChart barChart, ImageView leftArrow, ImageView rightArrow, LinearLayout startEndTimeLayout, LoadingLayout loadingLayout, LinearLayout newPercentLayout, LinearLayout oldPercentLayout, LeftRightPlusMinusView dayPicker, TextView awakePercent, TextView awakePercentNew, TextView awakeTime, TextView awakeTimeNew, TextView analyzeValue, TextView deepPercent, TextView deepPercentNew, TextView deepTime, TextView deepTimeNew, TextView eyesPercent, TextView eyesTime, TextView lightPercent, TextView lightPercentNew, TextView lightTime, TextView lightTimeNew, TextView startEndTime, TextView hourUnit, TextView hourValue, TextView minuteUnit, TextView minuteValue, TextView awakeLabel, TextView deepLabel, TextView lightLabel) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.startEndTimeLayout = startEndTimeLayout;
        this.loadingLayout = loadingLayout;
        this.newPercentLayout = newPercentLayout;
        this.oldPercentLayout = oldPercentLayout;
        this.dayPicker = dayPicker;
        this.awakePercent = awakePercent;
        this.awakePercentNew = awakePercentNew;
        this.awakeTime = awakeTime;
        this.awakeTimeNew = awakeTimeNew;

        this.deepPercent = deepPercent;
        this.deepPercentNew = deepPercentNew;
        this.deepTime = deepTime;
        this.deepTimeNew = deepTimeNew;
        this.eyesPercent = eyesPercent;
        this.eyesTime = eyesTime;
        this.lightPercent = lightPercent;
        this.lightPercentNew = lightPercentNew;
        this.lightTime = lightTime;
        this.lightTimeNew = lightTimeNew;

        // startEndTime is a text view, separate from the startEndTimeLayout container passed
        // earlier.
        this.startEndTime = startEndTime;
        this.hourUnit = hourUnit;
        this.hourValue = hourValue;
        this.minuteUnit = minuteUnit;
        this.minuteValue = minuteValue;
        this.awakeLabel = awakeLabel;
        this.deepLabel = deepLabel;
        this.lightLabel = lightLabel;
    }
}
