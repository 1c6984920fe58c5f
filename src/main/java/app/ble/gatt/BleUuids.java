package app.ble.gatt;

import java.util.UUID;

/**
 * The three service UUIDs differ only in their first group. CLIENT_CONFIG_UUID is the standard
 * 0x2902 descriptor used to enable notifications.
 */
public class BleUuids {
    // Service UUID
    public static final UUID SERVICE_UUID = UUID.fromString("de5bf728-d711-4e47-af26-65e3012a5dc7");

    // Characteristic UUIDs within the service
    public static final UUID WRITE_CHAR_UUID  = UUID.fromString("de5bf729-d711-4e47-af26-65e3012a5dc7");
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("de5bf72a-d711-4e47-af26-65e3012a5dc7");

    // Client Characteristic Configuration Descriptor (for enabling notifications)
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
