/*
 * Stores one Iw2InsertBean as JSON under the shared getCommStr() prefix plus a fixed key, and
 * reads it back by parsing that string.
 */
package com.melteto.iw2.cache;

import com.hb.devices.cache.DeviceCache;
import com.melteto.iw2.bean.Iw2InsertBean;

import app.util.AppUtils;

public class IW2Cache extends DeviceCache {

    public static final String IW2_SYNC_DEVICE_DATA_CACHE = "iw2_sync_device_data_cache";

    public static Iw2InsertBean getSyncDeviceCache() {
        // An absent entry yields an empty string, which goes to AppUtils.parseJson as is.
        String s = getMkvCom().getString(getCommStr() + IW2_SYNC_DEVICE_DATA_CACHE, "");
        return AppUtils.parseJson(s, Iw2InsertBean.class);
    }

    public static void saveSyncDeviceCache(Iw2InsertBean bean) {
        getMkvCom().putString(getCommStr() + IW2_SYNC_DEVICE_DATA_CACHE, objectToJsonString(bean));
    }
}
