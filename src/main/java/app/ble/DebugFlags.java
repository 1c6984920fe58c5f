/*
 * Holds one global debug switch, a boxed Boolean fixed at false.
 */
package app.ble;

public final class DebugFlags {
    public static final Boolean DEBUG = false;
}
