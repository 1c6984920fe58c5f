/*
 * Formats chart values as whole percentages by truncating toward zero, so 42.9 becomes "42%" and
 * -0.5 becomes "0%".
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;

/**
 * 获取百分比字符串
 */
public class PercentValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public PercentValueFormatter(RegularSleepActivity activity) {

    }

    @Override
    public String getFormattedValue(float value) {
        StringBuilder builder = new StringBuilder();
        return builder.append((int) value).append("%").toString();
    }
}
