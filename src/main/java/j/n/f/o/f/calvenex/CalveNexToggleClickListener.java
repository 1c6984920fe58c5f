package j.n.f.o.f.calvenex;

import android.view.View;

import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

public class CalveNexToggleClickListener implements View.OnClickListener {
    public final CalveNexActivity activity;

    public CalveNexToggleClickListener(CalveNexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows or hides the position notice (false: toggle, not forced open).
        activity.showPositionNotice(false);
    }
}
