package core.app.trend.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.datamining.trend.bean.TrendItemBean;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.trend.R;
import com.hb.devices.po.trend.TrendTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.app.data.trend.TrendProvider;
import lib.data.core.manager.AppSettings;

/**
 * How a trend shows: its name, icon, colour, value text and unit, tips and chart axis. Values are
 * those of TrendProvider (paces in seconds, weight in kg, sleep in minutes).
 */
public class TrendDisplayUtils {

    public static String getTrendName(Context context, TrendTypeEnum type) {
        return context.getString(nameRes(type));
    }

    public static String getTitle(Context context, TrendTypeEnum type) {
        return getTrendName(context, type);
    }

    private static int nameRes(TrendTypeEnum type) {
        switch (type) {
            case steps: return R.string.trend_name_steps;
            case execMin: return R.string.trend_name_exec_min;
            case activeHours: return R.string.trend_name_active_hours;
            case calories: return R.string.trend_name_calories;
            case runPaceKM:
            case runPaceMI: return R.string.trend_name_run_pace;
            case walkPaceKM:
            case walkPaceMI: return R.string.trend_name_walk_pace;
            case silentHeart: return R.string.trend_name_silent_heart;
            case weight: return R.string.trend_name_weight;
            case bmi: return R.string.trend_name_bmi;
            case bf: return R.string.trend_name_bf;
            case sleep: return R.string.trend_name_sleep;
            default: return R.string.trend;
        }
    }

    public static int getIconRes(TrendMainBean bean) {
        switch (bean.trendType) {
            case steps:
            case execMin:
            case activeHours:
            case calories: return R.drawable.trend_ic_activity;
            case runPaceKM:
            case runPaceMI:
            case walkPaceKM:
            case walkPaceMI: return R.drawable.trend_ic_pace;
            case silentHeart: return R.drawable.trend_ic_heart;
            case sleep: return R.drawable.trend_ic_sleep;
            default: return R.drawable.trend_ic_body;
        }
    }

    public static int getTrendIcon(TrendMainBean bean) {
        return getIconRes(bean);
    }

    public static int getMarkerIconRes(TrendMainBean bean) {
        return getIconRes(bean);
    }

    /** The colour resource of the trend's kind. */
    public static int getColorId(TrendMainBean bean) {
        switch (bean.trendType) {
            case steps: return R.color.color_32D74B;
            case execMin: return R.color.color_FFD830;
            case activeHours: return R.color.color_1ED7C8;
            case calories: return R.color.color_FF3E6D;
            case runPaceKM:
            case runPaceMI:
            case walkPaceKM:
            case walkPaceMI: return R.color.color_FB6D22;
            case silentHeart: return R.color.color_ff5330;
            case sleep: return R.color.color_954CFF;
            default: return R.color.color_1A8DFF;
        }
    }

    public static int getLockedColorId(TrendMainBean bean) {
        return R.color.color_666666;
    }

    /** The value colour: grey while the trend is locked. */
    public static int getValueColor(Context context, TrendMainBean bean) {
        return ContextCompat.getColor(context, bean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ? getLockedColorId(bean) : getColorId(bean));
    }

    public static int getTrendColor(Context context, TrendMainBean bean) {
        return getValueColor(context, bean);
    }

    /** The value as shown: a pace as m'ss", sleep as whole hours, weight, BMI and body fat with one decimal. */
    public static String formatValue(TrendMainBean bean, float value) {
        switch (bean.trendType) {
            case runPaceKM:
            case runPaceMI:
            case walkPaceKM:
            case walkPaceMI:
                int seconds = Math.round(value);
                return String.format(Locale.US, "%d'%02d\"", seconds / 60, seconds % 60);
            case sleep:
                return String.valueOf((int) value / 60);
            case weight:
                return String.format(Locale.getDefault(), "%.1f", isImperialWeight() ? value * 2.2046244f : value);
            case bmi:
            case bf:
            case activeHours:
                return String.format(Locale.getDefault(), "%.1f", value);
            default:
                return String.valueOf(Math.round(value));
        }
    }

    public static String formatTrendValue(TrendMainBean bean, float value) {
        return formatValue(bean, value);
    }

    /** The minutes past the hour of a sleep value; "0" for other trends. */
    public static String formatMinuteText(TrendMainBean bean, float value) {
        if (bean.trendType != TrendTypeEnum.sleep) return "0";
        return String.valueOf(Math.round(value) % 60);
    }

    public static String formatMinutes(TrendMainBean bean, float value) {
        return formatMinuteText(bean, value);
    }

    public static String formatMinuteValue(TrendMainBean bean, float value) {
        return formatMinuteText(bean, value);
    }

    public static String formatMinute(TrendMainBean bean, float value) {
        return formatMinuteText(bean, value);
    }

    public static String getUnit(Context context, TrendMainBean bean) {
        switch (bean.trendType) {
            case steps: return context.getString(R.string.trend_unit_steps);
            case execMin: return context.getString(R.string.trend_unit_min);
            case activeHours: return context.getString(R.string.trend_unit_hours);
            case calories: return context.getString(R.string.trend_unit_kcal);
            case runPaceKM:
            case walkPaceKM: return context.getString(R.string.trend_unit_pace_km);
            case runPaceMI:
            case walkPaceMI: return context.getString(R.string.trend_unit_pace_mi);
            case silentHeart: return context.getString(R.string.trend_unit_bpm);
            case weight: return context.getString(isImperialWeight() ? R.string.devices_info_unit_item_wight_LB : R.string.devices_info_unit_item_wight_KG);
            case bf: return "%";
            case sleep: return context.getString(R.string.trend_unit_hour);
            default: return "";
        }
    }

