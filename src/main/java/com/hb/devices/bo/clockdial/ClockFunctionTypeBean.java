package com.hb.devices.bo.clockdial;

import java.io.Serializable;

/**
 * A function shown above or below the time on a custom dial, with the icon drawn for it (0 when
 * the dial shows none).
 */
public class ClockFunctionTypeBean implements Serializable {
    public ClockFunctionType type;
    public int imgId;

    public ClockFunctionTypeBean(ClockFunctionType type) {
        this.type = type;
    }
}
