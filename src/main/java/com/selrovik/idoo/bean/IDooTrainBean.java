package com.selrovik.idoo.bean;

import com.hb.devices.bo.SwimExpandBean;

import java.util.LinkedList;
import java.util.List;

/**
 * Workout record kept in InsertSyncBean.trainList and cached with the rest of that object.
 */
public class IDooTrainBean {
    public long date;//时间
    public long endDate;//结束时间戳
    public int type;//运动类型
    public int calories;//卡
    public int distance;//米
    public int step;//步
    public int durations;//持续时间 秒
    public int hr_data_interval_minute;//心率时间偏移量
    public int warmUpMins;//热身分钟
    public int burn_fat_mins;//燃脂分钟
    public int aerobic_mins;//有氧时长
    public int anaerobicMins;//无氧时长
    public int limit_mins;//极限心率范围 分钟
    public int[] hr_data_vlaue;//心率值
    public int max_hr_value;//最大心率
    public int avg_hr_value;//平均心率
    /**
     * Defaults to an empty string rather than null.
     */
    public String heartRateZone = "";
    /**
     * No default, so this stays null until assigned.
     */
    public LinkedList<IDooTrainItem> items;//项目
    public List<Integer> km_speed;
    public List<Integer> mi_speed;
    public SwimExpandBean swimExpandBean;


    public static class IDooTrainItem {
        /**
         * Each item defaults to 60 unless a duration is set.
         */
        public int duration = 60;
        public int steps;//步
        public int distance;//米
        public int calories;//卡
    }


}
