package app.account.listener;

import android.app.Activity;
import android.content.Intent;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;

import com.hb.devices.event.BackgroundRunSettingEvent;
import com.brirenia.elsadex.settings.account.activity.RequestBackgroundLocationActivity;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

/**
 * 后台运行设置点击动作：
 * 发送事件通知 → 停止计时 → 标记不采集GPS → 根据测量类型跳转测量页或返回结果。
 */
public class BackgroundRunSettingAction extends ThrottledClickListener {
    public final RequestBackgroundLocationActivity activity;

    public BackgroundRunSettingAction(RequestBackgroundLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The event is posted and the timer stopped before the GPS flag is turned off.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BackgroundRunSettingEvent());
        RequestBackgroundLocationActivity.stopTimer(activity);
        DeviceSettingsFacade.setBackCollectGps(false);
        // measureType 0 sets RESULT_OK. -99 neither opens a page nor sets a result. Any other
        // value opens CalveNexActivity. Every branch finishes.
        if (activity.measureType != 0) {
            if (activity.measureType != -99) {
                Intent intent = new Intent();
                intent.setClass(activity, CalveNexActivity.class);
                intent.putExtra("step_measure_activity_measure_type", activity.measureType);
                DeviceHelper.startActivity(activity, intent);
            }
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
