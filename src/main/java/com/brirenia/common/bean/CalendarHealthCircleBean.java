package com.brirenia.common.bean;

import java.io.Serializable;

/**
 * What a calendar day shows in its health circle: the progress of the three rings (or, in the
 * sleep calendars, the mood in currentFirst), whether the device supports heart rate (0 unknown,
 * 1 no, 2 yes) and whether its heart rate measuring is switched on.
 */
public class CalendarHealthCircleBean implements Serializable {
    public int currentFirst;
    public int currentSecond;
    public int currentThird;
    public int supportHeartRate;
    public boolean heartRateOnOff = true;
}
