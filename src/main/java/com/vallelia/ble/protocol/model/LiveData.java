package com.vallelia.ble.protocol.model;

/** Band SDK data: live data. */
public class LiveData {
}
