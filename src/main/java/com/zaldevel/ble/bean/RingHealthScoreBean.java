/*
 * Wraps the ring's health score and sedentary duration from a protobuf fitness message; the date
 * field comes from BaseBean.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.FitnessProtos;

/**
 * description : 戒指智能分Bean
 */
public class RingHealthScoreBean extends BaseBean {

    /**
     * 健康分
     */
    public int healthScore;
    /**
     * 久坐时长
     */
    public int sedentaryDuration;

    public RingHealthScoreBean() {
    }

    /**
     * A field absent from the message leaves 0, so a real 0 cannot be told apart from missing
     * data.
     */
    public RingHealthScoreBean(FitnessProtos.SERingHealthScoreData data) {
        this.healthScore = data.hasHealthscore() ? data.getHealthscore(): 0;
        this.sedentaryDuration = data.hasSedentaryDuration() ?data.getSedentaryDuration():0;
    }

    @Override
    public String toString() {
        return "RingHealthScoreBean{" +
                "healthScore=" + healthScore +
                ", sedentaryDuration=" + sedentaryDuration +
                ", date='" + date + '\'' +
                '}';
    }
}
