package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class DeviceControlAppCallBack {
    public interface ICallBack {
        void onAntiLostNotice(boolean isStart, long timeOut);

        void onControlEvent(DeviceControlEventType eventType);

        void onFindPhone(boolean isStart, long timeOut);

        void onOneKeySOS(boolean isStart, long timeOut);
    }

    public enum DeviceControlEventType {
        ANSWER_PHONE,
        CLOSE_CAMERA,
        NEXT,
        OPEN_CAMERA,
        PAUSE,
        PREVIOUS,
        REJECT_PHONE,
        START,
        STOP,
        TAKE_MULTI_PHOTO,
        TAKE_ONE_PHOTO,
        VOLUME_DOWN,
        VOLUME_UP
    }
}
