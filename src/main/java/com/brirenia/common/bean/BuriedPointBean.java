/*
 * Record of a menu code, an event code and an occurrence count.
 */
package com.brirenia.common.bean;

public class BuriedPointBean {
    /**
     * 菜单码
     */
    public String menuCode;
    /**
     * 动作码
     */
    public String eventCode;
    /**
     * 发生次数
     */
    public int count;

    public BuriedPointBean() {
    }

    public BuriedPointBean(String menuCode, String eventCode, long count) {
        this.menuCode = menuCode;
        this.eventCode = eventCode;
        // The cast keeps only the low 32 bits, so 2147483648L becomes -2147483648.
        this.count = (int) count;
    }
}
