/*
 * Reads and writes dial sort records through the database helper inherited from DeviceDbBase,
 * using one lazily created shared instance. Both operations hand their work to
 * DeviceHelper.submit. The query reports back through a MainThreadTask, and saving delegates to
 * SaveDialSortsAction.
 */
package app.device.sync2;

import com.hb.devices.po.dial.HbCloudDialSort;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.clockdial.cloud.DeviceHelper;

/**
 * 表盘的排序管理类
 */
public class DialSortManager extends DeviceDbBase {
    public static DialSortManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DialSortManager getInstance() {
        if (instance == null) {
            instance = new DialSortManager();
        }
        return instance;
    }

    /**
     * 查询表盘的排序信息
     *
     * @param skinId   需要查询的表盘id
     */
    public void queryDialSort(final String skinId, final String deviceMac, final ResultCallback<HbCloudDialSort> callback) {
        // findSort is keyed by both skinId and deviceMac. With no database helper the callback
        // receives null, so callers cannot tell that case apart from findSort returning null.
        DeviceHelper.submit(new Action() {
            @Override
            public void doAction(ThreadAction action) {
                HbCloudDialSort sort = null;
                if (getDbHelp() != null) {
                    sort = getDbHelp().getSortDao().findSort(skinId, deviceMac);
                    LogUtils.logObject("查询表盘的排序",  sort, false);
                    final HbCloudDialSort finalSort = sort;
                    action.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callback != null) {
                                callback.onResult(finalSort);
                            }
                        }
                    });
                } else {
                    action.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callback != null) {
                                callback.onResult(null);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * 保存排序信息到本地
     */
    public void insertDialSort(final HbCloudDialSort sort, final ResultCallback<Boolean> callback) {
        // A null sort returns at once without calling the callback, so a caller waiting on it gets
        // no result.
        if (sort == null) {
            return;
        }
        // The single sort is wrapped in a one-element list because SaveDialSortsAction takes a
        // list.
        final List<HbCloudDialSort> sortList = new ArrayList<>();
        sortList.add(sort);
        DeviceHelper.submit(new SaveDialSortsAction(this, sortList, false, callback));
    }
}
