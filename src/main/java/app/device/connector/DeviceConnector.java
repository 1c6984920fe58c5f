/*
 * Adds listener registration and a callback reset keyed on the callback object to ConnectApi.
 */
package app.device.connector;

import app.callback.IntResultCallback;
import app.device.connect.ConnectApi;

public interface DeviceConnector extends ConnectApi {

    void registerListener();

    void forceResSet(IntResultCallback callBack);
}
