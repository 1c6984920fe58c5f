package com.vallelia.ble.protocol.model;

/** Band SDK data: can down lang info v3. */
public class CanDownLangInfoV3 {
}
