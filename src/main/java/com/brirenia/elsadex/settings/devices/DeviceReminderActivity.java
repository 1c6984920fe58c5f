/*
 * Lists reminder-type alarms for the bound device and opens DeviceReminderAddActivity with isClock
 * set to false to add one. Deletes go through AppSettings.deleteAlarm from the adapter callback.
 * loadAlarms chooses its source by device type: the listed device families read
 * DeviceSetCache.getRemark(), and all others read AppSettings.getAlarms() and keep only the
 * ScenarioType.TYPE_REMINDER entries. It then refills the shared alarms list in place, refreshes
 * AlarmListAdapter, toggles the empty view and recolors the Add action against maxReminders. The
 * reload runs on each onResume and each RefreshConfigEvent.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.enums.ConfigQueryEnum;
import app.device.enums.ScenarioType;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.AlarmListAdapter;

import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;
import app.device.sdk.manager.ConfigSyncManager;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.DateUtils;
import app.platform.common.utils.screen.ScreenUtils;
import lib.app.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceReminderActivity extends BaseDeviceActivity {
    /**
     * AlarmListAdapter holds this exact list, so loadAlarms clears and refills it rather than
     * replacing it.
     */
    private List<AlarmBean> alarms;
    private RecyclerView recyclerView;
    private View emptyView;
    private AlarmListAdapter adapter;

    /**
     * Hour, minute and period choices: minuteOptions is filled in onCreate, and the other two are
     * filled by initTimeOptions.
     */
    private List<String> hourOptions = new ArrayList<>();
    private List<String> minuteOptions = new ArrayList<>();
    private List<String> periodOptions = new ArrayList<>();
    private ImageView iconView;
    private TextView contentView;
    private static final String[] HOURS_24 = {
            "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"
    };
    private static final String[] HOURS_12 = {
            "01", "02", "03", "04", "05", "06",
            "07", "08", "09", "10", "11", "12"
    };
    private static final String[] MINUTES = {
            "00", "05", "10", "15", "20", "25",
            "30", "35", "40", "45", "50", "55"
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_alarm;
    }


    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with DeviceInfoActivity.removeActivity in onDestroy.
        DeviceInfoActivity.addActivity(this);
        // Guarded because greenrobot EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.device_reminder));
        setTitleRightText(getString(R.string.add));
        // Grey until loadAlarms sets the color from the current count.
        setTitleRightColor(R.color.color_8a8a8a);
        emptyView = findViewById(R.id.activity_devices_info_device_no_bg);
        iconView = findViewById(R.id.img_icon);
        contentView = findViewById(R.id.txt_content);
        // Replaces the shared empty-state icon and text with the reminder-specific ones.
        iconView.setImageResource(R.drawable.ic_reminders_no);
        contentView.setText(R.string.device_reminder_no_records);

        recyclerView = findViewById(R.id.activity_devices_info_device_recyclerView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dp2px(12.0F)));
        // Created before initAdapter so the adapter receives this same instance.
        alarms = new ArrayList<>();
        // 初始化分钟选项
        minuteOptions.clear();
        for (int i = 0; i < MINUTES.length; i++) {
            minuteOptions.add(MINUTES[i]);
        }
        setRightTextListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // At or above maxReminders the tap is ignored. For example, with a limit of 5 and
                // 5 reminders stored, the add screen is not opened.
                if (alarms.size() >= AppSettings.getDeviceLimits().maxReminders) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isClock", false);
                HelpDialogHelper.startActivity(DeviceReminderActivity.this, DeviceReminderAddActivity.class, bundle);
            }
        });

        // Must run after recyclerView and alarms are assigned, and before onResume calls
        // loadAlarms, which uses adapter.
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        // Runs on the main thread because loadAlarms updates views.
        loadAlarms();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        DeviceInfoActivity.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is shown from local data first. After that, devices of the XJ family also get
        // an alarm config query through ConfigSyncManager.
        loadAlarms();
        if(SelroVikType.isXJDevice(DeviceCache.getBindDeviceType())){
            ConfigSyncManager.query(ConfigQueryEnum.Alarm);
        }
    }

    private void initTimeOptions() {
        hourOptions.clear();
        periodOptions.clear();

        // 判断当前系统是 12小时 还是 24小时
        boolean is24Hour = DateUtils.is24HourFormat(this);
        if (is24Hour) {
            periodOptions.clear();
            // 24小时制
            for (int i = 0; i < HOURS_24.length; i++) {
                hourOptions.add(HOURS_24[i]);
            }
        } else {
            // 12小时制
            for (int i = 0; i < HOURS_12.length; i++) {
                hourOptions.add(HOURS_12[i]);
            }
            periodOptions.add(getString(R.string.morning));
            periodOptions.add(getString(R.string.afternoon));
        }
    }


    private void loadAlarms() {
        alarms.clear();
        // These device types read their reminders from DeviceSetCache.getRemark() without any type
        // filtering; getBindDeviceType is called again for each check.
        if (SelroVikType.isIW1LitePDevice(DeviceCache.getBindDeviceType()) ||
                SelroVikType.isE22Device(DeviceCache.getBindDeviceType()) ||
                SelroVikType.isZ3Sequence(DeviceCache.getBindDeviceType()) ||
                SelroVikType.isZ1Sequence(DeviceCache.getBindDeviceType()) ||
                SelroVikType.isZ2Sequence(DeviceCache.getBindDeviceType()) ||
                SelroVikType.isE21Device(DeviceCache.getBindDeviceType()) ||
                SelroVikType.isT115Device(DeviceCache.getBindDeviceType())||
                SelroVikType.isG25Device(DeviceCache.getBindDeviceType())) {
            alarms.addAll(DeviceSetCache.getRemark());
        } else {
            List<AlarmBean> allAlarms = AppSettings.getAlarms();
            List<AlarmBean> filteredAlarms = new ArrayList<>();
            // Only TYPE_REMINDER entries are kept. For example, a source holding one alarm of
            // another type and two reminders shows two rows.
            for (AlarmBean alarm : allAlarms) {
                if (alarm.type == ScenarioType.TYPE_REMINDER) {
                    filteredAlarms.add(alarm);
                }
            }
            alarms.addAll(filteredAlarms);
        }
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(alarms)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // For example, with maxReminders set to 5, a count of 5 turns the Add action grey and a
        // count of 4 turns it green.
        if (alarms.size() >= AppSettings.getDeviceLimits().maxReminders) {
            setTitleRightColor(R.color.color_8a8a8a);
        } else {
            setTitleRightColor(R.color.color_32D74B);
        }
    }

    private void initAdapter() {
        adapter = new AlarmListAdapter(this, false, alarms, new AlarmListAdapter.AlarmDeleteListener() {
            @Override
            public void onDelete(final AlarmBean alarm) {
                AppSettings.deleteAlarm(alarm, new CodeResultCallback() {
                    @Override
                    public void onResult(int direct, String errorCode) {
                        // Only a direct value of 1 removes and reloads; any other result leaves
                        // the list as it was.
                        if (1 == direct) {
                            // loadAlarms then rebuilds the list from its source anyway, so the
                            // rows shown come from that source, not from this removal.
                            alarms.remove(alarm);
                            loadAlarms();
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

}
