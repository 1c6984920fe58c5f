package devicesettings;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.EditTextActivity;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import app.device.iw4.Iw4BandSession;
import bracelet.service.BraceletService;
import health.device.sdk.model.AlarmInfo;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An alarm added from the device tab, with a title and two repeat days, is written through the band's
 * driver and kept by the app; the repeat row reads the day names and Submit is shown on the title bar.
 */
public class AlarmJobTest extends Iw4BandSession {

    @Test
    public void anAlarmAddedFromTheDeviceTabReachesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_alarm_item).performClick();
        Activity alarms = AppStart.follow(null);
        ((DeviceAlarmActivity) alarms).titleLayout.rightTextView.performClick();
        DeviceAlarmAddActivity add = (DeviceAlarmAddActivity) AppStart.follow(null);
        // the title row opens the text editor, which answers "Run"
        add.ui.activityDevicesCustomTitle.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(add).getNextStartedActivityForResult();
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit.intent).setup().get();
        editor.editView.setEditText("Run");
        editor.titleLayout.rightTextView.performClick();
        shadowOf(add).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // the repeat row offers every day ticked, from Sunday (the unit's week start); the user
        // leaves Sunday and Monday
        add.ui.activityDevicesRepeat.performClick();
        ListView days = DeviceDialogUtils.currentListPopup.getContentView().findViewById(R.id.select_dialog_listview);
        for (int day = 2; day < 7; day++) {
            days.performItemClick(days.getAdapter().getView(day, null, days), day, day);
        }
        DeviceDialogUtils.currentListPopup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("Sun Mon", add.ui.activityDevicesRepeat.descView.getText().toString().trim());
        // the title bar's Submit is shown and saves the alarm
        assertEquals(View.VISIBLE, add.titleLayout.rightTextView.getVisibility());
        add.titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        byte[] kept = band.settings.get(9);
        assertEquals(1, kept[0]);
        byte[] answer = new byte[kept.length + 1];
        System.arraycopy(kept, 0, answer, 1, kept.length);
        AlarmInfo onBand = BraceletService.parseAlarms(answer).get(0);
        assertEquals("Run", onBand.title);
        assertEquals(List.of(true, false, false, false, false, false, true), List.of(onBand.repeat0, onBand.repeat1,
                onBand.repeat2, onBand.repeat3, onBand.repeat4, onBand.repeat5, onBand.repeat6));
        assertEquals(1, DeviceSetCache.getAlarm().size());
    }
}
