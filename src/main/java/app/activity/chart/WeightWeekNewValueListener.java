/*
 * Fills the weekly weight readout when a chart point is selected. It shows the weight with a unit
 * chosen by UnitBean.weight. It also shows a value from the fragment's height and a list parallel
 * to the chart entries.
 */
package app.activity.chart;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.ArrayList;

import app.util.AppUtils;

public class WeightWeekNewValueListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
    public final WeightWeekFragment fragment;
    public final UnitBean unit;
    /**
     * Read at index x minus 1, so it must line up with the chart's 1-based x positions.
     */
    public final ArrayList values;

    public WeightWeekNewValueListener(WeightWeekFragment fragment2, UnitBean unit2, ArrayList values2) {
        this.fragment = fragment2;
        this.unit = unit2;
        this.values = values2;
    }

    @Override
    public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
        float value = entry.getY();
        // A y of zero or less counts as no reading: the weight and BMI get placeholders and the
        // unit is blanked.
        if (value <= 0.0f) {
            this.fragment.binding.weightValueText.setText("- -");
            this.fragment.binding.weightUnitText.setText("");
            this.fragment.binding.bmiText.setText("- -");
            return;
        }
        String appendFormatted;
        String str;
        // Weight setting 0 shows two decimals with the KG label. Any other value shows one decimal
        // with the LB label.
        if (this.unit.weight == 0) {
            appendFormatted = AppUtils.appendFormatted(value, 2, new StringBuilder(), "");
            str = this.fragment.getString(R.string.devices_info_unit_item_wight_KG);
        } else {
            appendFormatted = AppUtils.appendFormatted(value, 1, new StringBuilder(), "");
            str = this.fragment.getString(R.string.devices_info_unit_item_wight_LB);
        }
        this.fragment.binding.weightUnitText.setText("" + str);
        this.fragment.binding.weightValueText.setText(appendFormatted);
        // Without a height or values, the BMI shows a placeholder. The BMI is computed from
        // values, not from entry y; for example, x 3 reads values[2].
        if (this.fragment.height != 0.0f && this.values != null && this.values.size() > 0) {
            float selected = ((Float) this.values.get((int) (entry.getX() - 1.0f))).floatValue();
            float height = this.fragment.height;
            // height is in centimetres, hence the 10000
            float computeInverseRatio = AppUtils.computeInverseRatio(height, height, 10000.0f, selected);
            TextView textView = this.fragment.binding.bmiText;
            AppUtils.showFormatted(computeInverseRatio, 1, new StringBuilder(), "", textView);
            return;
        }
        this.fragment.binding.bmiText.setText("- -");
    }

    /**
     * Clearing the selection leaves the last readout unchanged.
     */
    @Override
    public void onNothingSelected() {
    }
}
