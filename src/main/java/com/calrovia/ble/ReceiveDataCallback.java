package com.calrovia.ble;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.PacketProfile;

/**
 * What the data receive service delivers: the link state of each measure device and its
 * measurements, parsed by the SDK.
 */
public abstract class ReceiveDataCallback {

    public void onDeviceConnectStateChange(DeviceConnectState state, String broadcastId) {
    }

    public void onReceiveWeightDataA3(WeightData_A3 data) {
    }

    public void onReceiveWeightData_A2(WeightData_A2 data) {
    }

    public void onReceiveUserInfo(WeightUserInfo userInfo) {
    }

    public void onReceiveDeviceInfo(LsDeviceInfo device) {
    }

    /** Any other parsed measurement, with the profile it came under. */
    public void onReceiveData(LsDeviceInfo device, PacketProfile profile, Object data) {
    }
}
