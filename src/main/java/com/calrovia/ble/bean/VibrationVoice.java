package com.calrovia.ble.bean;

/**
 * How a scale vibrates and sounds for a user.
 */
public class VibrationVoice {
    public int vibration;
    public int voice;

    public int getVibration() {
        return vibration;
    }

    public void setVibration(int vibration) {
        this.vibration = vibration;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public byte[] getBytes() {
        return new byte[]{(byte) vibration, (byte) voice};
    }

    @Override
    public String toString() {
        return "VibrationVoice{" + "vibration=" + vibration + ", voice=" + voice + "}";
    }
}
