package com.zaldevel.ble;

/** Times (ms), counts and names the watch link works with. */
public class BleCommonAttributes {
    public static final long CMD_THREAD_SLEEP_TIME = 10;
    public static final long SINGLE_CMD_TIME_OUT = 10000;
    public static final long CONNECT_TIMEOUT = 30000;
    public static final int CONNECT_TIMES = 3;
    public static final long DELAYED_CONNECT_TIME = 500;
    public static final long DELAYED_RXERROR_TIME = 3000;
    public static final long ENABLE_CHARACTERISTIC_TIME_OUT = 5000;
    public static final long PARSING_TIME_OUT = 30000;
    public static final long PROTOBUF_COMBO_PACK_TIMEOUT = 1000;
    public static final long WAIT_DEVICE_BUSY = 1000;
    public static final long SCAN_PERIOD_BLE_SERVICE = 10000;
    /** Name part of a watch that waits in its firmware-upgrade (DFU) mode. */
    public static final String SIFLI_DFU_OTA_NAME = "DFU";
}
