package com.calrovia.ble.bean.constant;

/**
 * Sports a pedometer records; the value is the sport code of its sport packets.
 */
public enum PedometerSportsType {
    UNKNOWN(0),
    SWIMMING(1),
    RUNNING(2),
    BODY_BUILDING(3),
    CYCLING(4),
    BASKETBALL(5),
    FOOTBALL(6),
    BADMINTON(7),
    VOLLEYBALL(8),
    PING_PONG(9),
    YOGA(10),
    GAMING(11),
    WALKING(12),
    RUNNABLE_NEW(13),
    AEROBIC_SPORT_12(14),
    AEROBIC_SPORT_6(15),
    FITNESS_DANCE(16),
    TAI_CHI(17),
    ELLIPTICAL(18),
    INDOOR_RUNNING(19);

    public int value;

    PedometerSportsType(int value) {
        this.value = value;
    }

    /** The sport code sent to the device (same as the value). */
    public int getSportMode() {
        return value;
    }

    public int getValue() {
        return value;
    }

    public static PedometerSportsType getPedometerSportsType(int value) {
        for (PedometerSportsType item : values()) {
            if (item.value == value) return item;
        }
        return UNKNOWN;
    }
}
