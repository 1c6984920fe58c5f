package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.LSAppCategory;
import com.calrovia.plugin.ble.data.LSDeviceMessage;
import com.calrovia.plugin.ble.data.LSPhoneCallState;

/**
 * A message or call shown on the watch.
 */
public class ATTextMessage extends LSDeviceMessage {
    public String title;
    public String content;
    public boolean enable;
    public LSPhoneCallState phoneState;

    public ATTextMessage(LSAppCategory msgCategory) {
        super(msgCategory);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public LSPhoneCallState getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(LSPhoneCallState phoneState) {
        this.phoneState = phoneState;
    }

    @Override
    public String toString() {
        return "ATTextMessage{category=" + msgCategory + ", title='" + title + "', phoneState=" + phoneState + "}";
    }
}
