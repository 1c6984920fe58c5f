package com.calrovia.plugin.ble.data.tracker;

import java.util.List;

/**
 * Pace of one exercise in seconds per kilometre (command 0x11) or per mile (0x12), two bytes
 * each.
 */
public class ATExerciseSpeed extends ATExerciseValues {

    public ATExerciseSpeed(byte[] data) {
        super(data);
    }

    @Override
    public int valueSize() {
        return 2;
    }

    public List getSpeeds() {
        return values;
    }
}
