package lib.common.control.view.popup.listener;

import app.popup.listener.BindResetCallback;

/**
 * The confirm button of a dialog was pressed.
 */
public interface DialogConfirmListener extends BindResetCallback {
    void onConfirm();

    @Override
    default void onReset() {
        onConfirm();
    }
}
