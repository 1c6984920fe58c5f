package common.medal.res.helper;

import android.content.Context;

import com.brirenia.elsadex.medal.R;
import com.hb.devices.bo.medal.AchievementType;

/**
 * Pictures and texts of the medals: each medal type (AchievementType) by its group and threshold,
 * and the seven exercise levels (MedalLevel).
 */
public class AchievementHelper {

    /** The picture of an earned medal, by its group. */
    public static int getAchievedIcon(int type) {
        int base = type % 1000;
        if (base >= 500) {
            return R.drawable.medal_challenge;
        }
        if (base >= 300) {
            return R.drawable.medal_milepost;
        }
        return R.drawable.medal_continue;
    }

    /** The picture of a medal not earned yet. */
    public static int getUnachievedIcon(int type) {
        return R.drawable.medal_locked;
    }

    public static int getAchievedIconRes(int type) { return getAchievedIcon(type); }
    public static int getAchievementIcon(int type) { return getAchievedIcon(type); }
    public static int getMedalIconRes(int type) { return getAchievedIcon(type); }
    public static int getUnachievedIconRes(int type) { return getUnachievedIcon(type); }
    public static int getLockedIcon(int type) { return getUnachievedIcon(type); }

    /** The picture of an exercise level, 1 (white) to 7 (black). */
    public static int getLevelIcon(int level) {
        switch (level) {
            case 2: return R.drawable.medal_level_2;
            case 3: return R.drawable.medal_level_3;
            case 4: return R.drawable.medal_level_4;
            case 5: return R.drawable.medal_level_5;
            case 6: return R.drawable.medal_level_6;
            case 7: return R.drawable.medal_level_7;
            default: return R.drawable.medal_level_1;
        }
    }

    public static int getLevelIconRes(int level) { return getLevelIcon(level); }

    /** The name of an exercise level. */
    public static String getLevelTitle(Context context, int level) {
        int[] names = {R.string.medal_level_name_1, R.string.medal_level_name_2, R.string.medal_level_name_3,
                R.string.medal_level_name_4, R.string.medal_level_name_5, R.string.medal_level_name_6, R.string.medal_level_name_7};
        return context.getString(names[Math.max(1, Math.min(7, level)) - 1]);
    }

    public static String getTypeName(Context context, int level, boolean longName) { return getLevelTitle(context, level); }
    public static String getLevelName(Context context, int level, boolean longName) { return getLevelTitle(context, level); }

    /** The name of a medal type, e.g. "20000 steps in a day". */
    public static String getMedalName(Context context, int type) {
        return context.getString(nameRes(type), threshold(type));
    }

    /** What a medal type asks for. */
    public static String getMedalDescription(Context context, int type) {
        return context.getString(descriptionRes(type), threshold(type));
    }

    public static String getTitle(Context context, int type) { return getMedalName(context, type); }
    public static String getAchievementTitle(Context context, int type) { return getMedalName(context, type); }
    public static String getTitleRes(Context context, int type) { return getMedalName(context, type); }
    public static String getTitleResource(Context context, int type) { return getMedalName(context, type); }

    /** Texts may carry "\n" written out; this turns it into a line break. */
    public static String formatText(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }

    public static String formatTitle(String text) { return formatText(text); }
    public static String getString(String text) { return formatText(text); }
    public static String resolveTitle(String text) { return formatText(text); }

    /** The number a medal type asks for: steps, kcal, km, weeks or days. */
    public static int threshold(int type) {
        switch (type % 1000) {
            case AchievementType.CHALLENGE_STEPS_2_TEN_THOUSAND: return 20000;
            case AchievementType.CHALLENGE_STEPS_3_TEN_THOUSAND: return 30000;
            case AchievementType.CHALLENGE_STEPS_5_TEN_THOUSAND: return 50000;
            case AchievementType.CHALLENGE_CALORIE_1000: return 1000;
            case AchievementType.CHALLENGE_CALORIE_1500: return 1500;
            case AchievementType.CHALLENGE_CALORIE_2000: return 2000;
            case AchievementType.CHALLENGE_CALORIE_3000: return 3000;
            case AchievementType.CHALLENGE_DISTANCE_3: return 3;
            case AchievementType.CHALLENGE_DISTANCE_5: return 5;
            case AchievementType.CHALLENGE_DISTANCE_7: return 7;
            case AchievementType.CHALLENGE_DISTANCE_10: return 10;
            case AchievementType.CHALLENGE_DISTANCE_20: return 20;
            default: return AchievementType.getNeedUpgradeCount(type);
        }
    }

    private static int nameRes(int type) {
        int base = type % 1000;
        if (base >= 700) return R.string.medal_name_distance;
        if (base >= 600) return R.string.medal_name_calorie;
        if (base >= 500) return R.string.medal_name_steps;
        if (base >= 400) return R.string.medal_name_training_days;
        if (base >= 300) return R.string.medal_name_training_weeks;
        if (base >= 200) return R.string.medal_name_continue_weeks;
        return R.string.medal_name_perfect_weeks;
    }

    private static int descriptionRes(int type) {
        int base = type % 1000;
        if (base >= 700) return R.string.medal_desc_distance;
        if (base >= 600) return R.string.medal_desc_calorie;
        if (base >= 500) return R.string.medal_desc_steps;
        if (base >= 400) return R.string.medal_desc_training_days;
        if (base >= 300) return R.string.medal_desc_training_weeks;
        if (base >= 200) return R.string.medal_desc_continue_weeks;
        return R.string.medal_desc_perfect_weeks;
    }
}
