package com.zaldevel.ble.callback;

/** Steps of a watch connection, each reported with its outcome and a reason text. */
public interface ConnectTrackingCallBack {

    enum ConnectTrackingState {
        SUCCEED, FAILED
    }

    void onStartConnect();

    void onConnectState(ConnectTrackingState state, String message);

    void onDiscoverServicesState(ConnectTrackingState state, String message);

    void onEnableState(ConnectTrackingState state, String message);

    void onMTUState(ConnectTrackingState state, String message);
}
