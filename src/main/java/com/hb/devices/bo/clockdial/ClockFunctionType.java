/*
 * Codes for the function a custom dial slot shows, each constant carrying its int code 0 to 6.
 */
package com.hb.devices.bo.clockdial;

/**
 * 自定义表盘功能类型
 * <p>
 * 0-日期+星期
 * 1-生理期
 * 2-消耗能量
 * 3-心率
 * 4-有效锻炼
 * 5-活跃时间
 * 6-步数
 *
 */
public enum ClockFunctionType {
    dayAndWeek(0),
    mouth(1),
    energy(2),
    heartValue(3),
    execMin(4),
    activeHour(5),
    step(6);

    public int value;

    private ClockFunctionType(int value) {
        this.value = value;
    }

    /**
     * Checks the codes in order; an unknown value such as 9 or -1 falls back to dayAndWeek, so it
     * can't be told apart from 0.
     */
    public static ClockFunctionType getType(int value) {
        if (value == dayAndWeek.value) return dayAndWeek;
        else if (value == mouth.value) return mouth;
        else if (value == energy.value) return energy;
        else if (value == heartValue.value) return heartValue;
        else if (value == execMin.value) return execMin;
        else if (value == activeHour.value) return activeHour;
        else if (value == step.value) return step;

        return dayAndWeek;
    }

    public int getValue() {
        return this.value;
    }
}
