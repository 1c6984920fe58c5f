/*
 * Room entity storing raw real-time heart-rate bytes for the training identified by tid.
 */
package com.hb.devices.po.training;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * 心率实时数据
 */
@Entity
public class HbHealthHeartRateItem extends BaseEntry {

    public byte[] rateItems = new byte[]{};
    public String tid;
}
