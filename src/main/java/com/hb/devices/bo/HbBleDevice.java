/*
 * A found or bound Bluetooth device that data-binding views can observe: name, type, address, id,
 * version, signal strength and pairing mode. The setters for address, id, name, icon, DFU mode and
 * rssi notify bound views with fixed property ids; setDeviceType and setModeEnum do not. Signal
 * strength maps to a three-step PriorityLevel and from there to a signal icon. The natural
 * ordering puts the strongest signal first.
 */
package com.hb.devices.bo;

import androidx.databinding.BaseObservable;

import com.hb.devices.R;

import app.device.enums.PairingMode;
import app.device.enums.PriorityLevel;
import app.bluetooth.prompt.StringUtils;

import java.io.Serializable;

public class HbBleDevice extends BaseObservable implements Serializable, Comparable<HbBleDevice> {

    public String deviceName = "";
    public boolean isNameAbnormal;
    public String deviceType = "";
    public String deviceAddress = "";
    public String deviceId = "";
    public String version = "";
    //是否处于dfu升级模式
    public boolean isInDfuMode;
    //icon
    public int iconId;
    //信号强度
    public int rssi = -100;
    //rssi 信号强度对应的图片
    public int rSSILevelBgId;
    public String code = "";

    public int connStatus = 7002;

    public PairingMode modeEnum = PairingMode.HAND_MODE;
    public int energe;

    public Object extra;

    public String getDeviceAddress() {
        // Upper-cases the address only when StringUtils.isNotEmpty accepts it; otherwise it
        // returns the stored value as it is.
        return StringUtils.isNotEmpty(deviceAddress) ? deviceAddress.toUpperCase() : deviceAddress;
    }

    public String getDeviceAddressToStr() {
        // The "MAC " prefix is added even when the address is empty.
        String result = "MAC ";
        result += StringUtils.isNotEmpty(deviceAddress) ? deviceAddress.toUpperCase() : deviceAddress;
        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    // Parses the id as a number; if that fails, keeps only its digit characters
    public int getDeviceIdForInt()
    {
        String deviceIdStr = deviceId;
        int devId = 0;

        if(!StringUtils.isEmpty(deviceIdStr))
        {
            try
            {
                // A plain decimal id such as "123" parses here directly, and "-5" gives -5.
                devId = Integer.parseInt(deviceIdStr, 10);
            }
            catch (Exception ex)
            {
                // Fallback: keeps leading digits until the first character that fails to parse.
                // For example, "12a34" appends '1' and '2', fails on 'a', breaks, and gives 12. An
                // all-digit id too large for int also lands here and goes whole to
                // StringUtils.toInt.
                StringBuilder strBuilder = new StringBuilder("");
                for (int i = 0; i < deviceIdStr.length(); i++)
                {
                    try
                    {
                        int tempCode = Integer.parseInt(""+deviceIdStr.charAt(i));
                        if(tempCode >= 0 && tempCode <=9)
                        {
                            strBuilder.append(deviceIdStr.charAt(i));
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // Stopping here drops every character after the first non-digit, digits
                        // included.
                        break;
                    }
                }
                return StringUtils.toInt(strBuilder.toString());
            }
        }
        // Gives 0 when StringUtils.isEmpty reports the id as empty, otherwise the directly parsed
        // value.
        return devId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNameAndMac() {
        // Joins the name and StringUtils.lastChars(deviceAddress, 4) with a space; unlike
        // getDeviceAddress, the address is not upper-cased here.
        return deviceName + " " + StringUtils.lastChars(deviceAddress, 4);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getIconId() {
        return iconId;
    }

    public PairingMode getModeEnum() {
        return modeEnum;
    }

    public PriorityLevel getRSSILevel() {
        PriorityLevel level;
        // Thresholds: rssi of -50 or above is HIGH, -80 to -51 is MIDDLE, below -80 is LOW; for
        // example -65 gives MIDDLE, and the default -100 gives LOW.
        if (rssi >= -50) {
            level = PriorityLevel.HIGH;
        } else if (rssi >= -80) {
            level = PriorityLevel.MIDDLE;
        } else {
            level = PriorityLevel.LOW;
        }
        return level;
    }

    public int getRSSILevelBgId() {
        // Worked out from the live rssi on each call, so the rSSILevelBgId field is never read
        // here.
        PriorityLevel level = getRSSILevel();

        if (level == PriorityLevel.HIGH) {
            return R.drawable.ic__signal_03;
        } else if (level == PriorityLevel.MIDDLE) {
            return R.drawable.ic__signal_02;
        } else {
            return R.drawable.ic__signal_01;
        }
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isInDfuMode() {
        return isInDfuMode;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        // Bound views use these fixed integers to pick what to refresh, so each must stay in step
        // with the binding's id for that property.
        notifyPropertyChanged(11);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        notifyPropertyChanged(14);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(15);
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
        notifyPropertyChanged(24);
    }

    public void setInDfuMode(boolean inDfuMode) {
        isInDfuMode = inDfuMode;
        notifyPropertyChanged(25);
    }

    public void setModeEnum(PairingMode le) {
        this.modeEnum = le;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
        notifyPropertyChanged(37);
    }


    @Override
    public String toString() {
        // Builds JSON-like text by hand: string fields are quoted, and extra is written through
        // its own toString, or as null.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"deviceName\":\"").append(deviceName).append('"');
        sb.append(",\"isNameAbnormal\":").append(isNameAbnormal);
        sb.append(",\"deviceType\":\"").append(deviceType).append('"');
        sb.append(",\"deviceAddress\":\"").append(deviceAddress).append('"');
        sb.append(",\"deviceId\":\"").append(deviceId).append('"');
        sb.append(",\"isInDfuMode\":").append(isInDfuMode);
        sb.append(",\"version\":\"").append(version).append('"');
        sb.append(",\"iconId\":").append(iconId);
        sb.append(",\"rssi\":").append(rssi);
        sb.append(",\"extra\":").append(extra);
        sb.append(",\"code\":\"").append(code).append('"');
        sb.append(",\"modeEnum\":").append(modeEnum);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int compareTo(HbBleDevice o) {
        // Sorts by descending rssi: for this = -40 and o = -70, the result is -70 - (-40) = -30,
        // so the stronger -40 device comes first.
        return o.rssi - rssi;
    }
}
