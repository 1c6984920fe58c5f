/*
 * Holds five heart-rate zone values.
 */
package com.hb.devices.bo.query;

public class HeartValueZoneBean {
    public int warn;
    public int burn;
    public int aer;
    public int unAer;
    public int limit;

    @Override
    public String toString() {
        // Builds a JSON-style object by hand, e.g.
        // {"warn":1,"burn":2,"aer":3,"unAer":4,"limit":5}, with keys equal to field names.
        return "{" +
                "\"warn\":" + warn +
                ",\"burn\":" + burn +
                ",\"aer\":" + aer +
                ",\"unAer\":" + unAer +
                ",\"limit\":" + limit +
                '}';
    }
}
