/*
 * A single int constant, 2131689472, identifies the only plurals entry here.
 */
package com.selrovik.idoo;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;
}
