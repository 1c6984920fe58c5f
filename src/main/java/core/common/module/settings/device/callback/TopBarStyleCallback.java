package core.common.module.settings.device.callback;

import lib.common.home.device.main.callback.FragmentScrollCallback;

/**
 * The page that owns the top bar the device page restyles.
 */
public interface TopBarStyleCallback extends FragmentScrollCallback {
}
