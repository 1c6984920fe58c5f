package com.hb.devices.event;

/**
 * The watch started, paused, resumed or stopped a step-length measurement (actionType), with the
 * steps counted so far.
 */
public class CalveNexActionEvent {
    public int actionType;
    public int totalStep;
}
