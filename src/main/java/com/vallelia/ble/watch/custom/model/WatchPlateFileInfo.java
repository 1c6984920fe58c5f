package com.vallelia.ble.watch.custom.model;

/** Band SDK data: watch plate file info. */
public class WatchPlateFileInfo {
}
