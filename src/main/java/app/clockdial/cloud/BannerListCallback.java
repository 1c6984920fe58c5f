/*
 * Adapts a network result callback for the cloud dial banner list to a single-method result
 * callback. A success logs the result, stores it in the banner cache, then passes it on, and a
 * failure passes null.
 */
package app.clockdial.cloud;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import com.hb.devices.cache.CloudDialCache;
import com.brirenia.common.net.response.DialBannerListResult;

public final class BannerListCallback implements app.callback2.ResultCallback {

    public final ResultCallback callback;

    public BannerListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(int i) {
        // The failure code is dropped, so callers only see null.
        if (callback != null) {
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        DialBannerListResult bannerResult = (DialBannerListResult) result;
        LogUtils.logData("云表盘轮播图数据", bannerResult, false);
        CloudDialCache.setBannerListResult(bannerResult);
        if (callback != null) {
            callback.onResult(bannerResult);
        }
    }
}
