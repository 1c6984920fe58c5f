/*
 * Carries one Bluetooth LE result reported back: an event type, the device identifier, an optional
 * ICBleUBaseModel payload and an optional exception. create copies the four arguments into public
 * fields with no checks, so any of them may be null.
 */
package cn.galvilio.icdevicemanager.notify.ble.model;

import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

public class ICBleUploadEvent extends ICBaseEvent {

    public enum ICBleUploadEventType {
        ICBleUploadEventTypeStateChanged,    // ble状态改变
        ICBleUploadEventTypeScanDevice,      // 扫到蓝牙设备
        ICBleUploadEventTypeSearch,
        ICBleUploadEventTypeConnectChanged,  // 连接改变
        ICBleUploadEventTypeDiscoverService, // 扫描到service
        ICBleUploadEventTypeDiscoverCharacteristic,  // 扫描到characteristic,
        ICBleUploadEventTypeSetNotify,               // characteristic notify
        ICBleUploadEventTypeReadData,        // 读到的数据
        ICBleUploadEventTypeWriteData,       // 写数据回调
        ICBleUploadEventTypeReadRSSI         // 读取的rssi
    }

    // MARK: - Object Life Cycle
    public static ICBleUploadEvent create(ICBleUploadEventType type, String identifier, ICBleUBaseModel model, Exception error) {
        ICBleUploadEvent e = new ICBleUploadEvent();

        e.error = error;
        e.type = type;
        e.model = model;
        e.identifier = identifier;

        return e;
    }

    // MARK: - Public Property
    public ICBleUploadEventType type;
    public ICBleUBaseModel model;
    public String identifier;
    /**
     * Holds exactly the exception passed to create; nothing in this class sets or clears it
     * otherwise.
     */
    public Exception error;
}
