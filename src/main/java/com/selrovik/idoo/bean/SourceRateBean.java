/*
 * Holds a heart-rate main record, its samples and the related activity bean. isNormal replaces an
 * empty sample list and logs an error. The result then depends only on a non-zero date and a valid
 * activity bean.
 */
package com.selrovik.idoo.bean;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceRateBean {
    public IDooRateMainBean heartRate;
    public List<IDooRateItemBean> itemList;
    public SourceActivityBean activityBean;

    public boolean isNormal() {
        if (CommonUtil.isEmptyList(itemList)) {
            Logger.logError("【注意】活动心率详情为空!", true);
            itemList = new ArrayList<>();//详情为空时用空列表代替
        }
        return heartRate != null && heartRate.date != 0 && (activityBean != null && activityBean.isNormal());//判断主项是否存在
    }
}
