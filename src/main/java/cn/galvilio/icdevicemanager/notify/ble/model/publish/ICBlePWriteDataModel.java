/*
 * Describes one characteristic write: the bytes, the target service and characteristic, the write
 * mode, and a time field defaulting to 100.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

public class ICBlePWriteDataModel extends ICBlePBaseModel {

    public enum ICBlePWriteDataType {
        ICBlePWriteDataTypeWriteWithResponse,    // 带返回写
        ICBlePWriteDataTypeWriteWithoutResponse  // 不带返回写
    }

    public ICBlePWriteDataType type;
    public byte[] data;
    public String service;
    public String characteristic;
    public int time = 100;

}
