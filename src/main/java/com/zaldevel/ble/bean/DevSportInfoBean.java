/*
 * Holds one workout record from a device: identity and version fields, per-point samples, swim
 * laps, ring heart-rate points and a flat set of summary report values, all set and read through
 * plain accessors that do no checking. The three nested entity types hold only primitive fields
 * and live in three lists owned by the outer bean. clone first makes a field-by-field copy, then
 * replaces each non-null list with a copy rebuilt by a serialization round trip in deepCopy, so
 * the copy shares no list or list element with the source. toString prints every field and list,
 * while toSimpleString prints a fixed subset of summary values.
 */
package com.zaldevel.ble.bean;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable lets deepCopy push the lists through object streams, and every field type here is a
 * primitive, a String or an ArrayList of a Serializable nested type. Cloneable lets clone call
 * super.clone without getting CloneNotSupportedException.
 */
public class DevSportInfoBean implements Cloneable, Serializable {

    /**
     * Starts as an empty string, like the other String fields, so toString shows no null until a
     * setter stores one; the setters accept null as given.
     */
    private String map_data = "";//地图缩略图数据
    /**
     * Appears only in toString. clone shares this String instance with the copy, which needs no
     * separate copy because String is immutable.
     */
    private String recordPointDataId = "";//上报的标识
    private long recordPointIdTime = 0;//上报的时间


    /**
     * The only field with a non-zero initializer; a bean whose time zone was never set returns 8
     * from the getter.
     */
    private int recordPointTimeZone = 8; //时区
    /****************************  运动数据包 ****************************/
    private int recordGpsVersion = 0;  //	GPS点数据部分版本
    private int recordPointVersion = 0;  //	记录点数据部分版本
    private int recordReportVersion = 0;  //	运动报告数据部分版本

    /****************************  描述 ****************************/
    private int recordPointTypeDescription = 0;  //	描述数据部分类型


    /**
     * Null until setRecordPointSportData is called. clone and toString both test for null, and
     * clone gives the copy its own ArrayList with fresh elements when the list is set.
     */
    private ArrayList<RecordPointSportData> recordPointSportData; //运动点数据

    /**
     * The only record field that toSimpleString prints, and the first value it prints.
     */
    private int recordPointSportType = 0;  //	记录点数据部分运动类型

    private int recordPointDataType = 0;  //	数据点类型


    /**
     * recordPointDataValid1 and recordPointDataValid2 are only stored and printed here; this class
     * interprets none of their bits.
     */
    private int recordPointDataValid1 = 0;  //	记录点有效数据部分1

    /**
     * Held as a String, unlike the long timestamps further down, so it keeps whatever text the
     * caller stores.
     */
    private String recordGpsTime = "";     //GPS时间
    private int recordPointDataValid2 = 0;  //	记录点有效数据部分2


    /**
     * The encryption and valid-data ints from here to reportDataValid5 are passed through
     * unchanged; only toString prints them.
     */
    private int recordPointEncryption = 0;  //	记录点数据部分加密
    private int reportGpsEncryption = 0; // 	GPS点数据部分加密
    private int reportGpsValid1 = 0;  //	GPS点有效数据部分1
    private int reportEncryption = 0;  //	运动报告数据部分加密
    private int reportDataValid1 = 0;  //	运动报告有效数据部分1
    private int reportDataValid2 = 0;  //	运动报告有效数据部分2
    private int reportDataValid3 = 0;  //	运动报告有效数据部分3
    private int reportDataValid4 = 0;  //	运动报告有效数据部分4
    private int reportDataValid5 = 0;  //	运动报告有效数据部分5

    /**
     * 运动点数据
     */
    public static class RecordPointSportData implements Cloneable, Serializable {

        /**
         * altitude and time are longs while height and distance are doubles; the class converts
         * none of them, so each keeps the unit the caller used.
         */
        public long altitude; //海拔
        public long time;  //时间

        public int cal;  //当前时间段消耗卡路里
        public int step;  //步数
        public int heart;  //心率
        /**
         * isFullKilometer and isMile default to false. isMile is left out of toString, so log
         * lines do not show it.
         */
        public boolean isFullKilometer;

        /**
         * Stored independently of height; this class applies no conversion between them.
         */
        public int heightType;//高度单位类型
        public double height; //高度
        public double distance;//距离

        public boolean isMile;

        /**
         * super.clone copies each field, and since all fields are primitives the result is already
         * a full independent copy. The throws clause stays even though the class implements
         * Cloneable, so callers still have to catch CloneNotSupportedException.
         */
        @NonNull
        @Override
        public RecordPointSportData clone() throws CloneNotSupportedException {
            return (RecordPointSportData) super.clone();
        }

