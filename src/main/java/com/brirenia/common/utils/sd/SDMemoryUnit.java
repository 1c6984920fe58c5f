package com.brirenia.common.utils.sd;

/**
 * 存储单位
 */
public class SDMemoryUnit {
    /**
     * Byte -> Byte:    1 Byte = 1 B
     */
    public static final int BYTE_UNIT=1;

    /**
     * Byte -> KB:    1 Byte = 1/1024 KB
     */
    public static final int KB_UNIT=BYTE_UNIT*1024;

    /**
     * Byte -> MB:    1 Byte = 1/(1024*1024) MB
     */
    public static final int MB_UNIT=KB_UNIT*1024;

    /**
     * Byte -> GB:    1 Byte = 1/(1024*1024*1024) GB
     */
    public static final int GB_UNIT=MB_UNIT*1024;

    /**
     * Units in ascending size. The *_UNIT constants hold the bytes per unit, e.g. GB_UNIT =
     * 1024*1024*1024 = 1073741824, which still fits in an int.
     */
    public enum MemoryUnit{
        BYTE,KB,MB,GB
    }
}
