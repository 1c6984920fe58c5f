/*
 * Room entity for one training detail, holding steps, calories, distance and active time, tied to
 * a training tid and a date.
 */
package com.hb.devices.po.training;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * 运动详情
 */
@Entity
public class HbHealthTrainingItem extends BaseEntry {

    public String tid = "";// 训练id（时间戳）
    public String date = "";
    public int step_count;
    public int calory;
    public int distance;
    public int active_time;

    /**
     * True only when steps, calories and distance are all zero; active_time is not checked.
     */
    public boolean isNullItem(){
        return step_count == 0 && calory == 0 && distance == 0;
    }
}
