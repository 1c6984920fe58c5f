/*
 * Confirm handler for the weekday multi-select popup. It turns DeviceDialogUtils.listItems, filled
 * by MultiChoiceCallback, into seven repeat flags, stores them on the alarm being edited and
 * refreshes the repeat description. It then dismisses the shared popup and clears the reference.
 * Clicks that DeviceHelper.isFastClick flags return at once, changing nothing and leaving the
 * popup open.
 */
package app.control.widget;

import android.view.View;

import com.brirenia.common.bean.SetListItem;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.settings.alarm.WeekRepeatFormatter;

import java.util.Iterator;
import java.util.List;

/**
 * Alarm schedule function implementation - select set click event
 */
public final class WeekRepeatConfirmListener implements View.OnClickListener {
    public final DeviceDialogUtils.SelectionListener listener;

    public WeekRepeatConfirmListener(DeviceDialogUtils.SelectionListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        if (DeviceHelper.isFastClick()) {
            return;
        }
        Logger.logInfo("列表对话框选中: --- " + DeviceDialogUtils.listItems, false);
        // The listener is only tested for null: without it nothing is saved, yet the popup still
        // closes.
        if (listener != null) {
            BottomListPopupView popupView = DeviceDialogUtils.currentListPopup;
            List<SetListItem> items = DeviceDialogUtils.listItems;
            // 将选中的星期（realValue 从 1 开始）转换为 7 天的重复标记
            boolean[] weekRepeat = new boolean[7];
            if (!CommonUtil.isEmptyList(items)) {
                Iterator<SetListItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    // realValue must lie from 1 to 7; e.g. values 1 and 7 set indexes 0 and 6, and
                    // any other value throws ArrayIndexOutOfBoundsException.
                    weekRepeat[iterator.next().realValue - 1] = true;
                }
            }
            // The popup's context must be a DeviceAlarmAddActivity, or this cast throws
            // ClassCastException.
            DeviceAlarmAddActivity activity = (DeviceAlarmAddActivity) popupView.getContext();
            activity.alarm.weekRepeat = weekRepeat;
            // The description is derived from the new flags and the activity's weekStartOffset.
            activity.ui.activityDevicesRepeat.setItemDesc(
                    WeekRepeatFormatter.getRepeatDesc(activity, weekRepeat, activity.weekStartOffset));
        }

        // Runs after the update, and requires the popup to still be set; clearing the field
        // afterwards stops the closed popup being kept.
        DeviceDialogUtils.currentListPopup.dismiss();
        DeviceDialogUtils.currentListPopup = null;
    }
}
