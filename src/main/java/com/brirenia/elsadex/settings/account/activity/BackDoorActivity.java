/*
 * Hidden factory-mode screen for testing. It shows traffic counters and lets you switch the
 * server, toggle debug flags, edit a numeric setting, share zipped logs and put the connected
 * device into engine mode. addData creates ten random training records, along with their heart
 * rate samples, per-minute items, download flags and sometimes GPS tracks. Each of these is handed
 * to its manager through DeviceHelper.runTask. Most state lives in static fields on ElsadexInfo
 * and Locator, so changes made here affect the rest of the app until they are changed again.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.po.training.HbGpsItem;
import com.hb.devices.po.training.HbHealthHeartRateItem;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;
import com.hb.devices.po.training.HbTrainDownLoad;
import com.brirenia.common.file.FileUtil;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.R;

import app.account.AccountManager;
import app.location.Locator;
import app.dialog.DialogFactory;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.bluetooth.prompt.TrafficSnapshot;
import app.devices.databinding.SettingsSubBaseBinding;
import app.account.listener.BackupZipTask;
import app.account.listener.ShareFileObserver;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpUtils;
import app.device.api.DeviceManagerApi;
import app.device.sync2.HealthSplitCalculator;
import app.device.sync2.HealthTrainingSaveTask;
import app.device.sync2.HeartRateInsertAction;
import app.device.sync2.HeartRateManager;
import app.device.sync2.InsertGpsItemsAction;
import app.device.sync2.TrainDataManager;
import app.device.sync2.TrainDownLoadSaveTask;
import app.device.sync2.TrainingGpsManager;
import app.device.sync2.ExcludedTrainingTypes;
import app.device.sync2.TrainingSyncAction;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Button handlers are wired from the layout to addData and onClick. The dialog field is created on
 * first use and kept for reuse.
 */
public class BackDoorActivity extends BaseActivity {

