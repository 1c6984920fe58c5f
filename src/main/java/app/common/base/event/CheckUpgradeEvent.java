package app.common.base.event;

/**
 * Posted after a device's first successful sync: its firmware should be checked for an upgrade.
 */
public class CheckUpgradeEvent {
}
