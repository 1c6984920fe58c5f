/*
 * Relays a dial detail request. On success it logs the detail, stamps its bean with type id -1 and
 * passes the bean on. On failure it passes the error code on unchanged.
 */
package app.clockdial.cloud;

import app.callback2.ResultCallback;

import app.common.util.LogUtils;
import com.brirenia.common.net.response.DialSkinDetailResult;

import java.util.ArrayList;

public final class SkinDetailCallback implements ResultCallback {

    public final ResultCallback callback;

    public SkinDetailCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onFail(int i) {
        if (callback != null) {
            callback.onFail(i);
        }
    }

    @Override
    public void onSuccess(Object response) {
        DialSkinDetailResult result = (DialSkinDetailResult) response;
        // A null response leads to no callback call at all.
        if (result != null) {
            LogUtils.logData("获取表盘详情:", result, false);
            ArrayList arrayList = new ArrayList();
            arrayList.add(result.data);

            if (callback != null) {
                // The bean is only stamped when a callback will receive it.
                DeviceHelper.applyTypeId(-1, result.data);
                callback.onSuccess(result.data);
            }
        }
    }
}
