/*
 * Room entity storing a dial skin-id ordering string per device type and MAC, with an upload flag.
 */
package com.hb.devices.po.dial;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * 存放云端表盘skinIds排序
 */
@Entity
public class HbCloudDialSort extends BaseEntry {
    public int isUpload;
    public String deviceType ;
    public String d_mac ;
    public String sort;
}
