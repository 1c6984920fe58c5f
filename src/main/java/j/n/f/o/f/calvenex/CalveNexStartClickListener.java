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
        // The click calls stopMeasureOnTimeout with true rather than starting measuring directly.
        CalveNexActivity.stopMeasureOnTimeout(activity, true);
    }
}
