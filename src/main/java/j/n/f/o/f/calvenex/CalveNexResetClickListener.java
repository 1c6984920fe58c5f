/*
 * Click handler that resets the stop button's long-press state before resuming measuring, so the
 * button is back at its start when measuring continues.
 */
package j.n.f.o.f.calvenex;

import android.view.View;

import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

public class CalveNexResetClickListener implements View.OnClickListener {
    public final CalveNexActivity activity;

    public CalveNexResetClickListener(CalveNexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopButton.reset();
        activity.resumeMeasuring();
    }
}