    public static String getUnitText(Context context, TrendMainBean bean) {
        return getUnit(context, bean);
    }

    public static String getTrendUnit(Context context, TrendMainBean bean) {
        return getUnit(context, bean);
    }

    /** How the recent days compare with the whole period. */
    public static String getTips(Context context, TrendMainBean bean) {
        int days = recentDays(bean);
        String name = getTrendName(context, bean.trendType);
        float diff = bean.currentValue - bean.avgValue;
        if (Math.abs(diff) < 0.005f * Math.max(1f, Math.abs(bean.avgValue))) {
            return context.getString(R.string.trend_tips_same, name, days);
        }
        return context.getString(diff > 0 ? R.string.trend_tips_up : R.string.trend_tips_down, name, days);
    }

    public static String getTipsText(Context context, TrendMainBean bean) {
        return getTips(context, bean);
    }

    /** What the chart's bars show. */
    public static String getYTips(Context context, TrendMainBean bean) {
        String unit = getUnit(context, bean);
        String name = getTrendName(context, bean.trendType);
        return unit.isEmpty() ? name : name + " (" + unit + ")";
    }

    public static String getYTipsText(Context context, TrendMainBean bean) {
        return getYTips(context, bean);
    }

    public static String getDescription(Context context, TrendMainBean bean) {
        int days = recentDays(bean);
        int span = bean.unLockStatus == UnLockTypeEnum.MONTH_UNLOCK ? TrendProvider.MONTH_SPAN : TrendProvider.WEEK_SPAN;
        return context.getString(R.string.trend_desc, getTrendName(context, bean.trendType), days, span);
    }

    public static String getDescText(Context context, TrendMainBean bean) {
        return getDescription(context, bean);
    }

    /** Shown while a trend is locked: the days of data it needs. */
    public static String getLockTips(Context context, TrendMainBean bean) {
        return context.getString(R.string.trend_lock_tips, TrendProvider.WEEK_DAYS);
    }

    /**
     * The chart's y axis as {line count, top, bottom}: four steps of a round size above the
     * largest value; weight, BMI, body fat and heart rate start near their smallest value.
     */
    public static int[] getYAxisParams(TrendItemBean item, List<Float> values) {
        float max = 0, min = Float.MAX_VALUE;
        for (Float v : values) {
            if (v == null || v <= 0) continue;
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        int count = 4;
        if (max <= 0) return new int[]{count, count, 0};
        int bottom = 0;
        TrendTypeEnum type = item == null || item.mainBean == null ? TrendTypeEnum.isNull : item.mainBean.trendType;
        if (type == TrendTypeEnum.weight || type == TrendTypeEnum.bmi || type == TrendTypeEnum.bf || type == TrendTypeEnum.silentHeart) {
            bottom = (int) Math.floor(min * 0.8f);
        }
        int step = niceStep((max * 1.1f - bottom) / count);
        bottom = bottom / step * step;
        int top = bottom + step * count;
        while (top < max) top += step;
        return new int[]{(top - bottom) / step, top, bottom};
    }

    public static int[] getYAxisConfig(TrendItemBean item, List<Float> values) {
        return getYAxisParams(item, values);
    }

    private static int niceStep(float raw) {
        if (raw <= 1) return 1;
        int magnitude = (int) Math.pow(10, Math.floor(Math.log10(raw)));
        for (int m : new int[]{1, 2, 5, 10}) {
            if (m * magnitude >= raw) return m * magnitude;
        }
        return 10 * magnitude;
    }

    /** The list's rows: unlocked trends, then those still being unlocked, each under its title. */
    public static List<TrendSectionItem> toSectionList(Context context, List<TrendMainBean> data) {
        List<TrendSectionItem> rows = new ArrayList<>();
        if (data == null) return rows;
        List<TrendMainBean> unlocked = new ArrayList<>();
        List<TrendMainBean> locked = new ArrayList<>();
        for (TrendMainBean bean : data) {
            (bean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ? locked : unlocked).add(bean);
        }
        if (!unlocked.isEmpty()) {
            rows.add(new TrendSectionItem(true, context.getString(R.string.trend_section_unlocked)));
            for (TrendMainBean bean : unlocked) rows.add(new TrendSectionItem(false, bean));
        }
        if (!locked.isEmpty()) {
            rows.add(new TrendSectionItem(true, context.getString(R.string.trend_section_locked)));
            for (TrendMainBean bean : locked) rows.add(new TrendSectionItem(false, bean));
        }
        return rows;
    }

    private static int recentDays(TrendMainBean bean) {
        return bean.unLockStatus == UnLockTypeEnum.MONTH_UNLOCK ? TrendProvider.MONTH_DAYS : TrendProvider.WEEK_DAYS;
    }

    private static boolean isImperialWeight() {
        UnitBean unit = AppSettings.getUnitBean();
        return unit != null && unit.weight != 0;
    }
}
