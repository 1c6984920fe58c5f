package core.devices.api.callback;

public interface DialListener {
}
