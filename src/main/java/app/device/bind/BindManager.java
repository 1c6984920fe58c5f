/*
 * Drives binding of a BLE wearable and handles the device-info replies that follow, as one shared
 * instance that is also a ConnectCallback. startBind sends a bind request chosen by pairing mode
 * and arms a ten-second main-thread timeout that calls startBind again until three requests have
 * gone out. The bind callbacks then either go on to post-bind setup through bindDeviceAfter or end
 * the attempt through finishBind. The device-info listener stores firmware version, battery and
 * function-table data for the bound MAC and pushes sport-mode settings back to the device.
 * Sync-finish events and unbind requests arrive through EventBus and the ConnectCallback methods.
 */
package app.device.bind;

import android.os.Handler;
import android.os.Looper;

import com.hb.devices.bo.FunctionTableBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.BatteryEvent;
import com.hb.devices.event.DeviceNeedAuthEvent;
import com.hb.devices.event.SyncFinishEvent;
import com.selrovik.idoo.cache.IDooCache;
import com.brirenia.common.bean.SelroVikType;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.business.multidevice.ICommonListener;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import app.ble.model.BatteryInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfoV3;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.FlashBinInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;

import app.bluetooth.prompt.StringUtils;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.sync2.DeviceBindRepository;
import app.device.enums.ConnectSource;
import app.device.enums.PairingMode;
import app.device.connect.ConnectCallback;
import app.device.connect.ConnectPresenter;
import sync.base.DeviceSyncManager;
import app.device.observer.ConnectStateManager;
import app.clockdial.cloud.DeviceHelper;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.device.callback2.QuickSportModeCallback;
import app.device.callback2.SettingCallback;
import app.device.callback2.SportModeSortCallback;
import app.device.task.PriorityConfigTask;
import app.device.task.ResetDeviceTask;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备绑定管理类
 */
public class BindManager implements ConnectCallback {
    /**
     * Created lazily by getInstance and cleared by onDone, so the next getInstance after onDone
     * builds a new manager that registers again.
     */
    public static BindManager instance;
    /**
     * Counts bind requests sent in the current attempt; startBind raises it after each request,
     * and bindDeviceAfter and finishBind reset it to 0.
     */
    public int bindCount = 0;

    /**
     * Main-looper handler shared by the bind timeout and the finishBind result post; every
     * removeCallbacksAndMessages(null) on it clears both kinds of pending task.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the single result code posted by finishBind, then is set to null, so each assigned
     * callback is told at most once.
     */
    public IntResultCallback resultCallBack;

