package com.zaldevel.ble.bean;

import java.io.Serializable;

/**
 * The day's HbA (glycated haemoglobin estimate) record of a watch; the watches this app syncs send
 * none, so it stays empty.
 */
public class HbaBean implements Serializable {
}
