/*
 * Shows the value of the tapped point of the month chart in WeightMonthNewFragment: the number
 * goes in monthTime and a percent sign goes in monthDivider.
 */
package app.activity.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.util.AppUtils;

/**
 * 体重 图表滑动监听器
 */
public class BodyFatMonthValueListener implements OnChartValueSelectedListener {
    public final WeightMonthNewFragment fragment;

    public BodyFatMonthValueListener(WeightMonthNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        float y = e.getY();
        // Zero or negative values count as no reading and show a "- -" placeholder with an empty
        // unit. Positive values are formatted by AppUtils.appendFormatted with 2 and get "%".
        if (y <= 0) {
            fragment.binding.monthTime.setText("- -");
            fragment.binding.monthDivider.setText("");
        } else {
            String text = AppUtils.appendFormatted(y, 2, new StringBuilder(), "");
            fragment.binding.monthTime.setText(text);
            fragment.binding.monthDivider.setText("%");
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
