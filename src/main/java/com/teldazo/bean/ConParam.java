package com.teldazo.bean;

import java.io.Serializable;

//链接参数
public class ConParam implements Serializable {
    /**
     * These defaults apply until a caller overwrites them. toString leaves out speed and inteval.
     */
    public int minConTime = 15;
    public int maxConTime = 15;
    public int delay = 1;
    public int timeOut = 1000;
    public int type;
    public int speed = 1;
    public int inteval = 15;

    @Override
    public String toString() {
        return "ConParam{" +
                "minConTime=" + minConTime +
                ", maxConTime=" + maxConTime +
                ", delay=" + delay +
                ", timeOut=" + timeOut +
                ", type=" + type +
                '}';
    }
}
