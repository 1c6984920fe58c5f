/*
 * Holds the GATT service and characteristic UUIDs the BLE code matches against, plus lookup tables
 * built once when the class initialises. Most constants are 16-bit short ids placed in the
 * Bluetooth base UUID ending -0000-1000-8000-00805f9b34fb; the DFU group and most of the AT group
 * are full 128-bit values. The tables are a read-only map from five-character model codes to
 * display names, a read-only list of upper-case short ids for the device-information
 * characteristics, and a mutable map from lower-case service UUID strings to device types. Static
 * initialisers run in textual order, so every table is filled before outside code can read any
 * field.
 */
package com.calrovia.plugin.ble.device.proto;

import com.calrovia.plugin.ble.data.LSDeviceType;
import com.calrovia.plugin.ble.link.base.BaseObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/*
 * All GATT UUIDs used by the connected devices are defined here.
 */
public abstract class GattUuids extends BaseObject {
    
    /**
     * The Device Information service. BaseProtocolWorker.parseCharacteristicReadResults compares
     * incoming characteristics against the constants that follow with UUID.equals, which checks
     * all 128 bits, so the base suffix must match as well as the short id.
     */
    public final static UUID DEVICEINFO_SERVICE_UUID =                                  UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_MANUFACTURER_CHARACTERISTIC_UUID =      UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID =             UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID =     UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID =  UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID =  UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_SOFTWARE_REVISION_CHARACTERISTIC_UUID =  UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    /**
     * System ID is listed in READ_DEVICE_INFO_CHARACTERISTIC but has no branch in
     * parseCharacteristicReadResults; PNP ID and 2a2a are in neither.
     */
    public final static UUID DEVICEINFO_SERVICE_SYSTEM_ID_CHARACTERISTIC_UUID =         UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_PNP_ID_CHARACTERISTIC_UUID =            UUID.fromString("00002a50-0000-1000-8000-00805f9b34fb");
    public final static UUID DEVICEINFO_SERVICE_UNKNOWN_CHARACTERISTIC_UUID =           UUID.fromString("00002a2a-0000-1000-8000-00805f9b34fb");
    
    public final static UUID DOWNLOAD_INFORMATION_OR_COMMAND_CHARACTERISTIC_UUID =  UUID.fromString("00008a81-0000-1000-8000-00805f9b34fb");
    public final static UUID UPLOAD_INFORMATION_OR_EVENT_CHARACTERISTIC_UUID =      UUID.fromString("00008a82-0000-1000-8000-00805f9b34fb");
    /**
     * Short id 2902 is the standard client characteristic configuration descriptor, the one
     * written to switch notifications or indications on for a characteristic.
     */
    public static final UUID DESCRIPTOR_UUID =  UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    
    /**
     * UUID.fromString accepts upper-case hex, so these parse and compare equal to their lower-case
     * forms, but toString always yields lower case, which matters for the string-keyed maps below.
     */
    public final static UUID PEDOMETER_SERVICE_UUID_WECHAT =                            UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb");
    public final static UUID PEDOMETER_WECHAT_INDICATE_CHARACTERISTIC_UUID =            UUID.fromString("0000FEC8-0000-1000-8000-00805f9b34fb");
    public final static UUID PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID =               UUID.fromString("0000FEC7-0000-1000-8000-00805f9b34fb");

    /**
     * A5 service with indicate, write and read characteristics at A501, A502 and A504.
     */
    public final static UUID PEDOMETER_SERVICE_UUID_A5 =            UUID.fromString("0000A500-0000-1000-8000-00805f9b34fb");
    public final static UUID PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID =       UUID.fromString("0000A501-0000-1000-8000-00805f9b34fb");
    public final static UUID PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID =          UUID.fromString("0000A502-0000-1000-8000-00805f9b34fb");
    public final static UUID PEDOMETER_A5_READ_CHARACTERISTIC_UUID =            UUID.fromString("0000A504-0000-1000-8000-00805f9b34fb");
    
