/*
 * Holds two raw-resource identifiers; beep is set in the static block, so it is not inlined into
 * callers.
 */
package com.brirenia.zxinglibrary;

public final class R$raw {
    public static final int beep;
    public static final int style_json = 2131755009;

    public R$raw() {
    }

    static {
        beep = 2131755008;
    }
}
