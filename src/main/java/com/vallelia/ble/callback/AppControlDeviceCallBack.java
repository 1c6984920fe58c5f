package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class AppControlDeviceCallBack {
    public interface ICallBack {
        void onFailed(AppControlType appControlType);

        void onSuccess(AppControlType appControlType);
    }

    public enum AppControlType {
        CAMERA_ENTER,
        CLOSE_ANCS,
        CONTROL_HARDWARE,
        FIND_DEVICE_ENTER,
        MUSIC_PLAY_ENTER,
        ONCE_SPORT_ENTER,
        OPEN_ANCS
    }
}
