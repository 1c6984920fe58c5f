/*
 * Deletes a matched automatic measurement from CalveNexCache once the GPS track saved from it
 * reports success. Any other result, including false or null, keeps the measurement cached.
 */
package app.health.sync;

import com.hb.devices.bo.measure.CalveNexAutoBean;
import com.hb.devices.cache.CalveNexCache;

import app.callback.ResultCallback;

public final class AutoCalibrationCallback implements ResultCallback<Boolean> {
    /**
     * The cached automatic measurement whose GPS list was handed to the track save; it is the
     * record removed on success.
     */
    public final CalveNexAutoBean measure;

    public AutoCalibrationCallback(CalveNexAutoBean measure) {
        this.measure = measure;
    }

    @Override
    public void onResult(Boolean result) {
        // The record is deleted only when the track was saved.
        if (Boolean.TRUE.equals(result)) {
            CalveNexCache.delMeasureDataByDate(measure);
        }
    }
}
