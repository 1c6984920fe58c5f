/*
 * Lists the alarms of the bound device, sorted, with an empty-state view and an "add" title action
 * that opens DeviceAlarmAddActivity. refreshAlarms rebuilds the list shared with the adapter,
 * reading from DeviceManager.secondaryDevice when one is set and from the cached device settings
 * otherwise. It runs on every resume and on each RefreshConfigEvent. The activity joins
 * DeviceInfoActivity's activity list in onCreate and leaves it in onDestroy.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.control.widget.SpacingItemDecoration;
import app.device.api.DeviceApi;
import app.device.callback3.AlarmDeleteCallback;
import app.device.enums.FunctionSwitch;
import app.device2.DeviceManager;
import app.scale.cache.ScaleDeviceCache;
import app.settings.adapter.AlarmAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceAlarmActivity extends BaseDeviceActivity {


    /**
     * Filled in onCreate with a copy of the twelve five-minute steps in minute.
     */
    public List<String> minuteList = new ArrayList<>();
    public static final String[] minute = new String[]{"00", "05", "10", "15", "20", "25", "30", "35",
            "40", "45", "50", "55"};

    public RecyclerView recyclerView;
    public AlarmAdapter alarmAdapter;
    /**
     * This list is shared with alarmAdapter, so refreshAlarms changes it in place instead of
     * replacing it.
     */
    public List<AlarmBean> alarms;

    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_alarm;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Clears and refills alarms, and treats a null source as empty. When the count reaches the
     * device maximum, the add text turns grey; otherwise it turns green. For example, with a
     * maximum of 5, five alarms give grey and the add click is ignored.
     */
    public final void refreshAlarms() {
        alarms.clear();
        DeviceApi deviceApi = DeviceManager.secondaryDevice;
        List<AlarmBean> alarmBeans;
        if (deviceApi != null) {
            alarmBeans = deviceApi.getAlarms();
        } else {
            alarmBeans = DeviceSetCache.getAlarm();
        }
        if (alarmBeans == null) {
            alarmBeans = new ArrayList<>();
        }
        // Sorting changes the list returned by the device API or cache in place, using the
        // ordering defined by AlarmBean.
        Collections.sort(alarmBeans);
        alarms.addAll(alarmBeans);
        alarmAdapter.notifyDataSetChanged();

        if (CommonUtil.isEmptyList(alarms)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (alarms.size() >= DeviceSettingsFacade.getDataManager().maxAlarmCount) {
            setTitleRightColor(R.color.color_8a8a8a);
        } else {
            setTitleRightColor(R.color.color_32D74B);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfoActivity.addActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The IW1 and IW1 Pro models use the sleep-alarm title; all other models use the
        // shortcut-clock title.
        if (DeviceCache.getBindDeviceType().equals("IW1") ||
                DeviceCache.getBindDeviceType().equals("IW1 Pro")) {
            setTitle(getString(R.string.alarm_sleep));
        } else {
            setTitle(getString(R.string.device_shortcut_clock));
        }
        setTitleRightText(getString(R.string.add));
        // The add text starts grey and gets its real colour on the first refreshAlarms, which runs
        // in onResume.
        setTitleRightColor(R.color.color_8a8a8a);
        emptyView = findViewById(R.id.activity_devices_info_device_no_bg);

        recyclerView = (RecyclerView) findViewById(R.id.activity_devices_info_device_recyclerView);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(12F)));
        alarms = new ArrayList<>();

        minuteList.clear();
        for (int i = 0; i < minute.length; i++) {
            minuteList.add(minute[i]);
        }
        ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // At or above the maximum the click returns silently, matching the grey title
                // colour.
                if (alarms.size() >= DeviceSettingsFacade.getDataManager().maxAlarmCount)
                    return;
                DeviceHelper.openActivity(DeviceAlarmActivity.this, DeviceAlarmAddActivity.class);
            }
        };
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(clickListener);
        }
        alarmAdapter = new AlarmAdapter(this, alarms, new AlarmDeleteCallback(this));
        recyclerView.setAdapter(alarmAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Lets list rows respond to swipe gestures from SwipeItemLayout.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        DeviceInfoActivity.removeActivity(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        refreshAlarms();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume shows alarms added in DeviceAlarmAddActivity once the user
        // returns. IW2 devices also get an alarm configuration sync.
        refreshAlarms();
        if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
            ScaleDeviceCache.syncConfig(FunctionSwitch.Alarm);
        }
    }
}
