package lib.app.feature.medal;

import com.hb.devices.bo.medal.MedalRecord;
import com.hb.devices.db.DeviceDbHelp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.common.data.medal.MedalDataManager;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import lib.data.store.repository.WeeklyDataRepository;

/**
 * The medals earned in the weekly report's week: those earned more often by its end than by its
 * start.
 */
public class MedalDataLoader {

    public static void loadMedals(final ResultCallback<List<MedalRecord>> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                long weekStart = WeeklyDataRepository.reportWeekStart(System.currentTimeMillis());
                final List<MedalRecord> earned = earnedInWeek(DeviceDbHelp.getInstance(CommonUtil.appContext),
                        DeviceSettingsFacade.getTargetStepCount(), weekStart);
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(earned);
                        }
                    }
                });
            }
        });
    }

    public static List<MedalRecord> earnedInWeek(DeviceDbHelp db, int stepTarget, long weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(weekStart);
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        List<MedalRecord> before = MedalDataManager.computeRecords(db, stepTarget, weekStart);
        List<MedalRecord> after = MedalDataManager.computeRecords(db, stepTarget, calendar.getTimeInMillis());
        List<MedalRecord> earned = new ArrayList<>();
        for (MedalRecord record : after) {
            int previous = 0;
            for (MedalRecord old : before) {
                if (old.achievementType == record.achievementType) previous = old.count;
            }
            if (record.count > previous) earned.add(record);
        }
        return earned;
    }
}
