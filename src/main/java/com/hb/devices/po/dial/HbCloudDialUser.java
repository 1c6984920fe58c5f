/*
 * Room entity recording which dial the user has selected, with its offline and installed versions,
 * device type, sync status and cloud-upload flag.
 */
package com.hb.devices.po.dial;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 记录用户使用哪个表盘的信息
 */
@Entity
public class HbCloudDialUser implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public Long id ;

    public int clockType;// 0:内部表盘，1:第三方表盘
    public String skin_id ;// 选中表盘的id
    public int localVer;// 离线表盘版本
    public int installVer;// 安装表盘的版本
    public int dial_skin_id;// 表盘下发的id
    public String fwId;
    public String deviceType ;
    public int status; // 是否同步（设备中包含此表盘）
    @Ignore
    public int typeId;
    public int isUpLoad; // 0 未上传云端  1已上传
}
