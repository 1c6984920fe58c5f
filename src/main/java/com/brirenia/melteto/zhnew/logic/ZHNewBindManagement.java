/*
 * Binds and unbinds a BLE device and pairs and connects the classic Bluetooth call audio that goes
 * with it, using one lazily created instance that is registered on EventBus. getInstance creates
 * that instance and installs static CallBackUtils callbacks for bind state, bind-device info,
 * phone call state, and battery and device info. Those callbacks reach the instance through the
 * static field and create a new one if destroy has cleared it. startBind resets the retry counter
 * and keeps the caller's callback, then requestBindState sends bind-state requests on a 10 second
 * main-thread timeout until a success path clears the handler or the retries run out. Unbinding
 * clears caches, pairing flags and data through onUnbindComplete, either after the device accepts
 * the unbind command or at once when it is not connected.
 */
package com.brirenia.melteto.zhnew.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.enums.ForceReSetEnum;
import com.hb.devices.event.BatteryEvent;
import com.hb.devices.event.RequestBindCallBTEvent;
import com.hb.devices.event.SyncFinishEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.melteto.zhnew.logic.set.ZHNewMusicManagement;
import com.tencent.mmkv.MMKV;
import com.zaldevel.ble.BleBCManager;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.BindDeviceBean;
import com.zaldevel.ble.bean.DeviceInfoBean;
import com.zaldevel.ble.callback.BindDeviceStateCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.CallStateCallBack;
import com.zaldevel.ble.callback.DeviceInfoCallBack;
import com.zaldevel.ble.callback.RequestDeviceBindStateCallBack;
import com.zaldevel.ble.callback.UnbindDeviceCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

