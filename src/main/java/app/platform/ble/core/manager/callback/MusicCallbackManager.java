package app.platform.ble.core.manager.callback;

public class MusicCallbackManager {
}
