package com.vallelia.ble.protocol.model;

/** Band SDK data: can down lang info. */
public class CanDownLangInfo {
}
