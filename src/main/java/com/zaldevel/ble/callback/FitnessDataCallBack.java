/*
 * Receives health and activity records synced from the device, with one method per record kind:
 * sleep, daily totals, heart rate, blood oxygen, pressure, temperature, ECG, standing, respiratory
 * rate, naps, activity types, health scores and sleep results. onProgress reports sync progress.
 * Four enums decode integer fields for automatic sport type and intensity, sleep movement
 * intensity and sleep stage. Each decoder falls back to its zero-valued constant for an unknown
 * code.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ActivityDurationBean;
import com.zaldevel.ble.bean.AutoActiveSportBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean;
import com.zaldevel.ble.bean.ContinuousHeartRateBean;
import com.zaldevel.ble.bean.ContinuousPressureBean;
import com.zaldevel.ble.bean.ContinuousTemperatureBean;
import com.zaldevel.ble.bean.DailyBean;
import com.zaldevel.ble.bean.EffectiveStandingBean;
import com.zaldevel.ble.bean.ExaminationBean;
import com.zaldevel.ble.bean.OffEcgDataBean;
import com.zaldevel.ble.bean.OfflineBloodOxygenBean;
import com.zaldevel.ble.bean.OfflineHeartRateBean;
import com.zaldevel.ble.bean.OfflinePressureDataBean;
import com.zaldevel.ble.bean.OfflineTemperatureDataBean;
import com.zaldevel.ble.bean.OverallDayMovementData;
import com.zaldevel.ble.bean.RingHealthScoreBean;
import com.zaldevel.ble.bean.RingSleepNapBean;
import com.zaldevel.ble.bean.RingSleepResultBean;
import com.zaldevel.ble.bean.SleepBean;
import com.zaldevel.ble.bean.TodayActiveTypeData;
import com.zaldevel.ble.bean.TodayRespiratoryRateData;

import java.util.List;

public interface FitnessDataCallBack {

    void onSleepData(SleepBean sleepBean);

    void onDailyData(DailyBean dailyBean);

    void onActivityDurationData(ActivityDurationBean activityDurationBean);

    void onExaminationData(ExaminationBean examinationBean);

    /**
     * Offline and continuous variants of the same metric arrive through separate methods with
     * different bean types; this holds for heart rate, blood oxygen, pressure and temperature.
     */
    void onOfflineHeartRateData(OfflineHeartRateBean offlineHeartRateBean);

    void onContinuousHeartRateData(ContinuousHeartRateBean continuousHeartRateBean);

    void onOffEcgData(OffEcgDataBean offEcgDataBean);

    void onOfflineBloodOxygenData(OfflineBloodOxygenBean offlineBloodOxygenBean);

    void onContinuousBloodOxygenData(ContinuousBloodOxygenBean continuousBloodOxygenBean);

    void onOfflinePressureData(OfflinePressureDataBean offlinePressureDataBean);

    void onContinuousPressureData(ContinuousPressureBean continuousPressureBean);

    void onOfflineTemperatureData(OfflineTemperatureDataBean offlineTemperatureDataBean);

    void onContinuousTemperatureData(ContinuousTemperatureBean continuousTemperatureBean);

    /**
     * Both arguments are plain ints, and no enum in this interface decodes them.
     */
    void onProgress(int type, int progress);

    void onEffectiveStandingData(EffectiveStandingBean effectiveStandingBean);

    void onRingTodayRespiratoryRateData(TodayRespiratoryRateData todayRespiratoryRateData);

    /**
     * The only callback here that takes a list, so naps arrive as a batch rather than as one bean.
     */
    void onRingSleepNAP(List<RingSleepNapBean> data);

    void onRingTodayActiveTypeData(TodayActiveTypeData data);

    void onRingAutoActiveSportData(AutoActiveSportBean data);

    void onRingHealthScore(RingHealthScoreBean data);

    void onRingOverallDayMovementData(OverallDayMovementData data);

    void onRingSleepResult(RingSleepResultBean sleepResultBean);


    /**
     * 自动运动类型
     */
    enum AutoActivesportType {
        /**
         * Sport type codes 0 to 2, where 0 is undefined.
         */
        UNDEFINED_TYPE(0),
        WALK_TYPE(1),
        RUN_TYPE(2),
        ;


        private final int Type;

        AutoActivesportType(int type) {
            this.Type = type;
        }

        /**
         * An unknown code such as 3 decodes as UNDEFINED_TYPE, the same as 0.
         */
        public static AutoActivesportType intToEnum(int state) {
            for (AutoActivesportType type : AutoActivesportType.values()) {
                if (type.getType() == state) {
                    return type;
                }
            }
            return UNDEFINED_TYPE;
        }

        public final int getType() {
            return this.Type;
        }
    }

    /**
     * 自动运动强度等级
     */
    enum AutoActivesportLevel {
        /**
         * Intensity codes 0 to 2, ordered from low to high.
         */
        LOW(0),
        MEDIUM(1),
        HIGH(2),;


        private final int level;

        AutoActivesportLevel(int level) {
            this.level = level;
        }

        /**
         * An unmatched level decodes as LOW, the same as an explicit 0.
         */
        public static AutoActivesportLevel intToEnum(int state) {
            for (AutoActivesportLevel type : AutoActivesportLevel.values()) {
                if (type.getLevel() == state) {
                    return type;
                }
            }
            return LOW;
        }

        public final int getLevel() {
            return this.level;
        }
    }


    /**
     * 体动类型
     */
    enum SleepMovementsType {

        // 不运动
        NO_MOVEMENT(0),
        // 低强度
        LOW(1),
        //  中强度
        MEDIUM(2),
        // 高强度
        INTENSE(3),
        ;


        /**
         * Movement intensity codes 0 to 3, rising from no movement to intense.
         */
        private final int Type;

        SleepMovementsType(int type) {
            this.Type = type;
        }

        /**
         * An unknown code such as 4 decodes as NO_MOVEMENT, so it counts as no movement.
         */
        public static SleepMovementsType intToEnum(int state) {
            for (SleepMovementsType type : SleepMovementsType.values()) {
                if (type.getType() == state) {
                    return type;
                }
            }
            return NO_MOVEMENT;
        }

        public final int getType() {
            return this.Type;
        }
    }


    /**
     * 睡眠分布类型
     */
    enum SleepDistributionType {

        //清醒
        AWAKE(0),
        //浅睡
        LIGHT_SLEEP(1),
        //深睡
        DEEP_SLEEP(2),
        //快速眼动
        RAPID_EYE_MOVEMENT(3),
        ;


        /**
         * Sleep stage codes 0 to 3: awake, light, deep and REM.
         */
        private final int Type;

        SleepDistributionType(int type) {
            this.Type = type;
        }

        /**
         * An unknown stage, for example 5, decodes as AWAKE, the same as 0.
         */
        public static SleepDistributionType intToEnum(int state) {
            for (SleepDistributionType type : SleepDistributionType.values()) {
                if (type.getType() == state) {
                    return type;
                }
            }
            return AWAKE;
        }

        public final int getType() {
            return this.Type;
        }
    }

}
