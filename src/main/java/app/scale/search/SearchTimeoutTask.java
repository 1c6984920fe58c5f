package app.scale.search;

import java.util.ArrayList;

import app.callback.DeviceScanListener;

/**
 * Ends the search window: stops the search and hands over what was found.
 */
public class SearchTimeoutTask implements Runnable {

    public final ScaleSearchManager searcher;
    public final DeviceScanListener callback;

    public SearchTimeoutTask(ScaleSearchManager searcher, DeviceScanListener callback) {
        this.searcher = searcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        searcher.stopSearch();
        if (callback != null) callback.onDevicesFound(new ArrayList<>(searcher.devices));
    }
}
