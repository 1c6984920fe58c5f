/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.settings.base;

public abstract class DeviceSettingsBase {
}
