/*
 * Gives each of two menu names a fixed int constant, 2131558400 and 2131558401.
 */
package com.brirenia.elsadex.settings;

public final class R$menu {
    public static final int menu_item = 2131558400;
    public static final int ucrop_menu_activity = 2131558401;
}
