/*
 * Room entity holding one day's locally computed totals (steps, calories, training time, longest
 * run, fitness score and training count) plus perfect-day and upload flags. toString renders these
 * fields as a JSON-like object.
 */
package com.hb.devices.po.medal;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * 存放日数据表,app本地数据统计
 */
@Entity
public class HbDayRecord extends BaseEntry {

    public String date = ""; // 日期
    public int totalSteps;// 总步数
    public int totalCalories;// 总卡路里
    /**
     * Training time is stored twice, in minutes here and in seconds below, and nothing in this
     * class keeps the two values consistent.
     */
    public int totalTrainMinutes;// 总训练时长，分钟
    public int totalTrainingDuration;// 总训练时长，秒数
    public int maxRunDistance;// 最大跑步距离
    public double totalFitnessScore;// 总体能得分
    public int trainingCount;// 训练次数
    public int isPerfect;// 是否完美日
    public int isUpload; // 0 未上传云端  1已上传


    @Override
    public String toString() {
        // Emits fields in declaration order, with date quoted and numbers bare. totalFitnessScore
        // uses double formatting, so 12 prints as 12.0, and an unsaved row prints "id":null.
        return new StringBuilder("{").append("\"date\":\"")
                .append(date).append('"').append(",\"totalSteps\":")
                .append(totalSteps)
                .append(",\"totalCalories\":")
                .append(totalCalories)
                .append(",\"totalTrainMinutes\":")
                .append(totalTrainMinutes)
                .append(",\"totalTrainingDuration\":")
                .append(totalTrainingDuration)
                .append(",\"maxRunDistance\":")
                .append(maxRunDistance)
                .append(",\"totalFitnessScore\":")
                .append(totalFitnessScore)
                .append(",\"trainingCount\":")
                .append(trainingCount)
                .append(",\"isPerfect\":")
                .append(isPerfect)
                .append(",\"isUpload\":")
                .append(isUpload)
                .append(",\"id\":")
                .append(id)
                .append('}')
                .toString();
    }
}
