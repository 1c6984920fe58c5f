package app.device.api2;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.common.bean.UnitBean;

import app.callback.PairListener;

/**
 * Handles device data retrieval and unit settings.
 */
public interface DeviceOperator {
    /**
     * Declarations only; behaviour, threading and null handling are left to implementations.
     */
    DeviceBaseInfo getDeviceInfo();
    void saveUnit(UnitBean unitBean, PairListener callback);
    void reset();
    void release();
}
