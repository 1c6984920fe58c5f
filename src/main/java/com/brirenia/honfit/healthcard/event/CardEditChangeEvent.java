package com.brirenia.honfit.healthcard.event;

/**
 * 首页 编辑状态改变
 */
public class CardEditChangeEvent {
}
