package app.training.chart;

import app.bluetooth.prompt.StringUtils;
import j.g.a.a.e.d_2;

public class ValueAxisFormatter extends d_2 {

    public ValueAxisFormatter(TrainStatMonthFragment trainStatMonthFragment) {
    }

    /**
     * Drops the fraction before formatting, so 2.9 is labelled 2.
     */
    @Override
    public String a(float value) {
        return StringUtils.formatInt((int) value);
    }
}
