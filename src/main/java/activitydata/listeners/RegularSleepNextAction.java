/*
 * Steps the sleep screen forward by one day. It advances the activity's index, broadcasts the new
 * index and reloads that day's sleep data.
 */
package activitydata.listeners;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.data.model.ValueHolder;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;

public class RegularSleepNextAction extends ThrottledClickListener {
    public final RegularSleepActivity activity;

    public RegularSleepNextAction(RegularSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // With no days, or exactly one, there is nowhere to move, so the click is ignored.
        if (CommonUtil.isEmpty(activity.sleepInfoDayBeans) || activity.sleepInfoDayBeans.size() == 1) {
            return;
        }
        // Advancing stops at the last entry. For example, with 3 days and index 2, nothing
        // happens, while index 1 moves on to 2.
        if (activity.index < activity.sleepInfoDayBeans.size() - 1) {
            activity.index++;
            // Tell the rest of the app about the change in selection
            ValueHolder data = new ValueHolder();
            data.value = activity.index;
            // The event is posted before the day's data is reloaded, so subscribers see the new
            // index first.
            org.greenrobot.eventbus.EventBus.getDefault().post(data);
            activity.initSleepInfoDatas(activity.sleepInfoDayBeans.get(activity.index));
        }
    }
}
