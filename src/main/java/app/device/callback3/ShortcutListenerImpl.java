/*
 * Implements the shortcut adapter's listener interface and holds the shortcut screen activity, but
 * adds no methods of its own.
 */
package app.device.callback3;

import app.settings.adapter.ShortcutAdapter;

import com.brirenia.elsadex.settings.devices.DeviceShortcutActivity;

public class ShortcutListenerImpl implements ShortcutAdapter.ShortcutListener {
    public final DeviceShortcutActivity activity;

    public ShortcutListenerImpl(DeviceShortcutActivity activity) {
        this.activity = activity;
    }
}
