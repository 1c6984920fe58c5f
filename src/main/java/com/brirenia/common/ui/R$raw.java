/*
 * A single int constant, style_json, with value 2131755009.
 */
package com.brirenia.common.ui;

public final class R$raw {
    public static final int style_json = 2131755009;
}
