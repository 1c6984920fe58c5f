package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;

/** Callbacks the band SDK (BLEManager) reports to. */
public class AppExchangeDataCallBack {
    public interface ICallBack {
        void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara para);

        void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara para);

        void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara para);

        void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData para);

        void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData para);

        void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData para);

        void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData para);

        void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData para);
    }
}
