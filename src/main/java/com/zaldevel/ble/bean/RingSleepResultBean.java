/*
 * Converts one night's sleep result from the ring's protobuf message into plain public fields: a
 * presence flag, entry and exit times, stage totals, score and efficiency, plus two timelines. The
 * constructor first copies the scalars with has-checks. It then walks the distribution and
 * movement lists and wraps each entry in SleepDistribution or SleepMovementsData, keeping the
 * message's order. The date field comes from BaseBean and is not set here.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.FitnessProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description : 戒指睡眠Bean
 */
public class RingSleepResultBean extends BaseBean {
    /**
     * 是否存在睡眠,false:不存在,或睡眠未获取,反正就是没数据,true:存在
     */
    public boolean isExistSleep;
    /**
     * 入睡时间, 从1970.1.1-00:00:00开始计时的秒数
     */
    public int entryTime;
    /**
     * 离开睡眠时间, 从1970.1.1-00:00:00开始计时的秒数
     */
    public int exitTime;
    /**
     * 睡眠时长,单位秒,用于睡眠统计的有效时长计算
     */
    public int sleepDuration;
    /**
     * 在床时间,从入睡第一次体动开始到最后一次体动结束,最大连续间隔30分钟,单位秒
     */
    public int timeInBedTime;
    /**
     * 清醒时间,单位秒
     */
    public int awakeTime;
    /**
     * 浅睡时长,单位秒
     */
    public int lightSleepTime;
    /**
     * 深睡时长,单位秒
     */
    public int deepSleepTime;
    /**
     * 入睡时长,单位秒
     */
    public int sleepLatency;
    /**
     * 快速眼动时长,单位秒
     */
    public int rapidEyeMovementTime;
    /**
     * 睡眠评分
     */
    public int sleepScore;
    /**
     * 睡眠效率,值的范围0-100
     */
    public int sleepEfficiency;
    /**
     * 睡眠分布数据
     */
    public List<SleepDistribution> sleepDistributionData;
    /**
     * 睡眠体动数据
     */
    public List<SleepMovementsData> sleepMovementsData;

    /**
     * Leaves isExistSleep false, all numbers 0 and both lists null.
     */
    public RingSleepResultBean() {
    }

    /**
     * Every scalar falls back to 0 when absent, and isExistSleep needs its flag both present and
     * true. An empty message therefore gives the same values as the no-argument constructor,
     * except that the lists are built as empty lists when the checks pass.
     */
    public RingSleepResultBean(FitnessProtos.SERingSleepResultData data) {
        this.isExistSleep = data.hasExsitSleep() && data.getExsitSleep();
        this.entryTime = data.hasEntryTime() ? data.getEntryTime() : 0;
        this.exitTime = data.hasExitTime() ? data.getExitTime() : 0;
        this.sleepDuration = data.hasSleepDuration() ? data.getSleepDuration() : 0;
        this.timeInBedTime = data.hasTimeInBedTime() ? data.getTimeInBedTime() : 0;
        this.sleepLatency = data.hasSleepLatency() ? data.getSleepLatency() : 0;
        this.sleepEfficiency = data.hasSleepEfficiency() ? data.getSleepEfficiency() : 0;
        this.sleepScore = data.hasSleepScore() ? data.getSleepScore() : 0;
        this.awakeTime = data.hasAwakeTime() ? data.getAwakeTime() : 0;
        this.lightSleepTime = data.hasLightSleepTime() ? data.getLightSleepTime() : 0;
        this.deepSleepTime = data.hasDeepSleepTime() ? data.getDeepSleepTime() : 0;
        this.rapidEyeMovementTime = data.hasRapidEyeMovementTime() ? data.getRapidEyeMovementTime() : 0;

        // Entries are read by index from 0 to getListCount() minus 1, so a list of three stage
        // entries gives a three-element ArrayList in the same order. If the check fails, the field
        // stays null.
        if (null != data.getSleepDistributionDataList() && null != data.getSleepDistributionDataList().getListList()) {
            List<SleepDistribution> sleepDistributions = new ArrayList<>();

            for (int i = 0; i < data.getSleepDistributionDataList().getListCount(); i++) {
                sleepDistributions.add(new SleepDistribution(data.getSleepDistributionDataList().getList(i)));
            }

            this.sleepDistributionData = sleepDistributions;
        }

        // Same pattern as the distribution list, applied to each movement entry; the field is
        // assigned only once the local list is fully built.
        if (null != data.getSleepMovementsDataList() && null != data.getSleepMovementsDataList().getListList()) {
            List<SleepMovementsData> sleepMovementsData = new ArrayList<>();

            for (int i = 0; i < data.getSleepMovementsDataList().getListCount(); i++) {
                sleepMovementsData.add(new SleepMovementsData(data.getSleepMovementsDataList().getList(i)));
            }

            this.sleepMovementsData = sleepMovementsData;
        }
    }

