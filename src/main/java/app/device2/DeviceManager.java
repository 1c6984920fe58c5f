/*
 * Routes the app's device calls to one of two driver objects picked by the bound device's family.
 * currentDevice takes service, connection, binding, upgrade and dial work, and secondaryDevice
 * takes settings, sync and queries. Both live in static fields that SwitchDeviceTask and other
 * callers read. getInstance builds the singleton, and changeDeviceType sets needRecreate so that
 * the next getInstance rebuilds it: the constructor resets the old pair, picks the new pair and
 * starts its service. Many setting writes check ConnectCache first: when connected they go to
 * secondaryDevice, and when offline the value is stored in DeviceSetCache and a modify flag is
 * raised. Connection-state reports and app-foreground events can start automatic reconnects.
 */
package app.device2;

import android.os.Handler;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.NotifyMessageInfo;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.measure.CalveNexBean;
import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.response.DialCloudBean;

import app.util.AppUtils;
import app.log.Logger;
import app.callback.DeviceScanListener;
import app.callback.IntReporter;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.callback.Tag;
import app.device.BaseDeviceApi;
import app.device.BaseDeviceManager;
import app.device.api.DeviceApi;
import app.device.api.DeviceManagerApi;
import app.device.observer.ConnectStateManager;
import app.device.observer.UpgradeProgressObserver;
import app.autoconnect.AutoReconnect;
import app.device.connect.ConnectPresenter;
import app.device.enums.ConnectMode;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.settings.dial.DialSettings;
import app.settings.dial.DefaultDialSettings;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.facade.DeviceServiceFacade;
import app.device.facade2.DeviceSession;
import app.device.iw4.DeviceServiceImpl;
import app.device.config.Iw1DeviceManager;
import app.bind.Iw1LiteConnector;
import app.bind.Iw1LiteDevice;
import app.watch.facade.DeviceConnectionManager;
import iw2.config.Iw2DataImpl;
import iw2.config.Iw2DeviceImpl;
import device.manager.DeviceHub;
import app.homecard.SyncProgressCallback;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.StringUtils;
import app.common.util.LogUtils;
import app.event.AppForegroundEvent;
import app.measure.MeasureMode;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备连接相关操作Api
 */
public class DeviceManager implements DeviceManagerApi, DeviceApi, core.ble.device.link.manager.DeviceConnectionManager {
    /**
     * The one shared manager. A rebuild replaces it rather than changing it, so callers should
     * fetch it through getInstance each time instead of keeping a reference.
     */
    public static DeviceManager instance;
    /**
     * Driver for the bound family's service, connection, bind, upgrade and dial work. It stays
     * null until a supported family has been picked.
     */
    public static BaseDeviceManager currentDevice;
    /**
     * Companion driver for settings, sync and queries. The constructor pauses the previous one (it
     * does not release it) before swapping families.
     */
    public static BaseDeviceApi secondaryDevice;
    /** This manager, as the binding screens reach it; set when the manager is built. */
    public static core.ble.device.link.manager.DeviceConnectionManager connectionManager;
    /**
     * Set only by changeDeviceType when the type really changes. getInstance consumes it by
     * building a fresh manager and clearing it.
     */
    public static boolean needRecreate = false;
    //当前设备类型
    public static String deviceType = DeviceCache.getBindDeviceType();
    /**
     * Every constructor run registers this listener with ConnectStateManager. Each report first
     * disconnects through secondaryDevice. State 7002 then starts AutoReconnect, whose callback
     * calls autoConnect only when it reports true. State 7000 pushes the app language to the
     * device when the two differ.
     */
    public static final IntReporter connectListener = new IntReporter() {
        @Override
        public void report(int connectState) {
            getInstance().disconnect();
            if(connectState == 7002) {
                AutoReconnect.autoReconnect(data -> {
                    if((Boolean) data) {
                        DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
                    }
                });
            } else if(connectState == 7000) {
                LanguageType deviceLanguage = DeviceSetCache.getDeviceLanguage();
                // This local holds the app's saved language, not a device type, and hides the
                // static field with the same name.
                LanguageType deviceType = LocaleUtils.getSavedLanguage();
                if (deviceLanguage != deviceType) {
                    // The app language is sent only if LocaleUtils lists it as supported;
                    // otherwise the mismatch is just left alone.
                    if(LocaleUtils.containsLanguage(deviceType)) {
                        Logger.logError("【提示】连接成功---设备语言(" + deviceLanguage + ")与App语言(" + deviceType + ")不一致，把App语言设置给设备---", true);
                        DeviceSettingsFacade.setLanguage(deviceType, null);
                    }
                }
            }
        }
    };
    /**
     * Handler() with no arguments binds to the looper of the thread that first loads this class.
     * switchToDevice and setScanListener share it, and each clears every pending callback before
     * posting, so a scan-listener post cancels a pending device switch and the other way round.
     */
    public static Handler handler = new Handler();

