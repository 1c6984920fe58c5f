package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.DeviceChangedPara;

/** Callbacks the band SDK (BLEManager) reports to. */
public class DeviceParaChangedCallBack {
    public interface ICallBack {
        void onChanged(DeviceChangedPara para);
    }
}
