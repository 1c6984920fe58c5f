/*
 * Holds two consecutive menu-resource identifiers as compile-time constants, which are copied into
 * callers when those callers compile.
 */
package com.brirenia.zxinglibrary;

public final class R$menu {
    public static final int menu_item = 2131558400;
    public static final int ucrop_menu_activity = 2131558401;

    public R$menu() {
    }
}
