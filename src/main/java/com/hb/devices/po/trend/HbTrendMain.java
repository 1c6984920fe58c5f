package com.hb.devices.po.trend;

import androidx.room.Entity;

import com.hb.devices.po.BaseEntry;

/**
 * 存放用户解锁数据，主页面数据
 */
@Entity
public class HbTrendMain extends BaseEntry implements Comparable<HbTrendMain> {

    public String userId;
    public int trendType; //项目类型（设备绑定类型）0=isNull；1=steps；2=execMin；3=activeHours；4=calories；5=runPaceMI；6=runPaceKM；7=walkPaceMI；8=walkPaceKM；9=silentHeart；10=weight；11=bmi；12=bf；13=sleep
    public String avgValue;//当前项目数值（周平均）
    public String currentValue;//当前项目数值（日平均）
    public int useDays; //使用天数
    public int unLockStatus; //解锁状态（0=未解锁；1=周解锁；2=月解锁）
    public int hasRead; // 是否已经阅读（0=未阅读；1=已阅读）
    public String startTime;//开始时间（戳）
    public String updateTime;//最后更新时间（戳）
    public String weekUnlockTime;// 周解锁更新时间（戳）
    public String monthUnlockTime;//  月解锁更新时间（戳）
    public int isUpload; // 0 未上传云端  1已上传

    /**
     * Orders by getTrendSort rank, not by trendType. steps (rank 3) comes after execMin (rank 1)
     * because 3>1 gives 1. Equal ranks return 0.
     */
    @Override
    public int compareTo(HbTrendMain o) {
        return Integer.compare(TrendTypeEnum.getTrendSort(this.trendType), TrendTypeEnum.getTrendSort(o.trendType));
    }
}
