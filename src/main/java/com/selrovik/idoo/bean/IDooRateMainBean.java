package com.selrovik.idoo.bean;

/**
 * Heart-rate header. SourceRateBean.isNormal rejects it when date is 0.
 */
public class IDooRateMainBean {
    public long date;
    public int startTime;//开始偏移量  秒
    public int silentHeart;//静心率
}
