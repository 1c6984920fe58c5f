/*
 * Click handler that closes the CalveNexActivity it was built with by calling finish on it, with
 * no other state change.
 */
package j.n.f.o.f.calvenex;

import android.view.View;

import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

public class CalveNexFinishClickListener implements View.OnClickListener {
    public final CalveNexActivity listener;

    public CalveNexFinishClickListener(CalveNexActivity listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Closes the measuring screen; nothing is saved here.
        listener.finish();
    }
}
