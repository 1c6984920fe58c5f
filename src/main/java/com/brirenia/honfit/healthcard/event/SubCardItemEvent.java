package com.brirenia.honfit.healthcard.event;

/**
 * 卡片选项的状态变化事件
 */
public class SubCardItemEvent {

    /**
     * Defaults to true, so a freshly created event reports the item enabled.
     */
    public boolean enable =true;


}
