package core.app.medal.data;

import com.hb.devices.bo.medal.MedalRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.common.data.medal.MedalDataManager;
import lib.app.common.util.DateUtils;

/**
 * The medals earned within a period.
 */
public class MedalRequester {

    /** The earned medals (latest first) whose last achievement lies between start and end (ms). */
    public static void requestMedals(final long start, final long end, final ResultCallback<List<MedalRecord>> callback) {
        MedalDataManager.loadMedalRecords(new ResultCallback<List<MedalRecord>>() {
            @Override
            public void onResult(List<MedalRecord> records) {
                List<MedalRecord> inPeriod = new ArrayList<>();
                if (records != null) {
                    for (MedalRecord record : records) {
                        long time = timeOf(record.lastTime);
                        if (time >= start && time <= end) {
                            inPeriod.add(record);
                        }
                    }
                }
                if (callback != null) {
                    callback.onResult(inPeriod);
                }
            }
        });
    }

    private static long timeOf(String text) {
        if (StringUtils.isLongString(text)) {
            return StringUtils.toLong(text);
        }
        Date date = DateUtils.parseDate(text);
        return date == null ? -1 : date.getTime();
    }
}
