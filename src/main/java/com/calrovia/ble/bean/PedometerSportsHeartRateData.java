package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values sampled during one sport on a pedometer, with the sport and the record layout.
 */
public class PedometerSportsHeartRateData extends PedometerSportsStatus {
    public int offset;
    public List heartRates = new ArrayList();

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(List heartRates) {
        this.heartRates = heartRates;
    }

    @Override
    public String toString() {
        return "PedometerSportsHeartRateData{" + "offset=" + offset + ", heartRates=" + heartRates + "}";
    }
}
