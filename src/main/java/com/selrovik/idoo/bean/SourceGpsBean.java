/*
 * Pairs a GPS main record with its points; isNormal needs the record, its date and at least one
 * point.
 */
package com.selrovik.idoo.bean;

import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;

import app.bluetooth.prompt.CommonUtil;

import java.util.List;

public class SourceGpsBean {
    public HealthGps healthGps;
    public List<HealthGpsItem> itemList;

    public boolean isNormal() {
        return healthGps != null && healthGps.getDate() != null && !CommonUtil.isEmptyList(itemList);//判断主项是否存在
    }
}
