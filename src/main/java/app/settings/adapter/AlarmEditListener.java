/*
 * Opens DeviceAlarmAddActivity when an alarm row is tapped. It puts the alarm in a Bundle as a
 * Parcelable under the key "clock" so that the screen receives the record. The adapter's context
 * is the only thing it takes from the adapter.
 */
package app.settings.adapter;

import android.os.Bundle;
import android.view.View;

import app.clockdial.cloud.DeviceHelper;

import com.hb.devices.bo.AlarmBean;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;

/**
 * 闹钟 编辑 事件
 */

public class AlarmEditListener implements View.OnClickListener {

    public final AlarmAdapter adapter;
    public final AlarmBean alarm;

    public AlarmEditListener(AlarmAdapter adapter, AlarmBean alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clock", alarm);
        DeviceHelper.startActivityWithBundle(adapter.context, DeviceAlarmAddActivity.class, false, bundle);
    }
}
