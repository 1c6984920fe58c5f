package com.hb.devices.event;

import com.hb.devices.bo.measure.StepLatLon;

import java.util.LinkedList;
import java.util.List;

/**
 * Progress of a step-length measurement: GPS distance, steps and the GPS points so far.
 */
public class CalveNexEvent {
    public int distance;
    public int totalStep;
    public List<StepLatLon> gpsList = new LinkedList<>();
}
