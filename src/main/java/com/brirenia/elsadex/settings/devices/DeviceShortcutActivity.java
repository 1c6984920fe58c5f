/*
 * Builds the watch shortcut screen: onCreate reads the cached quick-mode setting and fills in a
 * default when it is missing. It then fills shortcutItems with the current mode first, followed by
 * the other listed modes, and hands that list to a ShortcutAdapter shown in a vertical
 * RecyclerView. The list, the adapter and the quickMode bean are kept in fields so the activity
 * and the adapter share the same objects. getShortcutTitle separately turns an item's numeric key
 * into a fixed Chinese label.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.elsadex.settings.R;

import app.device.enums.QuickMode;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.settings.adapter.ShortcutAdapter;
import app.devices.databinding.ShortcutBinding;
import app.device.callback3.ShortcutListenerImpl;
import app.device.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备快捷方式
 */
public class DeviceShortcutActivity extends BaseDeviceActivity {
    /**
     * Rows shown by the adapter. Index 0 holds the mode currently configured on the watch, and
     * later entries hold the alternatives in a fixed order.
     */
    public List<CustomChooseBean> shortcutItems;
    public ShortcutBinding shortcutBinding;
    public ShortcutAdapter adapter;
    /**
     * Quick-mode setting read from DeviceSetCache. After onCreate it is never null and its
     * modeType is set.
     */
    public QuickModeBean quickMode;


    @Override
    public String getPageName() {
        return "设备快捷方式";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_shortcut;
    }

    @Override
    public boolean useDataBinding() {
        // Must stay true, because onCreate reads the inherited binding as a ShortcutBinding and
        // uses its views.
        return true;
    }

    /**
     * Maps bean.key to a fixed label through the switch below. A null bean or any key outside 0 to
     * 9 yields an empty string; for example, a bean with key 4 returns the alarm-clock label. The
     * context argument is not read.
     */
    public static String getShortcutTitle(DeviceShortcutActivity context, CustomChooseBean bean) {
        String shortcutDesc;
        if (bean == null) {
            return "";
        }
        switch (bean.key) {
            case 0: {
                shortcutDesc = "今日概览";
                break;
            }
            case 1: {
                shortcutDesc = "训练";
                break;
            }
            case 2: {
                shortcutDesc = "血氧";
                break;
            }
            case 3: {
                shortcutDesc = "心率";
                break;
            }
            case 4: {
                shortcutDesc = "闹钟";
                break;
            }
            case 5: {
                shortcutDesc = "冥想";

                break;
            }
            case 6: {
                shortcutDesc = "秒表";


                break;
            }
            case 7: {
                shortcutDesc = "音乐控制";
                break;
            }
            case 8: {
                shortcutDesc = "倒计时";
                break;
            }
            case 9: {
                shortcutDesc = "设置";

                break;
            }
            default:
                shortcutDesc = "";
                break;
        }

        return shortcutDesc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the cache read below, and its result is not used here.
        DeviceSettingsFacade.getBaseInfo();

        quickMode = DeviceSetCache.getQuickMode();
        // With no cached setting, start from an empty bean so the checks below can still run.
        if (null == quickMode) {
            quickMode = new QuickModeBean();
        }

        /* 如果手表没有配置， 需要赋一个默认值 */
        if (quickMode.modeType == null) {
            // Every comparison below and buildShortcutBean need a mode, so an unset value falls
            // back to TodayOverview.
            quickMode.modeType = QuickMode.TodayOverview;
        }

        shortcutBinding = (ShortcutBinding) this.binding;


        // This page title uses a different string from the heading set on titleView at the end of
        // onCreate.
        setTitle(getString(R.string.device_shortcut));
        setTitleTextColor(R.color.color_e4e4e4);

        // The list is built only while the field is still null, so it is filled once per activity
        // instance. Each block below adds one mode and is skipped when that mode is the current
        // one already placed first. When the current mode is one of the ten checked, the list ends
        // with ten rows and no repeat; for example, current mode Music gives Music followed by
        // TodayOverview through BloodOxygen.
        if (shortcutItems == null) {
            shortcutItems = new ArrayList<>();

            // buildShortcutBean creates the row for the current mode, which always goes first.
            shortcutItems.add(CommonUtils.buildShortcutBean(this, quickMode.modeType));

            // 今日概览
            if (quickMode.modeType != QuickMode.TodayOverview) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.device_shortcut_daily_overview);
                itemBean.key = QuickMode.TodayOverview.getCommand();
                itemBean.selected = false;
                // Only this row sets hasNext to true. The others keep the bean's default, except
                // Music, which sets it to false explicitly.
                itemBean.hasNext = true;
                itemBean.iconId = R.drawable.ic_todays_overview;
                shortcutItems.add(itemBean);
            }

