package cn.galvilio.icdevicemanager.notify.ble.model.publish;

/**
 * Base of the models carried by BLE publish events (requests to the Bluetooth layer).
 */
public class ICBlePBaseModel {
}
