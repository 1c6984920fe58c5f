/*
 * Holds four consecutive XML resource identifiers, 2132017154 to 2132017157, each a compile-time
 * constant read by name.
 */
package com.brirenia.zxinglibrary;

public final class R$xml {
    public static final int standalone_badge = 2132017154;
    public static final int standalone_badge_gravity_bottom_end = 2132017155;
    public static final int standalone_badge_gravity_bottom_start = 2132017156;
    public static final int standalone_badge_gravity_top_start = 2132017157;

    public R$xml() {
    }
}
