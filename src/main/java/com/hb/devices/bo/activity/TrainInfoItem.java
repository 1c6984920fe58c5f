/*
 * Pairs one training record with its item rows so they are handled as one unit.
 */
package com.hb.devices.bo.activity;

import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;

import app.bluetooth.prompt.CommonUtil;

import java.util.List;

public class TrainInfoItem {
    public HbHealthTraining training;
    public List<HbHealthTrainingItem> itemList;

    /**
     * Empty when there is no training record or CommonUtil reports the item list empty.
     */
    public boolean isEmpty() {
        return training == null || CommonUtil.isEmptyList(itemList);
    }
}
