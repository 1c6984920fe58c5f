/*
 * Holds the int identifier of one plurals resource as a compile-time constant.
 */
package com.brirenia.zxinglibrary;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;

    public R$plurals() {
    }
}
