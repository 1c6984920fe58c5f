/*
 * Holds one sport record in public fields. The recordPoint fields describe the record, the report
 * fields carry its summary figures, and segments holds per-sample Segment rows. Fields can be
 * written directly or through setters that only assign, and getReportDuration is the one getter.
 * copy and clone both return a field-by-field duplicate through Object.clone, which shares
 * referenced objects, and toString prints every field except segments.
 */
package health.device.sdk.model;

import java.util.ArrayList;

/**
 * Implements Cloneable so that the super.clone calls in copy and clone succeed instead of throwing
 * CloneNotSupportedException.
 */
public class SportModelInfo implements Cloneable {
    /**
     * Starts as an empty string rather than null; setRecordPointDataId replaces it and accepts any
     * value, null included.
     */
    public String recordPointDataId = "";
    /**
     * Zero until it is set; it is a long, unlike the int recordPoint fields around it.
     */
    public long recordPointIdTime = 0;
    /**
     * Every new instance starts with 8 here until setRecordPointTimeZone or a direct write changes
     * it; copies keep whatever value their source holds.
     */
    public int recordPointTimeZone = 8;
    public int recordPointVersion = 0;
    public int recordPointTypeDescription = 0;
    public int recordPointSportType = 0;
    public int recordPointDataType = 0;
    /**
     * This field and the two valid fields below have no initializer, so they start at 0 like the
     * explicit zeros above.
     */
    public int recordPointEncryption;
    public int recordPointDataValid1;
    public int recordPointDataValid2;

    /**
     * Report fields start at Java defaults, 0 for ints and longs and 0.0f for floats, until a
     * setter or a direct write fills them.
     */
    public int reportGpsEncryption;
    public int reportGpsValid1;
    public int reportEncryption;
    public int reportDataValid1;
    public int reportDataValid2;
    public int reportDataValid3;
    public int reportDataValid4;
    /**
     * Start and end are plain longs with no unit fixed here; nothing checks that end is not before
     * start, or that reportDuration matches the gap between them.
     */
    public long reportSportStartTime;
    public long reportSportEndTime;
    public long reportDuration;
    public long reportDistance;
    /**
     * 卡路里
     */
    public long reportCal;
    /**
     * 最快配速
     */
    public long reportFastPace;
    /**
     * 最慢配速
     */
    public long reportSlowestPace;
    /**
     * Stored as a float while the pace fields are longs; toString prints it in float form, for
     * example 0.0 when it is unset.
     */
    public float reportFastSpeed;
    public long reportTotalStep;
    public int reportMaxStepSpeed;
    /**
     * 平均心率
     */
    public int reportAvgHeart;
    /**
     * 最大心率
     */
    public int reportMaxHeart;
    /**
     * 最小心率
     */
    public int reportMinHeart;
    /**
     * Rise and decline are kept as two separate floats; no net value is derived from them in this
     * class.
     */
    public float reportCumulativeRise;
    public float reportCumulativeDecline;
    /**
     * 平均海拔
     */
    public float reportAvgHeight;
    /**
     * 最大海拔
     */
    public float reportMaxHeight;
    /**
     * 最小海拔
     */
    public float reportMinHeight;
    /**
     * Training effect is a float, while the three fields after it are whole numbers.
     */
    public float reportTrainingEffect;
    public int reportMaxOxygenIntake;
    public int reportEnergyConsumption;
    /**
     * Recovery time, like the heart-zone fields below, is a long whose unit this class does not
     * fix.
     */
    public long reportRecoveryTime;
    /**
     * 极限心率时间
     */
    public long reportHeartLimitTime;

    /**
     * The four heart-zone totals are independent longs; nothing here checks that they sum to
     * reportDuration or to any other field.
     */
    public long reportHeartAnaerobic;
    public long reportHeartAerobic;
    public long reportHeartFatBurning;
    public long reportHeartWarmUp;

    /**
     * Null until setSegments or a direct write assigns a list; copies made by copy or clone point
     * at the same list object, and toString leaves it out.
     */
    public ArrayList<Segment> segments;

    /**
     * Takes a value and stores nothing, because no field receives it; the call changes neither the
     * object nor its toString output.
     */
    public void setIgnoredTag(String ignoredTag) {

    }

    /**
     * Like setIgnoredTag, it takes its argument and discards it.
     */
    public void setIgnoredName(String ignoredName) {

    }

    /**
     * Static nested row type, so it can be created without a SportModelInfo; its fields are
     * public, with no constructor, and start at zero or false.
     */
    public static class Segment {
        public long timestamp;
        public int heartRate;
        public int cadence;
        public int steps;
        public boolean paused;
        /**
         * A double per row, whereas the parent's reportDistance is a long.
         */
        public double distance;
        public boolean valid;
        /**
         * An int per row, whereas the parent's reportCal is a long.
         */
        public int calorie;
    }

