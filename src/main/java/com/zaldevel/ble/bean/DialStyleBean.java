/*
 * Holds a single dial style number, set through the constructor or the public field; no range is
 * checked here.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class DialStyleBean implements Serializable {
    /**
     * 表盘样式
     */
    public int Style;

    public DialStyleBean() {

    }

    public DialStyleBean(int style) {
        Style = style;
    }

    @Override
    public String toString() {
        return "DialStyleBean{" +
                "Style=" + Style +
                '}';
    }
}
