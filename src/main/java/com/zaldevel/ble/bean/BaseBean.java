package com.zaldevel.ble.bean;

import java.io.Serializable;

/**
 * Base of the watch's daily records: the day they belong to.
 */
public class BaseBean implements Serializable {
    public String date;
}
