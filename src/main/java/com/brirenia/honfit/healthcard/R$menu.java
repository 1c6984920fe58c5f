/*
 * Holds two compile-time int constants, 2131558400 and 2131558401, inlined into every caller.
 */
package com.brirenia.honfit.healthcard;

public final class R$menu {
    public static final int menu_item = 2131558400;
    public static final int ucrop_menu_activity = 2131558401;
}
