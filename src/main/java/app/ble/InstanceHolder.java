/*
 * Provides a static slot for a shared InstanceHolder, which stays null until some code assigns it.
 */
package app.ble;

public class InstanceHolder {
    public static InstanceHolder instance;
}
