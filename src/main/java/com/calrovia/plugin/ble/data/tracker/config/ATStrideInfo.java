package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Walking and running stride in centimetres.
 */
public class ATStrideInfo extends ATConfigItem {
    public int walkingStride;
    public int runningStride;

    public ATStrideInfo() {
        this.type = 3;
    }

    public int getWalkingStride() {
        return walkingStride;
    }

    public void setWalkingStride(int walkingStride) {
        this.walkingStride = walkingStride;
    }

    public int getRunningStride() {
        return runningStride;
    }

    public void setRunningStride(int runningStride) {
        this.runningStride = runningStride;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return item(type, (byte) walkingStride, (byte) runningStride);
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATStrideInfo{walkingStride=" + walkingStride + ", runningStride=" + runningStride + "}";
    }
}
