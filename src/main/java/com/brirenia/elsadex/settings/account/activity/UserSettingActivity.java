/*
 * App settings screen: shows the goal entry only when a watch device is present, opens goal, unit
 * and language screens, and lets the user pick the first day of the week from a bottom list. The
 * choice is stored as a weekStart code (7, 1 or 2) in the shared unit settings and saved through
 * AppConfig. On resume and after each successful save, the displayed label and the preselected
 * list row are recomputed from that code. The unit and language screens are blocked while a scale
 * sync is pending.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.databinding.ActivityUsersettingBinding;
import com.brirenia.elsadex.settings.devices.DeviceUnitActivity;

import app.clockdial.cloud.DeviceHelper;
import lib.app.common.util.HelpDialogHelper;
import base.app.data.AppConfig;
import app.device.util.CommonUtils;
import lib.data.core.manager.AppSettings;
import app.scale.cache.ScaleDeviceCache;

import java.util.ArrayList;

/**
 * 系统设置
 */
public class UserSettingActivity extends BaseActivity {

    private ActivityUsersettingBinding binding;
    private ListItemView itemWeekStart;
    /**
     * Row to preselect in the week-start list, 0 to 2, matching the list order in
     * setUnitWeekStart; getWeekStartText updates it as a side effect.
     */
    private int selectedWeekIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usersetting;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    public void showDialog(View view) {
    }

    /**
     * 初始化数据
     * */
    private void initDefaults() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.app_setting));
        binding = (ActivityUsersettingBinding)super.binding;
        itemWeekStart = findViewById(R.id.devices_info_unit_item_week_start_item);
        if (!CommonUtils.hasWatchMachine()) {
            binding.userTarget.setVisibility(View.GONE);
        } else {
            binding.userTarget.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows changes made while the screen was hidden and resyncs
        // selectedWeekIndex with the stored code.
        refreshWeekStartItem();
    }

    /**
     * 目标设置
     * */
    public void user_target(View view) {
        HelpDialogHelper.startActivity(this, TargetActivity.class);
    }

    /**
     * 单位设置
     * */
    public void unit(View view) {
        // Returns without opening the screen while a scale sync is pending.
        if (ScaleDeviceCache.isSyncPending(true)) return;
        HelpDialogHelper.startActivity(this, DeviceUnitActivity.class);
    }

    /**
     * 语言设置
     * */
    public void enterNext(View view) {
        if (ScaleDeviceCache.isSyncPending(true)) return;
        HelpDialogHelper.startActivityWithOptions(this, AppLanguageActivity.class, false, false, false);
    }

    /**
     * 设置周起始日
     */
    public void setUnitWeekStart(View view) {
        // The list order fixes the row indices: row 0 stores code 7, row 1 code 1, and row 2 code
        // 2. getWeekStartText maps codes back to these same rows.
        ArrayList<SetListItem> list = new ArrayList<>();
        list.add(new SetListItem(getString(R.string.devices_info_unit_item_week_start_6), 7));
        list.add(new SetListItem(getString(R.string.devices_info_unit_item_week_start_7), 1));
        list.add(new SetListItem(getString(R.string.devices_info_unit_item_week_start_1), 2));

        showListDialog(list, selectedWeekIndex, (popupView, bean) -> {
            UnitBean unitBean = AppSettings.getUnitBean();
            // Changes the shared unit bean in place before saving; for example, picking row 2 sets
            // weekStart to 2.
            unitBean.weekStart = bean.realValue;
            AppConfig.getInstance().saveUnitSettings(unitBean, (errorCode, msg) -> {
                // The save callback can arrive after the screen closes, so UI work is skipped
                // then. Only errorCode 1 dismisses the popup and refreshes the row; other codes
                // leave the popup open.
                if (isFinishing()) return;
                if (errorCode == 1) {
                    popupView.dismiss();
                    refreshWeekStartItem();
                }
            });
        });
    }

    /**
     * 周起始日显示刷新
     */
    private void refreshWeekStartItem() {
        UnitBean unitBean = AppSettings.getUnitBean();
        itemWeekStart.setItemDesc(getWeekStartText(unitBean.weekStart));
    }

    /**
     * Maps a weekStart code to its label and sets the row to preselect. Code 7 gives row 0 and
     * code 2 gives row 2; 1 and any other code fall to row 1.
     */
    public String getWeekStartText(int index) {
        String text = "";
        switch (index) {
            case 7:
                text = getString(R.string.devices_info_unit_item_week_start_6);
                selectedWeekIndex = 0;
                break;
            case 2:
                text = getString(R.string.devices_info_unit_item_week_start_1);
                selectedWeekIndex = 2;
                break;
            case 1:
            default:
                text = getString(R.string.devices_info_unit_item_week_start_7);
                selectedWeekIndex = 1;
                break;
        }
        return text;
    }

    /**
     * 弹出底部弹窗
     */
    private void showListDialog(ArrayList<SetListItem> list, int defaultIndex, DeviceDialogUtils.SelectionCallback clickCallBack) {
        if (DeviceHelper.isFastClick()) return;
        DeviceDialogUtils.showSelectList(this, "", 0f, list, defaultIndex, clickCallBack);
    }

}
