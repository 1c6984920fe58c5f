package com.teldazo.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One activity record: summary values plus the series in the lists below. On a new instance every
 * list starts empty, never null.
 */
public class HealthActivity implements Serializable {
    public static final long serialVersionUID = 1L;
    /**
     * startTime and endTime are seconds. toString multiplies by 1000, so 3600 becomes new
     * Date(3600000).
     */
    public long startTime;
    public long endTime;
    public int hr_data_interval_minute;
    public String version;
    public int type;
    public String singleSportId;
    public int step;
    public int durations;
    public int calories;
    public int distance;
    public float maxSpeed;
    public float avgSpeed;
    public float minSpeed;
    public int halfHourse;
    public int fullHourse;
    public int power;
    public int avgSpace;
    public int avgHr;
    public int speed;
    public int timeKm;
    public int avgStepP;
    public int avgStepF;
    public int oxgen;
    /**
     * starTime is a field separate from startTime, and toString prints it as a raw number, not as
     * a date.
     */
    public long starTime;

    public List<Gps> gps = new ArrayList<>();//轨迹
    public List<KmSpeed> kms = new ArrayList<>();
    public List<KmTime> kmTimes = new ArrayList<>();
    public List<Mile> miles = new ArrayList<>();
    public List<Calorie> calorieList = new ArrayList<>();
    public List<Hr> hrs = new ArrayList<>();
    public List<Step> steps = new ArrayList<>();

    //轨迹
    public static class Gps implements Serializable {
        public long min;
        public float lat;
        public float lng;
        public int accuracy;
        public int type;
        public float height;
        public float kmLat;
        public float kmLng;
        public float offsetkm;

        @Override
        public String toString() {
            return "Gps{" +
                    "min=" + min +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    '}';
        }
    }

    public static class KmSpeed implements Serializable {
        public int seconde;
        public int space;
        public int stepP;

        @Override
        public String toString() {
            return "KmSpeed{" +
                    "seconde=" + seconde +
                    ", space=" + space +
                    ", stepP=" + stepP +
                    '}';
        }
    }

    public static class KmTime implements Serializable {
        /**
         * seconde is seconds and is formatted as a date in toString. The min fields of Calorie, Hr
         * and Step are treated the same way, while Gps.min is printed raw.
         */
        public long seconde;
        public int lat;
        public int lng;

        @Override
        public String toString() {
            return "KmTime{" +
                    "seconde=" + formatDate(new Date(seconde * 1000L)) +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    '}';
        }
    }

    public static class Mile implements Serializable {
        public long time;

        @Override
        public String toString() {
            return "Mile{" +
                    "time=" + time +
                    '}';
        }
    }

    public static class Calorie implements Serializable {
        public long min;
        public int calorie;

        @Override
        public String toString() {
            return "Calorie{" +
                    "min=" + formatDate(new Date(min * 1000L)) +
                    ", calorie=" + calorie +
                    '}';
        }
    }

    public static class Hr implements Serializable {
        public long min;
        public int hr;

        @Override
        public String toString() {
            return "Hr{" +
                    "min=" + formatDate(new Date(min * 1000L)) +
                    ", hr=" + hr +
                    '}';
        }
    }

    public static class Step implements Serializable {
        public long min;
        public int step;
        public int distance;

        @Override
        public String toString() {
            return "Step{" +
                    "min=" + formatDate(new Date(min * 1000L)) +
                    ", step=" + step +
                    ", distance=" + distance +
                    '}';
        }
    }

    /**
     * One static formatter is shared by every nested toString. It uses the JVM's default time zone
     * and locale.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static String formatDate(Date date) {
        synchronized (format) {
            return format.format(date);
        }
    }

    public Date date;

    @Override
    public String toString() {
        return "HealthActivity{" +
                "startTime=" + formatDate(new Date(startTime*1000)) +
                ", endTime=" + formatDate(new Date(endTime*1000)) +
                ", hr_data_interval_minute=" + hr_data_interval_minute +
                ", type=" + type +
                ", singleSportId=" + singleSportId +
                ", step=" + step +
                ", durations=" + durations +
                ", calories=" + calories +
                ", distance=" + distance +
                ", maxSpeed=" + maxSpeed +
                ", avgSpeed=" + avgSpeed +
                ", minSpeed=" + minSpeed +
                ", halfHourse=" + halfHourse +
                ", fullHourse=" + fullHourse +
                ", power=" + power +
                ", avgSpace=" + avgSpace +
                ", avgHr=" + avgHr +
                ", speed=" + speed +
                ", kmTimes=" + kmTimes +
                ", timeKm=" + timeKm +
                ", avgStepP=" + avgStepP +
                ", avgStepF=" + avgStepF +
                ", oxgen=" + oxgen +
                ", version='" + version + '\'' +
                ", starTime=" + starTime +
                ", gps=" + gps +
                ", kms=" + kms +
                ", kms=" + miles +
                ", calorieList=" + calorieList +
                ", hrs=" + hrs +
                ", steps=" + steps +
                '}';
    }
}