    /**
     * Registers with EventBus only if not yet registered, so onSyncFinishEvent is not subscribed
     * twice.
     */
    public BindManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindCount = 0;
        // Both callbacks are cached in static fields, so unregistering before registering keeps
        // the same listener object from being added twice to BLEManager.
        BLEManager.unregisterBindCallBack(getBindCallBack());
        BLEManager.unregisterGetDeviceInfoCallBack(getDeviceInfoListener());
        BLEManager.registerBindCallBack(getBindCallBack());
        BLEManager.registerGetDeviceInfoCallBack(getDeviceInfoListener());
    }

    /**
     * Lazy singleton with no locking; the first caller constructs the manager and so performs the
     * EventBus and BLEManager registration.
     */
    public static BindManager getInstance() {
        if (instance == null) {
            instance = new BindManager();
        }
        return instance;
    }

    /**
     * 获取设备信息
     */
    public void requestBasicInfo() {
        // Sends nothing while disconnected; the reply, if any, arrives later in onGetBasicInfo.
        if (BLEManager.isConnected()) {
            BLEManager.getBasicInfo();
            DeviceManager.logDebug("获取---设备信息---");
        }
    }

    /**
     * Static and built once; onDone unregisters it but, unlike bindCallBack, does not null it, so
     * later managers reuse this same listener object.
     */
    public static GetDeviceInfoCallBack.ICallBack deviceInfoCallBack;

    public final GetDeviceInfoCallBack.ICallBack getDeviceInfoListener() {
        if (deviceInfoCallBack == null) {
            deviceInfoCallBack = new GetDeviceInfoCallBack.ICallBack() {
                @Override
                public void onGetSNInfo(SNInfo snInfo) {
                    DeviceManager.logObject("获取设备 onGetSNInfo 成功----->", snInfo);
                }

                @Override
                public void onGetActivityCount(ActivityDataCount activityDataCount) {
                    DeviceManager.logObject("获取设备 onGetActivityCount 成功----->", activityDataCount);
                }

                @Override
                public void onGetBatteryInfo(BatteryInfo batteryInfo) {
                    DeviceManager.logObject("获取设备 onGetBatteryInfo 成功----->", batteryInfo);
                }

                @Override
                public void onGetBasicInfo(BasicInfo basicInfo) {
                    // Ignored while screen capture is active. Without a login, auto-bind is turned
                    // on and nothing is stored.
                    if (ConnectPresenter.isCaptureScreen()) return;
                    if (!DeviceCache.isLogin()) {
                        DeviceManager.logInfo("【提示】用户还未登录，主动去断开设备！");
                        DeviceConnectManager.getInstance().setAutoBind(true);
                        return;
                    }
                    if (basicInfo != null) {
                        DeviceManager.logObject(DeviceCache.getBindMac() + " ---获取 BasicInfo 成功---> ", basicInfo);
                        if (DeviceConnectManager.currentDevice != null) {
                            // Data is saved only when the reply belongs to the device bound
                            // locally, compared by MAC without regard to case.
                            if (DeviceCache.getBindMac().equalsIgnoreCase(DeviceConnectManager.currentDevice.deviceAddress)) {
                                DeviceCache.saveBindDeviceId(String.valueOf(basicInfo.deivceId));
                                // 更新固件版本
                                int versionCode = buildVersionCode(basicInfo.firmwareVersion, basicInfo.subversion);
                                DeviceCache.saveBindDeviceVersion(String.valueOf(versionCode));
                                // Sends the version and device id to the bind repository; the
                                // callback stores the same version again locally whatever the
                                // Boolean result is.
                                DeviceBindRepository.getInstance().updateBoundDeviceInfo(DeviceCache.getBindMac(), versionCode,
                                        String.valueOf(versionCode), "", String.valueOf(basicInfo.deivceId),
                                        new ResultCallback() {
                                            @Override
                                            public void onResult(Object o) {
                                                Boolean result = (Boolean) o;
                                                DeviceCache.saveBindDeviceVersion(String.valueOf(versionCode));
                                            }
                                        });
                                // 更新电量电量
                                BatteryEvent batteryEvent = new BatteryEvent();
                                // The battery level from BasicInfo is broadcast as a BatteryEvent
                                // so subscribers can refresh without a separate battery query.
                                batteryEvent.energe = basicInfo.energe;
                                EventBus.getDefault().post(batteryEvent);
                            }
                        }
                    }
                }

                /**
                 * 【功能列表，重要】
                 * @param functionTable 功能列表
                 */
                @Override
                public void onGetFunctionTable(SupportFunctionInfo functionTable) {
                    // The table is logged before the null check, so a null reply is still logged.
                    DeviceManager.logObject(DeviceCache.getBindMac() + " ---获取设备onGetFunctionTable成功--->", functionTable);
                    if (functionTable == null) return;
                    if (ConnectPresenter.isCaptureScreen()) return;

                    // Nothing is stored or sent unless a current device with a non-empty address
                    // exists.
                    if (DeviceConnectManager.currentDevice != null && StringUtils.isNotEmpty(DeviceConnectManager.currentDevice.deviceAddress)) {
                        // Copies only a subset of SupportFunctionInfo into the cached
                        // FunctionTableBean; the sport-mode logic below reads the full table
                        // directly.
                        FunctionTableBean functionTableBean = new FunctionTableBean();
                        functionTableBean.isSupportV3 = functionTable.ex_table_main8_v3_sync_activity;
                        functionTableBean.isGps = functionTable.ex_gps;
                        functionTableBean.walk_reminder = functionTable.walk_reminder;
                        // 闹钟
                        functionTableBean.ex_table_main8_v3_sync_alarm = functionTable.ex_table_main8_v3_sync_alarm;
                        functionTableBean.ex_table_main10_v3_notify_msg = functionTable.ex_table_main10_v3_notify_msg;
                        // 来电铃声
                        functionTableBean.ex_table_main10_set_phone_voice = functionTable.ex_table_main10_set_phone_voice;

                        DeviceManager.logObject("设备功能列表FunctionTable详细---> ", functionTableBean);

                        // 保存设备功能列表
                        if (DeviceCache.getBindMac().equalsIgnoreCase(DeviceConnectManager.currentDevice.deviceAddress)) {
                            IDooCache.saveBindFunctionTable(functionTableBean);
                        } else {
                            IDooCache.saveBindFunctionTable(DeviceConnectManager.currentDevice.deviceAddress, functionTableBean);
                        }

                        // 运动模式排序由 sport_mode_sort 和 sport_show_num 决定
                        if (SelroVikType.isIDooDevice(DeviceConnectManager.currentDevice.deviceType)) {
                            // 运动模式排序
                            List<String> sortSportMode = new LinkedList<>();
                            if (functionTable.sport_mode_sort) {// 支持排序，需要设置运动模式排序
                                // With GPS the fixed eight-entry order is used whatever
                                // sport_show_num says.
                                if (functionTable.ex_gps) {// 支持户外gps的
                                    String[] outDoorGps = {"48", "49", "52", "50", "51", "75", "54", "55"};
                                    for (String type : outDoorGps) {
                                        sortSportMode.add(type);
                                    }
                                } else {
                                    // Without GPS the list length follows sport_show_num: 8, 3, 6
                                    // or 7 pick their own orders, and any other value falls back
                                    // to the three-entry list.
                                    if (functionTable.sport_show_num == 8) {
                                        if (functionTable.outdoor_run) {
                                            String[] device8InT0 = {"48", "52", "50"};
                                            for (String type : device8InT0) {
                                                sortSportMode.add(type);
                                            }
                                        } else {
                                            String[] device8 = {"2", "1", "3", "4", "6", "12", "10", "18"};
                                            for (String type : device8) {
                                                sortSportMode.add(type);
                                            }
                                        }
                                    } else if (functionTable.sport_show_num == 3) {
                                        // Each slot prefers the outdoor code and otherwise falls
                                        // back to a type0 code or "0". Example: outdoor_run false,
                                        // sport_type0_by_bike true, outdoor_walk true,
                                        // outdoor_cycle false gives ["2", "52", "3"].
                                        sortSportMode.add(functionTable.outdoor_run ? "48" : (functionTable.sport_type0_by_bike ? "2" : "0"));
                                        sortSportMode.add(functionTable.outdoor_walk ? "52" : (functionTable.sport_type0_walk ? "1" : "0"));
                                        sortSportMode.add(functionTable.outdoor_cycle ? "50" : (functionTable.sport_type0_by_bike ? "3" : "0"));
                                    } else if (functionTable.sport_show_num == 6) {
                                        sortSportMode.add(functionTable.outdoor_run ? "48" : (functionTable.sport_type0_by_bike ? "2" : "0"));
                                        sortSportMode.add(functionTable.outdoor_walk ? "52" : (functionTable.sport_type0_walk ? "1" : "0"));
                                        sortSportMode.add(functionTable.outdoor_cycle ? "50" : (functionTable.sport_type0_by_bike ? "3" : "0"));
                                        sortSportMode.add(functionTable.pool_swim ? "54" : "0");
                                        sortSportMode.add(functionTable.open_water_swim ? "55" : "0");
                                        sortSportMode.add(functionTable.elliptical ? "56" : "0");
                                    } else if (functionTable.sport_show_num == 7) {
                                        // For seven slots, pool_swim support chooses between two
                                        // orderings, and only the first ordering puts the
                                        // pool-swim code in slot 2.
                                        if (functionTable.pool_swim) {
                                            sortSportMode.add(functionTable.outdoor_cycle ? "50" : (functionTable.sport_type0_by_bike ? "3" : "0"));
                                            sortSportMode.add("54");
                                            sortSportMode.add(functionTable.outdoor_walk ? "52" : (functionTable.sport_type0_walk ? "1" : "0"));
                                            sortSportMode.add(functionTable.outdoor_run ? "48" : (functionTable.sport_type0_by_bike ? "2" : "0"));
                                            sortSportMode.add(functionTable.sport_type0_on_foot ? "4" : "0");
                                            sortSportMode.add(functionTable.indoor_run ? "49" : "0");
                                            sortSportMode.add(functionTable.indoor_walk ? "53" : "0");
                                        } else {
                                            sortSportMode.add(functionTable.outdoor_run ? "48" : (functionTable.sport_type0_by_bike ? "2" : "0"));
                                            sortSportMode.add(functionTable.indoor_run ? "49" : "0");
                                            sortSportMode.add(functionTable.outdoor_cycle ? "50" : (functionTable.sport_type0_by_bike ? "3" : "0"));
                                            sortSportMode.add(functionTable.indoor_cycle ? "51" : "0");
                                            sortSportMode.add(functionTable.outdoor_walk ? "52" : (functionTable.sport_type0_walk ? "1" : "0"));
                                            sortSportMode.add(functionTable.sport_type0_on_foot ? "4" : "0");
                                            sortSportMode.add(functionTable.sport_type0_other ? "8" : "0");
                                        }
                                    } else {
                                        sortSportMode.add(functionTable.outdoor_run ? "48" : (functionTable.sport_type0_by_bike ? "2" : "0"));
                                        sortSportMode.add(functionTable.outdoor_walk ? "52" : (functionTable.sport_type0_walk ? "1" : "0"));
                                        sortSportMode.add(functionTable.outdoor_cycle ? "50" : (functionTable.sport_type0_by_bike ? "3" : "0"));
                                    }
                                }
                                DeviceManager.logObject("设置运动模式排序，设置前的值为---> ", sortSportMode);
                                SportModeSort sportModeSort = new SportModeSort();
                                // The array is sized from the list, so its length always equals
                                // the number of slots built above. The ["2", "52", "3"] example
                                // becomes items (1, 2), (2, 52), (3, 3).
                                sportModeSort.items = new SportModeSort.SportModeSortItem[sortSportMode.size()];
                                for (int loop = 0; loop < sortSportMode.size(); loop++) {
                                    SportModeSort.SportModeSortItem sportModeSortItem = new SportModeSort.SportModeSortItem();
                                    sportModeSortItem.index = loop + 1;
                                    sportModeSortItem.type = StringUtils.toInt(sortSportMode.get(loop));
                                    sportModeSort.items[loop] = sportModeSortItem;
                                }
                                // The order is written to the device, and the same object goes to
                                // SettingCallback so listeners see what was sent.
                                BLEManager.setSportModeSortInfo(sportModeSort);
                                SettingCallback.getInstance().notifyResult(new SportModeSortCallback(sportModeSort));
                            } else {
                                // 不支持排序，设置快捷运动模式
                                QuickSportMode quickSportMode = new QuickSportMode();
                                // Starts from only walk, run and by-bike enabled and every other
                                // quick mode off; the branches below then switch on extras.
                                quickSportMode.sport_type0_walk = true;
                                quickSportMode.sport_type0_run = true;
                                quickSportMode.sport_type0_by_bike = true;
                                quickSportMode.sport_type0_on_foot = false;
                                quickSportMode.sport_type0_swim = false;
                                quickSportMode.sport_type0_mountain_climbing = false;
                                quickSportMode.sport_type0_badminton = false;
                                quickSportMode.sport_type0_other = false;
                                quickSportMode.sport_type1_fitness = false;
                                quickSportMode.sport_type1_spinning = false;
                                quickSportMode.sport_type1_ellipsoid = false;
                                quickSportMode.sport_type1_treadmill = false;
                                quickSportMode.sport_type1_sit_up = false;
                                quickSportMode.sport_type1_push_up = false;
                                quickSportMode.sport_type1_dumbbell = false;
                                quickSportMode.sport_type1_weightlifting = false;
                                quickSportMode.sport_type2_bodybuilding_exercise = false;
                                quickSportMode.sport_type2_yoga = false;
                                quickSportMode.sport_type2_rope_skipping = false;
                                quickSportMode.sport_type2_table_tennis = false;
                                quickSportMode.sport_type2_basketball = false;
                                quickSportMode.sport_type2_footballl = false;
                                quickSportMode.sport_type2_volleyball = false;
                                quickSportMode.sport_type2_tennis = false;
                                quickSportMode.sport_type3_golf = false;
                                quickSportMode.sport_type3_baseball = false;
                                quickSportMode.sport_type3_skiing = false;
                                quickSportMode.sport_type3_roller_skating = false;
                                quickSportMode.sport_type3_dance = false;
                                // GPS devices get five extra modes. Without GPS, only
                                // sport_show_num 4 adds one and 8 adds five, and any other count
                                // keeps just the three base modes.
                                if (functionTable.ex_gps) {
                                    quickSportMode.sport_type0_on_foot = true;
                                    quickSportMode.sport_type0_mountain_climbing = true;
                                    quickSportMode.sport_type0_badminton = true;
                                    quickSportMode.sport_type1_fitness = true;
                                    quickSportMode.sport_type1_spinning = true;
                                } else {
                                    if (functionTable.sport_show_num == 4) {
                                        quickSportMode.sport_type1_fitness = true;
                                    } else if (functionTable.sport_show_num == 8) {
                                        quickSportMode.sport_type0_on_foot = true;
                                        quickSportMode.sport_type1_treadmill = true;
                                        quickSportMode.sport_type1_fitness = true;
                                        quickSportMode.sport_type3_baseball = true;
                                        quickSportMode.sport_type0_badminton = true;
                                    }
                                }

                                BLEManager.setQuickSportMode(quickSportMode);
                                SettingCallback.getInstance().notifyResult(new QuickSportModeCallback(quickSportMode));
                            }
                        }
                    }
                }

                @Override
                public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {
                    DeviceManager.logObject("获取设备 onGetDeviceSummarySoftVersionInfo 成功----->", deviceSummarySoftVersionInfo);
                }

                @Override
                public void onGetCanDownloadLangInfo(CanDownLangInfo canDownLangInfo) {

                }

                @Override
                public void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 canDownLangInfoV3) {

                }

                @Override
                public void onGetFlashBinInfo(FlashBinInfo flashBinInfo) {

                }

                @Override
                public void onGetTime(SystemTime systemTime) {
                    DeviceManager.logObject("获取设备 onGetTime 成功----->", systemTime);
                }

                @Override
                public void onGetLiveData(LiveData liveData) {
                    DeviceManager.logObject("获取设备 onGetLiveData 成功----->", liveData);
                }

                @Override
                public void onGetHIDInfo(HIDInfo hidInfo) {
                    DeviceManager.logObject("获取设备 onGetHIDInfo 成功----->", hidInfo);
                }

                @Override
                public void onGetMacAddress(String string) {
                    DeviceManager.logDebug("获取设备 onGetMacAddress 成功----->" + string);
                    // Same capture-screen and login guards as onGetBasicInfo.
                    if (ConnectPresenter.isCaptureScreen()) return;
                    if (!DeviceCache.isLogin()) {
                        DeviceManager.logInfo("【提示】用户还未登录，主动去断开设备！");
                        DeviceConnectManager.getInstance().setAutoBind(true);
                        return;
                    }
                    // 已绑定
                    if (ConnectCache.isBinded()) {
                        // 本地认为已经断开了，设备却认为已经连接了
                        if (ConnectCache.isConnectFail() && !DeviceConnectManager.isNeedBind) {
                            if (DeviceConnectManager.currentDevice != null) {
                                // 如果是同一个mac地址的设备
                                if (DeviceCache.getBindMac().equalsIgnoreCase(DeviceConnectManager.currentDevice.deviceAddress)) {
                                    DeviceManager.logInfo("【提示】此设备已经绑定但未连接，但此刻认为已经连接成功了");
                                    DeviceConnectManager.getInstance().onConnected();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {
                    DeviceManager.logObject("获取设备 onGetNoticeCenterSwitchStatus 成功----->", noticeSwitchInfo);
                }
            };
        }
        return deviceInfoCallBack;
    }

    /**
     * 打包版本号
     *
     * @param versionCode 版本号
     * @param subVersion  子版本号
     * @return 版本号
     */
    public static int buildVersionCode(int versionCode, int subVersion) {
        // Example: firmware 12, subversion 3 gives 1203 for most types, but the first family check
        // returns 12 unchanged. The packed form stays distinct only while subVersion is within 0
        // to 99.
        if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())) {
            return versionCode;
        } else {
            return versionCode * 100 + subVersion;
        }
    }

    /**
     * 设备功能列表
     */
    public void requestFunctionTables() {
        // Like requestBasicInfo, this only sends a request; the result is handled in
        // onGetFunctionTable.
        if (BLEManager.isConnected()) {
            BLEManager.getFunctionTables();
            DeviceManager.logDebug("获取---设备功能列表----");
        }
    }

    /**
     * 设备绑定
     */
    public final void startBind() {
        // Precondition: DeviceConnectManager.currentDevice must be non-null, because it is
        // dereferenced below without a check.
        DeviceManager.logDebug("设备【绑定】，当前次数: " + bindCount);

        // Clears any earlier timeout before arming a new one, so only one retry is ever pending.
        // If no bind callback arrives within ten seconds, retryBind calls startBind again.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceManager.logInfo("设备绑定---超时....");
                retryBind();
            }
        }, 10 * 1000);

        // Trace: calls made with bindCount 0, 1 and 2 each send a request and end at 1, 2 and 3.
        // The fourth call, normally from the timeout, finishes with a failure, and finishBind
        // resets the count and clears the timeout.
        if (bindCount >= 3) {
            bindCount++;
            finishBind(true);
            return;
        }

        // When the device says it is already bound, one family is force-unbound first and the
        // three other families abort and force a reset instead.
        boolean isBind = BLEManager.isBind();
        DeviceManager.logDebug("设备【绑定 】，是否已经绑定: " + isBind);

        String code = DeviceConnectManager.currentDevice.code;
        if (isBind) {
            if (SelroVikType.isIDooDevice(DeviceConnectManager.currentDevice.deviceType)) {
                BLEManager.forceUnbind(DeviceConnectManager.currentDevice.deviceAddress);
            }
            if (SelroVikType.isEW1Device(DeviceConnectManager.currentDevice.deviceType)
                    || SelroVikType.isEW3Device(DeviceConnectManager.currentDevice.deviceType)
                    || SelroVikType.isEW4Device(DeviceConnectManager.currentDevice.deviceType)) {
                finishBind(false);
                DeviceConnectManager.getInstance().forceResSet(ConnectSource.SOURCE_BIND);
                return;
            }
        }

        // QR pairing needs exactly six characters, and each one is parsed as a single digit.
        // Example: "123456" gives [1, 2, 3, 4, 5, 6].
        if (DeviceConnectManager.currentDevice.getModeEnum() == PairingMode.CODE_MODE
                && StringUtils.isNotEmpty(code) && code.length() == 6) {
            // 扫码绑定
            int[] authKey = new int[]{StringUtils.toInt(code.substring(0, 1)), StringUtils.toInt(code.substring(1, 2)),
                    StringUtils.toInt(code.substring(2, 3)), StringUtils.toInt(code.substring(3, 4)),
                    StringUtils.toInt(code.substring(4, 5)), StringUtils.toInt(code.substring(5, 6))};
            BLEManager.bindWithQRCode(authKey);
            DeviceManager.logObject("设备【扫码绑定】---> ", authKey);
        } else if (DeviceConnectManager.currentDevice.getModeEnum() == PairingMode.RANDOM_MODE) {
            // 随机码绑定
            if (StringUtils.isNotEmpty(DeviceConnectManager.currentDevice.code)) {
                // The code is parsed as one int and its digits are taken from the left by dividing
                // by a power of ten chosen from the distance to the right end. Parsing the whole
                // number still keeps leading zeros: "0421" parses to 421 and gives [0, 4, 2, 1].
                int length = DeviceConnectManager.currentDevice.code.length();
                int bindRandom = StringUtils.toInt(DeviceConnectManager.currentDevice.code);
                int[] authKey = new int[length];
                int divisor;
                for (int loop = 0; loop < length; loop++) {
                    // There is no case 2, so the tens digit uses the default divisor 10. Example:
                    // "4821" runs through divisors 1000, 100, 10 and 1 and gives [4, 8, 2, 1].
                    switch (length - loop) {
                        case 1:
                            divisor = 1;
                            break;
                        case 3:
                            divisor = 100;
                            break;
                        case 4:
                            divisor = 1000;
                            break;
                        case 5:
                            divisor = 10000;
                            break;
                        case 6:
                            divisor = 100000;
                            break;
                        case 7:
                            divisor = 1000000;
                            break;
                        case 8:
                            divisor = 10000000;
                            break;
                        default:
                            divisor = 10;
                            break;
                    }
                    authKey[loop] = (bindRandom / divisor) % 10;
                }
                BLEManager.setBindAuth(authKey);
                DeviceManager.logObject("设备【随机码绑定】---> ", authKey);
            } else {
                DeviceManager.logInfo("设备【随机码绑定】---> code错误，绑定失败");
                // An empty random code ends the attempt as a failure, but bindCount is still
                // raised below.
                finishBind(true);
            }
        } else {
            // 无需授权绑定
            BLEManager.bindWithNoRetry();
        }
        // Raised after every path that does not return early, and this is what the limit of three
        // in the check above counts.
        bindCount++;
    }

    /**
     * 同步完成
     *
     * @param event 同步完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent event) {
        // Only the four device families checked here reset their configuration after a sync.
        if (event != null) {
            if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())
                    || SelroVikType.isEW1Device(DeviceCache.getBindDeviceType())
                    || SelroVikType.isEW3Device(DeviceCache.getBindDeviceType())
                    || SelroVikType.isEW4Device(DeviceCache.getBindDeviceType())) {
                DeviceManager.logDebug("---同步完成了，再去初始化配置吧");
                if (DeviceConnectManager.currentDevice != null) {
                    // Reset is skipped only when both addresses are non-empty and differ. If
                    // either address is empty, ResetDeviceTask still runs.
                    if (StringUtils.isNotEmpty(DeviceCache.getBindMac())
                            && StringUtils.isNotEmpty(DeviceConnectManager.currentDevice.deviceAddress)
                            && !DeviceConnectManager.currentDevice.deviceAddress.equalsIgnoreCase(DeviceCache.getBindMac())) {
                        // 要绑定的设备与本地的不一致，不用管
                        DeviceManager.logInfo("【提示】要绑定的设备与本地的不一致，不用处理 ");
                    } else {
                        DeviceHelper.execute(new ResetDeviceTask());
                    }
                }
            }
        }
    }

    /**
     * 绑定回调
     */
    public static BindCallBack.ICallBack bindCallBack;

    public final BindCallBack.ICallBack getBindCallBack() {
        if (bindCallBack == null) {
            bindCallBack = new BindCallBack.ICallBack() {
                @Override
                public void onCancel() {
                    DeviceManager.logDebug("设备绑定 ---onCancel");
                    cancelBind();
                }

                @Override
                public void onSuccess() {
                    // Guards against a repeat success for a device that is already bound: the
                    // timeout is cleared and no post-bind work is run again.
                    if (DeviceCache.isBinded()) {
                        if (DeviceCache.getBindMac().equalsIgnoreCase(DeviceConnectManager.currentDevice.deviceAddress)) {
                            mainHandler.removeCallbacksAndMessages(null);
                            DeviceManager.logInfo("【提示】已经绑定过此设备了，无需重复绑定");
                            return;
                        }
                    }
                    DeviceManager.logObject("设备绑定 ---成功---> ", DeviceConnectManager.currentDevice);
                    bindDeviceAfter(DeviceConnectManager.currentDevice);
                }

                @Override
                public void onFailed(BindCallBack.BindFailedError bindFailedError) {
                    DeviceManager.logObject("设备 绑定 ---onFailed---> ", bindFailedError);
                    ConnectPresenter.logMessage(bindFailedError.name());
                    // A device already in bind state is ended without a connect-state change and
                    // then force-reset. Every other failure goes through cancelBind and does
                    // report a connect-state change.
                    if (bindFailedError == BindCallBack.BindFailedError.ERROR_DEVICE_ALREADY_IN_BIND_STATE) {
                        finishBind(false);
                        DeviceConnectManager.getInstance().forceResSet(ConnectSource.SOURCE_BIND);
                    } else {
                        cancelBind();
                    }
                }

                @Override
                public void onNeedAuth() {
                    DeviceManager.logDebug("【提示】设备绑定onNeedAuth ---需要随机码授权，通知弹框----");
                    // The timeout is cleared but bindCount is kept, so a startBind call after the
                    // user enters the code continues the same count of three.
                    mainHandler.removeCallbacksAndMessages(null);
                    DeviceNeedAuthEvent deviceNeedAuthEvent = new DeviceNeedAuthEvent();
                    deviceNeedAuthEvent.device = DeviceConnectManager.currentDevice;
                    ConnectPresenter presenter = DeviceConnectManager.getInstance();
                    EventBus.getDefault().post(deviceNeedAuthEvent);
                    // Resets the presenter's retry count, pending handler tasks and connect
                    // callback so no connection retry runs while the auth prompt is shown.
                    ConnectPresenter.retryCount = 0;
                    ConnectPresenter.handler.removeCallbacksAndMessages(null);
                    presenter.connectCallback = null;
                }

                @Override
                public void onReject() {
                    DeviceManager.logDebug("设备绑定 ---onReject");
                    cancelBind();
                }
            };
        }
        return bindCallBack;
    }

    /**
     * 绑定之后的
     *
     * @param device 绑定成功的设备
     */
    private void bindDeviceAfter(HbBleDevice device) {
        // The timeout is cleared before anything else so a late retry cannot resend a bind request
        // after success.
        mainHandler.removeCallbacksAndMessages(null);
        bindCount = 0;
        DeviceSettingsManager.getInstance().syncAll();
        DeviceSetCache.setIsNeedModifyDeviceParam(true);
        // Local bind state is updated before PriorityConfigTask runs, and the task reports back
        // through BindResultCallback, which holds this manager and the device.
        DeviceConnectManager.getInstance().bindDevice(device);
        BindResultCallback resultCallback = new BindResultCallback(this, device);
        DeviceHelper.execute(new PriorityConfigTask(resultCallback));
    }

    /**
     * 取消绑定
     */
    private void cancelBind() {
        // Cancel, reject and most failures share this path, which always reports a connect-state
        // change.
        finishBind(true);
    }

    /**
     * 绑定结束
     *
     * @param isConnectChange 是否通知连接状态变化
     */
    public final void finishBind(boolean isConnectChange) {
        // Clears the timeout first and then posts the result, so the post itself is not removed. A
        // later removeCallbacksAndMessages(null) on mainHandler before the post runs would drop
        // the notification.
        mainHandler.removeCallbacksAndMessages(null);
        bindCount = 0;
        DeviceConnectManager.getInstance().setAutoBind(false);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // resultCallBack is read when the runnable runs, not when it is posted, so a
                // callback assigned in between still gets the code.
                if (resultCallBack != null) resultCallBack.onResult(7002);
                if (isConnectChange) {
                    ConnectStateManager.getInstance().setConnectState(7002, null);
                }
                // 释放
                resultCallBack = null;
            }
        });
    }

    /**
     * Called only from the ten-second timeout, so each timeout counts as one more attempt in
     * startBind.
     */
    private void retryBind() {
        startBind();
    }

    @Override
    public void onDone() {
        // Tears down in the reverse order of the constructor. Nulling instance makes the next
        // getInstance register everything again.
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        BLEManager.unregisterBindCallBack(getBindCallBack());
        BLEManager.unregisterGetDeviceInfoCallBack(getDeviceInfoListener());
        // deviceInfoCallBack is not nulled here, so the same info listener is reused after
        // teardown.
        bindCallBack = null;
        instance = null;
    }

    /**
     * 请求解绑
     *
     * @param mac      mac地址
     * @param callback 解绑回调
     */
    @Override
    public void onMessage(String mac, PairListener callback) {
        // Unbind requests that come through ConnectCallback always notify and pass the caller's
        // listener on.
        unbindDevice(mac, true, callback);
    }

    /**
     * 解绑
     *
     * @param mac        mac地址
     * @param sendNotify 是否需要发送通知
     * @param callBack   解绑回调
     */
    public void unbindDevice(String mac, boolean sendNotify, PairListener callBack) {
        DeviceManager.logDebug("开始 --- 解绑 ----> sendNotify : " + sendNotify + ", callBack: " + callBack);
        // The connected branch asks the device to unbind and only logs the outcome. Local data is
        // cleared and success code 1 is reported at once, without waiting for that outcome.
        if (ConnectCache.isConnected()) {
            DeviceManager.logDebug("设备已连接，调用解绑接口-----");
            BLEManager.unbind(mac, new ICommonListener() {
                @Override
                public void onFailed(String s) {
                    DeviceManager.logDebug("解绑----onFailed-----");
                }

                @Override
                public void onSuccess(String s) {
                    DeviceManager.logDebug("解绑----onSuccess-----");
                }
            });
            clearDeviceData(mac, sendNotify);
            if (callBack != null) callBack.accept(1, "");
        } else {
            DeviceManager.logDebug("设备未连接-----");
            // When disconnected only the local force-unbind is done, and the caller gets the same
            // code 1 as in the connected branch.
            BLEManager.forceUnbind();
            clearDeviceData(mac, sendNotify);
            if (callBack != null) callBack.accept(1, "");
        }
    }

    /**
     * 清除本地数据
     *
     * @param mac        mac地址
     * @param sendNotice 是否需要发送通知
     */
    public void clearDeviceData(String mac, boolean sendNotice) {
        // Syncing is marked off before the device record is deleted. setPaused takes the
        // sendNotice flag, and the settings sync and state reset run after the record for the
        // current user and this MAC is removed.
        DeviceSyncManager.syncing = false;
        DeviceManager.getInstance().setPaused(sendNotice);
        DeviceCache.deleteDevice(DeviceCache.getUserId(), mac);
        DeviceSettingsManager.getInstance().syncAll();
        DeviceManager.getInstance().resetState();
        DeviceManager.logDebug("---设备解绑---完成----> " + mac);
    }
}
