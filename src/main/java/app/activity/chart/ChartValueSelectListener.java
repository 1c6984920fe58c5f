/*
 * Reacts to a point being picked on a WeightYearFragment's yearly weight chart. From the picked
 * entry it fills the fragment's weight and BMI texts and its row highlight. It then flags the
 * picked entry in the chart's first data set and redraws the chart. The unit bean chooses the
 * weight format, and the values list supplies the number that goes with the user's height into the
 * BMI calculation.
 */
package app.activity.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.ArrayList;

import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;

public class ChartValueSelectListener implements OnChartValueSelectedListener {
    public final ArrayList values;
    public final UnitBean unit;

    public final WeightYearFragment chartFragment;

    public ChartValueSelectListener(WeightYearFragment chartFragment, UnitBean unit, ArrayList values) {
        this.chartFragment = chartFragment;
        this.unit = unit;
        this.values = values;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        float weight = e.getY();
        // A zero or negative y marks a point without a reading, so both texts fall back to the
        // dash placeholder and the row loses its tint.
        if (weight <= 0) {
            chartFragment.binding.weightValueText.setText("- -");
            chartFragment.binding.bmiText.setText("- -");
            chartFragment.binding.weekRow.setBackground(null);
        } else {
            String appendAverageWeight = "";
            // Weight unit 0 formats with two decimals, so 72.456 becomes "72.46". Any other unit
            // goes through appendFormatted with 1 as its second argument.
            if (unit.weight == 0) {
                StringBuilder builderString = new StringBuilder();
                appendAverageWeight = AppUtils.appendFormat("%.2f", new Object[]{weight}, builderString, appendAverageWeight);
            } else {
                StringBuilder builderString2 = new StringBuilder();
                appendAverageWeight = AppUtils.appendFormatted(weight, 1, builderString2, appendAverageWeight);
            }
            chartFragment.binding.weekRow.setBackgroundResource(R.color.color_2632D74B);
            chartFragment.binding.weightValueText.setText(appendAverageWeight);

            // refresh the Bmi
            if (chartFragment.userHeight != 0) {
                if (values != null && values.size() > 0) {
                    // Chart x positions start at 1 while the list starts at 0, so x 3 reads index
                    // 2. The list is raw, so its elements must be Float or this cast throws.
                    float bmiValue = (Float) values.get((int) (e.getX() - 1));
                    float bmi = chartFragment.userHeight;
                    float bmi3 = AppUtils.computeInverseRatio(bmi, bmi, 10000.0f, bmiValue);
                    chartFragment.binding.bmiText.setText(StringUtils.formatRatio(bmi3));
                } else {
                    chartFragment.binding.bmiText.setText("- -");
                }
            } else {
                chartFragment.binding.bmiText.setText("- -");
            }


        }

        com.github.mikephil.charting.interfaces.datasets.IDataSet lineDataSet = chartFragment.binding.yearChart.getLineData().getDataSetByIndex(0);
        // Only the entry at the picked index with a positive y gets data true, and every other
        // entry is reset to false. At most one point stays flagged from one selection to the next.
        for (int i = 0; i < lineDataSet.getEntryCount(); i++) {
            com.github.mikephil.charting.data.Entry lineEntry = lineDataSet.getEntryForIndex(i);
            if (i == (int) (e.getX() - 1) && lineEntry.getY() > 0) {
                lineEntry.setData(true);
            } else {
                lineEntry.setData(false);
            }
        }
        chartFragment.binding.yearChart.invalidate();
    }

    @Override
    public void onNothingSelected() {
    }
}
