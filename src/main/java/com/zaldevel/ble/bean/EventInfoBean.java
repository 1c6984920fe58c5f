/*
 * Holds one event: a description, its time as a TimeBean, and whether the event has arrived,
 * exposed through public fields and through getters and setters for the same values.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class EventInfoBean implements Serializable {
    /*** 事件描述 */
    public String     description;
    /**
     * 事件发生的时间
     */
    public TimeBean   time;
    /*** 事件是否已经到来 */
    public boolean isFinish;

    public EventInfoBean() {
    }

    public EventInfoBean(SettingMenuProtos.SEEventInfo sdk) {
        this.description = sdk.getDescription();
        // The time message is wrapped without a presence check, so an unset time gives a TimeBean
        // built from protobuf's default message.
        this.time = new TimeBean(sdk.getTime());
        // isFinish is true only if the optional flag is present and set; otherwise it is false.
        this.isFinish = sdk.hasEventIsFinish() && sdk.getEventIsFinish();
    }

    /**
     * Stores the given TimeBean by reference.
     */
    public EventInfoBean(String description, TimeBean time, boolean isFinish) {
        this.description = description;
        this.time = time;
        this.isFinish = isFinish;
    }

    public String getDescription() {
        return description;
    }

    public TimeBean getTime() {
        return time;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "EventInfoBean{" +
                "description='" + description + '\'' +
                ", time=" + time +
                ", isFinish=" + isFinish +
                '}';
    }
}
