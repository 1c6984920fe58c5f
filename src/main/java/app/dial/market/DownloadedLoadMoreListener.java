/*
 * Handles load-more on the downloaded-dial list. It logs the event and then calls
 * DownloadedDialFragment.loadDatas with false as its flag to fetch more rows.
 */
package app.dial.market;

import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import app.log.Logger;
import androidx.annotation.NonNull;

public class DownloadedLoadMoreListener implements OnLoadMoreListener {

    public final DownloadedDialFragment fragment;

    public DownloadedLoadMoreListener(DownloadedDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        Logger.logInfoWithTag("DownloadedFragment", "onLoadMore", false);
        DownloadedDialFragment.loadDatas(fragment, false);
    }
}
