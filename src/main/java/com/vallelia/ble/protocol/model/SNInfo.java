package com.vallelia.ble.protocol.model;

/** Band SDK data: sninfo. */
public class SNInfo {
}
