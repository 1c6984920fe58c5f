package app.lib.base.net.api;

public interface DeviceApi {
}
