package com.brirenia.common.net.response;

/**
 * Strava's reply to creating an activity: the activity as Strava stored it.
 */
public class StravaCreateActivityResult {
    public long id;
    public String name;
    public String type;
    public String start_date_local;
    public int elapsed_time;
    public float distance;
}
