/*
 * Room entity describing a cloud dial file: its download URL, size, MD5, version, preview images,
 * supported languages, minimum app version, type and target device type.
 */
package com.hb.devices.po.dial;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * 存放云端表盘信息
 */
@Entity
public class HbCloudDial extends BaseEntry {

    public String fwId;
    public String fileUrl;
    public String fileSize;
    public String md5;
    public String name;
    public int version;
    public String imgs;// 表盘预览图
    public String language;// 表盘支持的语言
    public int min_ver;// app最低允许版本
    public int typeId;
    public String deviceType ;
    public String skin_id;
}
