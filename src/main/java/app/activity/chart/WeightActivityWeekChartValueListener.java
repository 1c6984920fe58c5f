/*
 * Updates the weight week chart's read-outs when a point is selected. A positive value is shown as
 * weight, with a BMI computed from the parallel list and the user's height. A zero or negative
 * value resets the read-outs to placeholders. It then marks only the selected entry in the line
 * chart's first data set through each entry's data flag.
 */
package app.activity.chart;

import com.github.mikephil.charting.data.Entry;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.List;

import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;

public class WeightActivityWeekChartValueListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    /**
     * Raw list of weights read at index x − 1, so it follows the chart's 1-based x positions, and
     * its elements must unbox as Float.
     */
    public final List list;
    public final WeightActivityWeekFragment owner;
    public final UnitBean unitBean;

    public WeightActivityWeekChartValueListener(WeightActivityWeekFragment weightWeekFragment, UnitBean unitBean, List list) {
        owner = weightWeekFragment;
        this.unitBean = unitBean;
        this.list=list;
    }

    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
        float value = e.getY();
        String wightChartSelectedValue;
        // A zero or negative y counts as no measurement, so the weight, BMI and highlight
        // background are all cleared.
        if (value <= 0) {
            owner.binding.weightValueText.setText("- -");
            owner.binding.bmiText.setText("- -");
            owner.binding.weightLayout.setBackground(null);
        } else {
            // Unit 0 formats with the pattern %.2f, for two decimals; any other unit uses
            // appendFormatted with one digit.
            if (unitBean.weight == 0) {
                wightChartSelectedValue = AppUtils.appendFormat(
                        "%.2f", new Object[]{Float.valueOf(value)}, new StringBuilder(), "");
            } else {
                wightChartSelectedValue = AppUtils.appendFormatted(
                        value, 1, new StringBuilder(), "");
            }
            owner.binding.weightLayout.setBackgroundResource(R.color.color_2632D74B);
            owner.binding.weightValueText.setText(wightChartSelectedValue);
            // BMI needs a non-zero height and a non-empty list. The weight comes from the list,
            // not from the plotted y. An entry at x = 3 reads list index 2.
            if (owner.userHeight != 0 && list != null && list.size() > 0) {
                float weight =(float) list.get((int) (e.getX() - 1));
                float bmiValue = AppUtils.computeInverseRatio(owner.userHeight, owner.userHeight, 10000, weight);
                owner.binding.bmiText.setText(StringUtils.formatOneDecimal(bmiValue));
            } else {
                owner.binding.bmiText.setText("- -");
            }
        }
        // Only the entry at index x − 1 can be flagged true, and only when its y is positive.
        // Every other entry is reset to false, so at most one entry stays flagged.
        com.github.mikephil.charting.interfaces.datasets.IDataSet dataSetByIndex = owner.binding.weightChart.getLineData().getDataSetByIndex(0);
        for (int i = 0; i < dataSetByIndex.getEntryCount(); i++) {
            com.github.mikephil.charting.data.Entry entry = dataSetByIndex.getEntryForIndex(i);
            if (i == (int) (e.getX() - 1)) {
                if (entry.getY() > 0) {
                    entry.setData(true);
                } else {
                    entry.setData(false);
                }
            } else {
                entry.setData(false);
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
