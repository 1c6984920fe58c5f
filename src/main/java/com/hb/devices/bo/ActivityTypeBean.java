package com.hb.devices.bo;

/**
 * date is an int, so it cannot hold a millisecond epoch value.
 */
public class ActivityTypeBean {
    // 运动计划规划日期,值为当天零点的时间戳
    public int date;
    // 配置类型， -1 未配置 0 取消全部 1 更新当天计划
    public int configType = -1;
}
