package lib.common.home.device.main.callback;

/**
 * Told when the device page scrolls past its header, so the top bar can change its look.
 */
public interface FragmentScrollCallback {
    void updateTopBarStyle(boolean isVisible);
}
