/*
 * PairListener for an unbind request. It logs the code and message. On code 1 it scrolls the page
 * to the top, finishes AllDeviceActivity, hides the loading view and posts FlagHolder(false) on
 * the default EventBus. Any other code only hides the loading view.
 */
package app.device.info;

import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.callback.PairListener;
import app.device.ui.model.FlagHolder;
import app.log.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * 解绑设备的回调结果
 */
public class UnbindResultCallback implements PairListener {

    public final DeviceInfoFragment fragment;

    public UnbindResultCallback(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(int code, String message) {
        Logger.logInfo(">>设备详情页面解除绑定:" + code+"::"+message, false);
        if (code == 1) {
            //滚动到页面顶部
            fragment.binding.scrollView.scrollTo(0, 0);
            AllDeviceActivity.finishInstance();
            fragment.hideLoading();
            EventBus.getDefault().post(new FlagHolder(false));
        } else {
            fragment.hideLoading();
        }
    }
}
