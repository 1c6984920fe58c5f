/*
 * Handles the server's market list, grouped by type, for a main and sub type. It caches the
 * result, stamps every bean in each group with that group's type id, and passes the result to the
 * callback. A failure passes null.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import com.hb.devices.cache.CloudDialCache;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;
import com.brirenia.common.net.response.DialMarketTypeListResult;

public final class MarketTypeListCallback implements app.callback2.ResultCallback {

    public final int mainType;
    public final int subType;
    public final ResultCallback callback;

    public MarketTypeListCallback(int mainType, int subType, ResultCallback resultCallback) {
        this.mainType = mainType;
        this.subType = subType;
        this.callback = resultCallback;
    }

    @Override
    public void onFail(int i) {
        // Logging only happens when a callback is set; on failure it logs an empty payload.
        if (callback != null) {
            LogUtils.logData("云表盘获取市场列表", "", false);
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        DialMarketTypeListResult typeListResult = (DialMarketTypeListResult) result;
        // The cache call comes before the null check, so it also receives a null result.
        CloudDialCache.setTypeListResult(mainType, subType, typeListResult);

        if (typeListResult != null) {
            DialMarketListResult[] dataList = typeListResult.data;
            if (dataList != null && dataList.length > 0) {
                for (DialMarketListResult dialMarketListResult : dataList) {
                    DialCloudBean[] listItems = dialMarketListResult.list;
                    if (listItems == null) {
                        continue;
                    }
                    // Groups without a list are skipped; each bean is stamped in place
                    // with the group's typeId.
                    for (int j = 0; j < listItems.length; j++) {
                        // A group with typeId 7 gives all its beans 7; with two groups, each
                        // group's beans keep that group's own id.
                        int typeId = dialMarketListResult.typeId;
                        DialCloudBean cloudBean = listItems[j];
                        DeviceHelper.applyTypeId(typeId, cloudBean);
                        listItems[j] = cloudBean;
                    }
                }
            }
        }

        // As on failure, logging is skipped when there is no callback, but caching and stamping
        // still happen.
        if (callback != null) {
            LogUtils.logData("云表盘获取市场列表", typeListResult, false);
            callback.onResult(typeListResult);
        }
    }
}