        @Override
        public String toString() {
            // Covers every field except isMile. The outer toString reaches this once per element
            // through ArrayList.toString.
            return "RecordPointSportData{" +
                    "altitude=" + altitude +
                    ", time=" + time +
                    ", cal=" + cal +
                    ", step=" + step +
                    ", heart=" + heart +
                    ", isFullKilometer=" + isFullKilometer +
                    ", heightType=" + heightType +
                    ", height=" + height +
                    ", distance=" + distance +
                    '}';
        }
    }

    /**
     * One swim record made only of primitive fields; the outer bean keeps a list of these in
     * deviceSportSwimEntities and copies it through deepCopy in clone.
     */
    public static class DeviceSportSwimEntity implements Cloneable, Serializable {
        /**
         * Printed under the label startTime in toString, so search log output for that name rather
         * than the field name.
         */
        public long timeStamp;
        public int cal;
        public int style;
        public int swolf;
        public int pace;
        /**
         * strokes0 to strokes4 are five separate ints rather than an array, so a sixth value would
         * need a new field and its own toString entry.
         */
        public int strokes0;
        public int strokes1;
        public int strokes2;
        public int strokes3;
        public int strokes4;

        public int distance;
        public int turns;
        public int frequency;
        public int swipe;

        /**
         * Not part of the toString output, unlike the other fields of this class.
         */
        public int dataType;

        /**
         * Same pattern as RecordPointSportData.clone: every field is primitive, so the shallow
         * super.clone copy is already complete.
         */
        @Override
        @NonNull
        public DeviceSportSwimEntity clone() throws CloneNotSupportedException {
            return (DeviceSportSwimEntity) super.clone();
        }

        @Override
        public String toString() {
            return "DeviceSportSwimEntity{" +
                    "startTime=" + timeStamp +
                    ", style=" + style +
                    ", pace=" + pace +
                    ", swolf=" + swolf +
                    ", distance=" + distance +
                    ", cal=" + cal +
                    ", frequency=" + frequency +
                    ", turns=" + turns +
                    ", swipe=" + swipe +
                    ", strokes0=" + strokes0 +
                    ", strokes1=" + strokes1 +
                    ", strokes2=" + strokes2 +
                    ", strokes3=" + strokes3 +
                    ", strokes4=" + strokes4 +
                    '}';
        }
    }

    /**
     * Holds three ints per ring sample. It implements Cloneable but declares no public clone, so
     * the outer clone copies these through deepCopy instead.
     */
    public static class RingPointData implements Cloneable, Serializable {
        public int heartRate;
        public int exerciseIntensity;
        public int heartRateConfidence;

        /**
         * Prints exerciseIntensity first and heartRate last, an order that differs from the field
         * declarations.
         */
        @Override
        public String toString() {
            return "RingPointData{" +
                    "exerciseIntensity=" + exerciseIntensity +
                    ", heartRateConfidence=" + heartRateConfidence +
                    ", heartRate=" + heartRate +
                    '}';
        }
    }


    /**
     * Defaults to an empty string. toString prints it without quotes, unlike map_data and the
     * other String fields.
     */
    private String recordPointSportDataServer = "";//转换后的服务端数据

    /**
     * The report fields from here down have no initializer, so they read as zero until set, and
     * every getter returns that zero the same way as a measured zero.
     */
    private long reportSportStartTime;  //	开始时间
    private long reportSportEndTime;  //	结束时间
    private long reportDuration;  //	运动总时长
    private long reportDistance;  //	运动距离
    private long reportCal;  //	消耗卡路里
    private long reportFastPace;  //	最快配速
    private long reportSlowestPace;  //	最慢配速
    private long reportAvgPace;  //	平均配速
    /**
     * reportFastSpeed is a float but reportAvgSpeed is a long, so a fractional average has to be
     * rounded or truncated by the caller before setReportAvgSpeed.
     */
    private float reportFastSpeed;  //	最快速度
    private long reportAvgSpeed;  //	平均速度

    /**
     * Both corner timestamps appear in toString and in toSimpleString.
     */
    private long reportStartCornerTimestamp; //  起始转角时间戳
    private long reportEndCornerTimestamp;   //  结束转角时间戳