    public DialogFactory dialog;
    public SettingsSubBaseBinding backDoorBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_door;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.factory_mode));

        backDoorBinding = (SettingsSubBaseBinding) this.binding;
        // The second switch mirrors ElsadexInfo.serverSwitchEnabled and is toggled by btn_log. The
        // first switch is always shown checked.
        backDoorBinding.setSecondChecked(ElsadexInfo.serverSwitchEnabled);

        backDoorBinding.setFirstChecked(true);

        // These touch-lock fields are inherited. This screen locks touch, stamps the current time
        // and uses a one-second timeout.
        touchLocked = true;
        long now = System.currentTimeMillis();
        lastTouchTime = now;
        touchTimeoutSeconds = 1;

        long start = System.currentTimeMillis();
        TrafficSnapshot snapshot = CommonUtil.trafficSinceStart();

        // The upload and download totals come from one traffic snapshot taken since start, each
        // formatted as a byte size on its own line.
        backDoorBinding.setDescription(getString(R.string.upload_traffic) + ":" + CommonUtil.formatByteSize(snapshot.totalTx) + "\n"
        + getString(R.string.download_traffic) + ":" + CommonUtil.formatByteSize(snapshot.totalRx));

        // The eighth item's label shows ElsadexInfo.timeoutMillis with the meter unit. The
        // dialog's confirm button rebuilds the label the same way after an edit.
        backDoorBinding.eighthItem.setItemName(getString(R.string.stride_target_distance) + ":" + ElsadexInfo.timeoutMillis + getString(R.string.meter_unit));

    }

    /**
     * Builds ten trainings that all use the fixed MAC string. Child rows are queued per training
     * inside the loop, and the ten main training records are saved together after it. Every child
     * row uses the training's uuid as its tid, which is what links it to the training.
     */
    public void addData(View view) {
        ExcludedTrainingTypes queryService = ExcludedTrainingTypes.getInstance();
        HeartRateManager heartRateManager = HeartRateManager.getInstance();
        HealthSplitCalculator healthSplitCalculator = HealthSplitCalculator.getInstance();
        TrainDataManager trainDataManager = TrainDataManager.getInstance();
        TrainingGpsManager trainingGpsManager = TrainingGpsManager.getInstance();

        HbHealthTraining hbHealthTraining[] = new HbHealthTraining[10];
        for(int i=0; i<hbHealthTraining.length; i++) {
            HbHealthTraining hbTraining = new HbHealthTraining();
            double rnd = Math.random();
            // The single random value rnd chooses the device type, the training type and whether a
            // GPS track is added. For example, rnd 0.3 gives ID215G, type 4 and a track; rnd 0.7
            // gives ID205L, type 2 and no track.
            if(rnd > 0.5) {
                hbTraining.d_type = "ID205L";
                hbTraining.d_name = "ID205L";
            } else {
                hbTraining.d_type = "ID215G";
                hbTraining.d_name = "ID205L";
            }
            hbTraining.d_mac = "AABBCC112233";
            hbTraining.calories = (int)(Math.random() * 500);
            hbTraining.durations = (int)(Math.random() * 500);
            hbTraining.step = (int)(Math.random() * 500);
            hbTraining.heartRatedInterval = 5;
            hbTraining.avg_hr_value = (int)(Math.random() * 200);
            hbTraining.distance = (int)(Math.random() * 10000);
            hbTraining.uuid = StringUtils.randomUuid();
            if(rnd < 0.2) {
                hbTraining.type = 1;
            } else if(rnd < 0.4) {
                hbTraining.type = 4;
            } else if(rnd < 0.6) {
                hbTraining.type = 5;
            } else if(rnd < 0.8) {
                hbTraining.type = 2;
            } else {
                hbTraining.type = -1;
            }

            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient, so a day value of 0 rolls back to the last day of the month
            // before. The time of day is kept from now, and the result is stored as a millisecond
            // string.
            calendar.set(2020, (int)(Math.random() * 12), (int)(Math.random() * 28));
            hbTraining.date = calendar.getTimeInMillis() + "";

            hbHealthTraining[i] = hbTraining;

            HbHealthHeartRateItem heartRateItem = new HbHealthHeartRateItem();
            heartRateItem.tid = hbTraining.uuid;
            // One heart-rate sample is made per 5-second interval. For example, a duration of 137
            // gives 27 samples, and a duration under 5 gives an empty array.
            int size = hbTraining.durations / hbTraining.heartRatedInterval;
            heartRateItem.rateItems= new byte[size];
            for(int j=0; j<size; j++) {
                // Values 128 to 199 wrap when cast to byte; for example, 150 is stored as -106.
                heartRateItem.rateItems[j] = (byte) (int)(Math.random() * 200);
            }
            if (!StringUtils.isEmpty(heartRateItem.tid)) {
                DeviceHelper.runTask(HeartRateManager.class, new HeartRateInsertAction(heartRateManager, heartRateItem, null));
            }

            List<HbHealthTrainingItem> list = new ArrayList<>();
            // One item is made per whole minute, with at least one. For example, 130 gives 2 items
            // and 45 gives 1, each with active_time 60.
            int itemSize = hbTraining.durations / 60;
            if(itemSize == 0) itemSize = 1;
            for(int j=0; j<itemSize; j++) {
                HbHealthTrainingItem item = new HbHealthTrainingItem();
                item.active_time = 60;
                item.calory = (int) (Math.random() * 500);
                item.distance = (int) (Math.random() * 500);
                item.step_count = (int) (Math.random() * 500);
                item.date = AppUtils.newBuilderString("").append(System.currentTimeMillis()).toString();
                item.tid = hbTraining.uuid;
                list.add(item);
            }
            DeviceHelper.runTask(HealthSplitCalculator.class, new TrainingSyncAction(healthSplitCalculator, list, null));

            // The download row marks the training as not uploaded, with its item and main data
            // both downloaded.
            HbTrainDownLoad hbTrainDownLoad = new HbTrainDownLoad();
            hbTrainDownLoad.tId = hbTraining.uuid;
            hbTrainDownLoad.isUpLoad = 0;
            hbTrainDownLoad.isDownLoadItem = 1;
            hbTrainDownLoad.isDownLoadMain = 1;
            DeviceHelper.runTask(TrainDataManager.class, new TrainDownLoadSaveTask(trainDataManager, new HbTrainDownLoad[]{hbTrainDownLoad}));

            // A GPS track is added only when rnd is 0.5 or below. So types 1 and 4 always get one,
            // type 5 sometimes does, and types 2 and -1 never do.
            if(rnd <= 0.5) {
                int gpsSize = 1;
                HbGpsItem[] hbGpsItems = new HbGpsItem[gpsSize];
                for (int j = 0; j < gpsSize; j++) {
                    hbGpsItems[j] = new HbGpsItem();
                    hbGpsItems[j].tid = hbTraining.uuid;
                    List<LatLng> gpsList = new ArrayList<>();
                    gpsList.add(new LatLng(22.62287737, 114.0398299));
                    gpsList.add(new LatLng(22.62220395, 114.0384566));
                    gpsList.add(new LatLng(22.62180781, 114.03725497));
                    gpsList.add(new LatLng(22.62135225, 114.03589241));
                    gpsList.add(new LatLng(22.62063464, 114.03319249));
                    gpsList.add(new LatLng(22.62082281, 114.03116474));
                    gpsList.add(new LatLng(22.62093175, 114.02922282));
                    gpsList.add(new LatLng(22.61973342, 114.02948032));
                    gpsList.add(new LatLng(22.61837663, 114.02975926));
                    gpsList.add(new LatLng(22.61637608, 114.03028498));
                    byte[] bytes = null;
                    int gpsItemSize = gpsList.size();
                    if (gpsItemSize != 0) {
                        int doubleSize = 8;
                        // Each point takes 16 bytes: the latitude's 8 bytes at k*16 and the
                        // longitude's 8 bytes at k*16+8. The ten fixed points give a 160-byte
                        // array.
                        bytes = new byte[gpsItemSize * doubleSize * 2];
                        for (int k = 0; k < gpsItemSize; k++) {
                            LatLng latLng = gpsList.get(k);
                            byte[] items = StringUtils.doubleToBytes(latLng.latitude);
                            System.arraycopy(items, 0, bytes, k * doubleSize * 2, items.length);
                            items = StringUtils.doubleToBytes(latLng.longitude);
                            System.arraycopy(items, 0, bytes, k * doubleSize * 2 + doubleSize, items.length);
                        }
                    }
                    hbGpsItems[j].gpsItems = bytes;
                }
                DeviceHelper.runTask(TrainingGpsManager.class, new InsertGpsItemsAction(trainingGpsManager, hbGpsItems, null));
            }
        }
        // Only the main training save is given the RxJava io scheduler; the other tasks use
        // runTask's default.
        DeviceHelper.runTask(ExcludedTrainingTypes.class, new HealthTrainingSaveTask(queryService, hbHealthTraining), io.reactivex.schedulers.Schedulers.io());
        // The toast appears as soon as the tasks are handed to runTask, without waiting for any
        // result.
        ToastUtils.show(this, "create datas success");
    }

    public void onClick(View view) {
        if(view.getId() == R.id.btn_mode) {
            // The server is switched and pendingInit is set before logout. The login screen is
            // then opened and this screen closed, so the next sign-in runs against the newly
            // chosen server.
            ElsadexInfo.switchServer(ElsadexInfo.useTestServer);

            ElsadexInfo.pendingInit = true;

            AccountManager.getInstance().logout();

            DeviceHelper.startActivity(this, LoginActivity.class, true, null);

            finish();
        } else if(view.getId() == R.id.btn_log) {
            ElsadexInfo.serverSwitchEnabled = !ElsadexInfo.serverSwitchEnabled;
            backDoorBinding.setSecondChecked(ElsadexInfo.serverSwitchEnabled);
        } else if(view.getId() == R.id.btn_network_location) {
            // Flips the static Locator.hasStarted flag and shows the matching open or close label
            // on the fourth item.
            Locator.hasStarted = !Locator.hasStarted;
            backDoorBinding.fourthItem.setItemName(getString(Locator.hasStarted
                    ? R.string.network_location_open : R.string.network_location_close));
        } else if(view.getId() == R.id.stride_target_distance) {
            // The dialog and its listeners are built once and reused. Each time it opens, the
            // input is refilled with the current timeoutMillis.
            if(null == dialog) {
                String confirm = getString(R.string.submit);
                View.OnClickListener confirmListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = dialog.getInputText();
                        // Empty input is ignored, and a non-numeric entry is caught and logged,
                        // leaving the value unchanged. The dialog closes in every case.
                        if(!TextUtils.isEmpty(text)) {
                            try {
                                ElsadexInfo.timeoutMillis = Integer.parseInt(text);
                                backDoorBinding.eighthItem.setItemName(getString(R.string.stride_target_distance) + ":" + ElsadexInfo.timeoutMillis + getString(R.string.meter_unit));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        dialog.dismiss();
                    }
                };
                String cancel = getString(R.string.cancel);
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };
                dialog = new DialogFactory(this, false, false, true);
                dialog.setInputText(null, false);
                dialog.setTitle("目标距离");
                dialog.setButtons(confirm, confirmListener, cancel, cancelListener);
            }
            dialog.setInputText(AppUtils.newBuilderString("").append(ElsadexInfo.timeoutMillis).toString(), false);
            dialog.show();
        } else if(view.getId() == R.id.share_log) {
            File logDir = FileUtil.getLoggerDir();
            // Nothing happens if the logger directory is missing. Otherwise, when a jump-rope bind
            // is cached, that log is copied in first. Any earlier logger.zip is then deleted
            // before BackupZipTask writes a new one at the same path inside the directory, and
            // ShareFileObserver receives the result.
            if(logDir.exists()) {
                String zipFile = logDir.getAbsolutePath()+"/logger.zip";
                if (MachineCache.getIsJumpBind()) {
                    boolean result = FileUtil.copyFile(JumpUtils.getBindLogPath(), logDir.getAbsolutePath() + "/jump_rope.log");
                    AppUtils.setBoolFlagPair("跳绳---日志文件复制完成---> ", result, false);
                }
                FileUtil.deleteFile(logDir.getAbsolutePath(), "logger.zip");
                DeviceHelper.execute(new BackupZipTask(this, logDir, zipFile), new ShareFileObserver(this, zipFile));
            }
        } else if(view.getId() == R.id.logcat_aidu) {
            ToastUtils.show(this, "已开启日志模式");
            // The toast is shown even when no device is connected. The default EngineModeBean is
            // sent only when DeviceManager.currentDevice is not null.
            EngineModeBean bean = new EngineModeBean();
            DeviceManager.getInstance();
            DeviceManagerApi device = DeviceManager.currentDevice;
            if(device != null) {
                device.setEngineMode(bean);
            }
        }
    }

    @Override
    public String getPageName() {
      return null;
    }
}
