package app.device.sync2;

import com.hb.devices.po.DeviceInfoEntry;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.dao.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/**
 * Reads the devices the user has bound on this phone and hands them to the callback on the main
 * thread (an empty list without a database).
 */
public class FetchDeviceListAction implements Action {
    public final DeviceBindRepository repository;
    public final String userId;
    public final ResultCallback<List<DeviceInfoEntry>> callback;

    public FetchDeviceListAction(DeviceBindRepository repository, String userId, ResultCallback<List<DeviceInfoEntry>> callback) {
        this.repository = repository;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        final List<DeviceInfoEntry> list = new ArrayList<>();
        if (repository.getDbHelp() != null) {
            List<DeviceInfoEntry> found = ((DeviceInfoDaoImpl) repository.getDbHelp().deviceInfoDao()).findByUid(userId);
            if (found != null) {
                list.addAll(found);
            }
        }
        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    callback.onResult(list);
                }
            }
        });
    }
}
