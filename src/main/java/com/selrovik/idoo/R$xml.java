/*
 * Four int constants identify the standalone_badge entries, taking consecutive values 2132017154
 * to 2132017157 in name order.
 */
package com.selrovik.idoo;

public final class R$xml {
    public static final int standalone_badge = 2132017154;
    public static final int standalone_badge_gravity_bottom_end = 2132017155;
    public static final int standalone_badge_gravity_bottom_start = 2132017156;
    public static final int standalone_badge_gravity_top_start = 2132017157;
}
