/*
 * Defines integer codes for achievement types and derives two values from a code: a sort key and
 * the count needed to earn it. Codes come in runs of consecutive values per hundred. Each _TEMP
 * constant equals its base code plus 1000, e.g. CONTINUE_WEEKS_4 is 200 and CONTINUE_WEEKS_4_TEMP
 * is 1200; the challenge runs (500s, 600s, 700s) have no _TEMP counterpart. getSort maps base
 * codes to group-ordered keys, while getNeedUpgradeCount shifts base codes into the _TEMP range so
 * one switch covers both.
 */
package com.hb.devices.bo.medal;

public class AchievementType {
    static public final int CONTINUE_WEEKS_52_TEMP = 1203;
    static public final int CONTINUE_WEEKS_24_TEMP = 1202;
    static public final int CONTINUE_WEEKS_12_TEMP = 1201;
    static public final int CONTINUE_WEEKS_4_TEMP = 1200;

    static public final int PERFECT_TRAINING_DAYS_3000_TEMP = 1406;
    static public final int PERFECT_TRAINING_DAYS_1500_TEMP = 1405;
    static public final int PERFECT_TRAINING_DAYS_1000_TEMP = 1404;
    static public final int PERFECT_TRAINING_DAYS_500_TEMP = 1403;
    static public final int PERFECT_TRAINING_DAYS_300_TEMP = 1402;
    static public final int PERFECT_TRAINING_DAYS_200_TEMP = 1401;
    static public final int PERFECT_TRAINING_DAYS_100_TEMP = 1400;

    static public final int PERFECT_TRAINING_WEEKS_520_TEMP = 1307;
    static public final int PERFECT_TRAINING_WEEKS_260_TEMP = 1306;
    static public final int PERFECT_TRAINING_WEEKS_156_TEMP = 1305;
    static public final int PERFECT_TRAINING_WEEKS_104_TEMP = 1304;
    static public final int PERFECT_TRAINING_WEEKS_52_TEMP = 1303;
    static public final int PERFECT_TRAINING_WEEKS_24_TEMP = 1302;
    static public final int PERFECT_TRAINING_WEEKS_12_TEMP = 1301;
    static public final int PERFECT_TRAINING_WEEKS_4_TEMP = 1300;

    static public final int PERFECT_WEEKS_4_TEMP = 1102;
    static public final int PERFECT_WEEKS_2_TEMP = 1101;
    static public final int PERFECT_WEEKS_1_TEMP = 1100;

    /**
     * Challenge codes are distance 700-704, calorie 600-603 and steps 500-502. getSort reorders
     * these groups so that steps get keys in the 600s and calories in the 500s.
     */
    static public final int CHALLENGE_DISTANCE_20 = 704;
    static public final int CHALLENGE_DISTANCE_10 = 703;
    static public final int CHALLENGE_DISTANCE_7 = 702;
    static public final int CHALLENGE_DISTANCE_5 = 701;
    static public final int CHALLENGE_DISTANCE_3 = 700;

    static public final int CHALLENGE_CALORIE_3000 = 603;
    static public final int CHALLENGE_CALORIE_2000 = 602;
    static public final int CHALLENGE_CALORIE_1500 = 601;
    static public final int CHALLENGE_CALORIE_1000 = 600;

    static public final int CHALLENGE_STEPS_5_TEN_THOUSAND = 502;
    static public final int CHALLENGE_STEPS_3_TEN_THOUSAND = 501;
    static public final int CHALLENGE_STEPS_2_TEN_THOUSAND = 500;

    static public final int CONTINUE_WEEKS_52 = 203;
    static public final int CONTINUE_WEEKS_24 = 202;
    static public final int CONTINUE_WEEKS_12 = 201;
    static public final int CONTINUE_WEEKS_4 = 200;

    static public final int PERFECT_TRAINING_WEEKS_520 = 307;
    static public final int PERFECT_TRAINING_WEEKS_260 = 306;
    static public final int PERFECT_TRAINING_WEEKS_156 = 305;
    static public final int PERFECT_TRAINING_WEEKS_104 = 304;
    static public final int PERFECT_TRAINING_WEEKS_52 = 303;
    static public final int PERFECT_TRAINING_WEEKS_24 = 302;
    static public final int PERFECT_TRAINING_WEEKS_12 = 301;
    static public final int PERFECT_TRAINING_WEEKS_4 = 300;

    static public final int PERFECT_TRAINING_DAYS_3000 = 406;
    static public final int PERFECT_TRAINING_DAYS_1500 = 405;
    static public final int PERFECT_TRAINING_DAYS_1000 = 404;
    static public final int PERFECT_TRAINING_DAYS_500 = 403;
    static public final int PERFECT_TRAINING_DAYS_300 = 402;
    static public final int PERFECT_TRAINING_DAYS_200 = 401;
    static public final int PERFECT_TRAINING_DAYS_100 = 400;

