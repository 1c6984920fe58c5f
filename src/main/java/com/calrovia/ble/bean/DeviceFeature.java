package com.calrovia.ble.bean;

/**
 * What an A6 device supports, read from its feature characteristic.
 */
public class DeviceFeature {
    public byte[] data;
    public Object source;
    public int feature;

    public DeviceFeature(byte[] data, Object source) {
        this.data = data;
        this.source = source;
        if (data != null) {
            for (int i = 0; i < Math.min(4, data.length); i++) {
                feature = (feature << 8) | (data[i] & 0xFF);
            }
        }
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public int getFeature() {
        return feature;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    @Override
    public String toString() {
        return "DeviceFeature{" + "data=" + data + ", source=" + source + ", feature=" + feature + "}";
    }
}