    private long reportTotalStep;  //	总步数
    private int reportMaxStepSpeed;  //	最大步频
    private int reportAvgStepSpeed;  //	平均步频
    private int reportAvgHeart;  //	平均心率
    private int reportMaxHeart;  //	最大心率
    private int reportMinHeart;  //	最小心率
    /**
     * These height summaries are floats, separate from the per-point doubles in
     * RecordPointSportData; none of them is computed from the point list here.
     */
    private float reportCumulativeRise;  // 	累计爬升高度
    private float reportCumulativeDecline;  //	累计下降高度
    private float reportAvgHeight;  //	平均高度
    private float reportMaxHeight;  //		最高海拔高度
    private float reportMinHeight;  //		最低海拔高度
    private int reportFaceAboutNum;  //	转身次数
    /**
     * The five heart-zone times are longs set one by one; this class does not relate them to
     * reportDuration or to each other.
     */
    private long reportHeartLimitTime;  //	极限心率时间
    private long reportHeartAnaerobic;  //	无氧心率时间
    private long reportHeartAerobic;  //	有氧心率时间
    private long reportHeartFatBurning;  //	燃脂心率时间
    private long reportHeartWarmUp;  //	热身心率时间

    /**
     * The training and fitness values from here to fitnessAge appear in toString only, never in
     * toSimpleString.
     */
    private float reportTrainingEffect;  //	训练效果
    private int reportMaxOxygenIntake;  //	最大摄氧量
    private float reportVO2max;  //	VO2max
    private int reportEnergyConsumption;  //	能量消耗
    private long reportRecoveryTime;  //	恢复时间
    private int reportTrainingLoad;  //	训练负荷
    private int fitnessAge;  //	健身年龄


    /**
     * The swim summary fields are printed by both string methods; per-lap detail sits in
     * deviceSportSwimEntities.
     */
    private int reportTotalSwimNum;  //	游泳总趟数
    private int reportSwimStyle;  //	泳姿
    private int reportMaxSwimFrequency;  //	最大游泳频次
    private int reportAvgSwolf;  //	平均swolf
    private int reportOptimalSwolf;  //	最优swolf
    private int reportPoolWidth;  //泳池宽度

    /**
     * reportHeatMapAngle is printed by both string methods, while heatMapRangePoint below is
     * printed only by toString.
     */
    private int reportHeatMapAngle;  //	热力分布图角度
    private String heatMapRangePoint = "";//热力分布图范围点数据

    /**
     * Like recordPointSportData, this list and ringPointData are null until set, and clone
     * replaces each non-null one with a copy of its own.
     */
    private ArrayList<DeviceSportSwimEntity> deviceSportSwimEntities;
    private ArrayList<RingPointData> ringPointData;

