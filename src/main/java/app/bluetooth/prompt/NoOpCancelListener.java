/*
 * A BindCancelCallback whose cancel deliberately does nothing.
 */
package app.bluetooth.prompt;

import app.popup.listener.BindCancelCallback;

public final class NoOpCancelListener implements BindCancelCallback {
    @Override
    public void onCancel() {
        // Keep blank.
    }
}
