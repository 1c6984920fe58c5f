package lib.scale.core.data;

import com.hb.devices.po.activity.HbHealthDailyActivity;

import java.util.List;

import app.bean.weight.WeightingItem;
import app.callback.IndexedCallback;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DailyActivityHelper;
import app.device.sync2.DailyActivityQueryTask;
import app.device.util.CommonUtils;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import lib.app.manager.ScaleDataManager;

/**
 * The stored health records the overview cards show: the latest weight of an account ("-1" the
 * current one), the standard BMI a target weight is derived from, and the latest daily activity.
 * Results come on the main thread.
 */
public class HealthDataRepository {

    private static HealthDataRepository instance;

    public static synchronized HealthDataRepository getInstance() {
        if (instance == null) {
            instance = new HealthDataRepository();
        }
        return instance;
    }

    /** The newest weight record of the account, or null without one. */
    public static void getLatestWeight(String uid, final ResultCallback<WeightingItem> callback) {
        CommonUtils.queryWeightDetail(uid, 1, 0, new IndexedCallback<List<WeightingItem>>() {
            @Override
            public void accept(int totalCount, List<WeightingItem> list) {
                callback.onResult(list == null || list.isEmpty() ? null : list.get(0));
            }
        });
    }

    public static float getStandardBmi(int age, boolean isMale) {
        return ScaleDataManager.getStandardBmi(age, isMale);
    }

    /** The most recent daily activity of the last year on this phone, or null. */
    public void loadDailyActivity(String uid, final ResultCallback<HbHealthDailyActivity> callback) {
        DeviceHelper.executeQuery(HbHealthDailyActivity.class, new Action() {
            @Override
            public void doAction(final ThreadAction threadAction) {
                new DailyActivityQueryTask(DailyActivityHelper.getInstance(), new ResultCallback<HbHealthDailyActivity>() {
                    @Override
                    public void onResult(final HbHealthDailyActivity activity) {
                        threadAction.execute(() -> callback.onResult(activity));
                    }
                }).doAction(threadAction);
            }
        });
    }
}
