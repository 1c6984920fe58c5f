/*
 * Binds alarm and reminder entries to rows with a time or title, a summary line, an on/off switch
 * and a delete control. One adapter serves two modes chosen by isClock: in clock mode the time is
 * formatted from hour and minute and the summary starts with a scenario label or custom title,
 * while otherwise the title takes the time slot. The summary then ends with either a one-time date
 * or a weekly repeat text, using a week-start index computed once from AppSettings in the
 * constructor. Toggling the switch writes the state into the alarm and pushes it through
 * AppSettings.updateAlarm; the delete control and long-press menu report the alarm to the
 * AlarmDeleteListener, and a tap opens the matching edit screen.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.AlarmBean;
import app.device.enums.ScenarioType;
import com.brirenia.control.customview.SlideButton;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;
import com.brirenia.elsadex.settings.devices.DeviceReminderAddActivity;

import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;
import lib.app.common.util.DateUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeRangeFormatter;
import app.settings.alarm.WeekRepeatFormatter;

import java.util.List;

public class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.ItemHolder> {

    private Context context;

    /**
     * Held by reference, so the caller must notify the adapter after changing this list.
     */
    private List<AlarmBean> alarms;

    /**
     * Index handed to WeekRepeatFormatter for where the week begins; it is set once per adapter,
     * so a changed setting needs a new adapter.
     */
    private int weekStartIndex = 0;

    private boolean isClock = true;

    private AlarmDeleteListener deleteListener;

    public AlarmListAdapter(Context context, boolean isClock, List<AlarmBean> alarms, AlarmDeleteListener deleteListener) {
        this.context = context;
        this.isClock = isClock;
        this.alarms = alarms;
        this.deleteListener = deleteListener;

        // Settings value 2 maps to index 0, 7 maps to index 2, and any other value maps to index
        // 1.
        int weekStart = AppSettings.getSettings().weekStart;
        if (weekStart == 2) {
            weekStartIndex = 0;
        } else if (weekStart == 7) {
            weekStartIndex = 2;
        } else {
            weekStartIndex = 1;
        }
    }

    // Pads a single-character value with a leading zero
    private String padZero(String str) {
        if (NumberFormatUtils.isEmpty(str)) {
            return "00:00";
        }
        return str.length() == 1 ? "0" + str : str;
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView repeatText;
        public SlideButton switchButton;
        public TextView deleteText;
        public RelativeLayout contentLayout;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_activity_devices_alarm_time_tv);
            repeatText = itemView.findViewById(R.id.item_activity_devices_alarm_repeatTv);
            switchButton = itemView.findViewById(R.id.item_activity_devices_alarm_swtich);
            deleteText = itemView.findViewById(R.id.item_activity_devices_alarm_delete);
            contentLayout = itemView.findViewById(R.id.layout_content);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, final int position) {
        final AlarmBean alarm = alarms.get(position);
        int hour = alarm.alarmHour;
        if (!DateUtils.is24HourFormat(context)) {
            context.getString(hour <= 12 ? R.string.morning : R.string.afternoon);
            if (hour > 12) {
                hour = hour  % 12; //24小时转换成12小时制
            }
        }
        // Summary for repeatText, assembled as a label or title followed by a date or repeat part.
        StringBuilder sb = new StringBuilder();
        if (isClock) {
            // Sleep and get-up scenarios get a fixed label plus a space; other types contribute
            // the custom title only when it is non-empty.
            if (alarm.type == ScenarioType.TYPE_SLEEP) {
                sb.append(context.getString(com.selrovik.idoo.R.string.to_sleep_time)).append(" ");
            } else if (alarm.type == ScenarioType.TYPE_GETUP) {
                sb.append(context.getString(com.selrovik.idoo.R.string.get_up_ring)).append(" ");
            } else {
                if (!TextUtils.isEmpty(alarm.title)) {
                    // 自定义标题
                    sb.append(alarm.title);
                }
            }
            // The displayed time is formatted from the raw alarmHour and alarmMinute fields.
            String hourString = TimeRangeFormatter.formatTime(DateUtils.toTime(alarm.alarmHour, alarm.alarmMinute), context, false, true);
            holder.timeText.setText(hourString);
        } else {
            holder.timeText.setText(alarm.title);
        }

        // Reset on every bind because holders are recycled and an earlier one-time reminder may
        // have hidden it.
        holder.switchButton.setVisibility(View.VISIBLE);
        // 单次提醒
        if (alarm.type == ScenarioType.TYPE_REMINDER && alarm.date > 0) {
            // 隐藏switch按钮
            holder.switchButton.setVisibility(View.INVISIBLE);
            // A reminder with a positive date counts as one-time: its date replaces the repeat
            // text, and the switch is INVISIBLE rather than GONE so the row keeps its layout.
            String dataString = TimeRangeFormatter.formatDate(alarm.date);
            sb.append(dataString);
        } else {
            String repeatString = WeekRepeatFormatter.formatWeekRepeat(context, alarm.weekRepeat, weekStartIndex);
            if (!TextUtils.isEmpty(repeatString)) {
                // The " , " separator is added only in clock mode with a non-empty title, e.g.
                // title "Gym" and repeat text R give "Gym , R"; a sleep or get-up label without a
                // title is followed only by its space.
                if (isClock && !TextUtils.isEmpty(alarm.title)) {
                    sb.append(" ").append(",").append(" ");
                }
                sb.append(repeatString);
            }
        }
        holder.repeatText.setText(sb);
        holder.switchButton.setChecked(alarm.onOff);
        holder.switchButton.setOnCheckedListener(new SlideButton.OnCheckedListener() {
            @Override
            public void onChecked(boolean checked) {
                // The alarm object is changed in place so later binds show the new state; the
                // callback leaves the returned code and message unused, so the local state stays
                // as set whatever the outcome.
                alarm.onOff = checked;
                AppSettings.updateAlarm(alarm, new CodeResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {

                    }
                });
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(alarm);
                }
            }
        });

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The edit screen receives the alarm under "clock" and the mode under "isClock";
                // clock mode opens the alarm editor, otherwise the reminder editor opens.
                bundle.putParcelable("clock", alarm);
                bundle.putBoolean("isClock", isClock);
                if (isClock) {
                    // 定时提醒
                    HelpDialogHelper.startActivityWithBundle(context, DeviceAlarmAddActivity.class, bundle);
                } else {
                    // 常用提醒
                    HelpDialogHelper.startActivityWithBundle(context, DeviceReminderAddActivity.class, bundle);
                }
            }
        });

        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Context wrapper = new ContextThemeWrapper(context, R.style.PopMenuStyle);
                PopupMenu popupMenu = new PopupMenu(wrapper, holder.contentLayout, Gravity.RIGHT);
                popupMenu.getMenuInflater().inflate(R.menu.menu_item, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every menu item deletes the alarm, since the handler never checks which
                        // item was chosen.
                        if (deleteListener != null)
                            deleteListener.onDelete(alarm);
                        return false;
                    }
                });
                popupMenu.show();
                // Returning true consumes the long press so the tap listener does not also fire.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_devices_alarm, null);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the row positions.
        return position;
    }

    /**
     * Both the delete control and the long-press menu hand the chosen alarm to this callback,
     * leaving the removal itself to the owner.
     */
    public interface AlarmDeleteListener {

        void onDelete(AlarmBean alarm);
    }
}
