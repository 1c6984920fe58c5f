package j.n.f.o.f.calvenex;

import com.brirenia.control.customview.LongPressButton;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

/**
 * Keeps the activity for LongPressButton callbacks; no callback method is declared here.
 */
public class CalveNexLongPressListener implements LongPressButton.LongPressListener {
    public final CalveNexActivity activity;

    public CalveNexLongPressListener(CalveNexActivity activity) {
        this.activity = activity;
    }
}
