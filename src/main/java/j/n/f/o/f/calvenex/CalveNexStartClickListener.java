package j.n.f.o.f.calvenex;

import android.view.View;

import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

public class CalveNexStartClickListener implements View.OnClickListener {
    public final CalveNexActivity activity;

    public CalveNexStartClickListener(CalveNexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click stops measuring with true, so a scan syncs all data after the stop.
        activity.stopMeasure(true);
    }
}
