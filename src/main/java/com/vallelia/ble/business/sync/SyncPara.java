package com.vallelia.ble.business.sync;

import com.vallelia.ble.business.sync.ISyncDataListener;
import com.vallelia.ble.business.sync.ISyncProgressListener;

/** Band SDK data: sync para. */
public class SyncPara {
    public ISyncDataListener iSyncDataListener;
    public ISyncProgressListener iSyncProgressListener;
    public boolean isNeedSyncConfigData;
    public long timeoutMillisecond;
}
