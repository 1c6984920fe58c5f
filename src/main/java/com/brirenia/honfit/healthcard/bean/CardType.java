package com.brirenia.honfit.healthcard.bean;

/**
 * 卡片类型
 */
public interface CardType {

    /**
     * 体质
     */
    int Physical = 1;
    /**
     * 心率
     */
    int HEART = 2;
    /**
     * 睡眠
     */
    int SLEEP = 3;
    /**
     * 趋势图
     */
    int TREND = 4;
    /**
     * 周运动提醒
     */
    int WEEKLY = 5;
    /**
     * 勋章
     */
    int MEDAL = 6;

    /**
     * 体重
     */
    int WEIGHT = 7;

    /**
     * 血氧
     */
    int BLOOD_OXYGEN = 8;

    /**
     * 压力
     */
    int STRESS = 9;

    /**
     * 健康体质
     */
    int HEALTH = 10;


}
