/*
 * Maps the scale protocol's 16-bit command codes to named constants. getScaleCmd turns a received
 * code back into a constant, and the setting classes read getValue() to tag the packets they
 * build.
 */
package com.calrovia.plugin.ble.data.scale;

public enum LSScaleCmd {

    Unknown(0X0000),

    RegisterDeviceID(0X0001),
    ResponseDeviceID(0X0002),

    Binding(0X0003),
    ResponseBind(0X0004),
    Unbinding(0X0005),
    ResponseUnbind(0X0006),
    RequestAuth(0X0007),
    ResponseAuth(0X0008),

    RequestInit(0X0009),
    ResponseInit(0X000A),

    ResponseSetting(0X1000),

    PushUserInfo(0X1001),
    PushScaleTime(0X1002),
    PushTarget(0X1003),
    PushUnit(0X1004),
    PushClearData(0X1005),   
    PushReset(0X100A),
    PushFormula(0X1006),
    PushHeartRateSwitch(0X1007),

    PushBpmTime(0x1102),

    ResponseSettingInfo(0X2000),
    UserInfo(0X2001),
    TargetInfo(0X2003),
    UnitInfo(0X2004),

    SyncingData(0X4801),
    MeasureData(0X4802),

    SyncingDataBpm(0X4901),
    MeasureDataBpm(0X4902),

    ResponseSettingBpm(0x1100);

    public int value;

    LSScaleCmd(int value) {
        this.value = value;
    }

    /**
     * Scans values() in declaration order and returns the first match. All codes listed here are
     * distinct, so 0x4802 gives MeasureData, and an unlisted code such as 0x1234 gives Unknown
     * rather than null.
     */
    public static LSScaleCmd getScaleCmd(int value) {
        LSScaleCmd[] values = values();
        for (LSScaleCmd val : values) {
            if (val.getValue() == value) {
                return val;
            }
        }
        return Unknown;
    }

    public int getValue() {
        return value;
    }
}
