package app.device.ew;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** A link that drops while the watch syncs ends that sync; once connected again, the watch is synced anew. */
public class EwSyncDropTest extends EwWatchSession {

    @Test
    public void aSyncCutByADroppedLinkIsStartedAgainOnceTheWatchIsBack() throws Exception {
        watch.refused.add("syncAll"); // this sync never finishes on the watch
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        runUntil(() -> watch.commands().contains("syncAll"), 20);
        run(Duration.ofSeconds(1));
        watch.dropLink();
        runUntil(() -> Collections.frequency(watch.commands(), "syncAll") == 2, 20);
        assertEquals(2, watch.connections);
        assertEquals(2, Collections.frequency(watch.commands(), "syncAll"));
    }
}
