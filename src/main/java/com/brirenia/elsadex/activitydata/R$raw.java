/*
 * Holds the id of one raw resource: type byte 0x10, entry 0x0001.
 */
package com.brirenia.elsadex.activitydata;

public final class R$raw {
  public static final int style_json = 0x7f100001;
}
