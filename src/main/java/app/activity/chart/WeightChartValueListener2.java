package app.activity.chart;

import com.github.mikephil.charting.data.Entry;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.ArrayList;

import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;

/**
 * Updates the weight and BMI texts when a point of the weight line chart is selected.
 */
public class WeightChartValueListener2 implements j.g.a.a.h.d_2 {

    public final ArrayList list;
    public final WeightWeekFragment2 owner;
    public final UnitBean unitBean;

    public WeightChartValueListener2(WeightWeekFragment2 weightWeekFragment, UnitBean unitBean, ArrayList list) {
        owner = weightWeekFragment;
        this.unitBean = unitBean;
        this.list=list;
    }

    @Override
    public void a(Entry e, j.g.a.a.f.d_2 h) {
        float value = e.a();
        String wightChartSelectedValue;
        // A zero or negative value is treated as no measurement: both texts show "- -" and the
        // highlight background is removed.
        if (value <= 0) {
            owner.binding.weightValueText.setText("- -");
            owner.binding.bmiValueText.setText("- -");
            owner.binding.valueLayout.setBackground(null);
        } else {
            // A weight unit of 0 formats with two decimals. Every other unit uses one decimal.
            if (unitBean.weight == 0) {
                wightChartSelectedValue = AppUtils.appendFormat(
                        "%.2f", new Object[]{Float.valueOf(value)}, new StringBuilder(), "");
            } else {
                wightChartSelectedValue = AppUtils.appendFormatted(
                        value, 1, new StringBuilder(), "");
            }
            owner.binding.valueLayout.setBackgroundResource(R.color.color_2632D74B);
            owner.binding.weightValueText.setText(wightChartSelectedValue);
            // The entry's x position is 1-based, so x = 1 reads list[0]. The list must hold Float
            // values and be at least as long as the highest x, or the cast or index throws.
            if (owner.userHeight != 0 && list != null && list.size() > 0) {
                float weight =(float) list.get((int) (e.b() - 1));
                float bmiValue = AppUtils.computeInverseRatio(owner.userHeight, owner.userHeight, 10000, weight);
                owner.binding.bmiValueText.setText(StringUtils.formatOneDecimal(bmiValue));
            } else {
                owner.binding.bmiValueText.setText("- -");
            }
        }
        // Sets b to true only for the selected entry, and only when its value is positive. Every
        // other entry gets false, so at most one entry has it set.
        j.g.a.a.g.b.e_2 dataSetByIndex = (j.g.a.a.g.b.f_2) owner.binding.lineChart.getLineData().a(0);
        for (int i = 0; i < dataSetByIndex.y0(); i++) {
            j.g.a.a.d.f_2 entry = dataSetByIndex.c(i);
            if (i == (int) (e.b() - 1)) {
                if (entry.a() > 0) {
                    entry.b = true;
                } else {
                    entry.b = false;
                }
            } else {
                entry.b = false;
            }
        }
    }

    @Override
    public void a() {

    }
}
