/*
 * Links a LongPressButton to the measuring activity. A completed hold calls stopMeasure with
 * false, whereas the start-button click passes true and syncs after the stop.
 */
package j.n.f.o.f.calvenex;

import com.brirenia.control.customview.LongPressButton;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

/**
 * Holding the stop button to the end stops the measurement.
 */
public class CalveNexLongPressListener implements LongPressButton.LongPressListener {
    public final CalveNexActivity activity;

    public CalveNexLongPressListener(CalveNexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPressFinish() {
        activity.stopMeasure(false);
    }
}
