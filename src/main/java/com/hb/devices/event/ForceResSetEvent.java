/*
 * Event object that carries, in a public field, the ConnectSource value passed to its constructor.
 */
package com.hb.devices.event;

import app.device.enums.ConnectSource;

public class ForceResSetEvent {
    public ConnectSource reSetEnum;

    public ForceResSetEvent(ConnectSource connectEnum) {
        this.reSetEnum = connectEnum;
    }
}
