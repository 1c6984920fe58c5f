/*
 * Writes a fixed int, formatted by StringUtils.formatInt, into StepsWeekFragment's valueText. As a
 * Runnable it can be posted to run later.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class TextUpdateRunnable implements Runnable {
    public final StepsWeekFragment fragment;
    public final int value;

    public TextUpdateRunnable(StepsWeekFragment fragment2, int i) {
        this.fragment = fragment2;
        this.value = i;
    }

    @Override
    public void run() {
        this.fragment.binding.valueText.setText(StringUtils.formatInt(this.value));
    }
}
