package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class PhoneMsgNoticeCallBack {
    public interface ICallBack {
        void onCalling();

        void onNewMessage();

        void onStopCall();

        void onUnReadMessage();

        void onV3MessageNotice(int evtType);
    }
}
