/*
 * Receives raw health records in three separate lists: daily activity items, training sessions and
 * sleep items, each delivered through its own callback.
 */
package app.callback;

import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleepItem;
import com.hb.devices.po.training.HbHealthTraining;

import java.util.List;

public interface HealthDataListener {
    void onActivityData(List<HbHealthDailyActivityItem> rawData);
    
    void onTrainingData(List<HbHealthTraining> rawData);
    
    void onSleepData(List<HbHealthSleepItem> rawData);
}
