/*
 * Stores the settings for a hand-washing reminder and passes them between Android components,
 * either through a Parcel or through Java serialization. writeToParcel writes eleven values in a
 * fixed order. The Parcel constructor and readFromParcel read them back in that same sequence, so
 * all three must be kept in step when a field is added or reordered. A fresh instance has an
 * 08:00–20:00 window with a 45-minute interval and a 12:00–14:00 quiet period, and both switches
 * are off.
 */
package com.hb.devices.bo.set;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WashHandBean implements Serializable, Parcelable {

    /** 开始小时 */
    public int startHour = 8;
    /** 开始分钟 */
    public int startMinute = 0;
    /** 结束小时 */
    public int endHour = 20;
    /** 结束分钟 */
    public int endMinute;
    /** 时间间隔 单位 分钟 */
    public int interval = 45;
    /** 总开关 */
    public boolean onOff;
    /** 勿扰开关 */
    public boolean onOffDND;
    /** 勿扰开始小时 */
    public int dndStartHour = 12;
    /**
     * Minute part of the quiet-period start; with the default hour 12 this gives 12:00.
     */
    public int dndStartMinute = 0;
    /** 勿扰结束小时 */
    public int dndEndHour = 14;
    /**
     * Minute part of the quiet-period end; with the default hour 14 this gives 14:00.
     */
    public int dndEndMinute = 0;


    /**
     * Lets Android rebuild an instance from a Parcel through the Parcel constructor, and allocate
     * arrays of the requested size.
     */
    public static final Creator<WashHandBean> CREATOR = new Creator<WashHandBean>() {
        @Override
        public WashHandBean createFromParcel(Parcel source) {
            return new WashHandBean(source);
        }

        @Override
        public WashHandBean[] newArray(int size) {
            return new WashHandBean[size];
        }
    };

    /**
     * Leaves every field at its initializer default.
     */
    public WashHandBean() {
    }

    /**
     * Overwrites this instance from a Parcel in writeToParcel's order; reading out of order would
     * scramble every later field.
     */
    public void readFromParcel(Parcel source) {
        startHour = source.readInt();
        startMinute = source.readInt();
        endHour = source.readInt();
        endMinute = source.readInt();
        interval = source.readInt();
        // Each switch is one byte, and any nonzero value becomes true.
        onOff = source.readByte() != 0;
        onOffDND = source.readByte() != 0;
        dndStartHour = source.readInt();
        dndStartMinute = source.readInt();
        dndEndHour = source.readInt();
        dndEndMinute = source.readInt();
    }

    @Override
    public String toString() {
        // Produces a JSON-shaped string of all eleven fields, for example
        // {"startHour":8,...,"dndEndMinute":0}.
        StringBuilder builder = new StringBuilder("{");
        builder.append("\"startHour\":").append(startHour);
        builder.append(",\"startMinute\":").append(startMinute);
        builder.append(",\"endHour\":").append(endHour);
        builder.append(",\"endMinute\":").append(endMinute);
        builder.append(",\"interval\":").append(interval);
        builder.append(",\"onOff\":").append(onOff);
        builder.append(",\"onOffDND\":").append(onOffDND);
        builder.append(",\"dndStartHour\":").append(dndStartHour);
        builder.append(",\"dndStartMinute\":").append(dndStartMinute);
        builder.append(",\"dndEndHour\":").append(dndEndHour);
        builder.append(",\"dndEndMinute\":").append(dndEndMinute);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and bytes are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.startHour);
        dest.writeInt(this.startMinute);
        dest.writeInt(this.endHour);
        dest.writeInt(this.endMinute);
        dest.writeInt(this.interval);
        // Switches are written as byte 1 or 0 to match the nonzero test used on read.
        dest.writeByte(this.onOff ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onOffDND ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dndStartHour);
        dest.writeInt(this.dndStartMinute);
        dest.writeInt(this.dndEndHour);
        dest.writeInt(this.dndEndMinute);
    }

    /**
     * Called by CREATOR; it mirrors readFromParcel's read order, so both must change together.
     */
    public WashHandBean(Parcel in) {
        this.startHour = in.readInt();
        this.startMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
        this.interval = in.readInt();
        this.onOff = in.readByte() != 0;
        this.onOffDND = in.readByte() != 0;
        this.dndStartHour = in.readInt();
        this.dndStartMinute = in.readInt();
        this.dndEndHour = in.readInt();
        this.dndEndMinute = in.readInt();
    }
}
