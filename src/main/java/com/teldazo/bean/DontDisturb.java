package com.teldazo.bean;

import java.io.Serializable;

//勿扰模式设置
public class DontDisturb implements Serializable {
    /**
     * In the default window the end hour, 7, is earlier than the start hour, 11.
     */
    public int state = 1;
    public int startHour = 11;
    public int endHour = 7;
    public int startMinute;
    public int endMinute;

    @Override
    public String toString() {
        return "DontDisturb{" +
                "state=" + state +
                ", startHour=" + startHour +
                ", endHour=" + endHour +
                ", startMinute=" + startMinute +
                ", endMinute=" + endMinute +
                '}';
    }
}
