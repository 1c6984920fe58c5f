/*
 * Holds one mipmap resource ID; type byte 0x0e marks the mipmap type.
 */
package top.zibin.luban;

public final class R$mipmap {
	public static final int app_logo_small = 0x7f0e0003;
}
