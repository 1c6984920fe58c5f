/*
 * Shows the selected chart point's y value as a body-fat percentage in WeightWeekFragment. Zero or
 * negative values show "- -" with no unit; other values go through AppUtils.appendFormatted with
 * argument 2 and get a "%" unit. When nothing is selected, the last text stays.
 */
package app.activity.chart;

import com.github.mikephil.charting.data.Entry;

import app.util.AppUtils;

public class ValueSelectionListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    public final WeightWeekFragment owner;

    public ValueSelectionListener(WeightWeekFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        float value = e.getY();
        if (value <= 0) {
            owner.binding.pbfValueText.setText("- -");
            owner.binding.pbfUnitText.setText("");
        } else {
            String result = AppUtils.appendFormatted(value, 2, new StringBuilder(), "");
            owner.binding.pbfValueText.setText(result);
            owner.binding.pbfUnitText.setText("%");
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
