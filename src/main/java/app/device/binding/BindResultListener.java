/*
 * Handles the bracelet service's bind callbacks for the connected device and turns each reply into
 * a next step on DeviceBinder or DeviceConnectManager. A bind success either confirms an existing
 * binding or starts a full bindDevice. An unbind either restarts the bind attempt cycle or removes
 * the local binding, depending on the static needBind flag. onBound compares the uid reported by
 * the device with the logged-in account's uid to decide whether to accept the user, write the
 * account uid, or reset.
 */
package app.device.binding;

import android.text.TextUtils;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;

import health.callback.UploadTag;
import app.account2.AccountUtil;
import app.device.enums.ConnectSource;
import app.device.observer.ConnectStateManager;
import app.bracelet.BraceletManager;

public class BindResultListener implements UploadTag {
    public final DeviceBinder binder;

    public BindResultListener(DeviceBinder manager) {
        this.binder = manager;
    }

    @Override
    public void onBindSuccess() {
        // Already bound to this MAC (case-insensitive): clears the pending BindTimeoutTask and
        // reports state 7000 instead of binding again.
        if (DeviceCache.isBinded() && DeviceCache.getBindMac().equalsIgnoreCase(BraceletManager.connectedDevice.deviceAddress)) {
            DeviceBinder.handler.removeCallbacksAndMessages(null);
            BraceletManager.logDebug("【提示】已经绑定过此设备了，无需重复绑定");
            ConnectStateManager.getInstance().setConnectState(7000, null);
        } else {
            BraceletManager.logObject("设备绑定 ---成功---> ", BraceletManager.connectedDevice);
            binder.bindDevice(BraceletManager.connectedDevice);
        }
    }

    /**
     * 解除绑定成功
     */
    @Override
    public void onUnbound() {
        BraceletManager.logInfo("onUnbound isNeedBind：" + DeviceConnectManager.needBind);
        if (DeviceConnectManager.needBind) {
            // Restarting from zero gives attemptBind its full three sends.
            binder.bindAttempts = 0;
            DeviceBinder.attemptBind(binder);
        } else {
            binder.removeBinding(DeviceCache.getBindMac(), true);
        }
    }

    /**
     * 绑定信息回复结果
     */
    @Override
    public void onBound(String uid) {
        BraceletManager.logInfo("onBound:" + uid);
        // An empty uid is accepted the same way as a matching one.
        if (TextUtils.isEmpty(uid)) {
            DeviceConnectManager.getInstance().onBindUserSuccess();
            if (DeviceConnectManager.needBind) {
                binder.bindDevice(BraceletManager.connectedDevice);
            }
        } else {
            // The device reports uid "0" while the account uid is not "0", so the account uid is
            // written to the device before accepting.
            if ("0".equalsIgnoreCase(uid) && !"0".equalsIgnoreCase(AccountUtil.accountInfo.uid)) {
                if (BraceletManager.getInstance().braceletService != null) {
                    BraceletManager.getInstance().braceletService.setCustomerBindDevice(AccountUtil.accountInfo.uid);
                }
                DeviceConnectManager.getInstance().onBindUserSuccess();
                if (DeviceConnectManager.needBind) {
                    binder.bindDevice(BraceletManager.connectedDevice);
                }
            } else if (BraceletManager.connectedDevice != null && SelroVikType.isTW2Device(BraceletManager.connectedDevice.deviceType)) {
                BraceletManager.logInfo("TW2绑定信息回复错误了(设置的是175798，回复的是75798)，所以每次都去绑定一下");
                DeviceConnectManager.getInstance().onBindUserSuccess();
                binder.bindDevice(BraceletManager.connectedDevice);
            } else if (!AccountUtil.accountInfo.uid.equalsIgnoreCase(uid)) {
                // A different user's uid: forceResSet clears connectCallback only if it is the
                // same object as SOURCE_BIND.
                DeviceConnectManager.getInstance().forceResSet(ConnectSource.SOURCE_BIND);
            } else {
                DeviceConnectManager.getInstance().onBindUserSuccess();
                if (DeviceConnectManager.needBind) {
                    binder.bindDevice(BraceletManager.connectedDevice);
                }
            }
        }
    }
}