    /**
     * Service with a text triple (fcc6 write, fcc7 indicate, fcc8 read) and an image triple (fcc9,
     * fcca, fccb) in the same pattern.
     */
    public final static UUID SERVICE_UUID_ANCS = UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_UUID_ANCS_TEXT_WRITE = UUID.fromString("0000fcc6-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_UUID_ANCS_TEXT_INDICATE = UUID.fromString("0000fcc7-0000-1000-8000-00805f9b34fb");
    /**
     * parseCharacteristicReadResults handles a read of this one by printing its bytes as hex to
     * standard error.
     */
    public final static UUID CHARACTERISTIC_UUID_ANCS_TEXT_READ = UUID.fromString("0000fcc8-0000-1000-8000-00805f9b34fb");
    
    public final static UUID CHARACTERISTIC_UUID_ANCS_IMAGE_WRITE = UUID.fromString("0000fcc9-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_UUID_ANCS_IMAGE_INDICATE = UUID.fromString("0000fccA-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_UUID_ANCS_IMAGE_READ = UUID.fromString("0000fccB-0000-1000-8000-00805f9b34fb");
    
    //DFU 
    public static final UUID DEVICE_DFU_SERVICE_UUID = UUID.fromString("00001530-1212-EFDE-1523-785FEABCD123");
    /**
     * These DFU ids are full 128-bit values outside the base UUID and differ only in the first
     * group: 1530 service, 1531 control point, 1532 packet, 1534 version.
     */
    public static final UUID DEVICE_DFU_CONTROL_POINT_UUID = UUID.fromString("00001531-1212-EFDE-1523-785FEABCD123");
    public static final UUID DEVICE_DFU_PACKET_UUID = UUID.fromString("00001532-1212-EFDE-1523-785FEABCD123");
    public static final UUID DEVICE_DFU_VERSION_UUID = UUID.fromString("00001534-1212-EFDE-1523-785FEABCD123");
    
    /**
     * Service A700 with one indicate characteristic and two write characteristics, A702 with
     * response and A703 without.
     */
    public static final UUID APOLLO_DEVICE_DFU_SERVICE_UUID = UUID.fromString("0000A700-0000-1000-8000-00805f9b34fb");
    public static final UUID APOLLO_DEVICE_DFU_INDICATE_UUID = UUID.fromString("0000A701-0000-1000-8000-00805f9b34fb");
    public static final UUID APOLLO_DEVICE_DFU_WRITE_RESPONSE_UUID = UUID.fromString("0000A702-0000-1000-8000-00805f9b34fb");
    public static final UUID APOLLO_DEVICE_DFU_WRITE_WITHOUT_RESPONSE_UUID = UUID.fromString("0000A703-0000-1000-8000-00805f9b34fb");
    
    
    
    
    
    //STANDARD 蓝牙 SIG Heart Rate
    
    //0x180D: Heart Rate
    public static final UUID STANDARD_HEART_RATE_SERVICE_UUID = 
            UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb");
    
    //Heart Rate Meansurement
    public static final UUID STANDARD_HEART_RATE_MEASUREMENT_UUID =
            UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb");
    
    
    
    //AT Service
    public static final UUID OPPO_AT_SERVICE_UUID_16 = UUID.fromString("00001011-0000-1000-8000-00805f9b34fb");
    /**
     * The 128-bit AT service and its two characteristics share the same first three groups;
     * indicate and write differ only in the last group, ending 0012 against 0011.
     */
    public static final UUID OPPO_AT_SERVICE_UUID = UUID.fromString("00002760-08C2-11E1-9073-0E8AC72E1011");
    public static final UUID OPPO_AT_INDICATE_UUID = UUID.fromString("00002760-08C2-11E1-9073-0E8AC72E0012");
    public static final UUID OPPO_AT_WRITE_WITHOUT_RESPONSE_UUID = UUID.fromString("00002760-08C2-11E1-9073-0E8AC72E0011");
    
    //A6 Gatt Service
    public static final UUID SERVICE_UUID_SCALE_A6 = UUID.fromString("0000A602-0000-1000-8000-00805f9b34fb");
    /**
     * A6 service characteristics: notify A621, write ack A622, write A624, battery A640, feature
     * A641; the aliases further down point at the same objects.
     */
    public static final UUID CHARACTERISTIC_UUID_A6_NOTIFY = UUID.fromString("0000A621-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID_A6_WRITE = UUID.fromString("0000A624-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID_A6_WRITE_ACK = UUID.fromString("0000A622-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID_A6_FEATURE = UUID.fromString("0000A641-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID_A6_BATTERY = UUID.fromString("0000A640-0000-1000-8000-00805f9b34fb");

    /**
     * Service with a TX and an RX characteristic; these literals use an upper-case F in the
     * suffix, which UUID.fromString treats the same as lower case.
     */
    public static final UUID SERVICE_UUID_SCALE_WIFI = UUID.fromString("0000AAAA-0000-1000-8000-00805F9B34FB");
    public static final UUID CHARACTERISTIC_UUID_WIFI_TX_UUID = UUID.fromString("0000BBB0-0000-1000-8000-00805F9B34FB");
    public static final UUID CHARACTERISTIC_UUID_WIFI_RX_UUID = UUID.fromString("0000BBB1-0000-1000-8000-00805F9B34FB");
    
    /**
     * SERVICE_UUID_A6_BPM below refers to this same object.
     */
    public static final UUID SERVICE_UUID_BPM_A6 = UUID.fromString("0000A610-0000-1000-8000-00805f9b34fb");
    
    /*
     * Names the older connect and parser classes use for the A6 and blood-pressure UUIDs above.
     */
    public static final UUID DEVICE_SERVICE_UUID_A6 = SERVICE_UUID_SCALE_A6;
    /**
     * Each alias copies the reference, so old and new names are the same object and match with ==
     * as well as equals.
     */
    public static final UUID DEVICE_A6_WRITE_ACK_UUID = CHARACTERISTIC_UUID_A6_WRITE_ACK;
    public static final UUID DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID = CHARACTERISTIC_UUID_A6_FEATURE;
    public static final UUID DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID = CHARACTERISTIC_UUID_A6_BATTERY;
    public static final UUID SERVICE_UUID_A6_BPM = SERVICE_UUID_BPM_A6;
    // The DMD scale variants' own service UUIDs are not in this code; they stand for the A6 scale service.
    public static final UUID DMD_A6_SCALE_SERVICE_UUID = SERVICE_UUID_SCALE_A6;
    public static final UUID DMD_A6_0022_SCALE_SERVICE_UUID = SERVICE_UUID_SCALE_A6;
    /**
     * Unlike the aliases above, this is its own UUID, the standard blood pressure service with
     * short id 1810.
     */
    public static final UUID STANDARD_BLOOD_PRESSURE_SERVICE_UUID = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");

    /**
     * Null only until the static block below runs during class initialisation. After that it is a
     * read-only raw Map from String codes to String names, so callers cast the looked-up value,
     * and any put throws UnsupportedOperationException.
     */
    public static  Map marshalModelNumber = null;
    static {
        // Every key is exactly five characters, some padded with a trailing space, so a lookup
        // must supply the same padding; many different codes map to one name.
        Map with = new HashMap();
        
        with.put("406A0", "LS406-B");
        with.put("402A0", "LS402-B");
        with.put("402A1", "LS402-B");
        with.put("401A0", "LS401-B");
        
        with.put("405A0", "LS405-B");
        with.put("1014B", "TMB-1014-BT");
        with.put("810A0", "LS810-B/TENSIO");
        with.put("802A0", "LS802-B");
        with.put("805A0", "LS805-B");
        
        with.put("1018B", "TMB-1018-BT");
        with.put("808A0", "LS808-B");
        with.put("13950", "BU 550 connect");
        with.put("13930", "BU 575 connect");
        with.put("13960", "BW 300 connect");
        
        with.put("10140", "vs-4300-w");
        with.put("810A1", "LS810-B");
        with.put("802A1", "vs-4400");
        with.put("805A1", "vs-4000");
        
        with.put("10180", "TMB-1018-BT");
        with.put("10141", "vs-4300-b");
        with.put("802A2", "LS802-B");
        with.put("10181", "TMB-1018-BT");
        with.put("10142", "TMB-1014-BT");
        with.put("802A3", "LS802-B");
        
        with.put("10182", "TMB-1018-BT");
        with.put("10143", "RWBPM01");
        with.put("802A4", "TENSIO SCREEN");
        
        with.put("10144", "TMB-1014-BT");
        with.put("10145", "TMB-1014-BT");
        with.put("10146", "BPW-9154");
        with.put("10147", "TMB-1014-BT");
        with.put("10148", "TMB-1014-BT");
        with.put("10149", "TMB-1014-BT");
        with.put("1014A", "TMB-1014-BT");
        with.put("1014C", "TMB-1014-BT");
        with.put("995A0", "TMB995(BT4.0)");
        
        
  
        // The trailing space is part of the key, so "102B " and "102B0" are separate entries.
        with.put("102B ", "LS102-B");
        with.put("103B ", "LS103-B");
        with.put("106A0", "BS-705-BT");
        
        with.put("12660", "WEB COACH One");
        with.put("102B1", "LS102-B");
        with.put("12661", "WEB COACH One");
        with.put("12662", "WEB COACH One");
        
        with.put("101A0", "LS101-B");
        
        with.put("12300", "A2");
        with.put("12690", "B1");
        with.put("922A0", "S1-B");
        with.put("202B ", "LS202-B");
        with.put("203B ", "LS203-B");
        
        with.put("102B0", "LS102-B");
        with.put("12301", "A2");
        with.put("106A1", "BS-705-B");
        with.put("922A1", "S1-B");
        with.put("1251B", "GBF-1251-B");
        with.put("1255B", "BF-1255-B");
        with.put("1256B", "BF-1256-B");
        with.put("1257B", "GBF-1257-B");
        
        with.put("12571", "GBF-1257-B");
        with.put("1144B", "GBF-1144-B");
        with.put("12670", "WEB COACH");
        with.put("13190", "7222F");
        // These two keys were already added above; HashMap.put replaces the value with the same
        // one, so the map still holds one entry for each.
        with.put("202B ", "LS202-B");
        with.put("203B ", "LS203-B");
        
        with.put("202B5", "202");
        with.put("203B0", "vs-3200-w");
        with.put("12510", "GBF-1251-B");
        with.put("12550", "vs-3100");
        with.put("12560", "BF-1256-B");
        with.put("12570", "GBF-1257-B");
        
        with.put("12671", "WEB COACH");
        with.put("13191", "7224FBOW");
        with.put("202B6", "BS 440 connect");
        with.put("203B1", "vs-3200-b");
        with.put("13192", "SC-902");
        with.put("203B2", "9154 BK3R");
        
        with.put("203B3", "9154 WH3R");
        with.put("203B4", "LS203-B");
        with.put("202B0", "LS202-B");
        with.put("1136B", "GKS-1136-BT");
        with.put("305A0", "GKS-1136-BT");
        
        // The local map is reachable only through this unmodifiable view, so the table cannot
        // change after class initialisation.
        marshalModelNumber = Collections.unmodifiableMap(with);
    }
    
    /**
     * Each entry is the short id cut from the UUID text: toString gives 00002a29-..., substring(4,
     * 8) takes 2a29 and toUpperCase makes 2A29. There are seven ids, in the order manufacturer,
     * model, serial number, hardware, firmware, software, system ID; PNP ID and 2a2a are left out,
     * and the list is read-only.
     */
    public final static List READ_DEVICE_INFO_CHARACTERISTIC = Collections.unmodifiableList(Arrays.asList(
            DEVICEINFO_SERVICE_MANUFACTURER_CHARACTERISTIC_UUID.toString().substring(4, 8).toUpperCase(),
            DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID.toString().substring(4, 8).toUpperCase(),
            DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID.toString().substring(4, 8).toUpperCase(),
            DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID.toString().substring(4, 8).toUpperCase(),
            DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID.toString().substring(4, 8).toUpperCase(),
            DEVICEINFO_SERVICE_SOFTWARE_REVISION_CHARACTERISTIC_UUID.toString().substring(4, 8).toUpperCase(),
            DEVICEINFO_SERVICE_SYSTEM_ID_CHARACTERISTIC_UUID.toString().substring(4, 8).toUpperCase()
    ));
    
    /**
     * Mutable and public; keys come from UUID.toString and so are lower-case strings, meaning a
     * lookup with upper-case text or with a UUID object finds nothing. Every entry shown maps to
     * LSDeviceType.ActivityTracker.
     */
    public static Map deviceServiceMap = new HashMap();
    static {
        deviceServiceMap.put(SERVICE_UUID_ANCS.toString(), LSDeviceType.ActivityTracker);
        deviceServiceMap.put(APOLLO_DEVICE_DFU_SERVICE_UUID.toString(), LSDeviceType.ActivityTracker);
        deviceServiceMap.put(DEVICE_DFU_SERVICE_UUID.toString(), LSDeviceType.ActivityTracker);
        deviceServiceMap.put(STANDARD_HEART_RATE_SERVICE_UUID.toString(), LSDeviceType.ActivityTracker);
    }
    
    
    /**
     * Raw maps created empty; this class puts nothing into them.
     */
    public static Map marshalServiceUuid = new HashMap();
    public static Map unmarshalServiceUuid = new HashMap();
    public static Map protocolServiceMap = new HashMap();
}
