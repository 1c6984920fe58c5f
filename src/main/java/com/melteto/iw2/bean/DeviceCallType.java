package com.melteto.iw2.bean;

/** A call or music event from the watch: type 1 call (extra an Integer state), 2 music (extra int[]{state, volume}). */
public class DeviceCallType {
    public int type;
    public Object extra;

    @Override
    public String toString() {
        return "DeviceCallType{type=" + type + ", extra=" + extra + "}";
    }
}
