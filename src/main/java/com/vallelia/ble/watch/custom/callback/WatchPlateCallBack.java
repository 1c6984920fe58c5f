package com.vallelia.ble.watch.custom.callback;

import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo;

/** Callbacks the band SDK (BLEManager) reports to. */
public class WatchPlateCallBack {
    public interface IAutoSetPlateCallBack {
        void onFailed();

        void onProgress(int progress);

        void onStart();

        void onSuccess();
    }

    public interface IOperateCallBack {
        void onDeletePlate(boolean result);

        void onGetCurrentPlate(String plateResult);

        void onGetPlateFileInfo(WatchPlateFileInfo fileInfo);

        void onGetScreenInfo(WatchPlateScreenInfo screenInfo);

        void onSetPlate(boolean result);
    }
}
