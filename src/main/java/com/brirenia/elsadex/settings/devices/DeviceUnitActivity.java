/*
 * Shows four unit settings read from DeviceSettingsFacade.getUnit: distance, week start, weight
 * and height. Each setUnit method opens a selection dialog, writes the picked value into a freshly
 * read UnitBean and sends it through setUnit. On result code 1 it closes the dialog, refreshes the
 * rows and posts a UnitChangedEvent on EventBus. The index fields link refreshItemDescs to the
 * dialogs by marking which option to preselect.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;

import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.tencent.mmkv.MMKV;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.DeviceHelper;
import app.event.UnitChangedEvent;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 设备单位设置
 */
public class DeviceUnitActivity extends BaseActivity {

    /**
     * These rows are looked up in onCreate. refreshItemDescs writes into them, so it only runs
     * from onResume, which comes after onCreate.
     */
    public ListItemView distanceItem,
            weekStartItem,
            weightItem,
            heightItem;

    /**
     * Position of the current value in each dialog's option list, set by refreshItemDescs and used
     * to preselect an entry. Distance, weight and height use 0 or 1, and week start uses 0 to 2.
     */
    public int distanceIndex = 0;
    public int weekStartIndex = 0;
    public int weightIndex = 0;
    public int heightIndex = 0;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_unit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.devices_info_item_unit));

        distanceItem = findViewById(R.id.devices_info_unit_item_distance_item);
        weekStartItem = findViewById(R.id.devices_info_unit_item_week_start_item);
        weightItem = findViewById(R.id.devices_info_unit_item_wight_item);
        heightItem = findViewById(R.id.devices_info_unit_item_hight_item);



    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the page returns to the foreground, so the rows reflect the stored units.
        refreshItemDescs();
    }

    /**
     * For distance, weight and height, a stored value of 0 maps to index 0 and the first unit, and
     * any other value maps to index 1. For example, distance 0 gives the kilometre string, while
     * distance 1 or 5 gives the mile string.
     */
    public final void refreshItemDescs() {

        UnitBean bean = DeviceSettingsFacade.getUnit();

        String str = "";
        if (0 == bean.distance) {
            distanceIndex = 0;
            str = getString(R.string.thousand_meter_unit);
        } else {
            distanceIndex = 1;
            str = getString(R.string.devices_info_unit_item_distance_mi);
        }

        distanceItem.setItemDesc(str);

        // Matched against the option order in setUnitWeekStart: 7 is option 0 and 2 is option 2.
        // Any other stored value, including 1, maps to index 1.
        if (2 == bean.weekStart) {
            weekStartIndex = 2;
            str = getString(R.string.devices_info_unit_item_week_start_1);
        } else if (7 == bean.weekStart) {
            weekStartIndex = 0;
            str = getString(R.string.devices_info_unit_item_week_start_6);
        } else {
            weekStartIndex = 1;
            str = getString(R.string.devices_info_unit_item_week_start_7);
        }

        weekStartItem.setItemDesc(str);

        if (0 == bean.weight) {
            weightIndex = 0;
            str = getString(R.string.devices_info_unit_item_wight_KG);
        } else {
            weightIndex = 1;
            str = getString(R.string.devices_info_unit_item_wight_LB);
        }

        weightItem.setItemDesc(str);

        if (0 == bean.height) {
            heightIndex = 0;
            str = getString(R.string.devices_info_unit_item_hight_CM);
        } else {
            heightIndex = 1;
            str = getString(R.string.devices_info_unit_item_hight_FT);
        }

        heightItem.setItemDesc(str);
    }

    public void setUnitDistance(View view) {

        // Option values 0 and 1 are written to UnitBean.distance unchanged and line up with the
        // indexes from refreshItemDescs. The View argument is not read.
        ArrayList<SetListItem> items = new ArrayList<>();
        items.add(new SetListItem(getString(R.string.thousand_meter_unit), 0));
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_distance_mi), 1));

        showOptionsDialog(items, distanceIndex, (popupView, item) -> {

            // The bean is read again when an option is picked, so only distance changes and the
            // other stored units are sent back as they were.
            UnitBean bean = DeviceSettingsFacade.getUnit();
            bean.distance = item.realValue;

            DeviceSettingsFacade.setUnit(bean, (code, info) -> {

                // The result can arrive while the page is closing, and returning early keeps it
                // from touching the dialog or the rows then.
                if (isFinishing()) {
                    return;
                }

                // Only code 1 is handled. Any other result leaves the dialog open and the rows
                // unchanged.
                if (code == 1) {
                    popupView.dismiss();

                    refreshItemDescs();


                    // 可穿戴单位发生变化;
                    UnitChangedEvent event = new UnitChangedEvent();
                    event.distance = true;
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);

                }
            });
        });
    }

    public void setUnitWight(View view) {

        ArrayList<SetListItem> items = new ArrayList<>();
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_wight_KG), 0));
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_wight_LB), 1));

        showOptionsDialog(items, weightIndex, (popupView, item) -> {

            UnitBean bean = DeviceSettingsFacade.getUnit();
            bean.weight = item.realValue;

            DeviceSettingsFacade.setUnit(bean, (code, info) -> {

                if (isFinishing()) {
                    return;
                }

                if (code == 1) {
                    popupView.dismiss();

                    refreshItemDescs();


                    // 可穿戴单位发生变化;
                    UnitChangedEvent event = new UnitChangedEvent();
                    event.weight = true;
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);

                }


            });
        });


    }

    public void setUnitHeight(View view) {

        ArrayList<SetListItem> items = new ArrayList<>();
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_hight_CM), 0));
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_hight_FT), 1));

        showOptionsDialog(items, heightIndex, (popupView, item) -> {

            UnitBean bean = DeviceSettingsFacade.getUnit();
            bean.height = item.realValue;

            DeviceSettingsFacade.setUnit(bean, (code, info) -> {

                if (isFinishing()) {
                    return;
                }

                if (code == 1) {
                    popupView.dismiss();

                    refreshItemDescs();


                    // 可穿戴单位发生变化;
                    UnitChangedEvent event = new UnitChangedEvent();
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);

                }


            });
        });


    }


    public void setUnitWeekStart(View view) {
        ArrayList<SetListItem> items = new ArrayList<>();
        // On success these values are passed to Calendar.setFirstDayOfWeek, so they are read as
        // Calendar day-of-week constants.
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_week_start_6), 7));
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_week_start_7), 1));
        items.add(new SetListItem(getString(R.string.devices_info_unit_item_week_start_1), 2));

        showOptionsDialog(items, weekStartIndex, (popupView, item) -> {

            UnitBean bean = DeviceSettingsFacade.getUnit();
            bean.weekStart = item.realValue;

            DeviceSettingsFacade.setUnit(bean, (code, info) -> {

                if (isFinishing()) {
                    return;
                }

                if (code == 1) {
                    // 本地
                    int weekStart = bean.weekStart;
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(weekStart);
                    // The chosen value is also saved under this key in the default MMKV store
                    // before the event is posted and the dialog closes.
                    MMKV.defaultMMKV().putInt("hb_first_day_of_week", weekStart);

                    // 可穿戴单位发生变化;
                    UnitChangedEvent event = new UnitChangedEvent();
                    event.weekStart = true;
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);

                    popupView.dismiss();

                    refreshItemDescs();

                }


            });
        });


    }

    public final void showOptionsDialog(ArrayList<SetListItem> items, int selectedIndex, DeviceDialogUtils.SelectionCallback sc) {
        // When isFastClick reports true, the tap is dropped and no dialog opens.
        if (DeviceHelper.isFastClick()) {
            return;
        }

        DeviceDialogUtils.showSelectList(this, "", 0.0F, items, selectedIndex, sc);
    }

}
