/*
 * Room entity tracking one medal: whether it is achieved, how many times, its first and last
 * achievement times, the medal id in achievementType, and an upload flag.
 */
package com.hb.devices.po.medal;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * 勋章信息统计表
 */
@Entity
public class HbMedalRecord extends BaseEntry {

    public String firstTime = "";// 首次达成时间
    public boolean isAchieved;// 是否达成
    public int count;// 达成次数
    public String lastTime = "";// 最后一次达成时间
    public int achievementType;// 达成项目类型（存储勋章id）
    public int isUpload; // 0 未上传云端  1已上传


    @Override
    public String toString() {
        // Writes the two times quoted and everything else bare, so isAchieved appears as true or
        // false and an unsaved id as null. The output order differs from the field declaration
        // order.
        return new StringBuilder("{").append("\"firstTime\":\"")
                .append(firstTime).append('"').append(",\"lastTime\":\"")
                .append(lastTime).append('"').append(",\"achievementType\":")
                .append(achievementType)
                .append(",\"isAchieved\":")
                .append(isAchieved)
                .append(",\"count\":")
                .append(count)
                .append(",\"isUpload\":")
                .append(isUpload)
                .append(",\"id\":")
                .append(id)
                .append('}')
                .toString();
    }
}