    /**
     * Returns a new SportModelInfo whose fields equal this one's. Object.clone copies references,
     * so recordPointDataId and segments are shared. For example, after b = a.copy(), setting
     * b.reportCal = 5 leaves a.reportCal as it was, but b.segments.add(s) also shows up in
     * a.segments, and the Segment rows themselves are not duplicated.
     */
    public SportModelInfo copy() {
        // Stays null only if clone throws, which the Cloneable declaration on this class rules
        // out.
        SportModelInfo modleBean = null;
        try {
            // The cast holds because Object.clone returns an instance of this object's runtime
            // class, which is a SportModelInfo or a subclass.
            modleBean = (SportModelInfo) super.clone();
        } catch (
                CloneNotSupportedException e) {
            // Prints the stack trace and falls through to return null instead of rethrowing.
            e.printStackTrace();
        }
        return modleBean;
    }

    /**
     * A public override of Object's protected clone, so code outside the package can call it. It
     * does the same work as copy but returns Object, so callers must cast the result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
            // 浅拷贝
        } catch (
                CloneNotSupportedException e) {
            // Handled as in copy: the trace is printed and null is returned.
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Each setter from here on assigns its argument directly, with no range or null check, so it
     * has the same effect as writing the public field.
     */
    public void setReportAvgHeight(float reportAvgHeight) {
        this.reportAvgHeight = reportAvgHeight;
    }

    public void setRecordPointDataType(int recordPointDataType) {
        this.recordPointDataType = recordPointDataType;
    }

    /**
     * Replaces the zero default; any long is accepted, negative values included.
     */
    public void setRecordPointIdTime(long recordPointIdTime) {
        this.recordPointIdTime = recordPointIdTime;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * segments and through any copies made afterwards.
     */
    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }

    /**
     * Stored apart from reportCumulativeRise; neither setter updates the other.
     */
    public void setReportCumulativeDecline(float reportCumulativeDecline) {
        this.reportCumulativeDecline = reportCumulativeDecline;
    }

    public void setRecordPointDataValid1(int recordPointDataValid1) {
        this.recordPointDataValid1 = recordPointDataValid1;
    }

    public void setReportCal(long reportCal) {
        this.reportCal = reportCal;
    }

    public void setReportCumulativeRise(float reportCumulativeRise) {
        this.reportCumulativeRise = reportCumulativeRise;
    }


    /**
     * Accepts null, which toString then prints as null inside the single quotes.
     */
    public void setRecordPointDataId(String recordPointDataId) {
        this.recordPointDataId = recordPointDataId;
    }

    public void setRecordPointDataValid2(int recordPointDataValid2) {
        this.recordPointDataValid2 = recordPointDataValid2;
    }

    /**
     * Takes a long, so a fractional total such as a sum of Segment.distance doubles has to be
     * converted before it is passed.
     */
    public void setReportDistance(long reportDistance) {
        this.reportDistance = reportDistance;
    }

    public void setReportFastSpeed(float reportFastSpeed) {
        this.reportFastSpeed = reportFastSpeed;
    }

    public void setRecordPointEncryption(int recordPointEncryption) {
        this.recordPointEncryption = recordPointEncryption;
    }

    public void setReportDuration(long reportDuration) {
        this.reportDuration = reportDuration;
    }

    /**
     * Heights are set one by one, and nothing keeps the minimum at or below the average and the
     * maximum.
     */
    public void setReportMaxHeight(float reportMaxHeight) {
        this.reportMaxHeight = reportMaxHeight;
    }

    public void setRecordPointSportType(int recordPointSportType) {
        this.recordPointSportType = recordPointSportType;
    }

    public void setReportFastPace(long reportFastPace) {
        this.reportFastPace = reportFastPace;
    }

    public void setReportMinHeight(float reportMinHeight) {
        this.reportMinHeight = reportMinHeight;
    }

    /**
     * Overrides the default of 8 set at construction.
     */
    public void setRecordPointTimeZone(int recordPointTimeZone) {
        this.recordPointTimeZone = recordPointTimeZone;
    }

    public void setReportHeartAerobic(long reportHeartAerobic) {
        this.reportHeartAerobic = reportHeartAerobic;
    }

    public void setReportTrainingEffect(float reportTrainingEffect) {
        this.reportTrainingEffect = reportTrainingEffect;
    }

    public void setRecordPointTypeDescription(int recordPointTypeDescription) {
        this.recordPointTypeDescription = recordPointTypeDescription;
    }

    public void setReportHeartAnaerobic(long reportHeartAnaerobic) {
        this.reportHeartAnaerobic = reportHeartAnaerobic;
    }

    public void setRecordPointVersion(int recordPointVersion) {
        this.recordPointVersion = recordPointVersion;
    }

    public void setReportHeartFatBurning(long reportHeartFatBurning) {
        this.reportHeartFatBurning = reportHeartFatBurning;
    }

