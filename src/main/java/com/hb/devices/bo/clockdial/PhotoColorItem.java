package com.hb.devices.bo.clockdial;

import java.io.Serializable;

/**
 * A text colour offered for photo dials ("#RRGGBB"), by index.
 */
public class PhotoColorItem implements Serializable {
    public int index;
    public String colorBg;

    public PhotoColorItem(int index, String colorBg) {
        this.index = index;
        this.colorBg = colorBg;
    }
}