    /** Sends the home-screen cards the user picked, by id, the way AppContext sends settings. */
    public void setFavoriteCardIds(java.util.List<Integer> ids) {
        // Builds a JSON object with one key holding the id list; for example, ids 3 and 7 give
        // {"favoriteCards":[3,7]}. It goes through sendCommand with retry on and no listener, so
        // when offline nothing is sent and nobody is told.
        java.util.Map<String, Object> command = new java.util.HashMap<>();
        command.put("favoriteCards", ids);
        sendCommand(new com.google.gson.Gson().toJson(command), true, null);
    }

    /** The device the app works with now: the bound one, or the one picked in the device list. */
    public static HbBleDevice getCurrentDevice() {
        return app.device.util.CommonUtils.getSelectedDevice();
    }

    /**
     * Synchronized, so concurrent first calls build only one manager. Any exception while building
     * is printed and the current instance is returned, which may still be null.
     */
    public static synchronized DeviceManager getInstance() {
        try {
            if (instance == null) {
                instance = new DeviceManager();
            } else if(needRecreate) {
                // The old instance is unregistered before it is dropped; otherwise it would keep
                // receiving foreground events next to the new one.
                if (EventBus.getDefault().isRegistered(instance)) {
                    EventBus.getDefault().unregister(instance);
                }
                instance = null;
                instance = new DeviceManager();
                needRecreate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Runs on first use and on every rebuild. The order matters: point connectionManager here,
     * swap the shared connect listener, reset the old currentDevice and pause the old
     * secondaryDevice, pick the new pair, then start the new service.
     */
    public DeviceManager() {
        connectionManager = this;
        // The listener is removed first and then added, so a rebuild does not rely on the
        // registration left by the previous instance.
        ConnectStateManager.getInstance().removeConnectListener(connectListener);
        ConnectStateManager.getInstance().addConnectListener(connectListener);
        // For an unsupported type, neither driver is touched and only an error is logged; EventBus
        // registration below still happens.
        if(SelroVikType.isSupport(deviceType)) {
            if(currentDevice != null) {
                currentDevice.resetState();
            }
            if(secondaryDevice != null) {
                secondaryDevice.pause();
            }
            // Each family branch assigns both drivers. Several companions are created lazily and
            // kept in their own static fields, so switching back to a family reuses the same
            // object. The IW4 and ZH branches pick the same pair.
            if(SelroVikType.isIDooDevice(deviceType)){// IDoo系列
                currentDevice = app.device.bridge.DeviceManager.getInstance();
                secondaryDevice = app.device.bridge.DeviceSettingsManager.getInstance();
            } else if(SelroVikType.isIW1Device(deviceType)){// IW1系列
                currentDevice = Iw1DeviceManager.getInstance();
                secondaryDevice = app.device.config.DeviceSettingsManager.getInstance();
            } else if(SelroVikType.isIW2Device(deviceType)){// IW2系列
                currentDevice = Iw2DeviceImpl.getInstance();
                secondaryDevice = Iw2DataImpl.getInstance();
            } else if(SelroVikType.isEW1Device(deviceType)){ // EW1系列
                currentDevice = DeviceServiceFacade.getInstance();
                if (app.device.facade.DeviceFacade.instance == null) {
                    app.device.facade.DeviceFacade.instance = new app.device.facade.DeviceFacade();
                }
                secondaryDevice = app.device.facade.DeviceFacade.instance;
            } else if(SelroVikType.isEW3Device(deviceType)) { // EW3系列
                currentDevice = app.device.facade2.DeviceFacade.getInstance();
                if (DeviceSession.instance == null) {
                    DeviceSession.instance = new DeviceSession();
                }
                secondaryDevice = DeviceSession.instance;
            } else if(SelroVikType.isEW4Device(deviceType)) { // EW4系列
                currentDevice = DeviceHub.getInstance();
                if (device.manager.DeviceFacade.sharedInstance == null) {
                    device.manager.DeviceFacade.sharedInstance = new device.manager.DeviceFacade();
                }
                secondaryDevice = device.manager.DeviceFacade.sharedInstance;
            } else if(SelroVikType.isIW4Device(deviceType)) { // IW4系列
                currentDevice = DeviceServiceImpl.getInstance();
                if (app.device.iw4.DeviceFacade.instance == null) {
                    app.device.iw4.DeviceFacade.instance = new app.device.iw4.DeviceFacade();
                }
                secondaryDevice = app.device.iw4.DeviceFacade.instance;
            } else if(SelroVikType.isIW1LiteDevice(deviceType)){// IW1Lite系列
                currentDevice = Iw1LiteConnector.getInstance();
                if (Iw1LiteDevice.instance == null) {
                    Iw1LiteDevice.instance = new Iw1LiteDevice();
                }
                secondaryDevice = Iw1LiteDevice.instance;
            } else if(SelroVikType.isTW2Device(deviceType)) { // TW2系列
                currentDevice = DeviceConnectionManager.getInstance();
                if (app.watch.facade.DeviceFacade.instance == null) {
                    app.watch.facade.DeviceFacade.instance = new app.watch.facade.DeviceFacade();
                }
                secondaryDevice = app.watch.facade.DeviceFacade.instance;
            } else if(SelroVikType.isZHDevice(deviceType)) {// ZH系列
                currentDevice = DeviceServiceImpl.getInstance();
                if (app.device.iw4.DeviceFacade.instance == null) {
                    app.device.iw4.DeviceFacade.instance = new app.device.iw4.DeviceFacade();
                }
                secondaryDevice = app.device.iw4.DeviceFacade.instance;
            }
            // Cleared each time a driver pair is picked, and again in startService, before the
            // driver starts.
            CalveNexCache.setIsCalveNex(false);
            if (currentDevice != null) {
                currentDevice.startService();
            }
        } else {
            Logger.logError("不支持当前设备类型---> " + deviceType, true);
        }
        // EventBus throws if the same subscriber registers twice, so any earlier registration of
        // this object is removed before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        Logger.logInfo("watch连接对象初始化了---" + deviceType, false);
    }

    //修改设备类型，并重新获取连接对象
    public static void changeDeviceType(String newDeviceType) {
        if(!SelroVikType.isSupport(newDeviceType)) {
            Logger.logError("【警告：】非当前支持的类型--->" + newDeviceType, true);
        } else {
            Logger.logInfo("当前设备类型为：" + deviceType + " ," + "新的设备类型为： " + newDeviceType, false);
            if (deviceType.equalsIgnoreCase(newDeviceType)) {
                Logger.logInfo("【注意：】当前设备类型：设备类型没有改变，不用处理！", false);
            } else {
                deviceType = newDeviceType;
                AppUtils.setBoolKey("【重置】当前设备类型 --- 新的设备类型为 ---> ", newDeviceType, false);
                needRecreate = true;
            }
        }
        DeviceManager.getInstance();
    }
    @Override
    public DialSettings getDeviceView() {
        return currentDevice != null ? currentDevice.getDeviceView() : DefaultDialSettings.getInstance();
    }

    @Override
    public void startService() {
        // Clears the same flag the constructor clears before a driver starts; with no driver, only
        // the flag changes.
        CalveNexCache.setIsCalveNex(false);
        if (currentDevice != null) {
            currentDevice.startService();
        }
    }

    @Override
    public void disconnect() {
        if (secondaryDevice != null) {
            secondaryDevice.disconnect();
        }
    }

    @Override
    public void stopService() {
        if (currentDevice != null) {
            currentDevice.stopService();
        }
    }

    @Override
    public void setTracking(boolean status) {
        if (secondaryDevice != null) {
            secondaryDevice.setTracking(status);
        }
    }

    @Override
    public void clearCache() {
        if (currentDevice != null) {
            currentDevice.clearCache();

            if (DeviceCache.isLogin() && DeviceCache.isBinded()) {
                DeviceHelper.postAction(2, new Action() {
                    @Override
                    public void doAction(ThreadAction action) {
                        ConnectStateManager.getInstance().setConnectState(7002, null);
                        DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
                    }
                });
            }
        }
    }

    @Override
    public void refresh() {
        if (secondaryDevice != null) {
            secondaryDevice.refresh();
        }
        ConnectPresenter.syncBindDevice();
    }

    @Override
    public MeasureMode getConnectConfig() {
        if (ConnectCache.isBinded()) {
            return secondaryDevice != null ? secondaryDevice.getConnectConfig() : MeasureMode.NULL;
        }
        return MeasureMode.NULL;
    }

    /**
     * This getter and the ones below read the live driver when one exists, and otherwise return
     * the last value saved in DeviceSetCache, which the offline branches of the setters keep up to
     * date.
     */
    @Override
    public UnitBean getUnitBean() {
        return secondaryDevice != null ? secondaryDevice.getUnitBean() : DeviceSetCache.getUnit();
    }

    @Override
    public LongSitBean getLongSitBean() {
        return secondaryDevice != null ? secondaryDevice.getLongSitBean() : DeviceSetCache.getLongSitNotice();
    }

    @Override
    public List<AlarmBean> getAlarms() {
        return secondaryDevice != null ? secondaryDevice.getAlarms() : DeviceSetCache.getAlarm();
    }

    @Override
    public void recycle() {
        AutoReconnect.cancelAutoReconnect();
        if (currentDevice != null) {
            currentDevice.recycle();
        }
    }

    @Override
    public void syncAll() {
        if (secondaryDevice != null) {
            secondaryDevice.syncAll();
        }
    }

    @Override
    public void pause() {
        if (secondaryDevice != null) {
            secondaryDevice.pause();
        }
    }

    /**
     * Delivered on the main thread. It reconnects only if the state is not 7000, a device is
     * bound, and the milliseconds since DeviceCache's last connect time exceed
     * ConnectPresenter.connectTimeout. If that timeout were 30000, a bound device last connected
     * 45000 ms ago in state 7002 reconnects, and one connected 20000 ms ago does not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppForeBackgroudSwitchEvent(AppForegroundEvent event) {
        long connectLastTime = DeviceCache.getConnectLastTime(); //上一次连接的时间
        long nowTime = System.currentTimeMillis();//现在的时间
        long diff = nowTime - connectLastTime;
        int connectState = ConnectStateManager.getInstance().state;
        Logger.logInfo("收到了：app切换到前台通知----, 从上一次的连接时间到现在为： " + diff + " ,当前设备状态为：" + connectState, false);
        if (connectState != 7000) {
            if (ConnectCache.isBinded()) {
                if (diff > ConnectPresenter.connectTimeout) {
                    Logger.logInfo("【提示】：连接中 状态已经超时，主动重新去尝试连接...", false);
                    DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
                }
            }
        }
    }

    @Override
    public LanguageType getLanguage() {
        return secondaryDevice != null ? secondaryDevice.getLanguage() : DeviceSetCache.getDeviceLanguage();
    }

    @Override
    public int getStatusCode() {
        return secondaryDevice != null ? secondaryDevice.getStatusCode() : DeviceSetCache.getTargetStepCount();
    }

    @Override
    public boolean isConnected() {
        // Without a driver this reports not connected, whatever ConnectCache says.
        return secondaryDevice != null ? secondaryDevice.isConnected() : false;
    }

    @Override
    public void resetState() {
        if (currentDevice != null) {
            currentDevice.resetState();
        }
    }

    @Override
    public void startConnAndBind(HbBleDevice HbBleDevice, final IntResultCallback callback) {
        if(HbBleDevice == null || StringUtils.isEmpty(HbBleDevice.deviceAddress) || HbBleDevice.deviceAddress.length() < 12) {
            LogUtils.logObject("【提示】连接对象异常，请查看---> ", HbBleDevice, true);
            if(callback != null) {
                callback.onResult(7002);
            }
            return ;
        }
        String macAddress= HbBleDevice.deviceAddress;
        if(!macAddress.contains(":") && macAddress.length() == 12) {
            Logger.logError("【提示】mac地址无冒号, 需要手动去添加。", true);
            macAddress = StringUtils.formatMac(macAddress);
            HbBleDevice.deviceAddress = macAddress;
        }
        if (currentDevice != null) {
            Logger.logInfo("startConnAndBind连接对象---> " + currentDevice.getClass().getName(), false);
            currentDevice.startConnAndBind(HbBleDevice, callback);
        }
    }

    @Override
    public void connectDevice(final ConnectMode type, final IntResultCallback callback) {
        changeDeviceType(DeviceCache.getBindDeviceType());
        if(currentDevice != null) {
            Logger.logInfo("autoConnect连接对象---> " + currentDevice.getClass().getName(), false);
            currentDevice.connectDevice(type, callback);
        }
    }
    /**
     * 切换到其他设备
     */
    @Override
    public void switchToDevice(final HbBleDevice HbBleDevice, final IntResultCallback listener) {
        DeviceSettingsFacade.resetDevice(HbBleDevice.deviceType); //切换到其他设备，先重置一下
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new SwitchDeviceTask(this, HbBleDevice, listener), 1000L);
    }

    @Override
    public void startScan() {
        if (secondaryDevice != null) {
            //正在处理的是升级任务，不要再多任务操作了
            if (isBound()) {
                Logger.logError("【注意】正在固件升级或者设置云表盘，暂不能同步全部数据!!!", true);
                setTracking(false);
                return ;
            }
            secondaryDevice.startScan();
        }
    }

    @Override
    public SleepMonitorSection getSleepMonitor() {
        return secondaryDevice != null ? secondaryDevice.getSleepMonitor() : DeviceSetCache.getSleepMonitor();
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice HbBleDevice, UpgradeListener listener) {
        if(currentDevice != null) {
            currentDevice.upgradeFirmwareFile(HbBleDevice, listener);
        }
    }

    @Override
    public void stopScan() {
        AutoReconnect.cancelAutoReconnect();
        if (secondaryDevice != null) {
            secondaryDevice.stopScan();
        }
    }

    @Override
    public void clearData() {
        if (secondaryDevice != null) {
            secondaryDevice.clearData();
        }
    }

    @Override
    public void release() {
        if (secondaryDevice != null) {
            secondaryDevice.release();
        }
    }

    @Override
    public boolean isBound() {
        return currentDevice != null ? currentDevice.isBound() : false;
    }

    @Override
    public void setAutoConnect(boolean isAutoConnect) {
        if(checkConnected(null)) {
            if (secondaryDevice != null) {
                secondaryDevice.setAutoConnect(isAutoConnect);
            }
        }
        DeviceSetCache.saveIsSportMonitor(isAutoConnect);
    }

    @Override
    public void setSwitchEnabled(boolean status) {
        if (secondaryDevice != null) {
            secondaryDevice.setSwitchEnabled(status);
        }
    }

    @Override
    public void reset() {
        if (secondaryDevice != null) {
            BaseDeviceApi.headPackageSended = false;
        }
        if(checkConnected(null)) {
            if (secondaryDevice != null) {
                secondaryDevice.reset();
            }
        }
    }

    @Override
    public void setPaused(boolean paused) {
        if (currentDevice != null) {
            currentDevice.setPaused(paused);
        }
    }

    /**
     * Reads the connected state from ConnectCache. When offline and a listener is given, the
     * listener gets accept(0, "") once. Callers that pass null get a silent false and usually
     * cache the value instead.
     */
    public final boolean checkConnected(PairListener listener) {
        boolean isConnected = ConnectCache.isConnected();
        if (isConnected != true) {
            if (listener != null) {
                listener.accept(0, "");
            }
        }
        return isConnected;
    }

    @Override
    public void removeUserState(final SyncListener listener) {
        if (secondaryDevice != null) {
            //正在处理的是升级任务，不要再多任务操作了
            if (isBound()) {
                Logger.logError("【注意】正在固件升级或者设置云表盘，暂不能同步训练数据---", true);
                setTracking(false);
                if(listener != null) {
                    listener.onSyncData(0, new HashMap<>());
                }
                return ;
            }
            secondaryDevice.removeUserState(listener);
        }
    }

    @Override
    public void setConnectableAsync(boolean enabled, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setConnectableAsync(enabled, listener);
            }
        }
    }

