/*
 * Action that reads the cached notification switch states and rebuilds the notify list for the
 * current account uid, together with the facade's feature list.
 */
package app.device.info;

import java.util.Map;

import app.account2.AccountUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.notify.NotifyStatusHelper;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import com.hb.devices.cache.DeviceCache;

public class NotifyStatusAction implements Action {

    public NotifyStatusAction(DeviceInfoFragment fragment) {

    }

    @Override
    public void doAction(ThreadAction action) {
        Map<Integer, Boolean> notifyStatus = DeviceCache.getNotifyListStatus();
        // Map.get returns null for an absent key, so third (key 2) or mobile (key 1) may be null
        // and is passed on unchanged.
        Boolean third = notifyStatus.get(2);
        Boolean mobile = notifyStatus.get(1);
        NotifyStatusHelper.buildNotifyList(AccountUtil.accountInfo.uid, mobile, third, DeviceSettingsFacade.getFeatureList());
    }
}
