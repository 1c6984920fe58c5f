package com.vallelia.ble.protocol.model;

/** Band SDK data: notice switch info. */
public class NoticeSwitchInfo {
}
