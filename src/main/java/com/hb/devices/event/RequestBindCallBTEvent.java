/*
 * Event carrying a device name and call Bluetooth MAC for a bind request, plus a forceShow flag.
 */
package com.hb.devices.event;

public class RequestBindCallBTEvent {

    public String deviceName = "";
    public String callBtMac = "";
    /**
     * Not set by the constructor, so it stays false unless assigned afterwards.
     */
    public boolean  forceShow = false;

    public RequestBindCallBTEvent(String deviceName, String callBtMac){
        this.deviceName = deviceName;
        this.callBtMac = callBtMac;
    }

}
