package com.hb.devices.event;

/**
 * A device started a training that records GPS: isAllowBackGps tells whether background location
 * may be used, type is the app's sport type code when the device gives one.
 */
public class BeginTrainEvent {
    public boolean isAllowBackGps;
    public int type;
}
