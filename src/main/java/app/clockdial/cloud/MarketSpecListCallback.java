/*
 * Handles the server's dial list for one type key. On success it logs the result, caches it under
 * the key and the main and sub type, stamps each returned bean with the type id parsed from the
 * key, and passes the result on. A failure passes null.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import com.hb.devices.cache.CloudDialCache;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketSpecListResult;

public final class MarketSpecListCallback implements app.callback2.ResultCallback {

    public final String key;
    public final int mainType;
    public final int subType;
    public final ResultCallback callback;

    public MarketSpecListCallback(String key, int mainType, int subType, ResultCallback callback) {
        this.key = key;
        this.mainType = mainType;
        this.subType = subType;
        this.callback = callback;
    }

    @Override
    public void onFail(int i) {
        // The failure code is not passed on.
        if (callback != null) {
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(Object response) {
        DialMarketSpecListResult specListResult = (DialMarketSpecListResult) response;
        LogUtils.logData("云表盘按类型查找", specListResult, false);
        CloudDialCache.setSpecListResultHashMap(key, mainType, subType, specListResult);

        // A null result or an empty data array is still passed on unchanged.
        if (specListResult != null) {
            DialCloudBean[] cloudBeans = specListResult.data;
            if (cloudBeans != null && cloudBeans.length > 0) {
                for (int i = 0; i < cloudBeans.length; i++) {
                    // The same key is parsed on every pass, so all beans get one type id.
                    int typeId = LogUtils.parseTypeId(key);
                    DialCloudBean cloudBean = cloudBeans[i];
                    DeviceHelper.applyTypeId(typeId, cloudBean);
                    cloudBeans[i] = cloudBean;
                }
            }
        }

        if (callback != null) {
            callback.onResult(specListResult);
        }
    }
}
