/*
 * Stores iDoo device data as JSON strings in the key-value store from DeviceCache. It keeps the
 * bound device's function table under a per-device key and the sync snapshot under the common
 * prefix. Reads parse the JSON back. getDeviceBaseInfo builds device details from the cached bind
 * values, but while connected it returns the live info from DeviceSettingsManager instead.
 */
package com.selrovik.idoo.cache;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.FunctionTableBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.selrovik.idoo.bean.InsertSyncBean;

import app.util.AppUtils;
import app.device.bridge.DeviceSettingsManager;
import app.device.bridge.DeviceManager;
import app.bluetooth.prompt.CommonUtil;

public class IDooCache extends DeviceCache {

    public static final String IDOO_SYNC_DEVICE_DATA_CACHE = "iDoo_sync_device_data_cache";//同步设备数据的缓存
    public final static String BIND_DEVICE_FUNCTION_TABLE = "bind_device_function_table";//绑定设备的服务表

    /**
     * This form keys by the current device and the iMac form keys by the given address, so the two
     * can write different slots.
     */
    public static void saveBindFunctionTable(FunctionTableBean bean) {
        getMkvCom().putString(getCommStrByDevice() + BIND_DEVICE_FUNCTION_TABLE, objectToJsonString(bean));
    }

    public static void saveBindFunctionTable(String iMac, FunctionTableBean bean) {
        getMkvCom().putString(getCommStrByDevice(iMac) + BIND_DEVICE_FUNCTION_TABLE, objectToJsonString(bean));
    }

    /**
     * Never returns null: when parsing gives null, a default FunctionTableBean is used, and the
     * result is always logged.
     */
    public static FunctionTableBean getBindFunctionTable() {
        String json = getMkvCom().getString(getCommStrByDevice() + BIND_DEVICE_FUNCTION_TABLE, "");
        FunctionTableBean bean = AppUtils.parseJson(json, FunctionTableBean.class);
        if (bean == null) {
            bean = new FunctionTableBean();
        }
        DeviceManager.logObject("当前设备的功能为---> ", bean);
        return bean;
    }

    /**
     * Returns whatever parseJson gives, so callers must handle null, as after clear saved null.
     */
    public static InsertSyncBean getSyncDeviceCache() {
        String json = getMkvCom().getString(getCommStr() + IDOO_SYNC_DEVICE_DATA_CACHE, "");
        return AppUtils.parseJson(json, InsertSyncBean.class);
    }

    public static void saveSyncDeviceCache(InsertSyncBean insertSyncBean) {
        getMkvCom().putString(getCommStr() + IDOO_SYNC_DEVICE_DATA_CACHE, objectToJsonString(insertSyncBean));
    }

    public static DeviceBaseInfo getDeviceBaseInfo() {
        DeviceBaseInfo baseInfo = new DeviceBaseInfo();
        baseInfo.d_mac = getBindMac();
        baseInfo.deviceId = getBindDeviceId();
        baseInfo.d_name = getBindName();
        baseInfo.d_type = getBindDeviceType();
        baseInfo.firmwareVersion = "" + getBindDeviceVersion();
        // The assignment inside the call also sets deviceType to the bind type before the image id
        // is looked up.
        baseInfo.iconId = CommonUtil.deviceImageResId(baseInfo.deviceType = getBindDeviceType());
        // When connected, the whole object is replaced, so the cached values filled in above are
        // dropped.
        if (ConnectCache.isConnected()) {
            baseInfo = DeviceSettingsManager.getInstance().getDeviceBaseInfo();//实时获取手环数据设置
        }
        return baseInfo;
    }

}
