package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;

/** Callbacks the band SDK (BLEManager) reports to. */
public class DeviceExchangeDataCallBack {
    public interface ICallBack {
        void onExchangeDataStart(DeviceExchangeDataStartPara para);

        void onExchangeDateIng(DeviceExchangeDataIngPara para);

        void onExchangeDatePause(DeviceExchangeDataPausePara para);

        void onExchangeDateResume(DeviceExchangeDataResumePara para);

        void onExchangeDateStop(DeviceExchangeDataStopPara para);
    }
}
