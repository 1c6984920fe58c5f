package com.brirenia.common.net.request;

/**
 * A cloud dial of the bound device, as the dial requests send it.
 */
public class RequestCloudDialBean {
    public int fwId;
    public String fwVer;
    public String deviceType;
    public String d_mac;
    public String skinId;
    public int dial_skin_id;
    public String version;
    public String status;
    public String typeId;
}
