package common.core.data.medal;

import android.database.Cursor;

import com.hb.devices.bo.medal.MedalLevel;
import com.hb.devices.db.DeviceDbHelp;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/**
 * The exercise level: the calories of all stored trainings make the score, and MedalLevel places
 * the score in one of its seven ranges.
 */
public class MedalLevelManager {

    public static void fetchMedalLevel(final ResultCallback<MedalLevel> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                final MedalLevel level = MedalLevel.getMedalLevel(totalScore(DeviceDbHelp.getInstance(CommonUtil.appContext)));
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(level);
                        }
                    }
                });
            }
        });
    }

    public static double totalScore(DeviceDbHelp db) {
        Cursor cursor = db.query("select sum(calories) from HbHealthTraining where type not in (-1000, -2000)", null);
        try {
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
