package com.hb.devices.bo.set;

/**
 * The phone's music volume as sent to the watch: the current step and the highest one.
 */
public class MusicVolumeBean {
    public int currentVolume;
    public int maxVolume;
}
