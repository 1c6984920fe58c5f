/*
 * Options-change listener that ignores every wheel change.
 */
package app.control.widget;

import app.picker.listener.OnOptionsChangeListener;

/**
 * 空实现，不进行任何操作。
 */
public final class NoOpPickerListener implements OnOptionsChangeListener {

    @Override
    public void onOptionsChanged(int option1, int option2, int option3) {
    }
}
