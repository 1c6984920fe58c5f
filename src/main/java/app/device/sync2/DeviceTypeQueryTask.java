/*
 * Lists the training types found in HbHealthTraining and delivers them to the callback on the main
 * thread. Types -1000 and -2000 are excluded, as are rows whose device type appears in
 * ExcludedTrainingTypes.excludedDeviceTypes. The SQL gets one placeholder per excluded device
 * type. The returned types are then normalized and de-duplicated while keeping their order.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.dao.HbHealthTrainingDao;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.Logger;

public class DeviceTypeQueryTask implements Action {

    public final ExcludedTrainingTypes service;
    public final ResultCallback callback;

    public DeviceTypeQueryTask(ExcludedTrainingTypes service, ResultCallback callback) {

        this.service = service;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction mechanism) {
        ArrayList<Integer> dbListTmp;
        final List<Integer> result;
        if (service.getDbHelp() != null) {
            HbHealthTrainingDao dao = (HbHealthTrainingDao) service.getDbHelp().trainingDao();
            List<String> excludedTypes = ExcludedTrainingTypes.excludedDeviceTypes;
            // 按最近训练时间倒序查询出现过的训练类型
            StringBuilder builder = new StringBuilder("select type from (select type,max(date) from HbHealthTraining where type not in (-1000, -2000) and d_type not in (");
            // The argument count given to acquire must equal the number of placeholders appended,
            // here exactly one per excluded device type.
            int size = excludedTypes.size();
            StringUtil.appendPlaceholders(builder, size);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(") group by type order by date desc)").toString(), size + 0);
            int index = 1;
            for (String deviceType : excludedTypes) {
                if (deviceType == null) {
                    query.bindNull(index);
                } else {
                    query.bindString(index, deviceType);
                }
                index++;
            }
            Cursor cursor = dao.database.query(query);
            try {
                // The list is presized to the row count, and the cursor and query are released in
                // finally.
                dbListTmp = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    dbListTmp.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                }
            } finally {
                cursor.close();
                query.release();
            }
            result = new LinkedList<>();
            if (CommonUtil.isNotEmpty(dbListTmp)) {
                // A LinkedHashMap keeps each type at its first position, so duplicates produced by
                // the 1008 mapping collapse without reordering. For example, rows 1008, 3, 8
                // become 8, 3.
                Map<Integer, Integer> deviceTypeList = new LinkedHashMap<>();
                for (int type : dbListTmp) {
                    // Type 1008 is reported as 8.
                    if (1008 == type) {
                        type = 8;
                    }
                    deviceTypeList.put(type, type);
                }
                for (Map.Entry<Integer, Integer> deviceTypeListEntry : deviceTypeList
                        .entrySet()) {
                    result.add(deviceTypeListEntry.getKey());
                }
            }
        } else {
            // Without a database the callback is never invoked.
            return;
        }

        Logger.log("获取到的设备类型有： ", dbListTmp, false);
        mechanism.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (null != callback) {
                    callback.onResult(result);
                }
            }
        });
    }
}
