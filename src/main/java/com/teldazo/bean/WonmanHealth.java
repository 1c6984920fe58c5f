/*
 * Serializable bean of public int settings, most starting at non-zero defaults, with a toString
 * for logging.
 */
package com.teldazo.bean;

import java.io.Serializable;

public class WonmanHealth implements Serializable {
    /**
     * state and mintune start at 0; every other field has an explicit default.
     */
    public int state;
    public int preDay = 1;
    public int preDay2 = 1;
    public int hour = 6;
    public int mintune;
    public int length = 1;
    public int weeklength = 1;
    public int lastYear = 20;
    public int lastMonth = 8;
    public int lastDay = 15;

    /**
     * The text lists every field except state, so two objects differing only in state print the
     * same.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("WonmanHealth{");
        sb.append("preDay=").append(preDay);
        sb.append(", preDay2=").append(preDay2);
        sb.append(", hour=").append(hour);
        sb.append(", mintune=").append(mintune);
        sb.append(", length=").append(length);
        sb.append(", weeklength=").append(weeklength);
        sb.append(", lastYear=").append(lastYear);
        sb.append(", lastMonth=").append(lastMonth);
        sb.append(", lastDay=").append(lastDay);
        sb.append('}');
        return sb.toString();
    }
}
