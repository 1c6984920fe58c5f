/*
 * Updates WeightYearNewFragment's value, unit and BMI texts when a point on the yearly weight
 * chart is tapped. The weight comes from the entry's Y value, shown with two decimals and the KG
 * unit when unit.weight is 0, and with one decimal and the LB unit otherwise. The BMI is computed
 * from the fragment's height and the weightList entry that matches the point.
 */
package app.activity.chart;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.ArrayList;

import app.util.AppUtils;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class WeightChartSelectionListener implements OnChartValueSelectedListener {
    public final WeightYearNewFragment ownerFragment;
    public final ArrayList weightList;
    public final UnitBean unit;

    public WeightChartSelectionListener(WeightYearNewFragment fragment, UnitBean unit, ArrayList weightList) {
        this.ownerFragment = fragment;
        this.unit = unit;
        this.weightList = weightList;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        String value;
        String unitStr;

        float weight = entry.getY();
        // A zero or negative Y marks an empty point, which is shown as dashes.
        if (weight <= 0.0f) {
            ownerFragment.binding.yearValue.setText("- -");
            ownerFragment.binding.yearBmi.setText("- -");
            ownerFragment.binding.yearValueUnit.setText("");
        } else {
            if (unit.weight == 0) {
                StringBuilder builder = new StringBuilder();
                value = AppUtils.appendFormat("%.2f", new Object[]{Float.valueOf(weight)}, builder, "");
                unitStr = ownerFragment.getString(R.string.devices_info_unit_item_wight_KG);
            } else {
                value = AppUtils.appendDecimal(weight, 1, new StringBuilder(), "");
                unitStr = ownerFragment.getString(R.string.devices_info_unit_item_wight_LB);
            }
            ownerFragment.binding.yearValue.setText(value);
            ownerFragment.binding.yearValueUnit.setText(unitStr);
            // BMI needs a non-zero height and a non-empty list; otherwise dashes are shown.
            if (ownerFragment.height != 0 && weightList != null && weightList.size() > 0) {
                // X values start at 1, so X 1 reads weightList[0]. An X beyond the list size
                // throws IndexOutOfBoundsException.
                int index = (int) (entry.getX() - 1.0f);
                float weightValue = (Float) weightList.get(index);
                float bmi = ownerFragment.height;
                float bmiValue = AppUtils.computeInverseRatio(bmi, bmi, 10000.0F, weightValue);
                TextView bmiTextView = ownerFragment.binding.yearBmi;
                // The BMI is shown with one decimal.
                AppUtils.setDecimalText(bmiValue, 1, new StringBuilder(), "", bmiTextView);
            } else {
                ownerFragment.binding.yearBmi.setText("- -");
            }
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
