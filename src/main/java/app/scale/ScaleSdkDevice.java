/*
 * Adapts the scale SDK (LsBleManager) to the DeviceOperator interface for the single bound scale,
 * whose MAC, name, type, id and firmware come from ScaleDeviceCache. Device info is built
 * synchronously from that cache. Battery voltage is read asynchronously and delivered as a
 * VoltageEvent on the default EventBus rather than returned. Unit changes are sent to the scale
 * and cached locally in the same call.
 */
package app.scale;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.common.bean.UnitBean;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.OnDeviceReadListener;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.ble.bean.constant.UnitType;

import app.device.api2.DeviceOperator;
import app.bluetooth.prompt.CommonUtil;
import app.callback.PairListener;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.scale.event.VoltageEvent;
import app.scale.search.ScaleSdkInitializer;

/**
 * 体重秤SDK相关
 */
public class ScaleSdkDevice implements DeviceOperator {

    /**
     * Lazily created by getInstance; the first creation also runs the SDK initializer through the
     * constructor.
     */
    public static ScaleSdkDevice instance;

    public ScaleSdkDevice() {
        ScaleSdkInitializer.initialize();
    }

    public static ScaleSdkDevice getInstance() {
        if (instance == null) {
            instance = new ScaleSdkDevice();
        }
        return instance;
    }

    @Override
    public void reset() {

    }

    @Override
    public DeviceBaseInfo getDeviceInfo() {
        DeviceBaseInfo baseInfo = new DeviceBaseInfo();
        // Every field is read from the cache, so the result describes the last saved binding,
        // including the empty values left after setUnitCallback clears it.
        baseInfo.d_mac = ScaleDeviceCache.getBindMac();
        baseInfo.d_name = ScaleDeviceCache.getBindName();
        baseInfo.d_type = ScaleDeviceCache.getBindType();
        baseInfo.deviceType = ScaleDeviceCache.getBindType();
        // The icon resource is chosen from the cached bind type, the same value stored in both
        // d_type and deviceType.
        int imageId = CommonUtil.deviceImageResId(baseInfo.deviceType);
        baseInfo.iconId = imageId;
        baseInfo.firmwareVersion = ScaleDeviceCache.getFirmwareVersion();
        baseInfo.deviceId = ScaleDeviceCache.getBindId();
        return baseInfo;
    }

    @Override
    public void release() {
        // Concatenating with an empty string turns a null MAC into the text "null" instead of
        // passing null to the SDK.
        String mac = "" + ScaleDeviceCache.getBindMac();
        LsBleManager.getInstance().readDeviceVoltage(mac, new OnDeviceReadListener() {
            @Override
            public void onDeviceVoltageValue(byte[] bytes, int status, float voltage, int level) {
                Logger.logInfoWithTag("【Scale】", new StringBuilder("ScaleType1ConnBind 电量---> ")
                    .append(mac).append(":::").append(status).append(":::").append(voltage).append(":::").append(level).toString(), true);
                // Only a status of 0 posts the level; other statuses are only logged, so
                // subscribers hear nothing on a failed read.
                if (status == 0) {
                    VoltageEvent event = new VoltageEvent();
                    event.voltageLevel = level;
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                }
            }
        });
    }

    public DeviceBaseInfo getDeviceInfoWithVoltage(boolean isConnected) {
        DeviceBaseInfo baseInfo = new DeviceBaseInfo();
        baseInfo.d_mac = ScaleDeviceCache.getBindMac();
        baseInfo.d_name = ScaleDeviceCache.getBindName();
        baseInfo.d_type = ScaleDeviceCache.getBindType();
        baseInfo.deviceType = ScaleDeviceCache.getBindType();
        int imageId = CommonUtil.deviceImageResId(baseInfo.deviceType);
        baseInfo.iconId = imageId;
        baseInfo.firmwareVersion = ScaleDeviceCache.getFirmwareVersion();
        baseInfo.deviceId = ScaleDeviceCache.getBindId();

        // The returned info never carries the voltage; when connected, a read is started and its
        // level arrives only through a later VoltageEvent.
        if (isConnected) {
            LsBleManager.getInstance().readDeviceVoltage(baseInfo.d_mac, new OnDeviceReadListener() {
                @Override
                public void onDeviceVoltageValue(byte[] bytes, int status, float voltage, int level) {
                    Logger.logInfoWithTag("【Scale】", new StringBuilder("电量---> ")
                        .append(baseInfo.d_mac).append(":::").append(status).append(":::").append(voltage).append(":::").append(level).toString(), true);
                    if (status == 0) {
                        VoltageEvent event = new VoltageEvent();
                        event.voltageLevel = level;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                }
            });
        }
        return baseInfo;
    }

    @Override
    public void saveUnit(UnitBean bean, final PairListener listener) {
        try {
            // Weight unit 0 selects kilograms and any other value pounds; for example, a bean with
            // weight 1 sends UNIT_LB.
            LsBleManager.getInstance().setUnit(ScaleDeviceCache.getBindMac(),
                bean.weight == 0 ? UnitType.UNIT_KG : UnitType.UNIT_LB,
                new OnSettingListener() {
                    @Override
                    public void onConfigInfo(Object o) {
                        super.onConfigInfo(o);
                    }

                    @Override
                    public void onFailure(int i) {
                        super.onFailure(i);
                        Logger.logInfoWithTag("【Scale】 updateWeightScaleSetting", "onFailure----------:" + i, true);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Logger.logInfoWithTag("【Scale】 updateWeightScaleSetting", "onSuccess----------:" + s, true);
                    }
                });
            // The unit is cached and the listener gets code 1 right after the request is issued,
            // without waiting for onSuccess or onFailure, which only log.
            ScaleDeviceCache.saveUnit(bean);
            if (listener != null) listener.accept(1, "");

        } catch (Exception e) {
            // If setUnit throws, the cache is not updated and the listener is never called.
            e.printStackTrace();
        }
    }
}
