package app.ble.sync.callback;

/** Bind state the band reports on its own (frame 0x55 0x01 0x44): 1 bound, other values refused. */
public interface BindCallback {
    void onBindState(int state);
}