    /**
     * Heart values are ints with no range check, and nothing here enforces minimum <= average <=
     * maximum.
     */
    public void setReportAvgHeart(int reportAvgHeart) {
        this.reportAvgHeart = reportAvgHeart;
    }

    public void setReportHeartLimitTime(long reportHeartLimitTime) {
        this.reportHeartLimitTime = reportHeartLimitTime;
    }

    public void setReportDataValid1(int reportDataValid1) {
        this.reportDataValid1 = reportDataValid1;
    }

    public void setReportHeartWarmUp(long reportHeartWarmUp) {
        this.reportHeartWarmUp = reportHeartWarmUp;
    }

    public void setReportDataValid2(int reportDataValid2) {
        this.reportDataValid2 = reportDataValid2;
    }

    public void setReportRecoveryTime(long reportRecoveryTime) {
        this.reportRecoveryTime = reportRecoveryTime;
    }

    public void setReportDataValid3(int reportDataValid3) {
        this.reportDataValid3 = reportDataValid3;
    }

    public void setReportSlowestPace(long reportSlowestPace) {
        this.reportSlowestPace = reportSlowestPace;
    }

    public void setReportDataValid4(int reportDataValid4) {
        this.reportDataValid4 = reportDataValid4;
    }

    public void setReportSportEndTime(long reportSportEndTime) {
        this.reportSportEndTime = reportSportEndTime;
    }

    public void setReportEncryption(int reportEncryption) {
        this.reportEncryption = reportEncryption;
    }

    public void setReportSportStartTime(long reportSportStartTime) {
        this.reportSportStartTime = reportSportStartTime;
    }

    public void setReportEnergyConsumption(int reportEnergyConsumption) {
        this.reportEnergyConsumption = reportEnergyConsumption;
    }

    public void setReportTotalStep(long reportTotalStep) {
        this.reportTotalStep = reportTotalStep;
    }

    public void setReportGpsEncryption(int reportGpsEncryption) {
        this.reportGpsEncryption = reportGpsEncryption;
    }

    public void setReportGpsValid1(int reportGpsValid1) {
        this.reportGpsValid1 = reportGpsValid1;
    }

    public void setReportMaxHeart(int reportMaxHeart) {
        this.reportMaxHeart = reportMaxHeart;
    }

    public void setReportMaxOxygenIntake(int reportMaxOxygenIntake) {
        this.reportMaxOxygenIntake = reportMaxOxygenIntake;
    }

    public void setReportMaxStepSpeed(int reportMaxStepSpeed) {
        this.reportMaxStepSpeed = reportMaxStepSpeed;
    }

    public void setReportMinHeart(int reportMinHeart) {
        this.reportMinHeart = reportMinHeart;
    }

    /**
     * The one getter; it returns the stored field as is, with nothing derived from the start and
     * end times.
     */
    public long getReportDuration() {
        return reportDuration;
    }

    /**
     * Builds one line that lists every field except segments in declaration order. For a new
     * instance it shows recordPointTimeZone=8, the floats as 0.0 and the other numbers as 0.
     */
    @Override
    public String toString() {
        // Output begins with the fixed label shown, not the runtime class name, so subclasses
        // print the same prefix.
        return "SportModleInfo{" +
                ", recordPointDataId='" + recordPointDataId + '\'' +
                ", recordPointIdTime=" + recordPointIdTime +
                ", recordPointTimeZone=" + recordPointTimeZone +
                ", recordPointVersion=" + recordPointVersion +
                ", recordPointTypeDescription=" + recordPointTypeDescription +
                ", recordPointSportType=" + recordPointSportType +
                ", recordPointDataType=" + recordPointDataType +
                ", recordPointEncryption=" + recordPointEncryption +
                ", recordPointDataValid1=" + recordPointDataValid1 +
                ", recordPointDataValid2=" + recordPointDataValid2 +
                ", reportGpsEncryption=" + reportGpsEncryption +
                ", reportGpsValid1=" + reportGpsValid1 +
                ", reportEncryption=" + reportEncryption +
                ", reportDataValid1=" + reportDataValid1 +
                ", reportDataValid2=" + reportDataValid2 +
                ", reportDataValid3=" + reportDataValid3 +
                ", reportDataValid4=" + reportDataValid4 +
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
                ", reportTrainingEffect=" + reportTrainingEffect +
                ", reportMaxOxygenIntake=" + reportMaxOxygenIntake +
                ", reportEnergyConsumption=" + reportEnergyConsumption +
                ", reportRecoveryTime=" + reportRecoveryTime +
                ", reportHeartLimitTime=" + reportHeartLimitTime +
                ", reportHeartAnaerobic=" + reportHeartAnaerobic +
                ", reportHeartAerobic=" + reportHeartAerobic +
                ", reportHeartFatBurning=" + reportHeartFatBurning +
                ", reportHeartWarmUp=" + reportHeartWarmUp +
                '}';
    }
}
