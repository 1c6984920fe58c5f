package com.vallelia.ble.protocol.model;

/** Band SDK data: activity data count. */
public class ActivityDataCount {
}
