package stride;

import android.view.MotionEvent;

import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

import org.junit.Test;

import app.device.ew.EwWatchSession;

import static org.junit.Assert.assertTrue;

/**
 * The stride test stopped on the phone (its own class: the watch's driver keeps its state
 * in statics, one start a process).
 */
public class CalibrationStopTest extends EwWatchSession {

    @Test
    public void holdingStopEndsTheWalkOnTheWatchAndClosesTheTest() throws Exception {
        CalveNexActivity walk = CalibrationWalkTest.startWalk(watch);
        walk.stopButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // held for 3 s; the screen closes 5 s after the stop
        runUntil(() -> watch.commands().contains("appExchangeStop") && walk.isFinishing(), 30);
        assertTrue(watch.commands().toString(), watch.commands().contains("appExchangeStop"));
        assertTrue(walk.isFinishing());
    }
}
