/*
 * Room entity recording, per date, whether cloud health data has been fully downloaded and fully
 * uploaded, using int flags.
 */
package com.hb.devices.po.activity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 记录云端数据同步位置
 */
@Entity
public class HbHealthDownLoad implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public Long id;
    public int isDownLoad;// 数据是否已经全部下载完成
    public int isUpLoad;// 数据是否已经全部上传完成
    public String date;
}
