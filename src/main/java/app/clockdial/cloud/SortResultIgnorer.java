/*
 * Discards a dial sort query result; the holder passed in is not kept.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import com.hb.devices.po.dial.HbCloudDialSort;

public class SortResultIgnorer implements ResultCallback<HbCloudDialSort> {
    public SortResultIgnorer(DeviceHelper.UpdateHolder holder) {
    }

    @Override
    public void onResult(HbCloudDialSort val) {
    }
}
