/*
 * Upload payload for one training: tId, the main training record and a nested holder of its item
 * rows, GPS data and heart-rate data, all created non-null by default. The nested removeAllId
 * clears ids on the nested records only.
 */
package com.hb.devices.bo.server;

import com.hb.devices.po.training.HbGpsItem;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;

import app.bluetooth.prompt.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpLoadTrainBean implements Serializable {
    public String tId = "";
    /**
     * Not touched by the nested removeAllId, so its id stays as set.
     */
    public HbHealthTraining mainItem = new HbHealthTraining();
    public UpLoadTrainBeanTrainItem trainItem = new UpLoadTrainBeanTrainItem();


    public String date;


    public static final class UpLoadTrainBeanTrainItem implements Serializable {
        public List<HbHealthTrainingItem> trainingItemList = new ArrayList<>();
        public HbGpsItem gpsItem = new HbGpsItem();
        public HbHealthHeartRateItem rateItem = new HbHealthHeartRateItem();

        /**
         * Nulls ids in place on the GPS item, each training item and the heart-rate item, skipping
         * a null holder or a list CommonUtil reports empty. The change reaches every other
         * reference to these objects.
         */
        public void removeAllId() {
            if(gpsItem!=null){
                gpsItem.id =null;
            }
            if(!CommonUtil.isEmptyList(trainingItemList)){
                for(HbHealthTrainingItem item:trainingItemList){
                    item.id=null;
                }
            }
            if(rateItem!=null){
                rateItem.id = null;
            }
        }
    }
}
