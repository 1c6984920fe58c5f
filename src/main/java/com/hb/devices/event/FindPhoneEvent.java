package com.hb.devices.event;

/**
 * The watch asks to start (isStart true) or stop the find-phone alert.
 */
public class FindPhoneEvent {
    public boolean isStart;

    public FindPhoneEvent(boolean isStart) {
        this.isStart = isStart;
    }
}
