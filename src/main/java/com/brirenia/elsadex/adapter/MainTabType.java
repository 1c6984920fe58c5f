package com.brirenia.elsadex.adapter;

/**
 * MainFragmentPagerAdapter.getFragment matches on these ordinals, so insert or reorder constants
 * only together with it.
 */
public enum MainTabType {
    /**
     * 总览
     */
    OVERVIEW,

    /**
     * 活动
     */
    ACTIVITY,

    /**
     * 设备
     */
    DEVICE,

    /**
     * 训练
     */
    TRAIN,

    /**
     * 体重
     */
    WEIGHT,

    /**
     * 设置
     */
    SETUP,
}
