/*
 * A single int constant, value 2131689472, held for plural strings.
 */
package com.brirenia.common.ui;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;
}
