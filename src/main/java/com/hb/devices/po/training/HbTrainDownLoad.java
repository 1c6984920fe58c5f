/*
 * Room entity tracking, per training tId, whether main records and item records have finished
 * downloading from the cloud and whether upload is complete.
 */
package com.hb.devices.po.training;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 记录训练云端数据同步位置
 */
@Entity
public class HbTrainDownLoad implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public Long id ;
    public int isDownLoadMain;// HbTrainingMain数据是否已经全部下载完成
    public int isUpLoad;// 数据是否已经全部上传完成
    public int isDownLoadItem;// HbTrainingItem数据是否已经全部下载完成
    public String tId;
}
