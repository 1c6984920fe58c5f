package com.hb.devices.bo;

import java.io.Serializable;

/**
 * A contact stored on the watch.
 */
public class ContractBean implements Serializable {
    public int id;
    public String name;
    public String number;
}
