package com.vallelia.ble.protocol.model;

/** Band SDK data: system time. */
public class SystemTime {
}
