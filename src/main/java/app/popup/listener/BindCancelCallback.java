package app.popup.listener;

/**
 * The cancel button of a popup or dialog was pressed.
 */
public interface BindCancelCallback {
    void onCancel();
}
