package com.vallelia.ble.watch.custom;

import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

/** Band SDK data: watch plate set config. */
public class WatchPlateSetConfig {
    public String filePath;
    public boolean isOnlyTranslateWatchFile;
    public WatchPlateCallBack.IAutoSetPlateCallBack stateListener;
    public String uniqueID;
}
