/*
 * Picks x-axis labels for the regular-sleep chart from strings given at construction. Positions
 * that match none of the rules get an empty label, so only a few ticks show text.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;

/**
 * 规律作息横坐标显示数据
 */
public class RegularSleepAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    private final RegularSleepActivity activity;
    private final String zeroLabel;
    private final String maxLabel;
    private final float stepValue;
    private final String firstLabel;
    private final String secondLabel;
    private final String thirdLabel;
    public RegularSleepAxisFormatter(RegularSleepActivity activity, String zeroLabel, String maxLabel, float stepValue, String firstLabel, String secondLabel, String thirdLabel) {
        this.activity = activity;
        this.zeroLabel = zeroLabel;
        this.maxLabel = maxLabel;
        this.stepValue = stepValue;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * The first match wins: 0 gives zeroLabel, the last point (mPointCount - 1) gives maxLabel,
     * and values within 1, 2 and 3 of one, two and three steps give the other labels. With
     * stepValue 6 and 25 points, 5.5 gives firstLabel, 13.5 gives secondLabel and 24 gives
     * maxLabel.
     */
    @Override
    public String getFormattedValue(float value) {
        String label = "";
        if (value == 0f) {
            label = zeroLabel;
        } else if (value == activity.mPointCount - 1) {
            label = maxLabel;
        } else if (Math.abs(value - stepValue) <= 1f) {
            label = firstLabel;
        } else if (Math.abs(value - 2f * stepValue) <= 2f) {
            label = secondLabel;
        } else if (Math.abs(value - 3f * stepValue) <= 3f) {
            label = thirdLabel;
        }
        return label;
    }
}
