package app.activity.chart;

import com.github.mikephil.charting.data.Entry;

import app.util.AppUtils;

public class ValueSelectionListener implements j.g.a.a.h.d_2 {

    public final WeightWeekFragment owner;

    public ValueSelectionListener(WeightWeekFragment owner) {
        this.owner = owner;
    }

    /**
     * Zero or negative values show "- -" with no unit. Positive values are formatted with argument
     * 2 and shown with a percent unit.
     */
    @Override
    public void a(Entry e, j.g.a.a.f.d_2 highlight) {
        float value = e.a();
        if (value <= 0) {
            owner.binding.selectedValueText.setText("- -");
            owner.binding.selectedUnitText.setText("");
        } else {
            String result = AppUtils.appendFormatted(value, 2, new StringBuilder(), "");
            owner.binding.selectedValueText.setText(result);
            owner.binding.selectedUnitText.setText("%");
        }
    }

    /**
     * Left empty, so the labels keep whatever the last selection set.
     */
    @Override
    public void a() {

    }
}
