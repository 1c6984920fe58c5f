package lib.app.module.weekly;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.trend.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lib.data.core.manager.AppSettings;
import lib.data.store.repository.WeeklyDataRepository;

/**
 * Texts of the weekly report: values, the report week's range and each metric's comparison with
 * the week before. Metric indexes are those of BaseWeeklyActivity (0 target days, 1 steps,
 * 2 exercise minutes, 3 active hours, 4 distance in metres, 5 calories, 6 resting heart rate,
 * 7 sleep days, 8 trainings, 9 training seconds, 10 training calories, 11 weight in kg).
 */
public class WeeklyDataFormatter {

    public static String formatValue(float value, int decimals) {
        if (decimals <= 0) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    /** The report week, e.g. "03/04 - 03/10". */
    public static String getWeekRangeText() {
        long start = WeeklyDataRepository.reportWeekStart(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        return format.format(new Date(start)) + " - " + format.format(calendar.getTime());
    }

    /**
     * "N more than last week", "N less than last week" or "Same as last week"; for metrics with a
     * last-week value (resting heart rate, weight) that value leads.
     */
    public static SpannableString buildItemContent(Context context, float lastWeekValue, float diff, int type) {
        String compare;
        if (diff > 0) {
            compare = context.getString(R.string.weekly_compare_more, formatMetric(context, Math.abs(diff), type));
        } else if (diff < 0) {
            compare = context.getString(R.string.weekly_compare_less, formatMetric(context, Math.abs(diff), type));
        } else {
            compare = context.getString(R.string.weekly_compare_same);
        }
        if (lastWeekValue > 0) {
            compare = context.getString(R.string.weekly_compare_last, formatMetric(context, lastWeekValue, type)) + "\n" + compare;
        }
        return new SpannableString(compare);
    }

    /** An up arrow for a rise, a down arrow for a fall, none when unchanged. */
    public static Drawable buildItemImage(int type, float lastWeekValue, float diff, Context context) {
        if (diff > 0) return context.getDrawable(R.mipmap.btn_up);
        if (diff < 0) return context.getDrawable(R.mipmap.btn_down);
        return null;
    }

    /** A metric's amount with its unit. */
    public static String formatMetric(Context context, float value, int type) {
        UnitBean unit = AppSettings.getUnitBean();
        switch (type) {
            case 4:
                if (unit != null && unit.distance != 0) {
                    return formatValue(value * 3.2808398950131235f / 5280, 2) + " " + context.getString(R.string.weekly_unit_mi);
                }
                return formatValue(value / 1000f, 2) + " " + context.getString(R.string.weekly_unit_km);
            case 5:
            case 10:
                return formatValue(value, 0) + " " + context.getString(R.string.thousand_cal_unit);
            case 2:
                return formatValue(value, 0) + " " + context.getString(R.string.minute);
            case 9:
                return formatValue(value / 60f, 0) + " " + context.getString(R.string.minute);
            case 11:
                if (unit != null && unit.weight != 0) {
                    return formatValue(value * 2.2046226f, 1) + " " + context.getString(R.string.devices_info_unit_item_wight_LB);
                }
                return formatValue(value, 1) + " " + context.getString(R.string.devices_info_unit_item_wight_KG);
            case 3:
                return formatValue(value, 1);
            default:
                return formatValue(value, 0);
        }
    }
}
