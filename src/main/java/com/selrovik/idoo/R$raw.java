/*
 * A single int constant gives the style_json raw entry its identifier, 2131755009.
 */
package com.selrovik.idoo;

public final class R$raw {
    public static final int style_json = 2131755009;
}
