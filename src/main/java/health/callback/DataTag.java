package health.callback;

import java.util.ArrayList;

import bracelet.bean.LiteAlarmInfo;

/**
 * The alarm list of a Lite band, as read after a query.
 */
public interface DataTag {
    void onLiteAlarmsQueried(ArrayList<LiteAlarmInfo> alarmList);
}
