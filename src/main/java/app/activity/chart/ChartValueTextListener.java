/*
 * Writes the value of the tapped point of the year chart into WeightYearNewFragment's pbfYearValue
 * and puts "%" in pbfYearUnit.
 */
package app.activity.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.util.AppUtils;

/**
 * 体脂图表点击监听器
 */
public class ChartValueTextListener implements OnChartValueSelectedListener {
    public final WeightYearNewFragment presenter;

    public ChartValueTextListener(WeightYearNewFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        float y = e.getY();
        // Values of 0 or below show "- -" and clear the unit. Other values are formatted by
        // AppUtils.appendFormatted with 2.
        if (y <= 0) {
            presenter.binding.pbfYearValue.setText("- -");
            presenter.binding.pbfYearUnit.setText("");
        } else {
            String text = AppUtils.appendFormatted(y, 2, new StringBuilder(), "");
            presenter.binding.pbfYearValue.setText(text);
            presenter.binding.pbfYearUnit.setText("%");
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
