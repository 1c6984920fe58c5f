package com.teldazo.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 功能描述:设备Bean
 */

public class BleDevice implements Parcelable, Comparable<BleDevice> {

    /**
     * Name and address start as empty strings rather than null, so equals on a default-built
     * instance does not throw. The Parcel constructor may still set null.
     */
    public String deviceName = "";//设备名称
    public String deviceAddress = "";//设备mac
    public String deviceProduct;
    public String deviceVersion;
    public int power;
    public int rssi;//信号强度
    public BluetoothDevice bluetoothDevice;//设备类
    public boolean isBind;//该设备是否绑定

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Adding a field means
     * changing both methods together.
     */
    public BleDevice(Parcel in) {
        deviceName = in.readString();
        deviceAddress = in.readString();
        deviceProduct = in.readString();
        deviceVersion = in.readString();
        power = in.readInt();
        rssi = in.readInt();
        // BluetoothDevice's class loader is passed so the nested Parcelable can be recreated.
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        // The boolean is written as one byte, and any nonzero value reads back as true.
        isBind = in.readByte() != 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    public BleDevice() {
    }


    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bin) {
        isBind = bin;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }
    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    public String getDeviceProduct() {
        return deviceProduct;
    }

    public void setDeviceProduct(String mDeviceProduct) {
        this.deviceProduct = mDeviceProduct;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "BleDevice{" +
                "mDeviceName='" + deviceName + '\'' +
                ", mDeviceAddress='" + deviceAddress + '\'' +
                ", mDeviceProduct='" + deviceProduct + '\'' +
                ", mDeviceVersion='" + deviceVersion+ '\'' +
                ", power=" + power +
                ", mRssi=" + rssi +
                ", bluetoothDevice=" + bluetoothDevice +
                ", isBind=" + isBind + '}';
    }

    /**
     * Equality depends only on deviceAddress. Two instances with the same address are equal
     * whatever their name, rssi or bind state.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            BleDevice bleDevice = (BleDevice) obj;
            return this.deviceAddress.equals(bleDevice.deviceAddress);
        }
    }

    @Override
    public int hashCode() {
        return deviceAddress == null ? 0 : deviceAddress.hashCode();
    }

    /**
     * Sorts the strongest signal first, so rssi -40 comes before -70. Equal rssi compares as 0
     * even when the addresses differ.
     */
    @Override
    public int compareTo(BleDevice another) {
        if (this.rssi > another.rssi) {
            return -1;
        } else if (this.rssi == another.rssi) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the read order in BleDevice(Parcel).
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceName);
        parcel.writeString(deviceAddress);
        parcel.writeString(deviceProduct);
        parcel.writeString(deviceVersion);
        parcel.writeInt(power);
        parcel.writeInt(rssi);
        parcel.writeParcelable(bluetoothDevice, i);
        parcel.writeByte((byte) (isBind ? 1 : 0));
    }

    public static long getSerialVersionUid() {
        return serialVersionUID;
    }

    private static final long serialVersionUID = -5217710157640312976L;

    /**
     * Shallow copy: the returned instance shares the same bluetoothDevice reference.
     */
    public BleDevice copy() {
        BleDevice bleDevice = new BleDevice();
        bleDevice.deviceName = this.deviceName;
        bleDevice.deviceAddress = this.deviceAddress;
        bleDevice.isBind = this.isBind;
        bleDevice.deviceProduct = this.deviceProduct;
        bleDevice.deviceVersion = this.deviceVersion;
        bleDevice.rssi = this.rssi;
        bleDevice.power = this.power;
        bleDevice.bluetoothDevice = this.bluetoothDevice;
        return bleDevice;
    }
}
