package com.calrovia.plugin.ble.data;

/**
 * Result codes of the plugin. The app turns a code into its own upgrade result as 4100 + code
 * (app.device.config.sync.Iw1DeviceManager), which is where these values come from.
 */
public enum LSErrorCode {
    Success(0),
    ParameterError(1),
    FileFormatError(2),
    ManagerStateError(5),
    DeviceNotConnected(7),
    DeviceUnsupported(8),
    FileVerificationFailed(9),
    ConfirmTimeout(10),
    LowBattery(11),
    VersionNotMatch(12),
    FileHeaderError(13),
    FlashSaveFailed(14),
    ScanTimeout(15),
    ConnectFailed(16),
    ConnectTimeout(21),
    BluetoothUnavailable(23),
    AbnormalDisconnect(24),
    WriteDataTimeout(25),
    UserCancel(26),
    SettingTimeout(28),
    FileUpdating(30),
    Uninitialized(98),
    Unknown(99);

    public int code;

    LSErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static LSErrorCode getErrorCode(int code) {
        for (LSErrorCode value : values()) {
            if (value.code == code) return value;
        }
        return Unknown;
    }
}
