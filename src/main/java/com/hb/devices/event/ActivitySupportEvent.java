package com.hb.devices.event;

import com.hb.devices.bo.HbActivityBean;

import java.util.Map;

/**
 * Posted when the device has supplied missing activity data; result holds the supplied days by
 * date.
 */
public class ActivitySupportEvent {
    public Map<String, HbActivityBean> result;
}
