package app.device.callback3;

import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import app.common.watch.event.WatchUpdateEvent;
import app.common.watch.listener.WatchUpdateListener;

/**
 * Any watch update reloads the current type's list with both flags false. A push success with no
 * row uses true for the first flag.
 */
public class DialTypeRefreshListener implements WatchUpdateListener {

    public final DialTypeListActivity activity;

    public DialTypeRefreshListener(DialTypeListActivity dialTypeListActivity) {
        this.activity = dialTypeListActivity;
    }

    @Override
    public void onUpdate(WatchUpdateEvent watchUpdateEvent) {
        this.activity.loadDialList(this.activity.typeId, false, false);
    }
}
