package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One training the band recorded (data frame 0x86): summary values, times in seconds since 1970,
 * and the per-minute series (calories, GPS, kilometre and mile marks, heart rate, steps).
 */
public class SportData {
    public String version;
    public int type;
    public long singleSportId;
    public long startTime;
    public long endTime;
    public long starTime;
    public int durations;
    public int distance;
    public int calories;
    public int step;
    public int avgHr;
    public int avgSpace;
    public int avgSpeed;
    public int maxSpeed;
    public int minSpeed;
    public int avgStepF;
    public int avgStepP;
    public int speed;
    public int timeKm;
    public int halfHourse;
    public int fullHourse;
    public int oxgen;
    public int power;
    public int hr_data_interval_minute;
    public List<CalorieItem> calorieList = new ArrayList<>();
    public List<GpsPoint> gps = new ArrayList<>();
    public List<KmPoint> kms = new ArrayList<>();
    public List<KmTimePoint> kmTimes = new ArrayList<>();
    public List<MilePoint> miles = new ArrayList<>();
    public List<HeartRatePoint> hrs = new ArrayList<>();
    public List<StepPoint> steps = new ArrayList<>();

    public static class CalorieItem {
        public long min;
        public int calorie;
    }

    public static class GpsPoint {
        public long min;
        public int lat;
        public int lng;
    }

    public static class KmPoint {
        public int seconde;
        public int space;
        public int stepP;
    }

    public static class KmTimePoint {
        public int seconde;
        public int lat;
        public int lng;
    }

    public static class MilePoint {
        public int time;
    }

    public static class HeartRatePoint {
        public long min;
        public int hr;
    }

    public static class StepPoint {
        public long min;
        public int step;
        public int distance;
    }

    @Override
    public String toString() {
        return "SportData{type=" + type + ", startTime=" + startTime + ", endTime=" + endTime + ", durations=" + durations
                + ", distance=" + distance + ", calories=" + calories + ", avgHr=" + avgHr + ", hrs=" + hrs.size()
                + ", steps=" + steps.size() + ", gps=" + gps.size() + "}";
    }
}
