/*
 * A single raw id, 32528 × 65536 + 1, so its low part is 1.
 */
package com.brirenia.elsadex.rentafen;

public final class R$raw {
    public static final int style_json = 2131755009;
}
