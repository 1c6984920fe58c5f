/*
 * Fills the month fragment's three header texts when a chart point is selected: a weight formatted
 * for the unit setting, a unit label, and a value derived from the owner's height and the matching
 * entry in the values list. monthUnit receives the formatted weight, monthBmi the unit label, and
 * monthValue the derived value.
 */
package app.activity.chart;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.ArrayList;

import app.util.AppUtils;

public class ChartValueSelectedListener implements OnChartValueSelectedListener {
    public final WeightMonthNewFragment owner;
    public final java.util.List values;
    public final UnitBean unit;

    public ChartValueSelectedListener(WeightMonthNewFragment fragment, UnitBean unitInfo, java.util.List valueList) {
        this.owner = fragment;
        this.unit = unitInfo;
        this.values = valueList;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        String valueString = "- -";
        String unitString = "";
        float yVal = e.getY();
        // A y of zero or below counts as a day without a reading, so the value texts show
        // placeholders and monthBmi is emptied.
        if (yVal <= 0.0f) {
            this.owner.binding.monthUnit.setText("- -");
            this.owner.binding.monthBmi.setText(unitString);
            this.owner.binding.monthValue.setText("- -");
            return;
        }
        // unit.weight 0 selects kilograms with two decimals; any other value selects pounds
        // through appendFormatted with 1.
        if (this.unit.weight == 0) {
            StringBuilder sb = new StringBuilder();
            valueString = AppUtils.appendFormat("%.2f", new Object[]{Float.valueOf(yVal)}, sb, "");
            unitString = this.owner.getString(R.string.devices_info_unit_item_wight_KG);
        } else {
            StringBuilder sb2 = new StringBuilder();
            valueString = AppUtils.appendFormatted(yVal, 1, sb2, "");
            unitString = this.owner.getString(R.string.devices_info_unit_item_wight_LB);
        }
        this.owner.binding.monthBmi.setText(unitString);
        this.owner.binding.monthUnit.setText(valueString);
        // Without a height or a values list there is nothing to derive from, so only a placeholder
        // is shown.
        if (this.owner.height == 0.0f || this.values == null || this.values.size() <= 0) {
            this.owner.binding.monthValue.setText("- -");
            return;
        }
        // Chart x is 1-based while the list is 0-based: an entry at x 5 reads values.get(4).
        float selectedValue = ((Float) this.values.get((int) (e.getX() - 1.0f))).floatValue();
        TextView textView = this.owner.binding.monthValue;
        float f = this.owner.height;
        // The height is passed twice, with 10000 and the list value, and the result goes to
        // showFormatted with 1.
        AppUtils.showFormatted(AppUtils.computeInverseRatio(f, f, 10000.0f, selectedValue), 1, new StringBuilder(), "", textView);
    }

    @Override
    public void onNothingSelected() {
    }
}
