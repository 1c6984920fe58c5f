/*
 * Steps the regular-sleep screen back one day. With fewer than two days loaded, or when already at
 * index 0, it does nothing. Otherwise it decrements activity.index, posts the new index in a
 * ValueHolder on the default EventBus, and reloads the screen from that day's data.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;

import app.data.model.ValueHolder;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;

/**
 * 前一天
 */
public class RegularSleepPrevDayAction extends ThrottledClickListener {

    private final RegularSleepActivity activity;

    public RegularSleepPrevDayAction(RegularSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (CommonUtil.isEmptyList(activity.sleepInfoDayBeans) || activity.sleepInfoDayBeans.size() == 1) {
            return;
        }

        if (activity.index != 0) {
            activity.index--;

            ValueHolder holder = new ValueHolder();
            holder.value = activity.index;
            org.greenrobot.eventbus.EventBus.getDefault().post(holder);
            activity.initSleepInfoDatas(activity.sleepInfoDayBeans.get(activity.index));
        }
    }
}
