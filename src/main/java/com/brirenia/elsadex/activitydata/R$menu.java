/*
 * Holds the integer ids of two menu resources as compile-time constants, copied into any class
 * that reads them, so callers must be recompiled to see a changed value.
 */
package com.brirenia.elsadex.activitydata;

public final class R$menu {
    public static final int menu_item = 2131558400;
    public static final int ucrop_menu_activity = 2131558401;
}