    // 通过序列化往返实现深拷贝
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Writes the whole list, elements included, into an in-memory byte array. Any element that
        // is not Serializable makes writeObject throw NotSerializableException, an IOException the
        // caller has to handle.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        // Serialization keeps shared references within one call: if the same element object
        // appears twice in src, the copy holds one new object twice, not two separate ones. A null
        // src is written as null and comes back as null.
        out.writeObject(src);
        // Reads the bytes straight back; the streams hold only memory, so nothing outside the JVM
        // is touched.
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // The generic cast cannot be checked at run time. It holds because the object read back is
        // a new instance of the same list class that was written, with elements of the same
        // classes.
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        // Example: a src of two RecordPointSportData with step 10 and 20 yields a new list of two
        // new objects with step 10 and 20; setting step on either leaves src unchanged.
        return dest;
    }

    /**
     * Overrides with a covariant return type and no throws clause, so callers need no try block;
     * the checked exceptions are handled inside.
     */
    @Override
    public DevSportInfoBean clone() {
        // Stays null only if super.clone throws, which does not happen while the class implements
        // Cloneable.
        DevSportInfoBean inner = null;
        try {
            // Field-by-field copy: primitives are now independent and Strings are immutable, but
            // the three list fields still point at this instance's lists until they are replaced
            // below.
            inner = (DevSportInfoBean) super.clone();
            // Each list is tested for null first; a null list stays null in the copy, and an empty
            // one becomes a new empty list.
            if (recordPointSportData != null) {
                List<RecordPointSportData> clone = deepCopy(recordPointSportData);
                // The cast holds because the field is declared as ArrayList, so the object read
                // back has the same ArrayList class as the source list.
                inner.recordPointSportData = (ArrayList<RecordPointSportData>) clone;
            }
            // Swim entries are copied the same way, and their order is kept because an ArrayList
            // serializes its elements in index order.
            if (deviceSportSwimEntities != null) {
                List<DeviceSportSwimEntity> clone = deepCopy(deviceSportSwimEntities);
                inner.deviceSportSwimEntities = (ArrayList<DeviceSportSwimEntity>) clone;
            }
            // Ring points are copied last; if this step throws, the two lists above are already
            // replaced while ringPointData is still shared with this instance.
            if (ringPointData != null) {
                List<RingPointData> clone = deepCopy(ringPointData);
                inner.ringPointData = (ArrayList<RingPointData>) clone;
            }
        } catch (CloneNotSupportedException e) {
            // On any failure the stack trace is printed and no exception reaches the caller; the
            // method then returns whatever inner holds at that moment.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Example: if deepCopy of deviceSportSwimEntities throws, the result has its own
        // recordPointSportData but shares deviceSportSwimEntities and ringPointData with this
        // bean.
        return inner;
    }
    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
     * the result is null when nothing was set.
     */
    public ArrayList<DeviceSportSwimEntity> getDeviceSportSwimEntities() {
        return deviceSportSwimEntities;
    }

    public int getFitnessAge() {
        return fitnessAge;
    }

    public String getHeatMapRangePoint() {
        return heatMapRangePoint;
    }

    public String getMap_data() {
        return map_data;
    }

    public String getRecordGpsTime() {
        return recordGpsTime;
    }

    public int getRecordGpsVersion() {
        return recordGpsVersion;
    }

    public String getRecordPointDataId() {
        return recordPointDataId;
    }

    public int getRecordPointDataType() {
        return recordPointDataType;
    }

    public int getRecordPointDataValid1() {
        return recordPointDataValid1;
    }

    public int getRecordPointDataValid2() {
        return recordPointDataValid2;
    }

    public int getRecordPointEncryption() {
        return recordPointEncryption;
    }

    public long getRecordPointIdTime() {
        return recordPointIdTime;
    }

    /**
     * Like the other list getters, returns the live list or null; clone the bean first when points
     * must change without touching this one.
     */
    public ArrayList<RecordPointSportData> getRecordPointSportData() {
        return recordPointSportData;
    }

    public String getRecordPointSportDataServer() {
        return recordPointSportDataServer;
    }

    public int getRecordPointSportType() {
        return recordPointSportType;
    }

    public int getRecordPointTimeZone() {
        return recordPointTimeZone;
    }

    public int getRecordPointTypeDescription() {
        return recordPointTypeDescription;
    }

    public int getRecordPointVersion() {
        return recordPointVersion;
    }

    public int getRecordReportVersion() {
        return recordReportVersion;
    }

    public int getReportAvgHeart() {
        return reportAvgHeart;
    }

    public float getReportAvgHeight() {
        return reportAvgHeight;
    }

    public long getReportAvgPace() {
        return reportAvgPace;
    }

    public long getReportAvgSpeed() {
        return reportAvgSpeed;
    }

    public int getReportAvgStepSpeed() {
        return reportAvgStepSpeed;
    }

    public int getReportAvgSwolf() {
        return reportAvgSwolf;
    }

    public long getReportCal() {
        return reportCal;
    }

    public float getReportCumulativeDecline() {
        return reportCumulativeDecline;
    }

    public float getReportCumulativeRise() {
        return reportCumulativeRise;
    }

    public int getReportDataValid1() {
        return reportDataValid1;
    }

    public int getReportDataValid2() {
        return reportDataValid2;
    }

    public int getReportDataValid3() {
        return reportDataValid3;
    }

    public int getReportDataValid4() {
        return reportDataValid4;
    }

    public int getReportDataValid5() {
        return reportDataValid5;
    }

    public long getReportDistance() {
        return reportDistance;
    }

    public long getReportDuration() {
        return reportDuration;
    }

    public int getReportEncryption() {
        return reportEncryption;
    }

    public long getReportEndCornerTimestamp() {
        return reportEndCornerTimestamp;
    }

    public int getReportEnergyConsumption() {
        return reportEnergyConsumption;
    }

    public int getReportFaceAboutNum() {
        return reportFaceAboutNum;
    }

    public long getReportFastPace() {
        return reportFastPace;
    }

    public float getReportFastSpeed() {
        return reportFastSpeed;
    }

    public int getReportGpsEncryption() {
        return reportGpsEncryption;
    }

    public int getReportGpsValid1() {
        return reportGpsValid1;
    }

    public long getReportHeartAerobic() {
        return reportHeartAerobic;
    }

    public long getReportHeartAnaerobic() {
        return reportHeartAnaerobic;
    }

    public long getReportHeartFatBurning() {
        return reportHeartFatBurning;
    }

    public long getReportHeartLimitTime() {
        return reportHeartLimitTime;
    }

    public long getReportHeartWarmUp() {
        return reportHeartWarmUp;
    }

    public int getReportHeatMapAngle() {
        return reportHeatMapAngle;
    }

    public int getReportMaxHeart() {
        return reportMaxHeart;
    }

    public float getReportMaxHeight() {
        return reportMaxHeight;
    }

    public int getReportMaxOxygenIntake() {
        return reportMaxOxygenIntake;
    }

    public int getReportMaxStepSpeed() {
        return reportMaxStepSpeed;
    }

    public int getReportMaxSwimFrequency() {
        return reportMaxSwimFrequency;
    }

    public int getReportMinHeart() {
        return reportMinHeart;
    }

    public float getReportMinHeight() {
        return reportMinHeight;
    }

    public int getReportOptimalSwolf() {
        return reportOptimalSwolf;
    }

    public int getReportPoolWidth() {
        return reportPoolWidth;
    }

    public long getReportRecoveryTime() {
        return reportRecoveryTime;
    }

    public long getReportSlowestPace() {
        return reportSlowestPace;
    }

    public long getReportSportEndTime() {
        return reportSportEndTime;
    }

    public long getReportSportStartTime() {
        return reportSportStartTime;
    }

    public long getReportStartCornerTimestamp() {
        return reportStartCornerTimestamp;
    }

    public int getReportSwimStyle() {
        return reportSwimStyle;
    }

    public long getReportTotalStep() {
        return reportTotalStep;
    }

    public int getReportTotalSwimNum() {
        return reportTotalSwimNum;
    }

    public float getReportTrainingEffect() {
        return reportTrainingEffect;
    }

    public int getReportTrainingLoad() {
        return reportTrainingLoad;
    }

    public float getReportVO2max() {
        return reportVO2max;
    }


    /**
     * Null unless setRingPointData was called with a list.
     */
    public ArrayList<RingPointData> getRingPointData() {
        return ringPointData;
    }

    /**
     * Stores the caller's list reference directly; later changes the caller makes to that list
     * show up in this bean, and null is accepted.
     */
    public void setDeviceSportSwimEntities(ArrayList<DeviceSportSwimEntity> deviceSportSwimEntities) {
        this.deviceSportSwimEntities = deviceSportSwimEntities;
    }

    public void setFitnessAge(int fitnessAge) {
        this.fitnessAge = fitnessAge;
    }

    public void setHeatMapRangePoint(String heatMapRangePoint) {
        this.heatMapRangePoint = heatMapRangePoint;
    }

    /**
     * Stores the value unchecked; a null stored here prints as null in toString instead of the
     * empty default.
     */
    public void setMap_data(String map_data) {
        this.map_data = map_data;
    }

    public void setRecordGpsTime(String recordGpsTime) {
        this.recordGpsTime = recordGpsTime;
    }

    public void setRecordGpsVersion(int recordGpsVersion) {
        this.recordGpsVersion = recordGpsVersion;
    }

    public void setRecordPointDataId(String recordPointDataId) {
        this.recordPointDataId = recordPointDataId;
    }

    public void setRecordPointDataType(int recordPointDataType) {
        this.recordPointDataType = recordPointDataType;
    }

    public void setRecordPointDataValid1(int recordPointDataValid1) {
        this.recordPointDataValid1 = recordPointDataValid1;
    }

    public void setRecordPointDataValid2(int recordPointDataValid2) {
        this.recordPointDataValid2 = recordPointDataValid2;
    }

    public void setRecordPointEncryption(int recordPointEncryption) {
        this.recordPointEncryption = recordPointEncryption;
    }

    public void setRecordPointIdTime(long recordPointIdTime) {
        this.recordPointIdTime = recordPointIdTime;
    }

    /**
     * Keeps the given list rather than a copy, so the caller and this bean share the same points
     * until clone is used.
     */
    public void setRecordPointSportData(ArrayList<RecordPointSportData> recordPointSportData) {
        this.recordPointSportData = recordPointSportData;
    }

    public void setRecordPointSportDataServer(String recordPointSportDataServer) {
        this.recordPointSportDataServer = recordPointSportDataServer;
    }

    public void setRecordPointSportType(int recordPointSportType) {
        this.recordPointSportType = recordPointSportType;
    }

    /**
     * Replaces the default of 8 with any int, without a range check.
     */
    public void setRecordPointTimeZone(int recordPointTimeZone) {
        this.recordPointTimeZone = recordPointTimeZone;
    }

    public void setRecordPointTypeDescription(int recordPointTypeDescription) {
        this.recordPointTypeDescription = recordPointTypeDescription;
    }

    public void setRecordPointVersion(int recordPointVersion) {
        this.recordPointVersion = recordPointVersion;
    }

    public void setRecordReportVersion(int recordReportVersion) {
        this.recordReportVersion = recordReportVersion;
    }

    public void setReportAvgHeart(int reportAvgHeart) {
        this.reportAvgHeart = reportAvgHeart;
    }

    public void setReportAvgHeight(float reportAvgHeight) {
        this.reportAvgHeight = reportAvgHeight;
    }

    public void setReportAvgPace(long reportAvgPace) {
        this.reportAvgPace = reportAvgPace;
    }

    public void setReportAvgSpeed(long reportAvgSpeed) {
        this.reportAvgSpeed = reportAvgSpeed;
    }

    public void setReportAvgStepSpeed(int reportAvgStepSpeed) {
        this.reportAvgStepSpeed = reportAvgStepSpeed;
    }

    public void setReportAvgSwolf(int reportAvgSwolf) {
        this.reportAvgSwolf = reportAvgSwolf;
    }

    public void setReportCal(long reportCal) {
        this.reportCal = reportCal;
    }

    public void setReportCumulativeDecline(float reportCumulativeDecline) {
        this.reportCumulativeDecline = reportCumulativeDecline;
    }

    public void setReportCumulativeRise(float reportCumulativeRise) {
        this.reportCumulativeRise = reportCumulativeRise;
    }

    public void setReportDataValid1(int reportDataValid1) {
        this.reportDataValid1 = reportDataValid1;
    }

    public void setReportDataValid2(int reportDataValid2) {
        this.reportDataValid2 = reportDataValid2;
    }

    public void setReportDataValid3(int reportDataValid3) {
        this.reportDataValid3 = reportDataValid3;
    }

    public void setReportDataValid4(int reportDataValid4) {
        this.reportDataValid4 = reportDataValid4;
    }

    public void setReportDataValid5(int reportDataValid5) {
        this.reportDataValid5 = reportDataValid5;
    }

    public void setReportDistance(long reportDistance) {
        this.reportDistance = reportDistance;
    }

    public void setReportDuration(long reportDuration) {
        this.reportDuration = reportDuration;
    }

    public void setReportEncryption(int reportEncryption) {
        this.reportEncryption = reportEncryption;
    }

    public void setReportEndCornerTimestamp(long reportEndCornerTimestamp) {
        this.reportEndCornerTimestamp = reportEndCornerTimestamp;
    }

    public void setReportEnergyConsumption(int reportEnergyConsumption) {
        this.reportEnergyConsumption = reportEnergyConsumption;
    }

    public void setReportFaceAboutNum(int reportFaceAboutNum) {
        this.reportFaceAboutNum = reportFaceAboutNum;
    }

    public void setReportFastPace(long reportFastPace) {
        this.reportFastPace = reportFastPace;
    }

    public void setReportFastSpeed(float reportFastSpeed) {
        this.reportFastSpeed = reportFastSpeed;
    }

    public void setReportGpsEncryption(int reportGpsEncryption) {
        this.reportGpsEncryption = reportGpsEncryption;
    }

    public void setReportGpsValid1(int reportGpsValid1) {
        this.reportGpsValid1 = reportGpsValid1;
    }

    public void setReportHeartAerobic(long reportHeartAerobic) {
        this.reportHeartAerobic = reportHeartAerobic;
    }

    public void setReportHeartAnaerobic(long reportHeartAnaerobic) {
        this.reportHeartAnaerobic = reportHeartAnaerobic;
    }

    public void setReportHeartFatBurning(long reportHeartFatBurning) {
        this.reportHeartFatBurning = reportHeartFatBurning;
    }

    public void setReportHeartLimitTime(long reportHeartLimitTime) {
        this.reportHeartLimitTime = reportHeartLimitTime;
    }

    public void setReportHeartWarmUp(long reportHeartWarmUp) {
        this.reportHeartWarmUp = reportHeartWarmUp;
    }

    public void setReportHeatMapAngle(int reportHeatMapAngle) {
        this.reportHeatMapAngle = reportHeatMapAngle;
    }

    public void setReportMaxHeart(int reportMaxHeart) {
        this.reportMaxHeart = reportMaxHeart;
    }

    public void setReportMaxHeight(float reportMaxHeight) {
        this.reportMaxHeight = reportMaxHeight;
    }

    public void setReportMaxOxygenIntake(int reportMaxOxygenIntake) {
        this.reportMaxOxygenIntake = reportMaxOxygenIntake;
    }

    public void setReportMaxStepSpeed(int reportMaxStepSpeed) {
        this.reportMaxStepSpeed = reportMaxStepSpeed;
    }

    public void setReportMaxSwimFrequency(int reportMaxSwimFrequency) {
        this.reportMaxSwimFrequency = reportMaxSwimFrequency;
    }

    public void setReportMinHeart(int reportMinHeart) {
        this.reportMinHeart = reportMinHeart;
    }

    public void setReportMinHeight(float reportMinHeight) {
        this.reportMinHeight = reportMinHeight;
    }

    public void setReportOptimalSwolf(int reportOptimalSwolf) {
        this.reportOptimalSwolf = reportOptimalSwolf;
    }

    public void setReportPoolWidth(int reportPoolWidth) {
        this.reportPoolWidth = reportPoolWidth;
    }

    public void setReportRecoveryTime(long reportRecoveryTime) {
        this.reportRecoveryTime = reportRecoveryTime;
    }

    public void setReportSlowestPace(long reportSlowestPace) {
        this.reportSlowestPace = reportSlowestPace;
    }

    public void setReportSportEndTime(long reportSportEndTime) {
        this.reportSportEndTime = reportSportEndTime;
    }

    public void setReportSportStartTime(long reportSportStartTime) {
        this.reportSportStartTime = reportSportStartTime;
    }

    public void setReportStartCornerTimestamp(long reportStartCornerTimestamp) {
        this.reportStartCornerTimestamp = reportStartCornerTimestamp;
    }

    public void setReportSwimStyle(int reportSwimStyle) {
        this.reportSwimStyle = reportSwimStyle;
    }

    public void setReportTotalStep(long reportTotalStep) {
        this.reportTotalStep = reportTotalStep;
    }

    public void setReportTotalSwimNum(int reportTotalSwimNum) {
        this.reportTotalSwimNum = reportTotalSwimNum;
    }

    public void setReportTrainingEffect(float reportTrainingEffect) {
        this.reportTrainingEffect = reportTrainingEffect;
    }

    public void setReportTrainingLoad(int reportTrainingLoad) {
        this.reportTrainingLoad = reportTrainingLoad;
    }

    public void setReportVO2max(float reportVO2max) {
        this.reportVO2max = reportVO2max;
    }

    /**
     * Accepts null, after which clone skips the ring list and toString prints null for it.
     */
    public void setRingPointData(ArrayList<RingPointData> ringPointData) {
        this.ringPointData = ringPointData;
    }

    /**
     * Prints the sport type plus the summary totals, peaks, heart-zone times, swim, corner and
     * heat-map angle values. It leaves out identifiers, versions, encryption and valid fields, the
     * average pace, speed and step rate, the training values, all Strings and the three lists, so
     * its length does not grow with the number of points.
     */
    public String toSimpleString() {
        return "Simple DevSportInfoBean{" +
                ", recordPointSportType=" + recordPointSportType +
                ", reportSportStartTime=" + reportSportStartTime +
                ", reportSportEndTime=" + reportSportEndTime +
                ", reportDuration=" + reportDuration +
                ", reportDistance=" + reportDistance +
                ", reportCal=" + reportCal +
                ", reportFastPace=" + reportFastPace +
                ", reportSlowestPace=" + reportSlowestPace +
                ", reportFastSpeed=" + reportFastSpeed +
                ", reportTotalStep=" + reportTotalStep +
                ", reportMaxStepSpeed=" + reportMaxStepSpeed +
                ", reportAvgHeart=" + reportAvgHeart +
                ", reportMaxHeart=" + reportMaxHeart +
                ", reportMinHeart=" + reportMinHeart +

                ", reportCumulativeRise=" + reportCumulativeRise +
                ", reportCumulativeDecline=" + reportCumulativeDecline +
                ", reportAvgHeight=" + reportAvgHeight +
                ", reportMaxHeight=" + reportMaxHeight +
                ", reportMinHeight=" + reportMinHeight +

                ", reportHeartLimitTime=" + reportHeartLimitTime +
                ", reportHeartAnaerobic=" + reportHeartAnaerobic +
                ", reportHeartAerobic=" + reportHeartAerobic +
                ", reportHeartFatBurning=" + reportHeartFatBurning +
                ", reportHeartWarmUp=" + reportHeartWarmUp +

                ", reportTotalSwimNum=" + reportTotalSwimNum +
                ", reportSwimStyle=" + reportSwimStyle +
                ", reportMaxSwimFrequency=" + reportMaxSwimFrequency +
                ", reportFaceAboutNum=" + reportFaceAboutNum +
                ", reportAvgSwolf=" + reportAvgSwolf +
                ", reportOptimalSwolf=" + reportOptimalSwolf +
                ", reportPoolWidth=" + reportPoolWidth +
                ", reportStartCornerTimestamp=" + reportStartCornerTimestamp +
                ", reportEndCornerTimestamp=" + reportEndCornerTimestamp +

                ", reportHeatMapAngle=" + reportHeatMapAngle +
                '}';
    }

    /**
     * Prints every field. The lists are expanded element by element through their own toString
     * methods, so the output grows with each point, lap and ring sample, and map_data is printed
     * in full.
     */
    @Override
    public String toString() {
        // String fields other than recordPointSportDataServer are wrapped in single quotes; a null
        // list prints as the word null through the explicit checks at the end.
        return "DevSportInfoBean{" +
                "map_data='" + map_data + '\'' +
                ", recordPointDataId='" + recordPointDataId + '\'' +
                ", recordPointIdTime=" + recordPointIdTime +
                ", recordPointTimeZone=" + recordPointTimeZone +
                ", recordGpsVersion=" + recordGpsVersion +
                ", recordPointVersion=" + recordPointVersion +
                ", recordReportVersion=" + recordReportVersion +
                ", recordPointTypeDescription=" + recordPointTypeDescription +
                ", recordPointSportType=" + recordPointSportType +
                ", recordPointDataType=" + recordPointDataType +
                ", recordPointEncryption=" + recordPointEncryption +
                ", recordPointDataValid1=" + recordPointDataValid1 +
                ", recordPointDataValid2=" + recordPointDataValid2 +
                ", reportGpsEncryption=" + reportGpsEncryption +
                ", reportGpsValid1=" + reportGpsValid1 +

                ", recordGpsTime='" + recordGpsTime + '\'' +
                ", reportEncryption=" + reportEncryption +
                ", reportDataValid1=" + reportDataValid1 +
                ", reportDataValid2=" + reportDataValid2 +
                ", reportDataValid3=" + reportDataValid3 +
                ", reportDataValid4=" + reportDataValid4 +
                ", reportDataValid5=" + reportDataValid5 +
                ", reportSportStartTime=" + reportSportStartTime +
                ", reportSportEndTime=" + reportSportEndTime +
                ", reportDuration=" + reportDuration +
                ", reportDistance=" + reportDistance +
                ", reportCal=" + reportCal +
                ", reportFastPace=" + reportFastPace +
                ", reportAvgPace=" + reportAvgPace +
                ", reportSlowestPace=" + reportSlowestPace +
                ", reportAvgSpeed=" + reportAvgSpeed +
                ", reportFastSpeed=" + reportFastSpeed +
                ", reportTotalStep=" + reportTotalStep +
                ", reportMaxStepSpeed=" + reportMaxStepSpeed +
                ", reportAvgStepSpeed=" + reportAvgStepSpeed +
                ", reportAvgHeart=" + reportAvgHeart +
                ", reportMaxHeart=" + reportMaxHeart +
                ", reportMinHeart=" + reportMinHeart +

                ", reportCumulativeRise=" + reportCumulativeRise +
                ", reportCumulativeDecline=" + reportCumulativeDecline +
                ", reportAvgHeight=" + reportAvgHeight +
                ", reportMaxHeight=" + reportMaxHeight +
                ", reportMinHeight=" + reportMinHeight +

                ", reportTrainingEffect=" + reportTrainingEffect +
                ", reportMaxOxygenIntake=" + reportMaxOxygenIntake +
                ", reportVO2max=" + reportVO2max +
                ", reportEnergyConsumption=" + reportEnergyConsumption +
                ", reportRecoveryTime=" + reportRecoveryTime +
                ", reportHeartLimitTime=" + reportHeartLimitTime +
                ", reportHeartAnaerobic=" + reportHeartAnaerobic +
                ", reportHeartAerobic=" + reportHeartAerobic +
                ", reportHeartFatBurning=" + reportHeartFatBurning +
                ", reportHeartWarmUp=" + reportHeartWarmUp +
                ", reportTrainingLoad=" + reportTrainingLoad +
                ", fitnessAge=" + fitnessAge +

                ", reportTotalSwimNum=" + reportTotalSwimNum +
                ", reportSwimStyle=" + reportSwimStyle +
                ", reportMaxSwimFrequency=" + reportMaxSwimFrequency +
                ", reportFaceAboutNum=" + reportFaceAboutNum +
                ", reportAvgSwolf=" + reportAvgSwolf +
                ", reportOptimalSwolf=" + reportOptimalSwolf +
                ", reportPoolWidth=" + reportPoolWidth +
                ", reportStartCornerTimestamp=" + reportStartCornerTimestamp +
                ", reportEndCornerTimestamp=" + reportEndCornerTimestamp +

                ", reportHeatMapAngle=" + reportHeatMapAngle +
                ", heatMapRangePoint='" + heatMapRangePoint + '\'' +

                ", recordPointSportDataServer=" + recordPointSportDataServer +

                ", recordPointSportData=" + (recordPointSportData != null ? recordPointSportData.toString() : "null") +
                ", deviceSportSwimEntities=" + (deviceSportSwimEntities != null ? deviceSportSwimEntities.toString() : "null") +
                ", ringPointData=" + (ringPointData != null ? ringPointData.toString() : "null") +
                '}';
    }
}
