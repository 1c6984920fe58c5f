/*
 * Holds one raw resource ID, with type byte 0x10 and entry 1.
 */
package top.zibin.luban;

public final class R$raw {
	public static final int style_json = 0x7f100001;
}
