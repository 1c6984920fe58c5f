package app.common.module.settings.dial.event;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import app.common.settings.dial.bus.event.DialInstallEvent;

/**
 * A face made in the DIY dial editor was installed; the dial lists take it as a DialInstallEvent.
 */
public class ClockFaceEvent extends DialInstallEvent {
    public ClockFaceEvent(ClockFaceItem face) {
        super(face);
    }
}
