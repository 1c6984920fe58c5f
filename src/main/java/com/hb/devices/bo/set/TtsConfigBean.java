package com.hb.devices.bo.set;

/**
 * Whether jump sessions are announced by voice.
 */
public class TtsConfigBean {
    public boolean isOpen;
}
