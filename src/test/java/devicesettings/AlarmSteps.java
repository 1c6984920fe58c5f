package devicesettings;

import android.view.View;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;

import start.AppStart;

/** The alarm steps of the device tab: add an alarm as the user does, then open the list again. */
public final class AlarmSteps {
    private AlarmSteps() {
    }

    static void addAlarm(MainActivity main) throws Exception {
        DeviceAlarmActivity alarms = openAlarms(main);
        alarms.titleLayout.rightTextView.performClick();
        DeviceAlarmAddActivity add = (DeviceAlarmAddActivity) AppStart.follow(null);
        add.titleLayout.rightTextView.performClick();
        AppStart.follow(add);
    }

    public static DeviceAlarmActivity openAlarms(MainActivity main) throws Exception {
        main.findViewById(R.id.devices_info_item_alarm_item).performClick();
        return (DeviceAlarmActivity) AppStart.follow(null);
    }

    /** The shown row of the alarm at position. */
    public static View row(DeviceAlarmActivity alarms, int position) {
        alarms.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        alarms.recyclerView.layout(0, 0, 1080, 1920);
        return alarms.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
