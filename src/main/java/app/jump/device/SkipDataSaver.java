/*
 * Turns a finished jump-rope session into a training summary plus per-interval items and stores
 * them through the inherited saveTrainings. saveSkipData drops unfinished records, then works in a
 * background action under a class-wide lock, so saves run one at a time. Inside the lock it finds
 * the stored device entry by user id and address, builds the summary with buildTraining and the
 * items with buildTrainingItems from the summary's start date. It then posts a
 * TrainInsertFinishEvent, carrying the training on success or null when an exception is thrown.
 */
package app.jump.device;

import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICSkipFreqData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;

import com.hb.devices.bo.jump.SkipExpandBaseBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.jump.TrainInsertFinishEvent;
import com.hb.devices.po.DeviceInfoEntry;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbHealthTrainingItem;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.dao.DeviceInfoDaoImpl;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.DeviceDbBase;
import app.health.sync.TrainingSaver;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.sport.SportTypeUtils;
import app.util.AppUtils;

import java.util.LinkedList;
import java.util.List;

public class SkipDataSaver extends TrainingSaver {
    /**
     * Static, so saves from every SkipDataSaver instance are serialized against each other.
     */
    public static final Object lock = new Object();

    @Override
    public void onCalibrationDone() {

    }

    public void saveSkipData(ICDevice device, ICSkipData data) {
        // 只保存已稳定、次数和时长都大于0的跳绳数据
        if (data == null || data.skip_count <= 0 || data.elapsed_time <= 0 || !data.isStabilized)
            return;
        DeviceHelper.runAsync(new Action() {
            @Override
            public void doAction(ThreadAction session) {
                synchronized (lock) {
                    try {
                        DeviceDbBase deviceDb = DeviceBindRepository.getInstance();
                        DeviceInfoEntry infoEntry = null;
                        String uid = DeviceCache.getUserId();
                        String mac = device.macAddr;
                        // With no database helper, or no entry for this user and address, the
                        // record is dropped and no finish event is posted.
                        if (deviceDb.getDbHelp() != null)
                            infoEntry = ((DeviceInfoDaoImpl) deviceDb.getDbHelp().deviceInfoDao())
                                    .findByUidAndMac(uid, mac);
                        if (infoEntry == null)
                            return;
                        HbHealthTraining training = buildTraining(SkipDataSaver.this, infoEntry, device, data);
                        LinkedList<HbHealthTraining> list = new LinkedList<>();
                        list.add(training);
                        List<HbHealthTrainingItem> items = buildTrainingItems(SkipDataSaver.this, training, data);
                        saveTrainings(list, items, null, null, null);
                        Logger.logInfo("JR02---跳绳数据插入完成---", false);
                        // The success event goes out through DeviceHelper.runDelayed with a delay
                        // of 1, while the failure event below is posted at once.
                        DeviceHelper.runDelayed(1, new Action() {
                            @Override
                            public void doAction(ThreadAction session) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new TrainInsertFinishEvent(training));
                            }
                        });
                    } catch (Exception e) {
                        Logger.logError("JR02---数据插入报错---", true);
                        e.printStackTrace();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TrainInsertFinishEvent(null));
                    }
                }
            }
        });
    }

    public static HbHealthTraining buildTraining(SkipDataSaver skipDataSaver, DeviceInfoEntry infoEntry, ICDevice device, ICSkipData data) {

        HbHealthTraining training = new HbHealthTraining();
        training.uuid = StringUtils.newUuid();
        // The device time is in seconds; appending "000" makes milliseconds, so a 10-digit seconds
        // value becomes a 13-digit string.
        training.date = AppUtils.appendLongString(new StringBuilder(), data.time, "000");
        // A result shorter than 13 digits is replaced: the session ends at the current time cut to
        // whole seconds and starts elapsed_time earlier, so 60 seconds gives a start 60000 ms
        // before it.
        if (training.date.length() < 13) {
            Logger.logError(AppUtils.newBuilderString("【提示】跳绳数据时间异常，去修正---> ").append(data.time).append("").toString(), true);
            long l = System.currentTimeMillis() / 1000 * 1000;
            training.endDate = l + "";
            training.date = (l - data.elapsed_time * 1000) + "";
        } else {
            // Java evaluates left to right, so time and elapsed_time are added as numbers first
            // and only then turned into milliseconds by "000".
            training.endDate = data.time + data.elapsed_time + "000";
        }
        training.durations = data.elapsed_time;
        training.step = data.skip_count;
        training.calories = (int) data.calories_burned;
        training.d_mac = device.macAddr;
        training.d_name = infoEntry.d_name;
        training.d_type = infoEntry.d_type;
        int bjtype = CommonUtil.skipModeCode(data.mode);
        training.type = bjtype;
        training.heartRatedInterval = 0;
        training.gpsInterval = 0;
        training.configType = 1;
        // Average and fastest frequency are stored as JSON only for skip sport types; if
        // serialization throws, the field stays unset but the training is still returned.
        if (SportTypeUtils.isSkipType(bjtype)) {
            try {
                SkipExpandBaseBean expandBaseBean = new SkipExpandBaseBean();
                expandBaseBean.avgFreq = data.avg_freq;
                expandBaseBean.fastestFreq = data.fastest_freq;
                training.expandField1 = new com.google.gson.Gson().toJson(expandBaseBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.logObject("JR02---组建跳绳训练概览--->", training, false);
        return training;
    }

    public static List<HbHealthTrainingItem> buildTrainingItems(SkipDataSaver skipDataSaver, HbHealthTraining training, ICSkipData data) {
        LinkedList<HbHealthTrainingItem> items = new LinkedList<>();
        List<ICSkipFreqData> list = data.freqs;
        // With no frequency data the item list is empty and the training is saved without items.
        if (CommonUtil.isNotEmptyList(list)) {
            int totalTime = 0;
            long startTime = StringUtils.dateStringToMillis(training.date);
            for (ICSkipFreqData item : list) {
                totalTime += item.duration;
                HbHealthTrainingItem Item = new HbHealthTrainingItem();
                // Each item is dated at the end of its interval, from the start plus the running
                // total of durations: durations 10 and 20 give start+10000 and start+30000 ms.
                Item.date = (startTime + totalTime * 1000) + "";
                Item.active_time = item.duration;
                Item.step_count = item.skip_count;
                Item.tid = training.uuid;
                items.add(Item);
            }
        }
        Logger.logObject("JR02---组建的跳绳训练详情--->", items, false);
        return items;
    }
}
