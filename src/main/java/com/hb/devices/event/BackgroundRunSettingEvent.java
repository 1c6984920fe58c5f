package com.hb.devices.event;

/**
 * Posted when the user has finished the background-run (location) setting.
 */
public class BackgroundRunSettingEvent {
}
