/*
 * Carries a request to add or delete devices, regular or OTA, for the worker package. It holds the
 * event type, the target ICDevice and an optional ICWPBaseModel payload. create copies the three
 * arguments into public fields with no checks, so any may be null.
 */
package cn.galvilio.icdevicemanager.notify.worker;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.worker.model.publish.ICWPBaseModel;

public class ICWPublishEvent extends ICBaseEvent {
    public enum ICWPublishEventType {
        ICWPublishEventTypeAddDevices,       // 添加设备回调事件
        ICWPublishEventTypeDeleteDevices,    // 删除设备回调事件
        ICWPublishEventTypeAddOTADevices,    // 添加OTA设备回调事件
        ICWPublishEventTypeDeleteOTADevices, // 删除OTA设备回调事件
    }

    // MARK: - Object Life Cycle
    public static ICWPublishEvent create(ICWPublishEventType type, ICDevice device, ICWPBaseModel model) {
        ICWPublishEvent e = new ICWPublishEvent();
        e.type = type;
        e.device = device;
        e.model = model;
        return e;
    }

    // MARK: - Public Property
    public ICWPublishEventType type;
    public ICDevice device;
    public ICWPBaseModel model;
}
