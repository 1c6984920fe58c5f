/*
 * Holds one training record's raw fields, with two int constants for dataType, and turns those
 * fields into display text. The date string feeds getDateTitle, which caches its result, and
 * getDateTitleOrToday, which recomputes on every call. The distance field feeds getDistanceStr.
 * Only eight fields cross a Parcel, written and read in one fixed order, so the rest come back at
 * their declared defaults.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.hb.devices.bo.query.TrainTotalInfo;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.StringUtils;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class HealthTrainBean implements Parcelable {

    public static final int HEALTHTRAIN_TYPE_HEAD = 0;
    public static final int HEALTHTRAIN_TYPE_DATA = 1;

    public int dataType;
    public String tId;
    public int sportType = -1;            // 运动类型
    public int distance;//距离(单位：米)
    public int calories;
    public String date;

    public String deviceType = "";//设备类型

    public String dateTitle;

    public TrainTotalInfo totalInfo;

    public int configType;

    public int stepCount;        //本次运动步数

    /** The training's duration in seconds, average speed and average heart rate (as HbHealthTraining). */
    public int durations;
    public int avgSpeed;
    public int avg_hr_value;

    public HealthTrainBean() {
    }

    /**
     * Computes the title once and caches it in dateTitle. When StringUtils.j accepts date, the
     * parsed timestamp is formatted with its year; otherwise "" is stored. Later calls return the
     * cached value even after date changes.
     */
    public String getDateTitle() {
        if (dateTitle == null) {
            if (StringUtils.j(date)) {
                return dateTitle = CommonUtil.formatDateWithYear(CommonUtil.parseTimestamp(date),true);
            }
            dateTitle = "";
        }
        return dateTitle;
    }

    /**
     * @return 当天返回时间（HH:mm），否则返回日期（yyyy-MM-dd）
     */
    public String getDateTitleOrToday() {
        AbstractDateTime a1 = new DateTime();
        // date is first passed through CommonUtil.formatDateTimeSecondsStr, and the result must
        // match yyyy-MM-dd HH:mm:ss, or Joda's parse throws IllegalArgumentException.
        AbstractDateTime a3 = DateTime.parse(CommonUtil.formatDateTimeSecondsStr(date), org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        String d = a1.toString("yyyy-MM-dd");
        String dt = a3.toString("yyyy-MM-dd");
        // Both sides are day strings in the default time zone, so a training from today yields
        // only its HH:mm time and a training from any other day yields its yyyy-MM-dd string.
        if (d.equalsIgnoreCase(dt)) {
            return a3.toString("HH:mm");
        }
        return dt;
    }

    /**
     * Converts metres to kilometres with two decimals in the app locale, so 1234 becomes "1.23km",
     * and draws the "km" unit at 40% of the text size. The number part holds no "k", so indexOf
     * finds the unit.
     */
    public SpannableString getDistanceStr(){
        String mileageValue = String.format(LocaleUtils.getLocale(), "%.2f",
                (distance / 1000.0f)) + "km";
        SpannableString mileageStr = new SpannableString(mileageValue);
        mileageStr.setSpan(new RelativeSizeSpan(0.4f),
                mileageValue.indexOf("k"), mileageValue.length(), 0);
        return mileageStr;
    }


    @Override
    public String toString() {
        // Builds JSON-like text for logs. A null tId or date prints as "null" inside quotes, and
        // totalInfo is appended through its own toString.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"dataType\":")
                .append(dataType);
        sb.append(",\"tId\":\"")
                .append(tId).append('\"');
        sb.append(",\"sportType\":")
                .append(sportType);
        sb.append(",\"distance\":")
                .append(distance);
        sb.append(",\"calories\":")
                .append(calories);
        sb.append(",\"date\":\"")
                .append(date).append('\"');
        sb.append(",\"deviceType\":\"")
                .append(deviceType).append('\"');
        sb.append(",\"configType\":")
                .append(configType);
        sb.append(",\"totalInfo\":")
                .append(totalInfo);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field. dateTitle, totalInfo,
        // stepCount, durations, avgSpeed and avg_hr_value are not written.
        dest.writeInt(this.dataType);
        dest.writeString(this.tId);
        dest.writeInt(this.sportType);
        dest.writeInt(this.distance);
        dest.writeInt(this.calories);
        dest.writeString(this.date);
        dest.writeString(this.deviceType);
        dest.writeInt(this.configType);
    }

    public HealthTrainBean(Parcel in) {
        this.dataType = in.readInt();
        this.tId = in.readString();
        this.sportType = in.readInt();
        this.distance = in.readInt();
        this.calories = in.readInt();
        this.date = in.readString();
        this.deviceType = in.readString();
        this.configType = in.readInt();
    }

    public static final Creator<HealthTrainBean> CREATOR = new Creator<HealthTrainBean>() {
        @Override
        public HealthTrainBean createFromParcel(Parcel source) {
            return new HealthTrainBean(source);
        }

        @Override
        public HealthTrainBean[] newArray(int size) {
            return new HealthTrainBean[size];
        }
    };
}
