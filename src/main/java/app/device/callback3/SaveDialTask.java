/*
 * Saves the face chosen on the installed dial detail screen. Depending on the face's kind, it
 * stores the face locally, pushes a photo, or starts a cloud dial upgrade, and then logs an
 * analytics event naming the face style. The save button is disabled first and is re-enabled here
 * only on the local path; DialPushListener re-enables it when a push ends.
 */
package app.device.callback3;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.ui.model.ValueHolder;
import app.log.Analytics;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class SaveDialTask extends ThrottledClickListener {
    public final InstalledDialDetailActivity activity;

    public SaveDialTask(InstalledDialDetailActivity activity, long intervalMills) {
        super(intervalMills);
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // A true result from checkDataLoaded stops the save before the button is disabled.
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }

        // 防重复点击存储和推送表盘
        activity.rightTextView.setEnabled(false);
        final ClockFaceItem item = activity.presenter.getSelectedItem();

        // The selected item's index and its date-week, connection and step flags are copied into
        // the dial before the kind is decided.
        activity.clockDial.dialStyle = item.index;

        activity.clockDial.setDateAndWeek(item.isDateTimeOpen);
        activity.clockDial.setBleAndEnergy(item.isConnectOpen);
        activity.clockDial.isStepOpen = item.isStepOpen;
        // 1: photo face, 2: cloud face, 3: local face
        int clickItemType;
        if (item.isPhotoFace()) {
            clickItemType = 1;
        } else if (item.isCloudFaceOrInsertCloudFace()) {
            clickItemType = 2;
        } else {
            clickItemType = 3;
        }

        // Each path first calls syncClockDialFromCache with the kind, for example 3 for a local
        // face.
        if (clickItemType == 3) {
            InstalledDialDetailActivity.syncClockDialFromCache(activity, clickItemType);
            // 保存插入表盘的排列列表
            activity.clockDial.saveInsertClockList(item,
                    DeviceSettingsFacade.getDataManager().insertFaceList,
                    DeviceSettingsFacade.getClockFaceList());
            // The reply for a local face is ignored. The screen posts a ValueHolder event and
            // finishes with result 2 right after this call.
            DeviceSettingsFacade.setClockDial(activity.clockDial, new PairListener() {
                @Override
                public void accept(int state, String ignored) {
                }
            });
            activity.rightTextView.setEnabled(true);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ValueHolder(null));
            activity.setResult(2);
            activity.finish();
        } else if (clickItemType == 1) {
            InstalledDialDetailActivity.syncClockDialFromCache(activity, clickItemType);
            InstalledDialDetailActivity.saveAndPushClockDial(activity);
        } else {
            InstalledDialDetailActivity.syncClockDialFromCache(activity, clickItemType);
            // Cloud faces take clockType 3 and the file path chosen on the screen before the
            // upgrade starts with the activity's upgrade listener.
            activity.clockDial.clockType = 3;
            activity.clockDial.filePath = activity.selectedFilePath;
            DeviceSettingsFacade.upgradeClockDial(activity.clockDial, activity.upgradeListener);
        }

        // Analytics runs after every branch, including the local one that has already called
        // finish.
        final ClockDialBean dialBean = activity.clockDial;
        if (dialBean != null) {
            String style =
                    "没有任何操作的表盘";
            if (dialBean.isCloudOrLocalCloudFace()) {
                // Only the last two digits of subStyle are logged; for example, subStyle 305 gives
                // 305 % 100 = 5.
                style = AppUtils.newBuilderString(
                        "云表盘").append(dialBean.subStyle % 100).toString();
            } else if (dialBean.isPhotoFace()) {
                style = "相册表盘";
            } else if (dialBean.isColorFace()) {
                style = "撞色表盘";
            } else if (dialBean.isInsertFace()) {
                style = AppUtils.newBuilderString(
                        "内置表盘").append(dialBean.dialStyle.getValue()).toString();
            } else if (dialBean.isMultiFunctionFace()) {
                style = AppUtils.newBuilderString(
                        "多功能表盘").append(dialBean.dialStyle.getValue()).toString();
            }
            // The event category joins a fixed label with the bound device's type, so
            // getBindDevice must not return null here.
            Analytics.logEvent(AppUtils.newBuilderString(
                    "APP设备").append(DeviceCache.getBindDevice().getDeviceType()).toString(),
                    "设置表盘", style);
        }
    }
}
