/*
 * Holds the id of a single plurals resource, under type byte 0x0f.
 */
package com.brirenia.elsadex.activitydata;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;
}
