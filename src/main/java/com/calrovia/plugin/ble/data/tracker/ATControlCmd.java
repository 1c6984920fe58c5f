package com.calrovia.plugin.ble.data.tracker;

/**
 * What the watch asks the phone to do with a call or the music player.
 */
public enum ATControlCmd {
    Unknown(0),
    Answer(1),
    Hangup(2),
    Mute(3),
    PlayMusic(4),
    PauseMusic(5),
    PreviousMusic(6),
    NextMusic(7),
    Volume(8);

    public int value;

    ATControlCmd(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATControlCmd getControlCmd(int value) {
        for (ATControlCmd cmd : values()) {
            if (cmd.value == value) return cmd;
        }
        return Unknown;
    }
}
