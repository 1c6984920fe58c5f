package com.hb.devices.bo.clockdial;

import java.io.Serializable;

/**
 * A colour pair of a digital dial (top and bottom text colours, "#RRGGBB"), by index.
 */
public class BuildColorBean implements Serializable {
    public int index;
    public String topColor;
    public String bottomColor;
    /** Preview image of the pair, 0 when none. */
    public int imgId;

    public BuildColorBean(int index, String topColor, String bottomColor) {
        this.index = index;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }
}
