/*
 * Carries a device-side report such as a connection change, sync completion, live or history data,
 * or device info. It is tagged with the device, an identifier, an untyped payload and an optional
 * exception. create copies all five arguments into public fields unchanged, so unset parts are
 * null.
 */
package cn.galvilio.icdevicemanager.notify.worker;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

public class ICWUploadEvent extends ICBaseEvent {
    public enum ICWUploadEventType {
        ICWUploadEventTypeConnected,    // 设备connect事件
        ICWUploadEventTypeDisConnected, // 设备disconnect事件
        ICWUploadEventTypeReConnect,    // 设备reconnect事件
        ICWUploadEventTypeWorkerOver,   // 设备同步完成事件
        ICWUploadEventTypeUploadData,   // 上传称实时数据
        ICWUploadEventTypeDeviceOperate,    //  发送操作命令回调
        ICWUploadEventTypeUploadDataEx,     //  发送上传数据
        ICWUploadEventTypeUploadHistoryData,    // 发送上传历史数据
        ICWUploadEventTypeUploadDeviceInfo, //  发送上传设备信息
    }

    public static ICWUploadEvent create(ICWUploadEventType type, ICDevice device, String identifier, Object model, Exception error) {
        ICWUploadEvent e = new ICWUploadEvent();
        e.type = type;
        e.device = device;
        e.identifier = identifier;
        e.model = model;
        e.error = error;
        return e;
    }

    public ICWUploadEventType type;
    public ICDevice device;
    public String identifier;
    /**
     * Declared as Object; nothing here ties its class to the event type.
     */
    public Object model;
    public Exception error;
}
