package com.vallelia.ble.watch.custom.model;

/** Band SDK data: watch plate screen info. */
public class WatchPlateScreenInfo {
}
