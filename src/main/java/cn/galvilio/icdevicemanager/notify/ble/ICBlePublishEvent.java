/*
 * Carries one Bluetooth LE request to be published: an operation type, a device identifier and a
 * payload. The two create factories differ only in where the payload goes. An argument whose
 * static type is ICBlePBaseModel selects the first overload and fills model. Any other type
 * selects the second and fills obj. The unused payload field stays null, so a receiver must read
 * the field that matches the factory used.
 */
package cn.galvilio.icdevicemanager.notify.ble;

import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePBaseModel;

public class ICBlePublishEvent extends ICBaseEvent {
    public enum ICBlePublishEventType {
        ICBlePublishEventTypeStartScan,     // 开始扫描
        ICBlePublishEventTypeStopScan,      // 停止扫描
        ICBlePublishEventTypeSearch,
        ICBlePublishEventTypeStopSearch,
        ICBlePublishEventTypeConnect,           // 连接
        ICBlePublishEventTypeDisconnect,        // 断开
        ICBlePublishEventTypeDiscoverService,           // 查找service
        ICBlePublishEventTypeDiscoverCharacteristic,    // 查找characteristic
        ICBlePublishEventTypeReadValue,     // 读取characteristic value
        ICBlePublishEventTypeWriteValue,    // 写characteristic value
        ICBlePublishEventTypeSetNotify,     // 打开/关闭notify
        ICBlePublishEventTypeReadRSSI,      // 读取rssi
        ICBlePublishEventTypePostAdv,       // 广播数据
        /**
         * Its ordinal, 13, equals the number of constants listed before it.
         */
        ICBlePublishEventTypeCount          // 数量
    }

    // MARK: - Object Life Cycle
    public static ICBlePublishEvent create(ICBlePublishEventType type, String identifier, ICBlePBaseModel model) {
        ICBlePublishEvent e = new ICBlePublishEvent();

        e.type = type;
        e.identifier = identifier;
        e.model = model;

        return e;
    }

    public static ICBlePublishEvent create(ICBlePublishEventType type, String identifier, Object obj) {
        ICBlePublishEvent e = new ICBlePublishEvent();

        e.type = type;
        e.identifier = identifier;
        e.obj = obj;

        return e;
    }

    // MARK: - Public Property
    public ICBlePublishEventType type;
    public ICBlePBaseModel model;
    /**
     * Set only by the Object overload of create; the model overload leaves it null.
     */
    public Object obj;
    public String identifier;

}
