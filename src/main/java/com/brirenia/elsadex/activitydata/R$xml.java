/*
 * Holds the ids of four XML resources under type byte 0x14, whose entries 0x0002 to 0x0005 follow
 * name order.
 */
package com.brirenia.elsadex.activitydata;

public final class R$xml {
  public static final int standalone_badge = 0x7f140002;
  
  public static final int standalone_badge_gravity_bottom_end = 0x7f140003;
  
  public static final int standalone_badge_gravity_bottom_start = 0x7f140004;
  
  public static final int standalone_badge_gravity_top_start = 0x7f140005;
}
