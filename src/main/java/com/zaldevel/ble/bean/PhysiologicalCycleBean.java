package com.zaldevel.ble.bean;

import java.io.Serializable;

/**
 * The menstrual-cycle state a watch reports with its real-time data; the watches this app syncs
 * send none, so it stays empty.
 */
public class PhysiologicalCycleBean implements Serializable {
}
