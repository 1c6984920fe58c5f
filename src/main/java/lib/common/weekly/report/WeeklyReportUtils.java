package lib.common.weekly.report;

import com.brirenia.trend.R;

import app.bluetooth.prompt.CommonUtil;
import lib.app.module.weekly.WeeklyDataFormatter;

/**
 * Texts of the weekly report's home card.
 */
public class WeeklyReportUtils {

    /** "Your weekly report for 03/04 - 03/10 is ready". */
    public static String getHomeTips() {
        return CommonUtil.appContext.getString(R.string.weekly_home_tips, WeeklyDataFormatter.getWeekRangeText());
    }
}
