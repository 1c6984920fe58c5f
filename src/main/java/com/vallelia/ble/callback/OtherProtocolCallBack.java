package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class OtherProtocolCallBack {
    public interface ICallBack {
    }

    public enum SettingType {
        CALORIE_DISTANCE_GOAL,
        MENSTRUAL,
        MENSTRUAL_REMIND,
        PRESSURE,
        SPO2,
        SPORT_MODE_SORT
    }
}