            // 运动（训练）
            if (quickMode.modeType != QuickMode.Exercise) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.tab_2);
                itemBean.key = QuickMode.Exercise.getCommand();
                itemBean.selected = false;
                itemBean.iconId = R.drawable.ic_watch_run;
                shortcutItems.add(itemBean);
            }

            // 闹钟
            if (quickMode.modeType != QuickMode.AlarmClock) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.device_shortcut_clock);
                itemBean.key = QuickMode.AlarmClock.getCommand();
                itemBean.selected = false;
                itemBean.iconId = R.drawable.ic_alarm_clock;
                shortcutItems.add(itemBean);

            }

            // 倒计时
            if (quickMode.modeType != QuickMode.Countdown) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.device_shortcut_count_down);
                itemBean.key = QuickMode.Countdown.getCommand();
                itemBean.iconId = R.drawable.ic_countdown;
                itemBean.selected = false;
                shortcutItems.add(itemBean);

            }

            // 秒表
            if (quickMode.modeType != QuickMode.Stopwatch) {
                {
                    CustomChooseBean itemBean = new CustomChooseBean();
                    itemBean.title = getString(R.string.device_shortcut_stop_watch);
                    itemBean.key = QuickMode.Stopwatch.getCommand();
                    itemBean.iconId = R.drawable.ic_stopwatch;
                    itemBean.selected = false;
                    shortcutItems.add(itemBean);
                }
            }

            // 通用设置
            if (quickMode.modeType != QuickMode.Setting) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.tab_3);
                itemBean.key = QuickMode.Setting.getCommand();
                itemBean.iconId = R.drawable.ic_watch_set_up;
                itemBean.selected = false;
                shortcutItems.add(itemBean);
            }

            // 冥想(meditation)
            if (quickMode.modeType != QuickMode.Meditation) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.device_shortcut_meditation);
                itemBean.key = QuickMode.Meditation.getCommand();
                itemBean.iconId = R.drawable.ic_meditation;
                itemBean.selected = false;
                shortcutItems.add(itemBean);

            }

            // 心率
            if (quickMode.modeType != QuickMode.HeartRate) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.heart);
                itemBean.key = QuickMode.HeartRate.getCommand();
                itemBean.iconId = R.drawable.heart_rate;
                itemBean.selected = false;
                shortcutItems.add(itemBean);
            }

            // 血氧
            if (quickMode.modeType != QuickMode.BloodOxygen) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.device_shortcut_spo2h);
                itemBean.key = QuickMode.BloodOxygen.getCommand();
                itemBean.iconId = R.mipmap.oxygen;
                itemBean.selected = false;
                shortcutItems.add(itemBean);
            }

            // 音乐控制
            if (quickMode.modeType != QuickMode.Music) {
                CustomChooseBean itemBean = new CustomChooseBean();
                itemBean.title = getString(R.string.devices_info_item_music_control);
                itemBean.key = QuickMode.Music.getCommand();
                itemBean.iconId = R.drawable.ic_music_control;
                itemBean.selected = false;
                itemBean.hasNext = false;
                shortcutItems.add(itemBean);

            }
        }

        // The adapter and layout manager are attached only after the list is complete. The adapter
        // receives the same list instance held in shortcutItems.
        adapter = new ShortcutAdapter(this, shortcutItems, new ShortcutListenerImpl(this));

        shortcutBinding.recyclerView.setAdapter(this.adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        shortcutBinding.recyclerView.setLayoutManager(layoutManager);

        // Sets the heading text and forces it visible each time onCreate runs.
        shortcutBinding.titleView.setText(getString(R.string.device_shortcut_title));
        shortcutBinding.titleView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
