/*
 * Mutable boolean box that lets code share and change one flag by reference.
 */
package app.device.ui.model;

public class FlagHolder {
    public boolean enabled = false;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
