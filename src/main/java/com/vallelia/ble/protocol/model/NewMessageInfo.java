package com.vallelia.ble.protocol.model;

/** Band SDK data: new message info. */
public class NewMessageInfo {
    public String content;
    public String name;
    public String number;
    public int type;
}
