package com.brirenia.control.customview.smartrefresh.listener;

import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
