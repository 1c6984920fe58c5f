package com.hb.devices.event;

/**
 * Posted when the health-data flag changes, so the main tabs refresh.
 */
public class MainTabChangeEvent {
}
