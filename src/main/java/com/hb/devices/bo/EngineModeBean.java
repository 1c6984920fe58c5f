package com.hb.devices.bo;

/**
 * Engineering (log) mode request sent to the device; the drivers read no fields from it.
 */
public class EngineModeBean {
}
