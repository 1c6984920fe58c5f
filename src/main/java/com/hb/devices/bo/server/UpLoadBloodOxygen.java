package com.hb.devices.bo.server;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The blood-oxygen readings of one device, as uploaded and downloaded with a day's activity data.
 */
public class UpLoadBloodOxygen implements Serializable {
    public String d_name;
    public String d_type;
    public String d_mac;
    public List<BloodOxygen> oxygenList = new ArrayList<>();

    /**
     * One reading: its time (epoch millis as text), the oxygen and heart-rate values and the type.
     */
    public static class BloodOxygen implements Serializable {
        public String date;
        public int bloodOxygen;
        public int heartRate;
        public int type;
    }
}
