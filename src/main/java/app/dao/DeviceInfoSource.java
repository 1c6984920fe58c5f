package app.dao;

/**
 * Declares no members; implementing it adds nothing to a class.
 */
public interface DeviceInfoSource {
}
