/*
 * Copies a SlideButton's checked state into the AlarmBean given at construction, so each toggle
 * updates that alarm's state directly.
 */
package app.settings.adapter;

import android.view.View;

import com.hb.devices.bo.AlarmBean;
import com.brirenia.control.customview.SlideButton;

/**
 * 提供闹钟滑动按钮监听
 */
public class AlarmSlideListener implements SlideButton.OnCheckedListener {
    public final AlarmBean alarm;

    public AlarmSlideListener(AlarmAdapter alarmAdapter, AlarmBean alarm) {
            super();
            this.alarm = alarm;
        }

        @Override
        public void onChecked(boolean state) {
            alarm.setState(state);
        }
    }
