package health.callback;

import java.util.ArrayList;

import health.device.sdk.model.AlarmInfo;

/**
 * The band's alarm list, as read after a query.
 */
public interface SleepEventTag {
    void onAlarmsQueried(ArrayList<AlarmInfo> alarmList);
}
