/*
 * Holds two public boolean flags, both false until set.
 */
package app.device3;

public class DeviceFlags {
    public boolean isEnabled;
    public boolean isVisible;
}
