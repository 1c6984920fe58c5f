/*
 * Holds the IDs of XML resources with type byte 0x14, one for each of the four standalone_badge
 * entries, numbered 2 through 5.
 */
package top.zibin.luban;

public final class R$xml {
	public static final int standalone_badge = 0x7f140002;
	public static final int standalone_badge_gravity_bottom_end = 0x7f140003;
	public static final int standalone_badge_gravity_bottom_start = 0x7f140004;
	public static final int standalone_badge_gravity_top_start = 0x7f140005;
}
