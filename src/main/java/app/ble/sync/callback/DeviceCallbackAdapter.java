package app.ble.sync.callback;

import app.ble.model.SportRecord;

/** A DeviceCallback that ignores every event; subclasses override the ones they handle. */
public class DeviceCallbackAdapter implements DeviceCallback {
    @Override
    public void onSportChanged(SportRecord sport) {
    }

    @Override
    public void onSosChanged(int first, int second) {
    }

    @Override
    public void onMusicState(int state, int volume) {
    }

    @Override
    public void onCallState(int state) {
    }

    @Override
    public void onCallDelay(int delay) {
    }

    @Override
    public void onFindPhone(int state) {
    }

    @Override
    public void onSystemStatus(int status) {
    }

    @Override
    public void onLocationChanged(int state) {
    }
}
