package com.vallelia.ble.protocol.model;

/** Band SDK data: support sport info v3. */
public class SupportSportInfoV3 {
}
