// Stand-in for wandersnail android-bluetooth (cn.wandersnail.bluetooth.ConnectCallback, not served).
package cn.wandersnail.bluetooth;

public interface ConnectCallback {
    void onSuccess();

    void onFail(String errMsg, Throwable e);
}
