package com.brirenia.control.customview.smartrefresh.listener;

import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
