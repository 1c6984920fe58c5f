package com.hb.devices.bo;

import java.util.List;

/**
 * The trainings the overview card shows (the latest ones, each month headed by its summary row)
 * and how many trainings are stored in all.
 */
public class HealthTrainCardBean {
    public List<HealthTrainBean> list;
    public int totalCount;
}
