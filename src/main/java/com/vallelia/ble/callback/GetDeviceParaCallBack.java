package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.DeviceUpgradeState;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SupportSportInfoV3;
import com.vallelia.ble.protocol.model.UpHandGesture;
import java.util.List;

/** Callbacks the band SDK (BLEManager) reports to. */
public class GetDeviceParaCallBack {
    public interface ICallBack {
        void onGetAlarmV3(List<AlarmV3> alarmList);

        void onGetDeviceUpgradeState(DeviceUpgradeState state);

        void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara);

        void onGetScreenBrightness(ScreenBrightness brightness);

        void onGetSupportSportInfoV3(SupportSportInfoV3 info);

        void onGetUpHandGesture(UpHandGesture gesture);
    }
}
