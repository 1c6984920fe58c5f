/*
 * Gathers a week of report data: weekly totals, averages, counts of qualifying days, how each
 * figure changed against the previous week, and the list of per-day WeeklyReportBean entries. Like
 * the per-day bean, it is carried as a Parcelable. writeToParcel fixes its layout, and the Parcel
 * constructor and readFromParcel mirror that layout. The day list is nested last, so the per-day
 * layout of WeeklyReportBean is also part of this parcel's layout.
 */
package com.hb.devices.bo.weeklyreport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeeklyReportTotalBean implements Parcelable {

    /**
     * 周累计训练次数
     */
    public int totalTrainingCountWeekly;
    /**
     * 周累计训练时长
     */
    public int totalTrainingDuration;
    /**
     * 周累计训练时长
     */
    public int totalTrainingDurationWeekly;
    /**
     * 周累计训练热量
     */
    public int totalTrainingCalorieWeekly;
    /**
     * 周平均步数
     */
    public float avgStep;

    /**
     * Averages are floats, so fractional values survive parcelling without rounding.
     */
    public float avgDistance;

    public float avgCalorie;
    /**
     * 周平均锻炼时长
     */
    public float avgTrainMins;

    public float avgActiveHours;
    /**
     * 周平均静息心率
     */
    public float avgRestingHeart;
    /**
     * 周达标天数
     */
    public int achieveTargetDays;
    /**
     * 周有睡眠天数
     */
    public int hasSleepDays;


    /**
     * 周步数较上周变化
     */
    public float diffSteps2LastWeek;
    /**
     * 周锻炼时长较上周变化
     */
    public float diffTrainMins2LastWeek;

    /**
     * Changes against last week use the same type as the figure they compare: float for averages,
     * int for counts and training totals, and double for weight.
     */
    public float diffActiveHours2LastWeek;

    public float diffDistance2LastWeek;

    public float diffCalorie2LastWeek;
    /**
     * 周锻炼训练次数较上周变化
     */
    public int diffTrainingCount2LastWeek;
    /**
     * 周锻炼训练时长较上周变化
     */
    public int diffTrainingDuration2LastWeek;
    /**
     * 周锻炼训练热量较上周变化
     */
    public int diffTrainingCalorie2LastWeek;
    /**
     * 周静息心率较上周变化
     */
    public float diffRestingHeart2LastWeek;
    /**
     * 周达标天数较上周变化
     */
    public int diffAchieveTargetDays2LastWeek;
    /**
     * 周有睡眠天数较上周变化
     */
    public int diffHasSleepDays2LastWeek;
    /**
     * 周平均体重较上周变化
     */
    public double diffWeight2LastWeek;
    /**
     * 上周平均体重
     */
    public double lastWeekWeight;
    /**
     * Per-day entries, written with writeTypedList and rebuilt with createTypedArrayList. On read
     * they always come back as an ArrayList, whatever List type was set, and a null list is
     * written as a null marker and read back as null.
     */
    public List<WeeklyReportBean> weeklyReportBeanList;

    public WeeklyReportTotalBean() {
    }

    /**
     * Refills an existing instance in place. It reads in the same order as writeToParcel and the
     * Parcel constructor, ending with the nested day list.
     */
    public void readFromParcel(Parcel source) {
        this.totalTrainingCountWeekly = source.readInt();
        this.totalTrainingDuration = source.readInt();
        this.totalTrainingDurationWeekly = source.readInt();
        this.totalTrainingCalorieWeekly = source.readInt();
        // Here the reads switch from int to float. Reading a float where an int was written does
        // not throw but gives a reinterpreted, wrong value, so each type must match as well as the
        // order.
        this.avgStep = source.readFloat();
        this.avgDistance = source.readFloat();
        this.avgCalorie = source.readFloat();
        this.avgTrainMins = source.readFloat();
        this.avgActiveHours = source.readFloat();
        this.avgRestingHeart = source.readFloat();
        this.achieveTargetDays = source.readInt();
        this.hasSleepDays = source.readInt();
        this.diffSteps2LastWeek = source.readFloat();
        this.diffTrainMins2LastWeek = source.readFloat();
        this.diffActiveHours2LastWeek = source.readFloat();
        this.diffDistance2LastWeek = source.readFloat();
        this.diffCalorie2LastWeek = source.readFloat();
        this.diffTrainingCount2LastWeek = source.readInt();
        this.diffTrainingDuration2LastWeek = source.readInt();
        this.diffTrainingCalorie2LastWeek = source.readInt();
        this.diffRestingHeart2LastWeek = source.readFloat();
        this.diffAchieveTargetDays2LastWeek = source.readInt();
        this.diffHasSleepDays2LastWeek = source.readInt();
        // The two weight fields are doubles of eight bytes each, unlike the four-byte ints and
        // floats before them.
        this.diffWeight2LastWeek = source.readDouble();
        this.lastWeekWeight = source.readDouble();
        this.weeklyReportBeanList = source.createTypedArrayList(WeeklyReportBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: four ints, six floats, two ints, five floats, three ints, one float, two ints,
        // two doubles, then the typed list of day beans.
        dest.writeInt(this.totalTrainingCountWeekly);
        dest.writeInt(this.totalTrainingDuration);
        dest.writeInt(this.totalTrainingDurationWeekly);
        dest.writeInt(this.totalTrainingCalorieWeekly);
        dest.writeFloat(this.avgStep);
        dest.writeFloat(this.avgDistance);
        dest.writeFloat(this.avgCalorie);
        dest.writeFloat(this.avgTrainMins);
        dest.writeFloat(this.avgActiveHours);
        dest.writeFloat(this.avgRestingHeart);
        dest.writeInt(this.achieveTargetDays);
        dest.writeInt(this.hasSleepDays);
        dest.writeFloat(this.diffSteps2LastWeek);
        dest.writeFloat(this.diffTrainMins2LastWeek);
        dest.writeFloat(this.diffActiveHours2LastWeek);
        dest.writeFloat(this.diffDistance2LastWeek);
        dest.writeFloat(this.diffCalorie2LastWeek);
        dest.writeInt(this.diffTrainingCount2LastWeek);
        dest.writeInt(this.diffTrainingDuration2LastWeek);
        dest.writeInt(this.diffTrainingCalorie2LastWeek);
        dest.writeFloat(this.diffRestingHeart2LastWeek);
        dest.writeInt(this.diffAchieveTargetDays2LastWeek);
        dest.writeInt(this.diffHasSleepDays2LastWeek);
        dest.writeDouble(this.diffWeight2LastWeek);
        dest.writeDouble(this.lastWeekWeight);
        // Writes the list size first, then passes each element through
        // WeeklyReportBean.writeToParcel, so the reader knows how many days to rebuild.
        dest.writeTypedList(this.weeklyReportBeanList);
    }

    public WeeklyReportTotalBean(Parcel in) {
        this.totalTrainingCountWeekly = in.readInt();
        this.totalTrainingDuration = in.readInt();
        this.totalTrainingDurationWeekly = in.readInt();
        this.totalTrainingCalorieWeekly = in.readInt();
        this.avgStep = in.readFloat();
        this.avgDistance = in.readFloat();
        this.avgCalorie = in.readFloat();
        this.avgTrainMins = in.readFloat();
        this.avgActiveHours = in.readFloat();
        this.avgRestingHeart = in.readFloat();
        this.achieveTargetDays = in.readInt();
        this.hasSleepDays = in.readInt();
        this.diffSteps2LastWeek = in.readFloat();
        this.diffTrainMins2LastWeek = in.readFloat();
        this.diffActiveHours2LastWeek = in.readFloat();
        this.diffDistance2LastWeek = in.readFloat();
        this.diffCalorie2LastWeek = in.readFloat();
        this.diffTrainingCount2LastWeek = in.readInt();
        this.diffTrainingDuration2LastWeek = in.readInt();
        this.diffTrainingCalorie2LastWeek = in.readInt();
        this.diffRestingHeart2LastWeek = in.readFloat();
        this.diffAchieveTargetDays2LastWeek = in.readInt();
        this.diffHasSleepDays2LastWeek = in.readInt();
        this.diffWeight2LastWeek = in.readDouble();
        this.lastWeekWeight = in.readDouble();
        // Uses WeeklyReportBean.CREATOR to rebuild each day, so this read follows any change to
        // the day bean's layout as long as that bean stays self-consistent.
        this.weeklyReportBeanList = in.createTypedArrayList(WeeklyReportBean.CREATOR);
    }

    /**
     * Factory the framework uses to unparcel. It delegates to the Parcel constructor, not to
     * readFromParcel.
     */
    public static final Creator<WeeklyReportTotalBean> CREATOR = new Creator<WeeklyReportTotalBean>() {
        @Override
        public WeeklyReportTotalBean createFromParcel(Parcel source) {
            return new WeeklyReportTotalBean(source);
        }

        @Override
        public WeeklyReportTotalBean[] newArray(int size) {
            return new WeeklyReportTotalBean[size];
        }
    };
}