    static public final int PERFECT_WEEKS_4 = 102;
    static public final int PERFECT_WEEKS_2 = 101;
    static public final int PERFECT_WEEKS_1 = 100;

    // Sort key by medal group; temporary types (>= 1000) always sort as 0.
    public static int getSort(int achievementType) {
        if(achievementType >= 1000){
            return 0;
        }
        // Each branch keeps the offset within the run (code % 100) and adds a group base. Distance
        // 700-704 stays 700-704, steps 500-502 become 600-602, calories 600-603 become 500-503,
        // perfect weeks 100-102 become 400-402, continue weeks 200-203 become 300-303, and perfect
        // training weeks 300-307 become 200-207.
        if (CHALLENGE_DISTANCE_20 >= achievementType && achievementType >= CHALLENGE_DISTANCE_3) {
            return achievementType % 100 + 700;
        } else if (CHALLENGE_STEPS_5_TEN_THOUSAND >= achievementType && achievementType >= CHALLENGE_STEPS_2_TEN_THOUSAND) {
            return achievementType % 100 + 600;
        } else if (CHALLENGE_CALORIE_3000 >= achievementType && achievementType >= CHALLENGE_CALORIE_1000) {
            return achievementType % 100 + 500;
        } else if (PERFECT_WEEKS_4 >= achievementType && achievementType >= PERFECT_WEEKS_1) {
            return achievementType % 100 + 400;
        } else if (CONTINUE_WEEKS_52 >= achievementType && achievementType >= CONTINUE_WEEKS_4) {
            return achievementType % 100 + 300;
        } else if (PERFECT_TRAINING_WEEKS_520 >= achievementType && achievementType >= PERFECT_TRAINING_WEEKS_4) {
            return achievementType % 100 + 200;
        } else {
            // The training-days codes 400-406 land here, e.g. 403 gives 3 + 100 = 103. So does any
            // other code below 1000, such as 0 giving 100. A negative code keeps its sign under %,
            // so -5 gives 95.
            return achievementType % 100 + 100;
        }
    }

    /**
     * @param achievementType 勋章类型
     * @return 当前勋章达成条件
     */
    public static int getNeedUpgradeCount(int achievementType) {
        // Base codes are shifted by 1000 onto their _TEMP twins so one switch serves both; e.g.
        // PERFECT_TRAINING_DAYS_500 (403) becomes 1403 and returns 500.
        if (achievementType < 1000) {
            achievementType += 1000;
        }
        switch (achievementType) {
            case PERFECT_TRAINING_WEEKS_4_TEMP:
                return 4;
            case PERFECT_TRAINING_WEEKS_12_TEMP:
                return 12;
            case PERFECT_TRAINING_WEEKS_24_TEMP:
                return 24;
            case PERFECT_TRAINING_WEEKS_52_TEMP:
                return 52;
            case PERFECT_TRAINING_WEEKS_104_TEMP:
                return 104;
            case PERFECT_TRAINING_WEEKS_156_TEMP:
                return 156;
            case PERFECT_TRAINING_WEEKS_260_TEMP:
                return 260;
            case PERFECT_TRAINING_WEEKS_520_TEMP:
                return 520;

            case PERFECT_WEEKS_1_TEMP:
                return 1;
            case PERFECT_WEEKS_2_TEMP:
                return 2;
            case PERFECT_WEEKS_4_TEMP:
                return 4;

            case PERFECT_TRAINING_DAYS_100_TEMP:
                return 100;
            case PERFECT_TRAINING_DAYS_200_TEMP:
                return 200;
            case PERFECT_TRAINING_DAYS_300_TEMP:
                return 300;
            case PERFECT_TRAINING_DAYS_500_TEMP:
                return 500;
            case PERFECT_TRAINING_DAYS_1000_TEMP:
                return 1000;
            case PERFECT_TRAINING_DAYS_1500_TEMP:
                return 1500;
            case PERFECT_TRAINING_DAYS_3000_TEMP:
                return 3000;

            case CONTINUE_WEEKS_52_TEMP:
                return 52;
            case CONTINUE_WEEKS_24_TEMP:
                return 24;
            case CONTINUE_WEEKS_12_TEMP:
                return 12;
            case CONTINUE_WEEKS_4_TEMP:
                return 4;
            // Any code without a case ends here, including every challenge code (e.g. 700 becomes
            // 1700, which has no case) and unknown codes of 1000 or more, so an unmapped type
            // yields 8 rather than zero.
            default:
                return 8;

        }
    }
}