    @Override
    public void setConnectable(boolean enabled) {
        if (secondaryDevice != null) {
            secondaryDevice.setConnectable(enabled);
        }
    }

    @Override
    public void removeConnectListener(IntResultCallback callback) {
        if (ConnectPresenter.active != null) {
            ConnectPresenter.active.removeConnectListener(callback);
        }
    }

    @Override
    public void unBind(String mac, PairListener listener) {
        if (currentDevice != null) {
            currentDevice.unBind(mac, listener);
        }
    }

    @Override
    public void stopConnection() {
        if (currentDevice != null) {
            currentDevice.stopConnection();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (currentDevice != null) {
            currentDevice.setEnabled(enabled);
        }
    }

    @Override
    public void removeWorkState(Tag tag) {
        if (secondaryDevice != null) {
            secondaryDevice.removeWorkState(tag);
        }
    }

    @Override
    public void setDeviceConfig(PairListener listener) {
        if (checkConnected(listener)) {
            if (currentDevice != null) {
                currentDevice.setDeviceConfig(listener);
            }
        }
    }

    @Override
    public void queryFlag(PairListener listener) {
        if (checkConnected(listener)) {
            if(secondaryDevice != null) {
                secondaryDevice.queryFlag(listener);
            }
        }
    }

    @Override
    public void setScanListener(final DeviceScanListener listener) {
        if (currentDevice != null) {
            if(!DeviceCache.getBindDeviceType().equalsIgnoreCase(deviceType)) {
                Logger.logError("【提示】要扫描的类型与当前的类型不一致，去断开当前的类型设备", true);
                currentDevice.setPaused(true);
            }
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // currentDevice is read when the runnable runs, so a rebuild within those 500
                    // ms gives the listener to the new driver.
                    currentDevice.setScanListener(listener);
                }
            }, 500L);

        }
    }

    @Override
    public void deleteAlarm(AlarmBean bean, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.deleteAlarm(bean, listener);
            }
        } else {
            List<AlarmBean> alarms = DeviceSetCache.getAlarm();
            if(bean.id > 0) {
                for(AlarmBean alarmBean : alarms) {
                    if(alarmBean.id == bean.id) {
                        alarmBean.title = bean.title;
                        alarmBean.vibrationTime = bean.vibrationTime;
                        alarmBean.type = bean.type;
                        alarmBean.alarmHour = bean.alarmHour;
                        alarmBean.alarmMinute = bean.alarmMinute;
                        alarmBean.onOff = bean.onOff;
                        alarmBean.lightSleepOnOff = bean.lightSleepOnOff;
                        alarmBean.lightSleepTime = bean.lightSleepTime;
                        alarmBean.smallSleepOnOff = bean.smallSleepOnOff;
                        alarmBean.smallSleepTime = bean.smallSleepTime;
                        alarmBean.weekRepeat = bean.weekRepeat;
                        break ;
                    }
                }
            } else {
                bean.id = LogUtils.nextId();
                alarms.add(bean);
            }
            // The list is saved and the modify flag raised even when a positive id matched nothing
            // and the list is unchanged.
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveAlarm(alarms);
        }
    }

    @Override
    public void sendData(String hex, PairListener listener) {
        if (currentDevice != null) {
            currentDevice.sendData(hex, listener);
        }
    }

    @Override
    public void setWorkState(final Tag listener) {
        if (secondaryDevice != null) {
            //正在处理的是升级任务，不要再多任务操作了
            if (isBound()) {
                Logger.logError("【注意】正在固件升级或者设置云表盘，暂不能同步活动数据...", true);
                setTracking(false);
                if (listener != null) {
                    HashMap<Integer, Integer> data = new HashMap<>();
                    ((SyncProgressCallback) listener).onSyncProgress(0, data);
                }
                return ;
            }
            secondaryDevice.setWorkState(listener);
        }
    }

    @Override
    public void setUserState(SyncListener listener) {
        if (secondaryDevice != null) {
            secondaryDevice.setUserState(listener);
        }
    }

    @Override
    public void setDeviceUseInfo(DeviceUseInfo bean, PairListener listener) {
        if (bean == null) {
            return;
        }
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setDeviceUseInfo(bean, listener);
                if (checkConnected(null)) {
                    if(secondaryDevice != null) {
                        secondaryDevice.setConnectableAsync(true, null);
                    }
                }
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
        }
    }

    @Override
    public void setWearMode(boolean status, PairListener listener) {
        // Offline, checkConnected gives the listener (0, ""); the status is
        // saved only after the device call.
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setWearMode(status, listener);
                DeviceSetCache.saveFinePhoneStatus(status);
            }
        }
    }

    @Override
    public DeviceBaseInfo getDeviceBaseInfo() {
        return secondaryDevice != null ? secondaryDevice.getDeviceBaseInfo() : new DeviceBaseInfo();
    }

    @Override
    public void setUnit(UnitBean bean, PairListener listener) {
        DeviceSetCache.saveUnit(bean);
        if (checkConnected(null)) {
            if (secondaryDevice != null) {
                secondaryDevice.setUnit(bean, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            if (listener != null){
                listener.accept(1, "");
            }
        }
    }

    @Override
    public void setAlarm(AlarmBean bean, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setAlarm(bean, listener);
            }
        }
    }

    @Override
    public void requestByCode(int target, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.requestByCode(target, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
        }
        DeviceSetCache.saveTargetStepCount(target);
    }

    @Override
    public void setLongSit(LongSitBean longSitBean, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setLongSit(longSitBean, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
        }
        DeviceSetCache.saveLongSitNotice(longSitBean);
    }

    @Override
    public void setSleepMonitor(SleepMonitorSection sleepMonitor, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setSleepMonitor(sleepMonitor, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
        }
        DeviceSetCache.saveSleepMonitor(sleepMonitor);
    }

    @Override
    public void setLanguage(LanguageType language, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setLanguage(language, listener);
            }
            DeviceSetCache.setDeviceLanguage(language);
        }
    }

    @Override
    public void sendCommand(String hex, boolean isRetry, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.sendCommand(hex, isRetry, listener);
            }
        }
    }

    @Override
    public void setNotDisturb(NotDisturbBean answer, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setNotDisturb(answer, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveNotDisturb(answer);
        }
    }

    @Override
    public void setDayNight(DayNightBean dayNightBean, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setDayNight(dayNightBean, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveDayNight(dayNightBean);
        }
    }

    @Override
    public void setBrightness(final BrightnessBean brightness, final PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setBrightness(brightness, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveBrightness(brightness);
        }
    }

    @Override
    public void setQuickMode(final QuickModeBean quickMode, final PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setQuickMode(quickMode, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveQuickMode(quickMode);
        }
    }

    @Override
    public void setClockDial(ClockDialBean clockDial, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setClockDial(clockDial, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveClockDial(clockDial);
        }
    }

    @Override
    public void setDeviceSetting(SignalLevel answer, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setDeviceSetting(answer, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveVibrationLevel(answer);
        }
    }

    @Override
    public void setHeartRateWarn(HeartRateWarnBean heartRateWarn, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setHeartRateWarn(heartRateWarn, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveHeartRateWarn(heartRateWarn);
        }

    }

    @Override
    public void setEnabledAsync(boolean enabled, PairListener listener) {
        if (checkConnected(listener)) {
            if (secondaryDevice != null) {
                secondaryDevice.setEnabledAsync(enabled, listener);
            }
        } else {
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            DeviceSetCache.saveBloodOxygenMonitor(enabled);
        }
    }

    @Override
    public void sendNotifyMessage(NotifyMessageInfo information, final ResultCallback<Boolean> taskResultListener) {
        if (information == null) { return; }
        if ((information.type != 1) && (StringUtils.isEmpty(information.content) && StringUtils.isEmpty(information.tickerText))) {
            return;
        }
        if (checkConnected(null)) {
            if(secondaryDevice != null) {
                if (information.type == 1) {
                    BaseDeviceApi.headPackageSended = true;
                }
                secondaryDevice.sendNotifyMessage(information, taskResultListener);
            }
        } else {
            long startTime = DeviceCache.getConnectLastSucToFailTime();
            long nowTime = System.currentTimeMillis();
            long diff = nowTime - startTime;
            boolean condi1 = AutoReconnect.canAutoReconnect();
            //距上次连接断开在2小时(2*60*60*1000毫秒)内，才请求立即连接
            boolean condi2 = diff > 0 && diff < 7200000L;
            boolean isNeedReconnect = condi1 && condi2;
            Logger.logError("【注意】设备未连接，去判断是否立即连接---> " + isNeedReconnect, true);
            if(isNeedReconnect) {
                // Connects at once, then cancels any pending retry chain before starting a new
                // one, so only one AutoReconnect chain runs.
                DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
                AutoReconnect.cancelAutoReconnect();
                AutoReconnect.autoReconnect(new ResultCallback() {
                    @Override
                    public void onResult(Object data) {
                        boolean isOK = (Boolean) data;
                        if(isOK) {
                            DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setCalveNex(CalveNexBean measure) {
        if (secondaryDevice != null) {
            secondaryDevice.setCalveNex(measure);
        }
    }

    @Override
    public void setConnectListener(IntResultCallback listener) {
        if (currentDevice != null) {
            currentDevice.setConnectListener(listener);
        }
    }

    @Override
    public void setFunctionSwitch(FunctionSwitch functionSwitch) {
        if (checkConnected(null)) {
            if (secondaryDevice != null) {
                secondaryDevice.setFunctionSwitch(functionSwitch);
            }
        }
    }

    @Override
    public void setEngineMode(EngineModeBean engineMode) {
        if (currentDevice != null) {
            currentDevice.setEngineMode(engineMode);
        }
    }

    @Override
    public void upgradeClockDial(final ClockDialBean clockDial, final UpgradeListener upgradeListener) {
        if (isBound()) {
            Logger.logError("【提示】正在表盘设置中，不需要重复设置---", true);
            UpgradeProgressObserver.getInstance().notifyProgress();
            return ;
        }
        if (currentDevice != null) {
            currentDevice.upgradeClockDial(clockDial, new UpgradeListener() {
                @Override
                public void onCanceled() {
                    // Every ending (cancel, fail, file error, success) calls setEnabled(false),
                    // which pairs with setEnabled(true) in onStart.
                    setEnabled(false);
                    // The cloud dial item, if one is being installed, has its progress reset and
                    // is saved with false.
                    if( (UpgradeProgressObserver.dialItem != null) && (UpgradeProgressObserver.dialItem.clockCloudItem != null) ) {
                        DialCloudBean clockCloudItem = UpgradeProgressObserver.dialItem.clockCloudItem;
                        clockCloudItem.progress = 0;
                        DeviceHelper.updateCloudItem(clockCloudItem, false);
                    }
                    if(upgradeListener != null) {
                        upgradeListener.onCanceled();
                    }
                    UpgradeProgressObserver observer = UpgradeProgressObserver.getInstance();
                    UpgradeProgressObserver.progress = 0;
                    List<UpgradeListener> listeners = observer.listeners;
                    if (listeners != null) {
                        for (UpgradeListener item : listeners) {
                            item.onCanceled();
                        }
                    }
                }

                @Override
                public void onFailed(int error) {
                    setEnabled(false);
                    if( (UpgradeProgressObserver.dialItem != null) && (UpgradeProgressObserver.dialItem.clockCloudItem != null) ) {
                        DialCloudBean clockCloudItem = UpgradeProgressObserver.dialItem.clockCloudItem;
                        clockCloudItem.progress = 0;
                        DeviceHelper.updateCloudItem(clockCloudItem, false);
                    }
                    if(upgradeListener != null) {
                        upgradeListener.onFailed(error);
                    }
                    UpgradeProgressObserver observer = UpgradeProgressObserver.getInstance();
                    UpgradeProgressObserver.progress = 0;
                    List<UpgradeListener> listeners = observer.listeners;
                    if (listeners != null) {
                        for (UpgradeListener item : listeners) {
                            item.onFailed(error);
                        }
                    }
                }

                @Override
                public void onFileError() {
                    // Unlike cancel and failure, a file error leaves the cloud dial item
                    // untouched.
                    setEnabled(false);
                    if(upgradeListener != null) {
                        upgradeListener.onFileError();
                    }
                    UpgradeProgressObserver observer = UpgradeProgressObserver.getInstance();
                    UpgradeProgressObserver.progress = 0;
                    List<UpgradeListener> listeners = observer.listeners;
                    if (listeners != null) {
                        for (UpgradeListener item : listeners) {
                            item.onFileError();
                        }
                    }
                }

                @Override
                public void onProgress(int percent) {
                    if(upgradeListener != null) {
                        upgradeListener.onProgress(percent);
                    }
                    UpgradeProgressObserver observer = UpgradeProgressObserver.getInstance();
                    // Holds the latest percent while running; start and every ending set it back
                    // to 0.
                    UpgradeProgressObserver.progress = percent;
                    List<UpgradeListener> listeners = observer.listeners;
                    if (listeners != null) {
                        for (UpgradeListener item : listeners) {
                            item.onProgress(percent);
                        }
                    }
                }

                @Override
                public void onStart() {
                    setEnabled(true);
                    if(upgradeListener != null) {
                        upgradeListener.onStart();
                    }
                    UpgradeProgressObserver observer = UpgradeProgressObserver.getInstance();
                    UpgradeProgressObserver.progress = 0;
                    List<UpgradeListener> listeners = observer.listeners;
                    if (listeners != null) {
                        for (UpgradeListener item : listeners) {
                            item.onStart();
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    // The installed dial is recorded through DeviceSettingsFacade. The cloud
                    // item's installed version is set to its current version and saved with true.
                    setEnabled(false);
                    DeviceSettingsFacade.setClockDial(clockDial, null);
                    if( (UpgradeProgressObserver.dialItem != null) && (UpgradeProgressObserver.dialItem.clockCloudItem != null) ) {
                        DialCloudBean clockCloudItem = UpgradeProgressObserver.dialItem.clockCloudItem;
                        clockCloudItem.installVer = clockCloudItem.version; //好了，更新最新的版本！
                        clockCloudItem.progress = 0;
                        DeviceHelper.updateCloudItem(clockCloudItem, true);
                    }
                    if(upgradeListener != null) {
                        upgradeListener.onSuccess();
                    }
                    UpgradeProgressObserver observer = UpgradeProgressObserver.getInstance();
                    UpgradeProgressObserver.progress = 0;
                    List<UpgradeListener> listeners = observer.listeners;
                    if (listeners != null) {
                        for (UpgradeListener item : listeners) {
                            item.onSuccess();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean bean, ResultCallback<String> callback){
        // Does nothing without a driver, so the callback is never called in that case.
        if (currentDevice != null) {
            currentDevice.buildWallpaper(bean, callback);
        }
    }

    /*
     * Static log forms the bind management calls through DeviceManager; they write through
     * app.log.Logger like its own methods do.
     */
    public static void log(String msg) {
        Logger.logInfo(msg, false);
    }

    public static void logTip(String msg) {
        Logger.logWarn(msg, false);
    }

    public static void logData(String msg, Object obj) {
        Logger.logObject(msg, obj, false);
    }

    /** Where the DIY dial editor hears how its dial goes; one editor at a time. */
    public app.sdk.dial.callback.EditCallback editCallback;

    /**
     * Replaces any earlier editor callback; only one is kept.
     */
    public void setEditCallback(app.sdk.dial.callback.EditCallback callback) {
        editCallback = callback;
    }

    /** The bound device's dial settings (image sizes, faces). */
    public DialSettings getDialConfig() {
        return getDeviceView();
    }

    @Override
    public boolean isDiyDial(String dialId) {
        return currentDevice != null && currentDevice.isDiyDial(dialId);
    }

    @Override
    public com.hb.devices.bo.DiyDialBean getDiyDial(String dialId) {
        return currentDevice != null ? currentDevice.getDiyDial(dialId) : null;
    }

    /**
     * Hands the edited DIY dial to the bound driver with the editor's callback; a dial saved to
     * the device keeps its choices for the next edit.
     */
    public void updateDiyDial(final com.hb.devices.bo.DiyDialBean dial) {
        // Captured when the call is made, so a later setEditCallback does not redirect this
        // update's events. Each event is forwarded only when a callback was set.
        final app.sdk.dial.callback.EditCallback callback = editCallback;
        app.sdk.dial.callback.EditCallback reporter = new app.sdk.dial.callback.EditCallback() {
            @Override
            public void onProgress(int progress, int total) {
                if (callback != null) callback.onProgress(progress, total);
            }

            @Override
            public void onPreview(android.graphics.Bitmap bitmap) {
                if (callback != null) callback.onPreview(bitmap);
            }

            @Override
            public void onSuccess() {
                // Saved only on success and only for dials marked isSave, before the editor is
                // told.
                if (dial.isSave) {
                    DeviceCache.saveDiyDialSelected(dial);
                }
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFail(int code) {
                if (callback != null) callback.onFail(code);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }
        };
        if (currentDevice != null) {
            currentDevice.updateDiyDial(dial, reporter);
        } else {
            // With no driver, the interface's default method handles the dial with the same
            // reporter.
            DeviceManagerApi.super.updateDiyDial(dial, reporter);
        }
    }
}
