/*
 * Handles a tap on a row's delete text by passing the row's alarm to the adapter's listener, cast
 * to AlarmDeleteCallback; nothing happens when that listener is null.
 */
package app.settings.adapter;

import android.view.View;

import app.device.callback3.AlarmDeleteCallback;

import com.hb.devices.bo.AlarmBean;

/**
 * 闹钟 删除 事件
 */

public class AlarmDeleteListener implements View.OnClickListener {

    public final AlarmAdapter adapter;
    public final AlarmBean alarm;

    public AlarmDeleteListener(AlarmAdapter adapter, AlarmBean alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ((AlarmDeleteCallback) adapter.listener).onDelete(alarm);
        }
    }
}