    @Override
    public String toString() {
        // The two lists print through the nested classes' toString, or as null when they were not
        // built.
        return "RingSleepResultBean{" +
                "isExistSleep=" + isExistSleep +
                ", entryTime=" + entryTime +
                ", exitTime=" + exitTime +
                ", sleepDuration=" + sleepDuration +
                ", timeInBedTime=" + timeInBedTime +
                ", sleepLatency=" + sleepLatency +
                ", sleepEfficiency=" + sleepEfficiency +
                ", sleepScore=" + sleepScore +
                ", awakeTime=" + awakeTime +
                ", lightSleepTime=" + lightSleepTime +
                ", deepSleepTime=" + deepSleepTime +
                ", rapidEyeMovementTime=" + rapidEyeMovementTime +
                ", sleepDistributionData=" + sleepDistributionData +
                ", sleepMovementsData=" + sleepMovementsData +
                ", date='" + date + '\'' +
                '}';
    }

    /**
     * One stage span of the night: its start time, its length in seconds and its stage type as a
     * number.
     */
    public static class SleepDistribution implements Serializable {
        /**
         * 开始时间截至秒
         */
        public int startTimestamp;
        /**
         * 这期间睡眠时长,单位:秒
         */
        public int sleepDuration;
        /**
         * 这期间是 SESleepDistributionType 4.深睡(大于60s) 3.浅睡(大于60s) 2.快速眼动(大于60s) 1.清醒
         */
        public int sleepDistributionType;

        public SleepDistribution() {
        }

        /**
         * sleepDistributionType stores the enum's wire number, for example 4 for a deep-sleep span
         * per the field note above. It stays 0 when the type is absent, a value none of the listed
         * stages use.
         */
        public SleepDistribution(FitnessProtos.SERingSleepResultData.SESleepDistributionData data) {
            this.startTimestamp = data.hasStartTimestamp() ? data.getStartTimestamp() : 0;
            this.sleepDuration = data.hasSleepDuration() ? data.getSleepDuration() : 0;
            if (data.hasSleepDistributionType()) {
                this.sleepDistributionType = data.getSleepDistributionType().getNumber();
            }
        }

        @Override
        public String toString() {
            return "SleepDistribution{" +
                    "startTimestamp=" + startTimestamp +
                    ", sleepDuration=" + sleepDuration +
                    ", sleepDistributionType=" + sleepDistributionType +
                    '}';
        }
    }

    /**
     * One body-movement span; it has no no-argument constructor, so it is built only from a
     * protobuf entry.
     */
    public static class SleepMovementsData {
        /**
         * 开始时间截至秒
         */
        public int startTimestamp;
        /**
         * 这期间体动时长,单位:秒
         */
        public int sleepDuration;
        /**
         * 这期间体动 1.中体动(大于60s) 2.强体动(大于60s)
         */
        public int sleepMovementsType;

        public SleepMovementsData(FitnessProtos.SERingSleepResultData.SESleepMovementsData data) {
            this.startTimestamp = data.hasStartTimestamp() ? data.getStartTimestamp() : 0;
            this.sleepDuration = data.hasSleepDuration() ? data.getSleepDuration() : 0;
            // The type keeps the enum number, 1 or 2 per the note above, and stays 0 when absent.
            if (data.hasSleepMovementsType()) {
                this.sleepMovementsType = data.getSleepMovementsType().getNumber();
            }
        }

        @Override
        public String toString() {
            return "SleepMovementsData{" +
                    "startTimestamp=" + startTimestamp +
                    ", sleepDuration=" + sleepDuration +
                    ", sleepMovementsType=" + sleepMovementsType +
                    '}';
        }
    }
}
