/*
 * Holds the user's unit choices as int codes from the nested interfaces, plus walk and run stride
 * values as longs. The codes default to 0, which is KG, CM and KM, while weekStart's default of 0
 * matches no UnitWeekStart value.
 */
package com.brirenia.common.bean;

public class UnitBean {

    /**
     * step_walk_stride:走路步幅
     * step_run_stride:跑步步幅
     */
    public long strideWalk = 0; // 走路步幅
    public long strideRun = 0; // 跑步步幅

    /**
     * 见UnitWeight
     */
    public int weight;
    /**
     * 见UnitHeight
     */
    public int height;
    /**
     * 见UnitDistance
     */
    public int distance;

    /**
     * 见UnitWeekStart
     */
    public int weekStart;

    public interface UnitWeight {
        int KG = 0;
        int LB = 1;
    }

    public interface UnitHeight {
        int CM = 0;
        int FT = 1;
    }

    /**
     * These follow java.util.Calendar day numbering, where SUNDAY is 1, MONDAY is 2 and SATURDAY
     * is 7.
     */
    public interface UnitWeekStart {
        int MONDAY = 2;
        int SUNDAY = 1;
        int SATURDAY = 7;
    }

    public interface UnitDistance {
        int KM = 0;
        int MI = 1;
    }

}
