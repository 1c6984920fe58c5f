/*
 * Pairs a device address with a bracelet service instance, both held in final public fields set
 * once by the constructor.
 */
package app.alarm.sync;

import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import health.callback.CacheTag;

public final class DeviceServiceBinding implements CacheTag {
    public final String deviceAddress;
    public final ZhBraceletService service;

    public DeviceServiceBinding(String address, ZhBraceletService service) {
        this.deviceAddress = address;
        this.service = service;
    }
}
