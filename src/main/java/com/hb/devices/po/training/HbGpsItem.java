/*
 * Room entity storing a raw GPS track byte blob linked to a training tid.
 */
package com.hb.devices.po.training;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * gps轨迹明细
 */
@Entity
public class HbGpsItem extends BaseEntry {
    public byte[] gpsItems = new byte[]{};// gps轨迹明细
    public String tid;
}
