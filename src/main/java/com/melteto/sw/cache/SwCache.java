/*
 * Stores one SwInsertBean as JSON under the shared getCommStr() prefix plus a fixed key;
 * SwInsertBean calls saveSyncDeviceCache after every change.
 */
package com.melteto.sw.cache;

import com.hb.devices.cache.DeviceCache;
import com.melteto.sw.bean.SwInsertBean;

import app.util.AppUtils;

public class SwCache extends DeviceCache {

    public static final String SW_SYNC_DEVICE_DATA_CACHE = "sw_sync_device_data_cache";

    public static SwInsertBean getSyncDeviceCache() {
        // With no stored entry, an empty string is passed to AppUtils.parseJson.
        String s = getMkvCom().getString(getCommStr() + SW_SYNC_DEVICE_DATA_CACHE, "");
        return AppUtils.parseJson(s, SwInsertBean.class);
    }

    public static void saveSyncDeviceCache(SwInsertBean bean) {
        getMkvCom().putString(getCommStr() + SW_SYNC_DEVICE_DATA_CACHE, objectToJsonString(bean));
    }
}