import com.vallelia.ble.callback.BindCallBack;
import app.lib.base.callback.CodeCallBack;
import app.callback.ResultCallback;
import app.lib.base.device.bind.DeviceStatus;
import lib.app.common.util.ErrorLogger;
import app.core.device.base.sync.SyncState;
import app.lib.base.net.api.DeviceApi;
import app.lib.base.phone.CallRemindHelper;
import app.lib.base.result.BindResultNotifier;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.NumberFormatUtils;
import app.platform.device.manager.DeviceDataManager;
import app.device2.DeviceManager;
import shared.ble.client.connect.ConnectManager;
import app.platform.device.manager.pair.PairManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZHNewBindManagement implements ErrorLogger {
    /**
     * Shared main-looper handler that holds both the bind timeout and the posted result delivery;
     * removeCallbacksAndMessages(null) drops every pending task, so any success or finish path
     * also cancels the timeout.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between bind-state requests when no answer ends the bind.
     */
    private static final int BIND_TIMEOUT = 10 * 1000;
    /**
     * Attempts before giving up: calls one to three send a request and raise the counter to 1, 2
     * and 3, and the fourth call sees 3 and finishes the bind instead.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Singleton reference; the static callbacks read it and create a new instance when it is null.
     */
    private static ZHNewBindManagement instance;
    /**
     * Set on the off-hook state so that the idle state restores music only after a call was really
     * active.
     */
    private static boolean isCalling;
    /**
     * 打电话前，音乐播放状态
     */
    private boolean mMusicWhenCallStart = false;
    /**
     * bt连接是否处理中
     */
    private boolean hasRequestConnectBt = false;
    /**
     * Caller callback stored by startBind; finishBind reports to it once and then clears it.
     */
    private BindCallBack mBindCallBack;

    /**
     * bt配对是否处理中
     */
    private boolean hasRequestBindBt = false;
    /**
     * Step of the classic Bluetooth setup driven by startBindBt: 0 asks for a bond, 1 checks the
     * bond and either prompts or connects, and 2 or higher connects directly. Bind success and
     * unbind completion set it back to 0.
     */
    private int curBindBtStep = 0;
    /**
     * 绑定过程中，超时次数，超过3次就结束绑定
     */
    private int bondFailCount = 0;

    /**
     * The guard avoids registering twice. Registration is what lets onSyncFinishEvent receive
     * events, and any instance created by the callbacks registers again.
     */
    private ZHNewBindManagement() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bondFailCount = 0;
    }

    /**
     * The callbacks are installed only when a new instance is created here, so calling getInstance
     * after destroy installs them again and replaces the earlier ones.
     */
    public static ZHNewBindManagement getInstance() {
        if (instance == null) {
            instance = new ZHNewBindManagement();
            // Handles the device's bind-state answer. The first branch covers a device that is
            // already bound, needs no new bind, and has its cached type in the listed families;
            // the second branch covers every other case.
            CallBackUtils.requestDeviceBindStateCallBack = new RequestDeviceBindStateCallBack() {
                @Override
                public void onBindState(boolean paramBoolean) {
                    DeviceManager.log("设备 绑定 ---> " + paramBoolean + ",isNeedBind:" + ConnectManager.isNeedBind + ",isSwitchDevice：" + ConnectManager.isSwitchDevice);
                    // The type checks use the cached bound type, not the type of
                    // DeviceManager.currentDevice.
                    if (!ConnectManager.isNeedBind && DeviceCache.isBinded() &&
                            (SelroVikType.isIW1LitePDevice(DeviceCache.getBindDeviceType()) || SelroVikType.isE22Device(DeviceCache.getBindDeviceType()) ||
                                    SelroVikType.isZ3Sequence(DeviceCache.getBindDeviceType()) || SelroVikType.isZ2Sequence(DeviceCache.getBindDeviceType()) ||
                                    SelroVikType.isE21Device(DeviceCache.getBindDeviceType()) || SelroVikType.isT115Device(DeviceCache.getBindDeviceType()) || SelroVikType.isG25Device(DeviceCache.getBindDeviceType()) || SelroVikType.isZ1Sequence(DeviceCache.getBindDeviceType())
                    )) {
                        // Here true means the stored binding is still valid: reconnect, clear the
                        // pending pair record, make the current device the selected one, and
                        // report code 7000 for the bound MAC.
                        if (paramBoolean) {
                            DeviceManager.log("设备 绑定 ---> 2222222222222");
                            DeviceManager.log("设备 绑定 ---> " + ConnectManager.getInstance());
                            ConnectManager.getInstance().connect();
                            PairManager.clear();
                            ConnectManager.getInstance().setDevice(DeviceManager.currentDevice);
                            DeviceCache.setDeviceFragmentSelectInfo(DeviceManager.currentDevice);

                            DeviceApi.getInstance().reportBindState(DeviceCache.getUserId(), DeviceCache.getBindMac(), 7000, null);
                        } else {
                            // Here false means the device no longer holds the binding: drop the
                            // BLE link and run the local unbind cleanup for the current address,
                            // or for an empty string when there is no current device.
                            DeviceManager.log("设备 绑定 ---> 33333333333");
                            ControlBleTools.getInstance().disconnect();
                            // The callback can outlive the instance after destroy, so one is
                            // created here before it is used.
                            if (ZHNewBindManagement.instance == null) {
                                ZHNewBindManagement.instance = new ZHNewBindManagement();
                            }
                            ZHNewBindManagement.instance.resetState();
                            ZHNewBindManagement.instance.onUnbindComplete(DeviceManager.currentDevice != null ? DeviceManager.currentDevice.deviceAddress : "", true);
                        }
                    } else {
                        DeviceManager.log("设备 绑定 ---> 4444444444444");
                        // A true answer during a device switch gets the same reconnect-and-report
                        // handling as a valid stored binding.
                        if (paramBoolean && ConnectManager.isSwitchDevice) {
                            DeviceManager.log("设备 绑定 ---> 555555555555");
                            ConnectManager.getInstance().connect();
                            ConnectManager.getInstance().setDevice(DeviceManager.currentDevice);
                            DeviceCache.setDeviceFragmentSelectInfo(DeviceManager.currentDevice);
                            PairManager.clear();
                            DeviceApi.getInstance().reportBindState(DeviceCache.getUserId(), DeviceCache.getBindMac(), 7000, null);
                        } else if (paramBoolean) {
                            // A true answer outside a switch force-resets the connection, tagged
                            // as coming from binding.
                            DeviceManager.log("设备 绑定 ---onFailed---> ");
                            ConnectManager.getInstance().forceReset(ForceReSetEnum.SOURCE_BIND);
                        } else {
                            // A false answer here asks the device to start a bind, with no
                            // listener.
                            DeviceManager.log("设备 绑定 ---> 777777777777");
                            ControlBleTools.getInstance().bindDevice(null);
                        }
                    }
                    // Cleared after every answer, so the switch handling applies to one answer
                    // only.
                    ConnectManager.isSwitchDevice = false;
                }
            };

            // Handles the device's reply to a bind. If it is verified, the bind is either already
            // recorded or gets saved and completed; if not, the bind ends through the failure
            // path.
            CallBackUtils.bindDeviceStateCallBack = new BindDeviceStateCallBack() {
                @Override
                public void onDeviceInfo(@NonNull BindDeviceBean bindDeviceBean) {
                    if (bindDeviceBean.deviceVerify) {
                        // Sends the logged-in user's uid back to the device for every verified
                        // reply, before checking whether the bind is a duplicate.
                        ControlBleTools.getInstance().sendAppBindResult(UserDataManager.getUserInfo().uid, null);
                        //已经绑定过，结束绑定
                        if (DeviceCache.isBinded() && DeviceCache.getBindMac().equalsIgnoreCase(DeviceManager.currentDevice.deviceAddress)) {
                            // Drops the pending timeout so no further bind-state request fires for
                            // a device that is already bound.
                            sHandler.removeCallbacksAndMessages(null);
                            DeviceManager.logTip("【提示】已经绑定过此设备了，无需重复绑定");
                            BindResultNotifier.getInstance().notifyResult(7000);
                            PairManager.clear();
                        } else {
                            if (ZHNewBindManagement.instance == null) {
                                ZHNewBindManagement.instance = new ZHNewBindManagement();
                            }
                            // saveBoundDevice runs again inside onBindSuccess; the PairManager
                            // record is saved in between.
                            ZHNewBindManagement.instance.saveBoundDevice(DeviceManager.currentDevice);
                            PairManager.save(DeviceManager.currentDevice);

                            DeviceManager.logData("设备绑定 ---成功---> ", DeviceManager.currentDevice);
                            ZHNewBindManagement.instance.onBindSuccess(DeviceManager.currentDevice);
                        }
                        // Both verified branches end by pointing the connection manager at the
                        // current device and connecting.
                        ConnectManager.getInstance().setDevice(DeviceManager.currentDevice);
                        ConnectManager.getInstance().connect();
                    } else {
                        DeviceManager.log("设备 绑定 ---onFailed---> ");
                        if (ZHNewBindManagement.instance == null) {
                            ZHNewBindManagement.instance = new ZHNewBindManagement();
                        }
                        // An unverified reply ends the bind at once and reports code 7002 to the
                        // caller and to the notifier.
                        ZHNewBindManagement.instance.finishBindWithTimeout();
                    }
                }
            };

            CallBackUtils.callStateCallBack = new CallStateCallBack() {
                @Override
                public void onState(int paramInt) {
                    DeviceManager.log("onCallState:" + paramInt);
                    //RINGING
                    if (paramInt == 1) {
                        //来电提醒
                        CallRemindHelper.remind(ChartDataUtils.getContext());
                    } else if (paramInt == 2) {
                        //OFFHOOK
                        if (ZHNewBindManagement.instance != null) {
                            // Keeps the music paused state from before the call so that idle can
                            // put it back; it is skipped while no instance exists.
                            ZHNewBindManagement.instance.mMusicWhenCallStart = ZHNewMusicManagement.getOrCreateInstance().isPaused(2);
                        }
                        ZHNewBindManagement.isCalling = true;
                        ZHNewMusicManagement.getOrCreateInstance().setPaused(true);
                    } else if (paramInt == 0) {
                        //IDLE
                        if (ZHNewBindManagement.isCalling) {
                            if (ZHNewBindManagement.instance != null) {
                                // Restores the earlier paused state only when an off-hook state
                                // came first and an instance exists; the flag is cleared in any
                                // case.
                                ZHNewMusicManagement.getOrCreateInstance().setPaused(ZHNewBindManagement.instance.mMusicWhenCallStart);
                            }
                        }
                        ZHNewBindManagement.isCalling = false;
                    }
                }
            };

            CallBackUtils.deviceInfoCallBack = new DeviceInfoCallBack() {
                @Override
                public void onBatteryInfo(int battery, int isChg) {
                    // Stores the level and then broadcasts it as a BatteryEvent for other
                    // listeners.
                    DeviceDataManager.getInstance().setBattery(battery);
                    BatteryEvent batteryEvent = new BatteryEvent();
                    batteryEvent.energe = battery;
                    EventBus.getDefault().post(batteryEvent);
                }

                @Override
                public void onDeviceInfo(@NonNull DeviceInfoBean deviceInfoBean) {
                    // Device info is ignored while the device status is busy. A user who is not
                    // logged in causes a disconnect instead of any caching.
                    if (DeviceStatus.isBusy()) return;
                    if (!DeviceCache.isLogin()) {
                        DeviceManager.logTip("【提示】用户还未登录，主动去断开设备！");
                        ConnectManager.getInstance().disconnect(true);
                        return;
                    }
                    if (deviceInfoBean != null) {
                        DeviceManager.logData(DeviceCache.getBindMac() + " ---获取 BasicInfo 成功---> ", deviceInfoBean);
                        // Only info for the currently bound MAC is stored, compared without regard
                        // to case.
                        if (DeviceManager.currentDevice != null && DeviceCache.getBindMac().equalsIgnoreCase(DeviceManager.currentDevice.deviceAddress)) {
                            DeviceCache.saveBindDeviceId(String.valueOf(deviceInfoBean.equipmentNumber));

                            // Sequence types keep the full firmware string and encode it with
                            // versionToCode. Other types drop the last dot-separated part first,
                            // so "1.2.3" becomes "1.2", and then encode it with versionToNumber.
                            if (SelroVikType.isSequence(DeviceManager.currentDevice.deviceType)) {
                                DeviceManager.logData(DeviceCache.getBindMac() + " ---获取 deviceInfoBean.firmwareVersion---> ", deviceInfoBean.firmwareVersion);

                                DeviceCache.saveBindDeviceVersion(deviceInfoBean.firmwareVersion);

                                int binFwCode = NumberFormatUtils.versionToCode(deviceInfoBean.firmwareVersion);
                                DeviceApi.getInstance().uploadFirmwareVersion(DeviceCache.getBindMac(), binFwCode, deviceInfoBean.firmwareVersion, "", String.valueOf(deviceInfoBean.equipmentNumber),
                                        new ResultCallback<Boolean>() {
                                            @Override
                                            public void onResult(Boolean result) {
                                                // Saves the version again when the upload answers,
                                                // whatever the result value is.
                                                DeviceCache.saveBindDeviceVersion(deviceInfoBean.firmwareVersion);
                                            }
                                        });
                            } else {
                                int indexOf = deviceInfoBean.firmwareVersion.lastIndexOf(".");
                                if (indexOf >= 0) {
                                    deviceInfoBean.firmwareVersion = deviceInfoBean.firmwareVersion.substring(0, indexOf);
                                }
                                DeviceManager.logData(DeviceCache.getBindMac() + " ---获取 deviceInfoBean.firmwareVersion---> ", deviceInfoBean.firmwareVersion);
                                DeviceCache.saveBindDeviceVersion(deviceInfoBean.firmwareVersion);

                                int binFwCode = NumberFormatUtils.versionToNumber(deviceInfoBean.firmwareVersion);
                                DeviceApi.getInstance().uploadFirmwareVersion(DeviceCache.getBindMac(), binFwCode, deviceInfoBean.firmwareVersion, "", String.valueOf(deviceInfoBean.equipmentNumber),
                                        new ResultCallback<Boolean>() {
                                            @Override
                                            public void onResult(Boolean result) {
                                                DeviceCache.saveBindDeviceVersion(deviceInfoBean.firmwareVersion);
                                            }
                                        });
                            }
                        }
                    }
                }
            };
        }
        return instance;
    }

    /**
     * Single entry into finishBind with the timeout flag set, so the notifier is told as well as
     * the caller.
     */
    private void finishBindWithTimeout() {
        finishBind(true);
    }

    /**
     * Drops pending handler tasks, including a timeout requestBindState has just armed, resets the
     * counter and disconnects. The result is then posted to the main thread, where code 7002 goes
     * to the stored callback and, when timeout is set, to the notifier.
     */
    private void finishBind(final boolean timeout) {
        sHandler.removeCallbacksAndMessages(null);
        bondFailCount = 0;
        ConnectManager.getInstance().disconnect(false);
        sHandler.post(new Runnable() {
            public void run() {
                if (mBindCallBack != null) {
                    mBindCallBack.onResult(7002);
                }
                if (timeout) {
                    BindResultNotifier.getInstance().notifyResult(7002);
                }
                mBindCallBack = null;
            }
        });
    }

    /**
     * The flag lets only one headset connect run at a time; it is cleared on error, on connect and
     * on disconnect, while the intermediate states leave it set.
     */
    private void connectBtHeadset(String mac) {
        DeviceManager.log("connectBt:" + mac + ",hasRequestConnectBt:" + hasRequestConnectBt);
        if (hasRequestConnectBt) return;
        hasRequestConnectBt = true;
        BleBCManager.getInstance().connectHeadsetBluetoothDevice(mac, new BleBCManager.ConnectListener() {
            @Override
            public void onConnectError(Exception e) {
                DeviceManager.log("onConnectError");
                hasRequestConnectBt = false;
            }

            @Override
            public void onConnected() {
                hasRequestConnectBt = false;
                DeviceManager.log("onConnected");
                if (DeviceManager.currentDevice != null) {
                    // Records that the classic link works, under the key "<BLE
                    // address>_bt_paired"; onUnbindComplete writes false to the same key.
                    MMKV.defaultMMKV().putBoolean(DeviceManager.currentDevice.deviceAddress + "_bt_paired", true);
                }
            }

            @Override
            public void onConnecting() {
                DeviceManager.log("onConnecting");
            }

            @Override
            public void onDisconnected() {
                DeviceManager.log("onDisconnected");
                hasRequestConnectBt = false;
            }

            @Override
            public void onDisconnecting() {
                DeviceManager.log("onDisconnecting");
            }

            @Override
            public void onStartConnect() {
                DeviceManager.log("onStartConnect");
            }
        });
    }

    /**
     * Does nothing when the BLE link is not connected.
     */
    public void requestDeviceInfo() {
        if (ControlBleTools.getInstance().isConnect()) {
            ControlBleTools.getInstance().getDeviceInfo(null);
            DeviceManager.log("获取---设备信息---");
        }
    }

    /**
     * Moves the call-audio setup one step per call, depending on curBindBtStep. It acts only when
     * the device supports classic Bluetooth, is a G25, or the bound type is a Sequence, and a
     * classic address is present.
     */
    public void startBindBt(final HbBleDevice bindDevice) {
        // For Sequence bound types, the BLE address is used as the classic address, so the
        // empty-address check below passes.
        if (SelroVikType.isSequence(DeviceCache.getBindDeviceType())) {
            bindDevice.btAddress = bindDevice.deviceAddress;
        }
        if (bindDevice != null && (bindDevice.supportBt || SelroVikType.isG25Device(bindDevice.deviceType) || SelroVikType.isSequence(DeviceCache.getBindDeviceType())) && !TextUtils.isEmpty(bindDevice.btAddress)) {
            if (curBindBtStep == 0) {
                curBindBtStep = 1;
                requestBindBt(bindDevice.btAddress);
            } else if (curBindBtStep == 1) {
                // The bond is checked with the address as given and in upper case, because the two
                // can differ in case. Step 1 reads DeviceManager.currentDevice rather than
                // bindDevice.
                if (!BleBCManager.getInstance().checkBondByMac(DeviceManager.currentDevice.btAddress) && !BleBCManager.getInstance().checkBondByMac(DeviceManager.currentDevice.btAddress.toUpperCase())) {
                    curBindBtStep = 2;
                    // Builds the name shown in the pairing prompt from the end of the classic
                    // address; Sequence types use the bound type and three characters instead.
                    String content = "G25-CALL " + NumberFormatUtils.lastChars(DeviceManager.currentDevice.btAddress, 4);
                    if (SelroVikType.isSequence(DeviceCache.getBindDeviceType())) {
                        content = DeviceCache.getBindDeviceType() + "-" + NumberFormatUtils.lastChars(DeviceManager.currentDevice.btAddress, 3);
                    }
                    EventBus.getDefault().post(new RequestBindCallBTEvent(content, ""));
                } else {
                    DeviceManager.log("connectBt");
                    connectBtHeadset(DeviceManager.currentDevice.btAddress);
                }
            } else {
                // From step 2 on, each call only tries to connect the headset.
                DeviceManager.log("connectBt");
                connectBtHeadset(bindDevice.btAddress);
            }
        }
    }

    /**
     * Only logs; it starts no bind.
     */
    public void checkUserAndBind() {
        DeviceManager.log("checkUserAndBind");
    }

    /**
     * If a bond already exists, in either case form, it connects; otherwise it requests one bond
     * at a time, guarded by hasRequestBindBt, and connects when the bond succeeds.
     */
    public void requestBindBt(final String mac) {
        DeviceManager.log("requestBindBt:" + mac + ",hasRequestConnectBt:" + hasRequestConnectBt);
        if (TextUtils.isEmpty(mac)) return;
        if (BleBCManager.getInstance().checkBondByMac(mac) || BleBCManager.getInstance().checkBondByMac(mac.toUpperCase())) {
            connectBtHeadset(mac);
        } else {
            if (hasRequestBindBt) return;
            hasRequestBindBt = true;
            DeviceManager.logTip("createBond:" + mac);
            // The address is always upper-cased for createBond, whatever case the caller passed.
            BleBCManager.getInstance().createBond(mac.toUpperCase(), new BleBCManager.BondListener() {
                @Override
                public void onBondError(Exception e) {
                    DeviceManager.log("onBondError:" + e.toString());
                    hasRequestBindBt = false;
                }

                @Override
                public void onBondFailed() {
                    DeviceManager.log("onBondFailed");
                    hasRequestBindBt = false;
                }

                @Override
                public void onBondSucceeded() {
                    hasRequestBindBt = false;
                    DeviceManager.log("onBondSucceeded");
                    if (DeviceManager.currentDevice != null) {
                        MMKV.defaultMMKV().putBoolean(DeviceManager.currentDevice.deviceAddress + "_bt_paired", true);
                    }
                    connectBtHeadset(mac);
                }

                @Override
                public void onBonding() {
                    DeviceManager.log("onBonding");
                }

                @Override
                public void onWaiting() {
                    DeviceManager.log("onWaiting");
                }
            });
        }
    }

    /**
     * Installs an unbind callback that captures these arguments and replaces any earlier one. When
     * connected, it sends the unbind command and reports result 1 after the send state; when not
     * connected, it cleans up locally and reports 1 at once.
     */
    public void unbindDeviceWithCallback(final String bindMac, final boolean forceClearDfuTempCache, final CodeCallBack paramCallBack) {
        DeviceManager.log("开始 --- 解绑 ----> sendNotify : " + forceClearDfuTempCache + ", callBack: " + paramCallBack);

        CallBackUtils.unbindDeviceCallBack = new UnbindDeviceCallBack() {
            public void unbindDeviceSuccess() {
                DeviceManager.log("unbindDeviceSuccess");
                ZHNewBindManagement.this.onUnbindComplete(bindMac, forceClearDfuTempCache);
                if (paramCallBack != null) {
                    paramCallBack.onResult(1, "");
                }
                ControlBleTools.getInstance().disconnect();
                resetState();
            }
        };
        if (ControlBleTools.getInstance().isConnect()) {
            DeviceManager.log("设备已连接，调用解绑接口-----");
            ControlBleTools.getInstance().unbindDevice(new ParsingStateManager.SendCmdStateListener() {
                public void onState(SendCmdState paramSendCmdState) {
                    try {
                        // Waits 300 ms before removing the classic bond, using the classic address
                        // when present and the BLE address otherwise.
                        Thread.sleep(300L);
                        if (DeviceManager.currentDevice != null) {
                            DeviceManager.log("解绑通话蓝牙-----");
                            if (!TextUtils.isEmpty(DeviceManager.currentDevice.btAddress)) {
                                BleBCManager.getInstance().removeBond(DeviceManager.currentDevice.btAddress);
                            } else {
                                BleBCManager.getInstance().removeBond(DeviceManager.currentDevice.deviceAddress);
                            }
                        }
                    } catch (Exception e) {
                        // the callback is still notified once in finally
                    } finally {
                        // The finally block means the caller hears result 1 even if the sleep or
                        // the bond removal throws.
                        if (paramCallBack != null) {
                            paramCallBack.onResult(1, "");
                        }
                    }
                }
            });
        } else {
            DeviceManager.log("设备未连接-----");
            resetState();
            onUnbindComplete(bindMac, forceClearDfuTempCache);
            if (paramCallBack != null) {
                paramCallBack.onResult(1, "");
            }
        }
    }

    public void resetState() {
    }

    /**
     * Local unbind cleanup, in order: reset the setup step, stop sync, mark the device unbound,
     * clear device settings, tell DeviceManager, delete this user's record of the MAC, reset the
     * stored pairing flag and the MAC-keyed string, clear data, then signal that the unbind is
     * finished.
     */
    public void onUnbindComplete(String bindMac, boolean forceClearTempCache) {
        curBindBtStep = 0;
        SyncState.running = false;
        //清空绑定信息
        DeviceCache.saveIsBind(false);
        DeviceSetCache.unBindAction();

        DeviceManager.getInstance().onUnbind(forceClearTempCache);
        DeviceCache.deleteDevice(DeviceCache.getUserId(), bindMac);
        MMKV.defaultMMKV().putBoolean(bindMac + "_bt_paired", false);
        MMKV.defaultMMKV().putString(bindMac, "");
        DeviceDataManager.getInstance().clearData();
        DeviceManager.getInstance().onUnbindFinished();
        DeviceManager.log("---设备解绑---完成----> " + bindMac);
    }

    @Override
    public void unbindDevice2(String mac, final CodeCallBack paramCallBack) {
        // Always asks for the temporary firmware-update cache to be cleared.
        unbindDeviceWithCallback(mac, true, paramCallBack);
    }

    @Override
    public void unbindCurrentDevice() {
        // Local cleanup only; no unbind command is sent to the device.
        onUnbindComplete(DeviceCache.getBindMac(), true);
    }

    /**
     * 绑定成功后，保存设备信息
     */
    private void saveBoundDevice(HbBleDevice device) {
        DeviceSetCache.setIsNeedModifyDeviceParam(true);

        ConnectManager.getInstance().setDevice(device);
        DeviceCache.saveBindDeviceVersion("0");
        DeviceCache.setDeviceFragmentSelectInfo(device);
        DeviceCache.saveBindDeviceTime(System.currentTimeMillis());
        DeviceManager.log("绑定成功，保存设备信息：" + device);
    }

    public void onDeviceRemoved(String paramString) {
    }

    @Override
    public void onBindSuccess(final HbBleDevice device) {
        sHandler.removeCallbacksAndMessages(null);
        bondFailCount = 0;
        curBindBtStep = 0;
        DeviceCache.setNotifyCallBtDialog(false);
        DeviceDataManager.getInstance().onDeviceBound();
        saveBoundDevice(device);
        PairManager.check(false, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                ConnectManager.isNeedBind = false;
                ConnectManager.getInstance().onBound(device);
                //绑定成功
                DeviceManager.getInstance().onBound();
                if (SelroVikType.isE22Device(device.deviceType)
                        || SelroVikType.isZ3Sequence(device.deviceType)
                        || SelroVikType.isZ2Sequence(device.deviceType)
                        || SelroVikType.isE21Device(device.deviceType)
                        || SelroVikType.isG25Device(device.deviceType)
                ) {
                    String bindCallBt = NumberFormatUtils.lastChars(DeviceManager.currentDevice.deviceAddress, 4);
                    if (SelroVikType.isG25Device(device.deviceType) || SelroVikType.isE21Device(device.deviceType)) {
                        bindCallBt = "G25-CALL " + bindCallBt;
                    } else if (SelroVikType.isZ3Sequence(DeviceManager.currentDevice.deviceType)) {
                        bindCallBt = DeviceCache.getBindDeviceType() + "-" + NumberFormatUtils.lastChars(DeviceManager.currentDevice.deviceAddress, 3);
                    } else if (SelroVikType.isZ2Sequence(device.deviceType)) {
                        bindCallBt = DeviceCache.getBindDeviceType() + "-" + NumberFormatUtils.lastChars(DeviceManager.currentDevice.deviceAddress, 3);
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {
        if (sHandler != null) {
            sHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    /**
     * 绑定设备方法
     *
     * @param bindDevice 蓝牙设备
     */
    @Override
    public void startBind(HbBleDevice bindDevice, final BindCallBack paramLocalBindCallBack) {
        DeviceManager.logData("开始去绑定设备 --------> ", bindDevice);
        bondFailCount = 0;
        mBindCallBack = paramLocalBindCallBack;
        requestBindState();
    }

    /**
     * Every call cancels the earlier timeout and arms a new one that calls this method again, so a
     * request is repeated every 10 seconds until something clears the handler; the fourth call
     * ends the bind through finishBind, which also removes the timeout just armed.
     */
    private void requestBindState() {
        DeviceManager.log("设备【绑定】，当前次数: " + bondFailCount);
        sHandler.removeCallbacksAndMessages(null);
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceManager.log("设备绑定---超时....");
                requestBindState();
            }
        }, BIND_TIMEOUT);
        if (bondFailCount >= MAX_RETRY_COUNT) {
            finishBindWithTimeout();
        } else {
            ControlBleTools.getInstance().requestDeviceBindState(null);
            //再次请求
        }
        bondFailCount++;
    }

    public static int encodeVersion(int firmVersion) {
        // Scales by 100, so 3 becomes 300; int overflow applies to very large inputs.
        return firmVersion * 100;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent syncFinishEvent) {
        if (syncFinishEvent != null && (SelroVikType.isTW2Device(DeviceCache.getBindDeviceType())
                || SelroVikType.isIW4Device(DeviceCache.getBindDeviceType())
                || SelroVikType.isN7Device(DeviceCache.getBindDeviceType()))
        ) {
            DeviceManager.log("---同步完成了，再去初始化配置吧");
            PairManager.initConfig(DeviceCache.getBindDevice(), true);
        }
    }
}
