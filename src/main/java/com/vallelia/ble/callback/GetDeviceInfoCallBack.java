package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import app.ble.model.BatteryInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfoV3;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.FlashBinInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;

/** Callbacks the band SDK (BLEManager) reports to. */
public class GetDeviceInfoCallBack {
    public interface ICallBack {
        void onGetActivityCount(ActivityDataCount activityDataCount);

        void onGetBasicInfo(BasicInfo basicInfo);

        void onGetBatteryInfo(BatteryInfo batteryInfo);

        void onGetCanDownloadLangInfo(CanDownLangInfo canDownLangInfo);

        void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 canDownLangInfoV3);

        void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo);

        void onGetFlashBinInfo(FlashBinInfo flashBinInfo);

        void onGetFunctionTable(SupportFunctionInfo functionTable);

        void onGetHIDInfo(HIDInfo hidInfo);

        void onGetLiveData(LiveData liveData);

        void onGetMacAddress(String string);

        void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo);

        void onGetSNInfo(SNInfo snInfo);

        void onGetTime(SystemTime systemTime);
    }
}
