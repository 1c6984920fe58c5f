package com.brirenia.honfit.healthcard.event;

/**
 * 刷新卡片数据的通知事件
 */
public class RefreshNotifyEvent {

    /**
     * 标记是否是点击进入首页而刷新的
     */
    public boolean isClick;

    /**
     * Pass true only when the refresh comes from a click into the home page.
     */
    public RefreshNotifyEvent(boolean isClick) {
        this.isClick = isClick;
    }
}
