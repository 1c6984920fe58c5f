/*
 * Handles a throttled tap on the cover dial action button and chooses what to do from the selected
 * dial's status. It does nothing while a sync is pending or a download or push is running.
 * Otherwise it switches the watch to a dial it already holds, pushes a downloaded dial, or starts
 * a download. It writes the new status onto the shared selected dial and the static downloading
 * flag, which the download and upgrade listeners also update, then asks the activity to redraw its
 * status view.
 */
package app.device.callback3;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.ui.model.ValueHolder;
import app.scale.cache.ScaleDeviceCache;

import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.greenrobot.eventbus.EventBus;

public class CoverDialClickListener extends ThrottledClickListener {

    public final CoverDialDetailActivity activity;

    public CoverDialClickListener(CoverDialDetailActivity activity, long duration) {
        super(duration);
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // A pending scale sync blocks every dial action, and the tap is dropped without a message.
        if (ScaleDeviceCache.isSyncPending(true)) {
            return;
        }

        // The downloading flag is static and also set by the download and upgrade listeners, so a
        // running download or push blocks a new action and shows the in-progress toast.
        if (NewDialActivity.downloading || DeviceFacade.isConnectionActive()) {
            ToastUtils.showQuick(activity,activity.getString(R.string.dial_replaceing_tips));
            return;
        }
        final CoverDialDetailActivity innerActivity = activity;
        DialCloudBean _dialCloudBean = activity.selectedDial;
        if (_dialCloudBean != null) {
            if (_dialCloudBean.status == 5) {
                // already the current dial
                return;
            } else if (_dialCloudBean.status == 3) {
                // on the watch: switch to it
                DeviceSettingsFacade.setClockDial(DeviceHelper.toClockDial(_dialCloudBean), new PairListener() {
                    @Override
                    public void accept(int result, String message) {

                    }
                });
                // The setClockDial result is ignored. Status 5 is set at once so the view shows
                // the dial as current, and the posted event carries the dial to subscribers.
                activity.selectedDial.status = 5;
                NewDialActivity.downloading = false;
                innerActivity.updateDialStatusView();
                EventBus.getDefault().post(new ValueHolder(activity.selectedDial));
            } else if (_dialCloudBean.status == 1) {
                // downloaded: push it to the watch
                CoverDialDetailActivity.startDialTransfer(innerActivity);
            } else if (_dialCloudBean.status == 6) {
                // The download listener sets 6 when a download succeeds and the push begins, and 7
                // is set while downloading. Taps in either state are ignored.
                return;
            } else if (_dialCloudBean.status == 7) {
                return;
            } else if (_dialCloudBean.status == 0) {
                // not downloaded yet: start the download
                if (!CommonUtil.isNetworkAvailable(innerActivity)) {
                    ToastUtils.showQuick(innerActivity, innerActivity.getString(R.string.netword_not_connected));
                    return;
                }
                // Setting 7 before the download starts makes the branch above swallow repeat taps
                // until the download listener reports an outcome.
                _dialCloudBean.status = 7;
                NewDialActivity.downloading = true;
                DeviceHelper.downloadDial(_dialCloudBean);
                innerActivity.updateDialStatusView();
            }
        }
    }
}
