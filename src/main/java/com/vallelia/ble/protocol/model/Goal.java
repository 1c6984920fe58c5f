/*
 * Holds the step goal; sleep_time is marked deprecated but is still stored, serialized and printed
 * by toString.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class Goal implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 计步目标
     */
    public int sport_step;

    /**
     * 睡眠目标(该字段已不使用)
     */
    @Deprecated
    public int sleep_time;

    @Override
    public String toString() {
        return "Goal{" +
                "sport_step=" + sport_step +
                ", sleep_time=" + sleep_time +
                '}';
    }
}
