package com.zaldevel.ble.parsing;

/**
 * State of the fitness-data parse of a sync. The watch's sport records go through SportParsing;
 * no other fitness data is kept between messages, so a new link has nothing to clear.
 */
public class FitnessParsing {

    public static void initParams() {
    }
}
