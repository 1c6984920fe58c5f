package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;

/**
 * 获取百分比字符串
 */
public class PercentValueFormatter extends j.g.a.a.e.d_2 {

    public PercentValueFormatter(RegularSleepActivity activity) {

    }

    /**
     * Truncates toward zero, so 37.9 gives "37%" and -0.5 gives "0%".
     */
    @Override
    public String a(float value) {
        StringBuilder builder = new StringBuilder();
        return builder.append((int) value).append("%").toString();
    }
}
