package j.n.f.o.f.calvenex;

import android.view.View;

import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

public class CalveNexFinishClickListener implements View.OnClickListener {
    public final CalveNexActivity.CalveNexActions listener;

    public CalveNexFinishClickListener(CalveNexActivity.CalveNexActions listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Closes the activity held by the CalveNexActions instance; nothing is saved here.
        listener.activity.finish();
    }
}
