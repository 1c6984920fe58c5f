/*
 * Wires the confirm button of a bottom popup once the popup's content view exists. Clicking it
 * refreshes the cached sync date-time and closes the popup.
 */
package activitydata.listeners;

import android.view.View;
import android.widget.Button;

import app.control.popup.BaseExpandListener;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;

public class HeartRateOnOffPopup extends BaseExpandListener {
    public final BottomPopupView popupView;

    public HeartRateOnOffPopup(ExerciseDetailActivity activity, BottomPopupView popup) {
        this.popupView = popup;
    }

    @Override
    public void onCreated() {
        // This runs in onCreated because the content view and its button only exist after the
        // popup has been built.
        Button bt_confirm = popupView.getContentView().findViewById(R.id.bt_heart_rate_onoff_xpop);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached sync time is refreshed before dismissing, so the refresh has already
                // happened by the time the popup closes.
                DeviceCache.refreshSyncDateTime();
                popupView.dismiss();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
