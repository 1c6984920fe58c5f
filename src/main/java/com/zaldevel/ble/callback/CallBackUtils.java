package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.TrackingLogBean;

/**
 * The listeners the app registers with the watch SDK, one static field each; the SDK reads them
 * when a matching event arrives and skips the event when the field is null.
 */
public class CallBackUtils {
    public static ConnectTrackingCallBack connectTrackingCallBack;
    public static SportParsingProgressCallBack sportParsingProgressCallBack;
    public static SportCallBack sportCallBack;
    public static UploadBigDataListener uploadBigDataListener;
    public static DeviceInfoCallBack deviceInfoCallBack;
    public static BindDeviceStateCallBack bindDeviceStateCallBack;
    public static CallStateCallBack callStateCallBack;
    public static MusicCallBack musicCallBack;
    public static ConnectSppCallBack connectSppCallback;
    public static ErrorLogCallBack errorLogCallBack;
    public static FirmwareTrackingLogCallBack firmwareTrackingLogCallBack;
    public static SifliDfuDeviceCallBack sifliDfuDeviceCallBack;
    public static VoiceCallBack voiceCallBack;

    /** Classic Bluetooth (SPP) link result. */
    public interface ConnectSppCallBack {
        void onSuccess();

        void onFail();
    }

    /** Upload statistics worth reporting, as text. */
    public interface ErrorLogCallBack {
        void onResult(String message);
    }

    /** Event-tracking data the watch uploads, as a named file. */
    public interface FirmwareTrackingLogCallBack {
        void onTrackingLog(TrackingLogBean trackingLog);
    }

    /** The address of a watch that waits in its firmware-upgrade mode. */
    public interface SifliDfuDeviceCallBack {
        void onSifliDfuMac(String mac);
    }

    /** Voice assistant audio: stream states 0..5 and the recorded body when complete. */
    public interface VoiceCallBack {
        void onStatus(int status);

        void onRawBodyResult(byte[] body);
    }
}
