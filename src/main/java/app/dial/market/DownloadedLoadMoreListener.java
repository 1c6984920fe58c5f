package app.dial.market;

import app.common.ui.refresh.api.WatchUpdateEvent;
import app.common.ui.refresh.listener.WatchUpdateListener;
import app.log.Logger;

/**
 * Load-more hook of the downloaded list. Each event calls DownloadedDialFragment.reloadData with
 * false.
 */
public class DownloadedLoadMoreListener implements WatchUpdateListener {

    public final DownloadedDialFragment fragment;

    public DownloadedLoadMoreListener(DownloadedDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(WatchUpdateEvent event) {
        Logger.logInfoWithTag("DownloadedFragment", "onLoadMore", false);
        DownloadedDialFragment.reloadData(fragment, false);
    }
}
