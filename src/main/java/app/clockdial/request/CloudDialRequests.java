package app.clockdial.request;

import com.brirenia.common.net.request.RequestCloudDialBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;

import app.common.util.LogUtils;

/**
 * What the cloud dial requests send about the bound device.
 */
public class CloudDialRequests {

    /** The bound device's id, firmware version, type and address. */
    public static RequestCloudDialBean createRequestBean() {
        RequestCloudDialBean bean = new RequestCloudDialBean();
        HbBleDevice device = DeviceCache.getBindDevice();
        bean.fwId = device != null ? device.getDeviceIdForInt() : 0;
        bean.fwVer = DeviceCache.getBindDeviceVersion();
        bean.deviceType = DeviceCache.getBindDeviceType();
        bean.d_mac = DeviceCache.getBindMac();
        return bean;
    }

    public static void logData(String message, Object data, boolean pushForce) {
        LogUtils.logData(message, data, pushForce);
    }
}
