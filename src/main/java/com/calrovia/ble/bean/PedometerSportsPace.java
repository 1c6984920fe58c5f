package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values sampled during one sport on a pedometer, with the sport and the record layout.
 */
public class PedometerSportsPace extends PedometerSportsStatus {
    public int offset;
    public List paces = new ArrayList();

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List getPaces() {
        return paces;
    }

    public void setPaces(List paces) {
        this.paces = paces;
    }

    @Override
    public String toString() {
        return "PedometerSportsPace{" + "offset=" + offset + ", paces=" + paces + "}";
    }
}
