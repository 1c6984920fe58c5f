/*
 * Pairs an activity main record with its items; isNormal passes only if the record exists, has a
 * date and the item list is not empty.
 */
package com.selrovik.idoo.bean;

import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;

import app.bluetooth.prompt.CommonUtil;

import java.util.List;

public class SourceActivityBean {
    public HealthSport healthSport;
    public List<HealthSportItem> itemList;

    public boolean isNormal() {
        return healthSport != null && healthSport.getDate() != null && !CommonUtil.isEmptyList(itemList);//判断主项是否存在
    }
}
