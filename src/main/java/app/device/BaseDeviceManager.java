/*
 * Abstract device manager whose release() does nothing unless a subclass overrides it.
 */
package app.device;

import app.device.api.DeviceManagerApi;

public abstract class BaseDeviceManager implements DeviceManagerApi {
    public void release() {}
}
