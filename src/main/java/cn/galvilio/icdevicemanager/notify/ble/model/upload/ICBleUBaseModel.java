/*
 * Base type for upload payloads, defining the characteristic property flags.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

public class ICBleUBaseModel {

    public enum ICBleCharacteristicProperty {
        /**
         * UnSupport is 0 and the rest are distinct powers of two, so they combine by OR, e.g.
         * Read|Write is 1|4 = 5.
         */
        ICBleCharacteristicPropertyUnSupport(0),
        ICBleCharacteristicPropertyRead(1),
        ICBleCharacteristicPropertyWriteWithoutResponse(2),
        ICBleCharacteristicPropertyWrite(4),
        ICBleCharacteristicPropertyNotify(8);

        public final int value;

        ICBleCharacteristicProperty(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

}
