package app.popup.listener;

/**
 * The confirm button of a popup or dialog was pressed.
 */
public interface BindResetCallback {
    void onReset();
}
