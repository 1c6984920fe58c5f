package com.hb.devices.bo.jump;

import com.hb.devices.bo.HealthTrainItemBean;

/**
 * What the jump card shows: the newest jump-rope training and how many were found.
 */
public class JumpCardBean {
    public int trainTotalCount;
    public HealthTrainItemBean itemBean;
}
