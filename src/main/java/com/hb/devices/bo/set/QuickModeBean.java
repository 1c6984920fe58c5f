/*
 * Holds one quick mode choice, starting at QuickMode.TodayOverview.
 */
package com.hb.devices.bo.set;

import app.device.enums.QuickMode;

public class QuickModeBean {
    public QuickMode modeType = QuickMode.TodayOverview;
}
