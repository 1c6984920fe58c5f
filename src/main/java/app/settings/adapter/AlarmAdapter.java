/*
 * Binds a list of alarm records to rows that show the alarm time, a label built from the alarm's
 * type or title plus its repeat days, and an on/off switch. The constructor reads the device's
 * week-start setting once and turns it into an index for the repeat-day formatter, so a later
 * change to that setting shows only in a new adapter. Each bind attaches fresh listener objects
 * that hold this adapter and the row's alarm. Delete and long-press reach the adapter's listener
 * field, a tap opens the alarm editor, and the switch goes to AlarmSlideListener.
 */
package app.settings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.enums.ScenarioType;
import app.device.util.CommonUtils;

import com.hb.devices.bo.AlarmBean;
import com.brirenia.control.customview.SlideButton;
import com.brirenia.elsadex.settings.R;

import java.util.Calendar;
import java.util.List;

/**
 * 闹钟 Adapter
 */

public class AlarmAdapter extends RecyclerView.Adapter {

    public List<AlarmBean> alarms;
    public Context context;
    public AlarmActionListener listener;

    /**
     * Index handed to CommonUtils.formatRepeatDays when each row's repeat days are formatted; the
     * constructor replaces this default.
     */
    public int weekStartIndex = 0;

    public AlarmAdapter(Context context, List<AlarmBean> alarms, AlarmActionListener listener) {
        this.context = context;
        this.alarms = alarms;
        this.listener = listener;

        // Maps weekStart 2 to index 0 and 7 to index 2, and any other value to index 1; for
        // example, weekStart 1 gives 1.
        int weekStart = DeviceSettingsFacade.getUnit().weekStart;
        if (weekStart == 2) {
            weekStartIndex = 0;
        } else if (weekStart == 7) {
            weekStartIndex = 2;
        } else {
            weekStartIndex = 1;
        }
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an alarm's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AlarmViewHolder h = (AlarmViewHolder) holder;
        final AlarmBean alarm = alarms.get(position);

        int hour = alarm.alarmHour;

        if (!DateFormat.is24HourFormat(context)) {
            context.getString(hour <= 12 ? R.string.morning : R.string.afternoon);
            hour = hour > 12 ? hour - 12 : hour;
        }

        // The shown time is built from alarmHour and alarmMinute on the current date with seconds
        // and milliseconds cleared, and formatTimeLocalized renders it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, alarm.alarmHour);
        calendar.set(Calendar.MINUTE, alarm.alarmMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        h.timeText.setText(CommonUtil.formatTimeLocalized(calendar.getTime(), context, false, true, true));

        // Sleep and get-up alarms get a fixed label with a trailing space. The title is used only
        // for alarms of other types.
        StringBuilder stringBuilder = new StringBuilder();
        if (alarm.type == ScenarioType.TYPE_SLEEP) {
            stringBuilder.append(context.getString(com.selrovik.idoo.R.string.to_sleep_time)).append(" ");
        }
        else if (alarm.type == ScenarioType.TYPE_GETUP) {
            stringBuilder.append(context.getString(com.selrovik.idoo.R.string.get_up_ring)).append(" ");
        }
        else if (!TextUtils.isEmpty(alarm.title)) {
            stringBuilder.append(alarm.title);
        }

        String alarmFormat = CommonUtils.formatRepeatDays(context, alarm.weekRepeat, weekStartIndex);
        if (!TextUtils.isEmpty(alarmFormat)) {
            // The separator depends on whether a title exists, not on what was appended. A plain
            // alarm titled Gym that repeats on two days reads "Gym , " followed by the days. A
            // sleep alarm that also has a title gets " , " after its fixed label.
            if (!TextUtils.isEmpty(alarm.title)) {
                stringBuilder.append(" , ");
            }
            stringBuilder.append(alarmFormat);
        }
        h.repeatText.setText(stringBuilder);

        h.switchButton.setChecked(alarm.onOff);

        // A new listener on each bind ties the switch to this position's alarm and replaces the
        // listener left from the row's previous use.
        h.switchButton.setOnCheckedListener(new AlarmSlideListener(this, alarm));

        h.deleteText.setOnClickListener(new AlarmDeleteListener(this, alarm));
        h.contentLayout.setOnClickListener(new AlarmEditListener(this, alarm));
        h.contentLayout.setOnLongClickListener(new AlarmLongClickListener(this, h, alarm));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_activity_devices_alarm, parent, false);
        return new AlarmViewHolder(v);
    }

    public static final class AlarmViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, repeatText, deleteText;
        public SlideButton switchButton;
        public RelativeLayout contentLayout;

        public AlarmViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_activity_devices_alarm_time_tv);
            repeatText = itemView.findViewById(R.id.item_activity_devices_alarm_repeatTv);
            switchButton = itemView.findViewById(R.id.item_activity_devices_alarm_swtich);
            deleteText = itemView.findViewById(R.id.item_activity_devices_alarm_delete);
            contentLayout = itemView.findViewById(R.id.layout_content);
        }
    }

    /**
     * Callback for deleting an alarm. The delete and long-press listeners cast it to
     * AlarmDeleteCallback before calling onDelete, so an instance must also be of that type.
     */
    public interface AlarmActionListener {
        void onDelete(AlarmBean alarm);
    }
}
