/*
 * A single plurals id, 32527 × 65536 exactly, so its low 16 bits are 0.
 */
package com.brirenia.elsadex.rentafen;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;
}
