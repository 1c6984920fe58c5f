/*
 * Turns one BLE scan result into a device record: the device, its name, address and signal
 * strength, plus fields decoded from the advertisement's service data for the project's service
 * UUID. The type comes from bytes 6 and 7, the version from bytes 8 to 10, the flags from byte 11
 * and the headset MAC from bytes 14 to 19. Each step is guarded, so a short record leaves the
 * later fields at their defaults.
 */
package com.zaldevel.ble.bean;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zaldevel.ble.BleUuids;
import android.bluetooth.le.ScanResult;
import com.zaldevel.ble.utils.BleUtils;

import java.io.Serializable;
import java.util.Locale;

public class ScanDeviceBean implements Serializable {
    public BluetoothDevice device;
    public int rssi;
    public String name;
    public String address;
    public boolean isBind = false;//本条serviceData中是否是蓝牙以绑定状态
    public boolean isUserMode = false;//当前绑定手机是否是该用户
    public boolean hasBindingFunction = false;//该设备是否支持绑定功能
    public boolean isSupportHeadset = false;
    public boolean isHeadsetBond = false;
    public boolean isHeadsetBroadcast = false;
    public boolean isDfu = false;
    public String headsetMac;
    public String serviceDataString;
    public String deviceType;
    //设备版本号，int类型，使用时注意
    @SuppressWarnings("all")
    public int deviceVersion = 0;
    //设备版本号，格式形如v3.1.10
    public String deviceVersionName = "";

    /**
     * device.getName() needs the Bluetooth connect permission on newer Android versions; the
     * annotation only silences the lint check.
     */
    @SuppressLint("MissingPermission")
    public ScanDeviceBean(@NonNull ScanResult scanResult) {
        device = scanResult.getDevice();
        name = device.getName();
        address = device.getAddress();
        rssi = scanResult.getRssi();

        try {
            if (scanResult.getScanRecord() != null && scanResult.getScanRecord().getServiceData() != null) {
                final ParcelUuid newServiceUuid = new ParcelUuid(BleUuids.SERVICE_DATA_UUID);

                byte[] serviceData = scanResult.getScanRecord().getServiceData().get(newServiceUuid);

                // Without service data for that UUID, the bean keeps only device, name, address
                // and rssi.
                if (serviceData == null) {
                    return;
                }

                try {
                    // Little-endian 16-bit value stored as decimal text. For example, byte 6 =
                    // 0x34 and byte 7 = 0x12 give 0x1234, stored as "4660". A record shorter than
                    // 8 bytes throws here, and deviceType stays null.
                    deviceType = "" + ((serviceData[7] & 0xFF) << 8 | (serviceData[6] & 0xFF));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A record of exactly 8 bytes with this type sets isDfu and stops, since it has no
                // version or flag bytes to read.
                if (TextUtils.equals(deviceType, "50000") && serviceData.length == 8) {
                    isDfu = true;
                    return;
                }

                try {
                    // Big-endian 24-bit value. For example, bytes 3, 1 and 10 give 3<<16 | 1<<8 |
                    // 10 = 196874. On a short record the field stays 0.
                    this.deviceVersion = (serviceData[8] & 0xFF) << 16
                            | (serviceData[9] & 0xFF) << 8
                            | serviceData[10] & 0xFF;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The same three bytes as dotted text, so 3, 1 and 10 give "v3.1.10"; on a
                    // short record the field stays empty.
                    this.deviceVersionName = "v"
                            + (serviceData[8] & 0xFF) + "."
                            + (serviceData[9] & 0xFF) + "."
                            + (serviceData[10] & 0xFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                StringBuilder stringBuilder = new StringBuilder(serviceData.length);
                for (byte byteChar : serviceData) {
                    // Each byte becomes two uppercase hex digits and a space, so 0x0A 0xFF gives
                    // "0A FF "; the later split drops the trailing empty token.
                    stringBuilder.append(String.format(Locale.ENGLISH, "%02X ", byteChar));
                }
                serviceDataString = stringBuilder.toString();
                if (serviceDataString != null) {
                    byte[] serviceDatas = BleUtils.hexString2bytes(serviceDataString);
                    if (serviceDatas.length > 11) {
                        // Byte 11 is expanded into an int array whose entries 0 to 6 are read as
                        // flags. isUserMode is set when entry 1 is 0, while each other flag is set
                        // when its entry is 1.
                        int[] result = BleUtils.BinstrToIntArray(serviceDatas[11]);

                        this.isBind = result[0] == 1;
                        this.isUserMode = result[1] == 0;
                        this.hasBindingFunction = result[2] == 1;
                        this.isSupportHeadset = result[3] == 1;
                        this.isHeadsetBond = result[4] == 1;
                        this.isHeadsetBroadcast = result[5] == 1;
                        this.isDfu = result[6] == 1;
                    }


                    String[] splitService = serviceDataString.split(" ");
                    // Needs at least 20 tokens, that is 20 bytes. Tokens 14 to 19 are joined with
                    // colons, for example "AA:BB:CC:DD:EE:FF", and headsetMac stays null for
                    // shorter records.
                    if (splitService.length >= 20) {
                        StringBuilder headsetMacBuffer = new StringBuilder("");
                        for (int i = 14; i < 20; i++) {
                            headsetMacBuffer.append(splitService[i]);
                            if (i != 19) {
                                headsetMacBuffer.append(":");
                            }
                        }
                        //获取耳机Mac地址
                        headsetMac = headsetMacBuffer.toString().toUpperCase(Locale.ENGLISH);
                    }
                }
            }
        } catch (Exception e) {
            // Failures during decoding are printed rather than thrown, and fields set before the
            // failure keep their values.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ScanDeviceBean{" +
                "device=" + device +
                ", rssi=" + rssi +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", isBind=" + isBind +
                ", isUserMode=" + isUserMode +
                ", hasBindingFunction=" + hasBindingFunction +
                ", isSupportHeadset=" + isSupportHeadset +
                ", isHeadsetBond=" + isHeadsetBond +
                ", isHeadsetBroadcast=" + isHeadsetBroadcast +
                ", isDfu=" + isDfu +
                ", headsetMac='" + headsetMac + '\'' +
                ", serviceDataString='" + serviceDataString + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceVersion=" + deviceVersion +
                ", deviceVersionName='" + deviceVersionName + '\'' +
                '}';
    }
}
