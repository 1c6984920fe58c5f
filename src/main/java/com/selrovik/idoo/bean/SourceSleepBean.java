/*
 * Pairs a sleep main record with its items; isNormal needs both, and unlike the activity and GPS
 * beans it checks no date.
 */
package com.selrovik.idoo.bean;

import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;

import app.bluetooth.prompt.CommonUtil;

import java.util.List;

public class SourceSleepBean {
    public HbHealthSleep healthSleep;
    public List<HbHealthSleepItem> itemList;

    public boolean isNormal() {
        return healthSleep != null && !CommonUtil.isEmptyList(itemList);//判断主项是否存在
    }
}
