/*
 * Updates the weight month screen when a chart point is selected. It writes the selected weight
 * and BMI into the fragment's binding and flags which line entries count as selected. Points
 * without a positive value show "- -" placeholders and clear the highlight background. Entry x
 * positions serve as 1-based indexes into both the weights list and the line data set.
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

public class WeightChartValueListener implements OnChartValueSelectedListener {
    public final WeightMonthFragment holder;
    public final UnitBean unit;
    /**
     * Raw list read as Float by index, so its order must match the chart's x positions.
     */
    public final ArrayList weights;

    public WeightChartValueListener(WeightMonthFragment holder, UnitBean unit, ArrayList weights) {
        this.holder = holder;
        this.unit = unit;
        this.weights = weights;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        //只有曲线的值，大于0才显示数据
        float value = entry.getY();
        if (value <= 0) {
            holder.binding.weightTime.setText("- -");
            holder.binding.bmiValue.setText("- -");
            holder.binding.weightLayout.setBackground(null);
        } else {
            String mWeightValue = null;
            // Unit 0 shows two decimals; any other unit goes through appendFormatted with index 1.
            if (unit.weight == 0) {
                StringBuilder mBuilder = new StringBuilder();
                final Object[] mArgs = {value};
                mWeightValue = AppUtils.appendFormat("%.2f", mArgs, mBuilder, "");
            } else {
                int unitIndex = 1;
                StringBuilder mBuilder = new StringBuilder();
                mWeightValue = AppUtils.appendFormatted(value, unitIndex, mBuilder, "");
            }
            holder.binding.weightLayout.setBackgroundResource(R.color.color_2632D74B);
            holder.binding.weightTime.setText(mWeightValue);
            // BMI needs both a nonzero height and a non-empty weights list; otherwise the BMI
            // field shows "- -".
            if(holder.height!=0){
                if (weights != null && weights.size() > 0) {
                    // x counts from 1, so the point at x = 3 reads weights[2].
                    float weight = ((Float) weights.get((int) ((entry.getX()) - 1)));
                    float mBmiValue = AppUtils.computeInverseRatio(holder.height, holder.height, 10000,
                            weight);
                    holder.binding.bmiValue.setText(StringUtils.formatFloat(mBmiValue));
                }else {
                    holder.binding.bmiValue.setText("- -");
                }
            }else {
                holder.binding.bmiValue.setText("- -");
            }
        }
        //更新选中点
        com.github.mikephil.charting.interfaces.datasets.IDataSet lineSet = holder.binding.weightChart.getLineData().getDataSetByIndex(0);
        // Only the entry at index x - 1 with a positive value gets data true. Every other entry is
        // reset to false, so at most one point is flagged at a time.
        for (int i = 0; i < lineSet.getEntryCount(); i++) {
            com.github.mikephil.charting.data.Entry dataPoint = lineSet.getEntryForIndex(i);
            if (i == ((int) (entry.getX() - 1)) && dataPoint.getY() > 0) {
                dataPoint.setData(true);
            } else {
                dataPoint.setData(false);
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
