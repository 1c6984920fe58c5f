package com.hb.devices.machine.jump;

/**
 * Posted to start another skipping session of the same sport type (from a finished session's
 * detail screen); the main screen starts it.
 */
public class ReStartJumpEvent {
    public int sportType;

    public ReStartJumpEvent(int sportType) {
        this.sportType = sportType;
    }
}
