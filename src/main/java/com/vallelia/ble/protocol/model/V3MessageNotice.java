package com.vallelia.ble.protocol.model;

/** Band SDK data: v3 message notice. */
public class V3MessageNotice {
    public String appName;
    public String contact;
    public String dataText;
    public int evtType;
    public boolean supportHangUp;
}
