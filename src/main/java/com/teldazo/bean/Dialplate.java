package com.teldazo.bean;

import java.io.Serializable;

//当前表盘
public class Dialplate implements Serializable {
    /**
     * Both ids stay 0 until set, and no range check is done here.
     */
    public int mainId;
    public int subId;

    @Override
    public String toString() {
        return "Dialplate{" +
                "mainId=" + mainId +
                ", subId=" + subId +
                '}';
    }
}
