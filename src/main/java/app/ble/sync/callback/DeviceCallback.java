package app.ble.sync.callback;

import app.ble.model.SportRecord;

/** Events the band starts itself (command 0x03 frames, read by ActiveCommandHandler). */
public interface DeviceCallback {
    void onSportChanged(SportRecord sport);

    void onSosChanged(int first, int second);

    void onMusicState(int state, int volume);

    void onCallState(int state);

    void onCallDelay(int delay);

    void onFindPhone(int state);

    void onSystemStatus(int status);

    void onLocationChanged(int state);
}
