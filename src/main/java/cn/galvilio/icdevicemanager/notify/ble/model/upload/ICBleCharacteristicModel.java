package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/**
 * One characteristic: its UUID and its properties as ICBleCharacteristicProperty bit flags.
 */
public class ICBleCharacteristicModel extends ICBleUBaseModel {
    public String uuid;
    public int property;

    @Override
    public String toString() {
        return "ICBleCharacteristicModel{uuid=" + uuid + ", property=" + property + "}";
    }
}
