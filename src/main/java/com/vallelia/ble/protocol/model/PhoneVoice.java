package com.vallelia.ble.protocol.model;

/** Band SDK data: phone voice. */
public class PhoneVoice {
    public int now_voice;
    public int total_voice;
}
