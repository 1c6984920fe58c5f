/*
 * Runs after weights are deleted on the server and removes the same ids from the local
 * WeightDatabase on its queue, with a NoopBooleanCallback that ignores the result. A server
 * failure does nothing, so the local records are left in place.
 */
package app.account;

import app.callback2.ResultCallback;
import app.scale.sync.WeightDatabase;
import app.scale.sync.WeightDeleteByIdsAction;
import app.util.AppUtils;

import java.util.List;

/**
 * 体重删除回调
 */
public class WeightDeleteCallback implements ResultCallback<String> {
            public final List ids;

            public WeightDeleteCallback(WeightQueryCallback weightQueryCallback, List<String> ids) {
                this.ids = ids;

            }

            @Override
            public void onSuccess(String data) {
                NoopBooleanCallback booleanCallback = new NoopBooleanCallback(this);

                //删除成功，删除本地体重
                WeightDatabase database = WeightDatabase.getInstance();
                AppUtils.runInQueue(WeightDatabase.class, new WeightDeleteByIdsAction(database, ids, booleanCallback));
            }

            @Override
            public void onFail(int errorCode) {

            }
        }
