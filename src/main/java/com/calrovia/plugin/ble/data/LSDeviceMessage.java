/*
 * Abstract base for device messages, holding only the message category.
 */
package com.calrovia.plugin.ble.data;

public abstract class LSDeviceMessage {
    /**
     * 消息类别
     */
    public LSAppCategory msgCategory;

    /**
     * Subclasses must pass a category through this constructor; it may later be replaced through
     * the setter.
     */
    public LSDeviceMessage(LSAppCategory msgCategory) {
        this.msgCategory = msgCategory;
    }

    public LSAppCategory getMsgCategory() {
        return msgCategory;
    }

    public void setMsgCategory(LSAppCategory msgCategory) {
        this.msgCategory = msgCategory;
    }

    /**
     * Subclasses that keep this toString print only the category.
     */
    @Override
    public String toString() {
        return "LSDeviceMessage{" +
                "msgCategory=" + msgCategory +
                '}';
    }
}
