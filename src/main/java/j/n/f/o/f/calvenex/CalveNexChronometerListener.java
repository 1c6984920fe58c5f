/*
 * Chronometer tick listener tied to one CalveNexActivity, which is held in a final field set once
 * at construction.
 */
package j.n.f.o.f.calvenex;

import com.brirenia.control.customview.HbChronometer;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

public class CalveNexChronometerListener implements HbChronometer.ChronometerTickListener {
    public final CalveNexActivity activity;

    public CalveNexChronometerListener(CalveNexActivity activity) {
        this.activity = activity;
    }
}
