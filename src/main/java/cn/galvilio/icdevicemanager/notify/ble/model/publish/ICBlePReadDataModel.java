package cn.galvilio.icdevicemanager.notify.ble.model.publish;

/**
 * Read request for one characteristic.
 */
public class ICBlePReadDataModel extends ICBlePBaseModel {
    public String service;
    public String characteristic;
}
