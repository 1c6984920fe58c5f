package com.brirenia.control.customview.smartrefresh.constant;

/**
 * Where a SmartRefreshLayout stands: idle, being pulled, refreshing, finishing a refresh, or loading
 * more.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    Loading
}
