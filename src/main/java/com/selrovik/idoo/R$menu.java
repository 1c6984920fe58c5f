/*
 * Two int constants, 2131558400 and 2131558401, identify menu entries by field name.
 */
package com.selrovik.idoo;

public final class R$menu {
    public static final int menu_item = 2131558400;
    public static final int ucrop_menu_activity = 2131558401;
}
