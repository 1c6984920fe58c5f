/*
 * Event object carrying a single tab index, which defaults to zero.
 */
package com.hb.devices.event;

public class MainTabSelectIndexEvent {
    public int index = 0;
}
