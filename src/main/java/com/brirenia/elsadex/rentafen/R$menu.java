/*
 * Two menu ids, compile-time int constants with high 16 bits 32525, one above the layout class's
 * 32524.
 */
package com.brirenia.elsadex.rentafen;

public final class R$menu {
    /**
     * 2131558400 is exactly 32525 × 65536, low part 0; ucrop_menu_activity follows at low part 1.
     */
    public static final int menu_item = 2131558400;
    public static final int ucrop_menu_activity = 2131558401;
}
