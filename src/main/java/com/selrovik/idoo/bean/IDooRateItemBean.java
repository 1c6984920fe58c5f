/*
 * One heart-rate sample: a date, its value and an offset in seconds.
 */
package com.selrovik.idoo.bean;

public class IDooRateItemBean {
    public long date;
    public int rateValue;
    public int offsetSecond;//偏移量 秒

}
