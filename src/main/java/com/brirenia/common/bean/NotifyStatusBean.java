/*
 * Describes one app's notification switch: package name, on/off state, a numeric kind, label and
 * icon. key defaults to 1000, so isPhone and isSMS stay false unless a caller passes 1 or 2
 * through the three-argument constructor or sets the field. toString builds JSON-shaped text by
 * plain concatenation of the field values.
 */
package com.brirenia.common.bean;

import android.graphics.drawable.Drawable;

public class NotifyStatusBean {
    /**
     * 包名
     */
    public String packageName = "";
    /**
     * true是开关打开，false是开关关闭
     */
    public boolean isOpen;

    //用于标识哪种消息  1电话 2短信 ......
    public int key = 1000;

    /**
     * APP应用名
     */
    public String appName = "";

    /**
     * APP图标
     */
    public Drawable icon;


    public NotifyStatusBean() {
    }

    public boolean isPhone() {
        return key == 1;
    }

    public boolean isSMS() {
        return key == 2;
    }

    public NotifyStatusBean(String packageName, boolean isOpen) {
        this.packageName = packageName;
        this.isOpen = isOpen;
    }

    public NotifyStatusBean(String packageName, boolean isOpen, int key) {
        this.packageName = packageName;
        this.isOpen = isOpen;
        this.key = key;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("\"packageName\":\"")
                .append(packageName).append('"');
        sb.append(",\"isOpen\":")
                .append(isOpen);
        sb.append(",\"key\":")
                .append(key);
        sb.append(",\"appName\":\"")
                .append(appName).append('"');
        // The icon is a Drawable, written unquoted through its own toString, or as null when it is
        // unset.
        sb.append(",\"icon\":")
                .append(icon);
        sb.append('}');
        return sb.toString();
    }
}
