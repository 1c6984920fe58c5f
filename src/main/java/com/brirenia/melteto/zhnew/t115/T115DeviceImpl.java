package com.brirenia.melteto.zhnew.t115;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.devices.bo.DiyDialBean;
import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.query.HeartValueZoneBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.DialPreviewListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.enums.AutoConnectType;
import com.brirenia.common.file.FileUtil;
import com.brirenia.melteto.zhnew.R;
import com.brirenia.melteto.zhnew.logic.ZHNewBindManagement;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;
import com.zaldevel.ble.callback.DialDataCallBack;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.callback.UploadBigDataListener;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

import app.ble.sync.callback.BindCallback;
import core.devices.api.callback.DeviceStateListener;
import core.devices.api.callback.DialListener;
import app.device.sdk.callback.CodeResultCallback;
import app.callback.ResultCallback;
import core.devices.api.device.BaseDevice;
import core.devices.api.device.bind.BindManager;
import app.common.base.device.config.DeviceInfoConfig;
import core.devices.api.dial.face.ClockFaceManager;
import lib.app.common.util.ErrorLogger;
import core.devices.api.util.DialChecker;
import lib.device.core.heart.HeartZoneLoader;
import core.devices.api.wallpaper.WallpaperHelper;
import app.control.stack.ActivityStack;
import app.dialog.DialogFactory;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import core.platform.common.thread.ThreadHelper;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.ListUtils;
import app.base.core.util.DialIdUtils;
import app.device2.DeviceManager;
import core.platform.zh.device.config.DeviceConfigProvider;
import app.ble.core.manager.ConnectionManager;
import core.platform.zh.device.diy.DiyConverter;
import core.platform.zh.device.manage.ConnectionFactory;
import core.platform.zh.device.manage.DeviceListenerHub;
import core.platform.zh.device.manage.setup.ZhSetup;
import core.platform.zh.device.manage.transfer.FirmwareUpgrader;
import core.platform.zh.device.manage.transfer.WatchFaceManager;
import app.common.base.text.TextHelper;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class T115DeviceImpl extends BaseDevice {

    /**
     * Created on the first getInstance call. releaseInstance only sets this back to null, so the
     * next getInstance builds and initializes a new object and runs ControlBleTools init again.
     */
    private static T115DeviceImpl instance;

    public static HbBleDevice device;
    /**
     * Holds the callback of the latest reboot call. reboot reads it back from this field after
     * sending, so a second reboot call replaces the first one's callback.
     */
    private static CodeResultCallback connectCallback;
    /**
     * Serves both as the log prefix and as the model name that loadWallpapers compares against.
     * The constructor resets it to the default and initialize overwrites it with its tag, so the
     * value in effect is whatever initialize or reinitialize last received.
     */
    private static String deviceName = "IW1 Lite P";
    /**
     * Listener of the dial push in progress. pushCloudDial or pushPhotoDial set it, and finishPush
     * and clearUpgradeListener null it; after that, queued progress and result messages reach
     * nobody.
     */
    private UpgradeListener upgradeListener = null;
    /**
     * Bound to the main looper, so every listener call it makes runs on the main thread, including
     * calls triggered by messages posted from BLE or worker callbacks.
     */
    private final Handler handler;
    /**
     * Message codes for the handler. The handler and the listener classes in this package also use
     * the bare values 100 to 106, so a constant and its literal must be changed together.
     */
    private static final int MSG_RESULT = 100;
    private static final int MSG_PROGRESS = 101;
    private static final int MSG_TIMEOUT = 102;
    private static final int MSG_START = 103;
    private static final int MSG_PROGRESS_TICK = 104;
    private static final int MSG_FINISH = 105;
    private static final int MSG_DIY_COMPLETE = 106;
    /**
     * Millisecond timestamp taken when a push starts with a listener. finishPush logs the elapsed
     * whole seconds on success and resets it to zero.
     */
    private long startTime = 0;
    private ConnectionManager connectionManager;
    private BindManager bindManager;
    /**
     * True while a cloud or photo dial is in flight. Both push methods return at once while it is
     * set, so the success, timeout and file-error paths each clear it.
     */
    public boolean transferring = false;
    /**
     * Stays null until HeartZoneLoader answers after initService runs.
     */
    private HeartValueZoneBean heartZone;
    /**
     * Raised at the start of reboot and lowered before its callback fires.
     */
    public boolean rebooting = false;
    /**
     * When the service connects, initService loads the watch face state, the wallpapers and the
     * heart zones. destroy unbinds this connection and swallows any exception thrown while doing
     * so.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.info("zhBraceletService onServiceConnected");
            initService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * All three log helpers prefix the message with the current deviceName and "---".
     */
    public static void logInfo(String msg) {
        Logger.info(deviceName + "---" + msg);
    }

    public static void logInfoWithData(String msg, Object data) {
        ErrorLogger.log(deviceName + "---" + msg, data);
    }

    public static void logError(String msg) {
        Logger.error(deviceName + "---" + msg);
    }

    /**
     * On the first call the constructor resets deviceName to its default, so initialize always
     * receives that default here; reinitialize changes the name afterwards. ControlBleTools is
     * initialized with the application context only on this first call.
     */
    public static T115DeviceImpl getInstance() {
        if (instance == null) {
            instance = new T115DeviceImpl();
            instance.initialize(deviceName);
            ControlBleTools.getInstance().init(ContextHolder.getContext());
        }
        return instance;
    }

    /**
     * Builds a new ConnectionManager, takes the shared bind management singleton, then runs
     * ZhSetup. prepare is skipped when the factory returns null, and the connection methods below
     * create a manager on demand in that case.
     */
    public void initialize(String logTag) {
        deviceName = logTag;
        connectionManager = ConnectionFactory.createManager();
        bindManager = ZHNewBindManagement.getInstance();
        ZhSetup.init();
        if (connectionManager != null) {
            connectionManager.prepare();
        }
    }

    /**
     * Changes the model name used for logs and wallpaper filtering, then rebuilds the managers
     * through initialize.
     */
    public void reinitialize(String logTag) {
        deviceName = logTag;
        initialize(logTag);
    }

    /**
     * Clears the configured clock face items at once, then fills ClockFaceManager asynchronously
     * when WallpaperHelper reports its wallpapers. The boolean passed is false only for one model
     * name.
     */
    public void loadWallpapers() {
        getInstance().getConfig().getClockFaceItems().clear();
        WallpaperHelper.loadWallpapers(deviceName, !"TW2".equals(deviceName), new WallpaperHelper.WallpaperCallback() {
            @Override
            public void onLoaded(List<WallpaperHelper.WallpaperBean> wallPaperBeans) {
                // Each usable wallpaper becomes a 130 by 130 item of type 3 pointing at its local
                // file. Ids that fail to parse (-1) and the twelve listed ids are left out.
                LinkedList<ClockFaceItem> linkedList = new LinkedList<>();
                if (ListUtils.isNotEmpty(wallPaperBeans)) {
                    for (int index = 0; index < wallPaperBeans.size(); index++) {
                        WallpaperHelper.WallpaperBean wallPaperBean = wallPaperBeans.get(index);
                        int faceId = DialIdUtils.parseHexId(wallPaperBean.dialId);
                        if (faceId != -1
                                && faceId != 83890177
                                && faceId != 83890178
                                && faceId != 83890179
                                && faceId != 83890180
                                && faceId != 83890181
                                && faceId != 83890182
                                && faceId != 117444609
                                && faceId != 117444610
                                && faceId != 117444611
                                && faceId != 117444612
                                && faceId != 117444613
                                && faceId != 117444614) {
                            ClockFaceItem clockFaceItem = new ClockFaceItem(3, faceId);
                            clockFaceItem.width = 130;
                            clockFaceItem.height = 130;
                            clockFaceItem.filePath = wallPaperBean.file.getAbsolutePath();
                            // Four specific ids get sort keys 2 to 5 in that order. Every other
                            // item keeps the sort value the ClockFaceItem constructor gave it, so
                            // where those items land relative to these four depends on that
                            // default.
                            if (faceId == 83951617) {
                                clockFaceItem.sort = 2;
                            } else if (faceId == 83951618) {
                                clockFaceItem.sort = 3;
                            } else if (faceId == 83951619) {
                                clockFaceItem.sort = 4;
                            } else if (faceId == 83951620) {
                                clockFaceItem.sort = 5;
                            }
                            linkedList.add(clockFaceItem);
                        }
                    }
                    // Sorts ascending by sort key. Collections.sort is stable, so items with equal
                    // keys keep the order in which the wallpapers were reported.
                    Collections.sort(linkedList, new Comparator<ClockFaceItem>() {
                        @Override
                        public int compare(ClockFaceItem clockFaceItem1, ClockFaceItem clockFaceItem2) {
                            int sort1 = clockFaceItem1.sort;
                            int sort2 = clockFaceItem2.sort;
                            if (sort1 < sort2) {
                                return -1;
                            }
                            return sort1 == sort2 ? 0 : 1;
                        }

                        @Override
                        public Comparator<ClockFaceItem> reversed() {
                            return null;
                        }
                    });
                    // Only the two model names checked here publish the list. For any other model
                    // the sorted items are built and then discarded, and the configured list
                    // cleared at the start stays empty.
                    if (T115DeviceImpl.getDeviceName().equalsIgnoreCase("IW4") || T115DeviceImpl.getDeviceName().equalsIgnoreCase("TW2")) {
                        ClockFaceManager.getInstance().setItems(linkedList);
                    }
                }
            }
        });
    }

    /**
     * Private, so instances come only from getInstance. It also clears rebooting and the static
     * updating flag, which affects every other instance.
     */
    private T115DeviceImpl() {
        deviceName = "IW1 Lite P";
        // Dispatches dial transfer progress and results to the upgrade listener on the main thread
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                super.handleMessage(message);
                int what = message.what;
                // A result of 0 in arg1 means success, and any other value is passed on as the
                // error code. Each branch first drops queued messages of its own code, so a stale
                // duplicate is not handled after the current one.
                if (what == 100) {
                    getHandler(T115DeviceImpl.this).removeMessages(100);
                    finishPush(message.arg1 == 0, message.arg1);
                } else if (what == 101) {
                    getHandler(T115DeviceImpl.this).removeMessages(101);
                    notifyProgress(message.arg1);
                } else if (what == 104) {
                    getHandler(T115DeviceImpl.this).removeMessages(104);
                    notifyProgress(message.arg1);
                    Message next = getHandler(T115DeviceImpl.this).obtainMessage();
                    next.what = MSG_PROGRESS_TICK;
                    next.arg1 = message.arg1 + 5;
                    getHandler(T115DeviceImpl.this).sendMessageDelayed(next, 1000);
                } else if (what == 102) {
                    getHandler(T115DeviceImpl.this).removeMessages(102);
                    finishPush(false, -1);
                } else if (what == 103) {
                    logInfo("开始推送表盘文件");
                    getHandler(T115DeviceImpl.this).removeMessages(103);
                    if (getUpgradeListener(T115DeviceImpl.this) != null) {
                        getUpgradeListener(T115DeviceImpl.this).onStart();
                    }
                } else if (what == 105) {
                    WatchFaceManager.setInstalledCloudDial(message.arg1);
                    resetTransfer();
                    getHandler(T115DeviceImpl.this).removeMessages(105);
                    finishPush(true, -1);
                } else if (what == 106) {
                    if (dialListener != null) {
                        dialListener.onSuccess();
                    }
                }
            }
        };
        rebooting = false;
        // updating is static, so this also clears the flag for any earlier instance.
        updating = false;
    }

    public static void sendDiyWatchFace(T115DeviceImpl impl, String diyDialId, byte[] data, DiyWatchFaceConfigBean configBean) {
        impl.prepareDiyWatchFace(diyDialId, data, configBean);
    }

    /**
     * Fails with -1 at once when the watch is not connected. Otherwise it asks the watch whether
     * it can take data.length bytes under the given id and config, and only a READY reply leads to
     * uploadDiy. The listed refusal states and a timeout report -1, while any unlisted state value
     * produces no callback at all. data must be non-null, which handleDiyDial checks before
     * calling.
     */
    private void prepareDiyWatchFace(String diyDialId, byte[] data, DiyWatchFaceConfigBean configBean) {
        if (!ControlBleTools.getInstance().isConnect()) {
            if (dialListener != null) {
                dialListener.onFailed(-1);
                return;
            }
            return;
        }
        ControlBleTools.getInstance().getDeviceDiyWatchFace(diyDialId, data.length, true, configBean, new DeviceWatchFaceFileStatusListener() {
            @Override
            public void onSuccess(int statusValue, String statusMessage) {
                if (statusValue == PrepareStatus.READY.getState()) {
                    uploadDiy(T115DeviceImpl.this, data, configBean);
                    return;
                }
                if (statusValue == PrepareStatus.BUSY.getState()) {
                    if (dialListener != null) {
                        dialListener.onFailed(-1);
                        return;
                    }
                    return;
                }
                if (statusValue == PrepareStatus.DUPLICATED.getState()) {
                    if (dialListener != null) {
                        dialListener.onFailed(-1);
                        return;
                    }
                    return;
                }
                if (statusValue == PrepareStatus.LOW_STORAGE.getState()) {
                    if (dialListener != null) {
                        dialListener.onFailed(-1);
                        return;
                    }
                    return;
                }
                if (statusValue == PrepareStatus.LOW_BATTERY.getState()) {
                    if (dialListener != null) {
                        dialListener.onFailed(-1);
                        return;
                    }
                    return;
                }
                if (statusValue == PrepareStatus.DOWNGRADE.getState()) {
                    if (dialListener != null) {
                        dialListener.onFailed(-1);
                    }
                }
            }

            @Override
            public void timeOut() {
                if (dialListener != null) {
                    dialListener.onFailed(-1);
                }
            }
        });
    }

    public static void uploadDiy(T115DeviceImpl impl, byte[] data, DiyWatchFaceConfigBean configBean) {
        impl.uploadDiyData(data, configBean);
    }

    /**
     * Streams the DIY bytes in pieces. Progress goes to dialListener as raw piece counts, not as a
     * percentage. Completion is delayed through MSG_DIY_COMPLETE, so onSuccess fires 12 seconds
     * after the upload callback.
     */
    private void uploadDiyData(byte[] data, DiyWatchFaceConfigBean configBean) {
        ControlBleTools.getInstance().startUploadBigData("watch", data, true, new UploadBigDataListener() {
            @Override
            public void onProgress(int curPiece, int totalPieces) {
                if (dialListener != null) {
                    dialListener.onProgress(curPiece, totalPieces);
                }
            }

            @Override
            public void onSuccess() {
                Message message = getHandler(T115DeviceImpl.this).obtainMessage();
                message.what = T115DeviceImpl.MSG_DIY_COMPLETE;
                getHandler(T115DeviceImpl.this).sendMessageDelayed(message, 12000);
            }

            @Override
            public void onTimeout() {
                if (dialListener != null) {
                    dialListener.onFailed(-1);
                }
            }
        });
    }

    /**
     * Renders a preview bitmap of the DIY dial from its converted old-style parameters. A failure
     * is only logged, and dialListener hears nothing.
     */
    private void showDiyPreview(DiyDialBean diyDialBean) {
        ControlBleTools.getInstance().getOldPreviewBitmap(DiyConverter.toOldParams(diyDialBean), new DiyDialPreviewCallBack() {
            @Override
            public void onDialPreview(Bitmap bitmap) {
                if (dialListener != null) {
                    dialListener.onPreview(bitmap);
                }
            }

            @Override
            public void onError(String error) {
                TextHelper.logConcat("diyDial getPreviewBitmap:", error);
            }
        });
    }

    @Override
    public void setClockDial(ClockDialBean clockDialBean, UpgradeListener listener) {
        // Dial ids that DialChecker says to ignore return without any listener call. A battery
        // level below 20 shows a dialog and fails with code 4304, so 19 fails while 20 goes on.
        // Otherwise updating is raised before dispatch: clock type 3 is a cloud dial, 4 a photo
        // dial, and any other type clears updating and fails with -1. If a transfer is already
        // running, both push methods return without calling the listener and updating stays
        // raised.
        if (DialChecker.shouldIgnore(clockDialBean.dialId)) {
            return;
        }
        if (DeviceManager.getInstance().getBatteryInfo().energe < 20) {
            DialogFactory.create(ActivityStack.getInstance().getTopActivity(), ActivityStack.getInstance().getContext().getString(R.string.low_energe_msg_dial, new Object[]{"20%"}), ActivityStack.getInstance().getContext().getString(R.string.get_it), null).show();
            if (listener != null) {
                listener.onFailed(4304);
                return;
            }
            return;
        }
        setUpdating(true);
        int clockType = clockDialBean.clockType;
        if (clockType == 3) {
            pushCloudDial(clockDialBean, listener);
        } else if (clockType == 4) {
            pushPhotoDial(clockDialBean, DeviceCache.getBindDeviceType(), listener);
        } else {
            setUpdating(false);
            if (listener != null) {
                listener.onFailed(-1);
            }
        }
    }

    /**
     * These static accessors let WatchFaceStatusListener, UploadProgressListener and
     * WatchFaceInstallCallback read and change private state. setInstalling returns the value it
     * stored.
     */
    public static boolean setInstalling(T115DeviceImpl impl, boolean installing) {
        impl.installing = installing;
        return installing;
    }

    public static boolean isInstalling(T115DeviceImpl impl) {
        return impl.installing;
    }

    public static Handler getHandler(T115DeviceImpl impl) {
        return impl.handler;
    }

    public static UpgradeListener getUpgradeListener(T115DeviceImpl impl) {
        return impl.upgradeListener;
    }

    /**
     * dialListener receives DIY dial events only: start, piece progress, preview, success and -1
     * failures. Cloud and photo pushes report through upgradeListener instead.
     */
    public void setDialListener(DialListener listener) {
        this.dialListener = listener;
    }

    public DialListener dialListener;

    /**
     * Cloud dial push. The id sent to the watch is dialId, or subStyle as text when dialId is
     * empty; for example, subStyle 7 gives "7". MSG_START is queued before the file is read, then
     * the whole file goes to WatchFaceStatusListener, which starts the upload once the watch
     * replies. upgradeListener and startTime are set only when a listener is given; with null,
     * progress and results are still posted but reach nobody. When readFile returns null,
     * transferring and updating are cleared and the push fails with -1.
     */
    private void pushCloudDial(final ClockDialBean clockDialBean, final UpgradeListener listener) {
        if (this.transferring) {
            logInfo("正在传输表盘文件，直接返回");
            return;
        }
        this.transferring = true;
        DeviceSetCache.getClockDial();
        String fileId = clockDialBean.dialId;
        if (TextUtils.isEmpty(fileId)) {
            fileId = TextHelper.newBuilder("").append(clockDialBean.subStyle).toString();
        }
        logInfoWithData("设置云表盘---> ", TextHelper.joinToBuilder(fileId, ",installedCloudDial:").append(WatchFaceManager.getInstalledCloudDial()).toString());
        Message message = this.handler.obtainMessage();
        message.what = MSG_START;
        this.handler.sendMessage(message);
        byte[] fileData = FileUtil.readFile(new File(clockDialBean.filePath));
        if (fileData != null) {
            ControlBleTools.getInstance().getDeviceWatchFace(TextHelper.concat("", fileId), fileData.length, true, new WatchFaceStatusListener(this, clockDialBean, fileData));
            if (listener != null) {
                this.upgradeListener = listener;
                this.startTime = System.currentTimeMillis();
                return;
            }
            return;
        }
        logInfo("设置云表盘，读取文件失败");
        this.transferring = false;
        setUpdating(false);
        if (listener != null) {
            listener.onFailed(-1);
        }
    }

    /**
     * Photo dial push, with the same transferring guard as pushCloudDial.
     */
    private void pushPhotoDial(final ClockDialBean clockDialBean, final String type, final UpgradeListener listener) {
        if (this.transferring) {
            return;
        }
        this.transferring = true;
        ClockDialBean clockDial = DeviceSetCache.getClockDial();
        // Skips the transfer and reports success when the cached dial is already a photo dial
        // (image file set, subStyle at most 0) with the same image path ignoring case, the same
        // date/week flag, the same text position and the same color.
        if (clockDial.imageParamBean != null && clockDial.subStyle <= 0 && clockDial.imageParamBean.getFile() != null) {
            if (clockDialBean.imageParamBean != null && clockDialBean.imageParamBean.getFile() != null && clockDial.imageParamBean.getFile().getPath().equalsIgnoreCase(clockDialBean.imageParamBean.getFile().getPath()) && clockDial.isDateWeekOpen == clockDialBean.isDateWeekOpen && clockDial.textPosition == clockDialBean.textPosition && clockDial.colorRes.equalsIgnoreCase(clockDialBean.colorRes)) {
                logInfo("【提示】壁纸表盘未修改，不用重新设置---");
                this.transferring = false;
                setUpdating(false);
                if (listener != null) {
                    listener.onSuccess();
                }
                return;
            }
        }
        // Without a usable image file, the bundled bg_1 picture, sized to the screen's maximum
        // width and height, becomes the background.
        if (clockDialBean.imageParamBean == null || clockDialBean.imageParamBean.cFile == null || !clockDialBean.imageParamBean.getFile().exists()) {
            clockDialBean.imageParamBean = WallpaperHelper.createImageParam(R.mipmap.bg_1, getConfig().getScreenSize().maxWidth, getConfig().getScreenSize().maxHeight);
        }
        clockDial.imageParamBean = clockDialBean.imageParamBean;
        FileUtil.checkCopyFilesFromAssets(type, WallpaperHelper.getDialDir(type));
        // For the supported type the .bin name comes from the text position. For any other type
        // the id is empty and the name is just ".bin", and a missing file ends in onFileError.
        String dialFileId = getDialFileId(clockDialBean, type);
        String fileName = TextHelper.concat(dialFileId, ".bin");
        String dialDir = WallpaperHelper.getDialDir(type);
        final String filePath = dialDir + File.separator + fileName;
        final File file = FileUtil.getFile(filePath);
        // The listener start and MSG_START both happen before the background read, which is
        // delayed by one second and loads the .bin, the background image and the matching
        // _text.png overlay. The bitmaps are then handed to the main thread to build the dial
        // data.
        if (file != null && file.isFile()) {
            if (listener != null) {
                listener.onStart();
                this.startTime = System.currentTimeMillis();
            }
            Message message = this.handler.obtainMessage();
            message.what = MSG_START;
            this.handler.sendMessage(message);
            logInfo("pushPhoto");
            this.upgradeListener = listener;
            final String dirPath = dialDir + File.separator;
            final String fileId = dialFileId;
            ThreadHelper.runDelayed(1000, TimeUnit.MILLISECONDS, new ThreadHelper.BackgroundTask() {
                @Override
                public void doAction(ThreadHelper.MainThreadHandle mainThreadHandle) {
                    final byte[] fileData = FileUtil.readFile(file);
                    final Bitmap backgroundBitmap = FileUtil.readFile2Bitmap(clockDialBean.imageParamBean.getFile());
                    final Bitmap textBitmap = FileUtil.readFile2Bitmap(FileUtil.getFile(dirPath + fileId + "_text.png"));
                    mainThreadHandle.post(new ThreadHelper.MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            int green;
                            int blue;
                            int red = 255;
                            // The text color defaults to white (255, 255, 255) unless colorRes
                            // starts with "#". For example, "#FF8000" gives red 255, green 128 and
                            // blue 0.
                            if (TextUtils.isEmpty(clockDialBean.colorRes) || !clockDialBean.colorRes.startsWith("#")) {
                                green = 255;
                                blue = 255;
                            } else {
                                int parseColor = Color.parseColor(clockDialBean.colorRes);
                                red = Color.red(parseColor);
                                green = Color.green(parseColor);
                                blue = Color.blue(parseColor);
                            }
                            ControlBleTools.getInstance().newCustomClockDialData(fileData, red, green, blue, backgroundBitmap, textBitmap, new DialDataCallBack() {
                                @Override
                                public void onDialData(final byte[] data) {
                                    // Stops a second data callback from starting another upload.
                                    // The flag stays set until the upload succeeds or the upload
                                    // or readiness request times out.
                                    if (dataSending) {
                                        return;
                                    }
                                    dataSending = true;
                                    Logger.info(TextHelper.newBuilder("Lite onResponseCustomDialData:").append(data.length).toString());
                                    // Unlike the cloud path, the id sent is the decimal text of
                                    // the parsed hex file id, not the id string itself.
                                    ControlBleTools.getInstance().getDeviceWatchFace(TextHelper.newBuilder("").append(DialIdUtils.parseHexId(fileId)).toString(), data.length, true, new DeviceWatchFaceFileStatusListener() {
                                        @Override
                                        public void onSuccess(int state, String info) {
                                            ControlBleTools.getInstance().startUploadBigData("watch", data, new UploadBigDataListener() {
                                                @Override
                                                public void onProgress(int curPiece, int dataPackTotalPieceLength) {
                                                    logInfo("设置相册表盘---onProgress：" + curPiece + ",dataPackTotalPieceLength:" + dataPackTotalPieceLength);
                                                    Message progressMessage = getHandler(T115DeviceImpl.this).obtainMessage();
                                                    progressMessage.what = MSG_PROGRESS;
                                                    // Unlike cloud dials, the whole upload maps to 0 to
                                                    // 100: 30 of 120 pieces gives 25.
                                                    progressMessage.arg1 = (curPiece * 100) / dataPackTotalPieceLength;
                                                    getHandler(T115DeviceImpl.this).sendMessage(progressMessage);
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    // -1 records that no cloud dial is installed now.
                                                    // The flags are cleared before the result message so
                                                    // a new push can start right away, and arg1 0 makes
                                                    // the handler report success.
                                                    WatchFaceManager.setInstalledCloudDial(-1);
                                                    transferring = false;
                                                    dataSending = false;
                                                    setUpdating(false);
                                                    Message resultMessage = getHandler(T115DeviceImpl.this).obtainMessage();
                                                    resultMessage.what = MSG_RESULT;
                                                    resultMessage.arg1 = 0;
                                                    getHandler(T115DeviceImpl.this).sendMessage(resultMessage);
                                                }

                                                @Override
                                                public void onTimeout() {
                                                    // Upload and readiness timeouts both clear all three
                                                    // flags and queue MSG_TIMEOUT, which fails the
                                                    // listener with -1.
                                                    logInfo("Lite 设置云表盘---onTimeout");
                                                    setUpdating(false);
                                                    transferring = false;
                                                    dataSending = false;
                                                    Message timeoutMessage = getHandler(T115DeviceImpl.this).obtainMessage();
                                                    timeoutMessage.what = MSG_TIMEOUT;
                                                    getHandler(T115DeviceImpl.this).sendMessage(timeoutMessage);
                                                }
                                            });
                                        }

                                        @Override
                                        public void timeOut() {
                                            setUpdating(false);
                                            transferring = false;
                                            dataSending = false;
                                            Message timeoutMessage = getHandler(T115DeviceImpl.this).obtainMessage();
                                            timeoutMessage.what = MSG_TIMEOUT;
                                            getHandler(T115DeviceImpl.this).sendMessage(timeoutMessage);
                                        }
                                    });
                                }
                            }, true);
                        }
                    });
                }
            });
            return;
        }
        // Reached only when the dial .bin is missing or is not a regular file.
        this.transferring = false;
        setUpdating(false);
        if (listener != null) {
            listener.onFileError();
        }
    }

    public void notifyProgress(int progress) {
        UpgradeListener listener = this.upgradeListener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /**
     * Does nothing once upgradeListener is null, so only the first result of a push reaches the
     * listener and later duplicates are dropped; updating is cleared only when a listener is
     * present. The elapsed time is logged in whole seconds, so a push that took 12,500 ms logs 12.
     * The listener is nulled after its callback so later queued messages are ignored.
     */
    public void finishPush(boolean isSuccess, final int errorCode) {
        if (this.upgradeListener != null) {
            setUpdating(false);
            if (isSuccess) {
                logInfo(TextHelper.newBuilder("推送云表盘花费的时间：").append((System.currentTimeMillis() - this.startTime) / 1000).append("秒").toString());
                this.startTime = 0;
                if (this.upgradeListener != null) {
                    this.upgradeListener.onSuccess();
                    this.upgradeListener = null;
                    return;
                }
                return;
            }
            if (this.upgradeListener != null) {
                this.upgradeListener.onFailed(errorCode);
                this.upgradeListener = null;
            }
        }
    }

    // Built-in photo dial file id, chosen by the text position (T115 only)
    public String getDialFileId(final ClockDialBean clockDialBean, String type) {
        // The first two text positions map to their own ids, and every other value, negatives
        // included, maps to the third. Any type but the supported one returns the empty string.
        String fileId = "";
        if (type.equals("T115")) {
            int textPosition = clockDialBean.textPosition;
            if (textPosition == 0) {
                fileId = "0x09001001";
            } else if (textPosition == 1) {
                fileId = "0x09001002";
            } else {
                fileId = "0x09001003";
            }
        }
        return fileId;
    }

    /**
     * Clears all three transfer flags, queues a success result, and removes queued ticks, progress
     * and finish messages. When WatchFaceInstallCallback calls this before the six-second finish
     * message, that message is removed and the queued result reports success instead. The result
     * is queued before the removals, so it survives them.
     */
    public void resetTransfer() {
        this.transferring = false;
        this.setUpdating(false);
        this.installing = false;
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            Message message = currentHandler.obtainMessage();
            message.what = MSG_RESULT;
            message.arg1 = 0;
            this.handler.sendMessage(message);
            this.handler.removeMessages(MSG_PROGRESS_TICK);
            this.handler.removeMessages(MSG_PROGRESS);
            this.handler.removeMessages(MSG_FINISH);
        }
    }

    public HeartValueZoneBean getHeartZone() {
        return this.heartZone;
    }

    public static HeartValueZoneBean setHeartZone(T115DeviceImpl impl, HeartValueZoneBean heartValueZoneBean) {
        impl.heartZone = heartValueZoneBean;
        return heartValueZoneBean;
    }

    public static String getDeviceName() {
        return deviceName;
    }

    @Override
    public void previewDial(ClockDialBean clockDialBean, final DialPreviewListener previewListener) {

    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice hbBleDevice, UpgradeListener listener) {
        // Firmware upgrades go entirely through FirmwareUpgrader and do not touch the dial flags
        // or upgradeListener.
        FirmwareUpgrader.upgrade(hbBleDevice, listener);
    }

    @Override
    public void upgradeExtraFile(HbBleDevice hbBleDevice, UpgradeListener listener) {
    }

    @Override
    public void clearUpgradeListener() {
        // After this, handler messages still arrive but reach no listener, and finishPush no
        // longer clears updating for the abandoned push.
        this.upgradeListener = null;
    }

    @Override
    public void initService() {
        // Runs when the service connects. The heart zone load finishes asynchronously, so
        // getHeartZone returns null until then.
        WatchFaceManager.init();
        logInfo("初始化日志参数---");
        Logger.initModule("device_zh_new");
        loadWallpapers();
        HeartZoneLoader.load(new ResultCallback<HeartValueZoneBean>() {
            @Override
            public void onResult(HeartValueZoneBean result) {
                setHeartZone(T115DeviceImpl.this, result);
            }
        });
    }

    @Override
    public void releaseInstance() {
        // Only drops the static reference. The old object's handler, managers and service
        // connection remain until destroy is called on it.
        instance = null;
    }

    /**
     * Raised by WatchFaceStatusListener when a cloud upload starts, so a repeated readiness reply
     * cannot start a second upload. Cleared by resetTransfer and by an upload timeout.
     */
    private boolean installing = false;

    @Override
    public void buildWallpaper(BuildWallpaperBean buildWallpaperBean, ResultCallback<String> resultCallback) {
        // Reports the crop Uri's path as the wallpaper. No callback fires when the bean or the Uri
        // is null.
        if (resultCallback != null) {
            if (buildWallpaperBean != null) {
                Uri cropUri = buildWallpaperBean.cropUri;
                if (cropUri != null) {
                    resultCallback.onResult(cropUri.getPath());
                }
            }
        }
    }

    @Override
    public DeviceInfoConfig getConfig() {
        return DeviceConfigProvider.getInstance().getConfig();
    }

    @Override
    public boolean isUpdating() {
        return updating;
    }

    @Override
    public void setUpdating(boolean isUpdate) {
        updating = isUpdate;
    }//升级中

    /**
     * Static, so the updating state is shared by every instance and survives releaseInstance.
     */
    public static boolean updating = false;
    /**
     * Set while photo dial bytes are being sent; pushPhotoDial checks it when the dial data
     * arrives.
     */
    public boolean dataSending = false;

    @Override
    public void addBindCallback(BindCallback bindCallback) {
        // Unlike the methods below, this does not create a manager when none exists, and the
        // callback is then dropped.
        if (connectionManager != null && bindCallback != null) {
            connectionManager.addBindCallback(bindCallback);
        }
    }

    @Override
    public void startConnAndBind(HbBleDevice hbBleDevice, BindCallback bindCallback) {
        // These connection methods create a manager on demand when the field is null.
        if (connectionManager == null) {
            connectionManager = ConnectionFactory.createManager();
        }
        connectionManager.startConnAndBind(hbBleDevice, bindCallback);
    }

    @Override
    public void switchToDevice(HbBleDevice hbBleDevice, BindCallback bindCallback) {
        if (connectionManager == null) {
            connectionManager = ConnectionFactory.createManager();
        }
        connectionManager.switchToDevice(hbBleDevice, bindCallback);
    }

    @Override
    public void disconnect(boolean sendNotify) {
        if (connectionManager == null) {
            connectionManager = ConnectionFactory.createManager();
        }
        connectionManager.disconnect(sendNotify);
    }

    @Override
    public void unbind(String mac, CodeResultCallback operationCallback) {
        // bindManager is fetched on demand in the same way.
        if (bindManager == null) {
            bindManager = ZHNewBindManagement.getInstance();
        }
        bindManager.unbind(mac, operationCallback);
    }

    @Override
    public void addStateListener(DeviceStateListener deviceStateListener) {
        DeviceListenerHub.getInstance().addStateListener(deviceStateListener);
    }

    @Override
    public void removeStateListener() {
        DeviceListenerHub.getInstance().removeStateListener();
    }

    @Override
    public void disconnectDevice() {
        disconnect(true);
    }

    @Override
    public void autoConnect(AutoConnectType autoConnectType, BindCallback bindCallback) {
        if (connectionManager == null) {
            connectionManager = ConnectionFactory.createManager();
        }
        connectionManager.autoConnect(bindCallback);
    }

    @Override
    public void reboot(CodeResultCallback callBack) {
        // The reboot command is sent with a null callback, so 1 is reported as soon as the command
        // is sent, not after the watch restarts. When the watch is not connected, an event is
        // tracked and 0 is reported. Both branches drop every queued handler message, which ends
        // progress ticks and pending results without notifying upgradeListener. Exceptions are
        // swallowed, so callBack may then never be called.
        connectCallback = callBack;
        this.rebooting = true;
        try {
            if (ControlBleTools.getInstance().isConnect()) {
                ControlBleTools.getInstance().rebootDevice(null);
                Handler currentHandler = this.handler;
                if (currentHandler != null) {
                    currentHandler.removeCallbacksAndMessages(null);
                }
                rebooting = false;
                CodeResultCallback callback = connectCallback;
                if (callback != null) {
                    callback.onResult(1, "");
                }
            } else {
                Handler currentHandler = this.handler;
                if (currentHandler != null) {
                    currentHandler.removeCallbacksAndMessages(null);
                }
                rebooting = false;
                EventTracker.track(8960);
                CodeResultCallback callback = connectCallback;
                if (callback != null) {
                    callback.onResult(0, "");
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void destroy() {
        // Drops all queued messages first so no listener is called during teardown. It then
        // unbinds the service, ignoring any error, and releases both managers.
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            currentHandler.removeCallbacksAndMessages(null);
        }
        if (this.serviceConnection != null) {
            try {
                ContextHolder.getContext().unbindService(this.serviceConnection);
            } catch (Exception ignored) {
            }
        }
        if (this.connectionManager != null) {
            this.connectionManager.release();
        }
        this.bindManager.release();
    }

    @Override
    public void setEngineMode(EngineModeBean engineModeBean) {
    }

    public void handleDiyDial(DiyDialBean diyDialBean) {
        // For a save, dialListener.onStart fires and ControlBleTools converts the dial. A
        // config-only change is sent as a config command whose state decides success or -1, while
        // full dial data goes through sendDiyWatchFace and the prepare and upload chain. Data
        // callbacks with any null part are ignored without a callback. Without isSave, only a
        // preview is produced.
        if (diyDialBean.isSave) {
            if (dialListener != null) {
                dialListener.onStart();
            }
            ControlBleTools.getInstance().getOldDiyDialData(DiyConverter.toOldParams(diyDialBean), new DiyDialDataCallBack() {
                @Override
                public void onChangeConfig(DiyWatchFaceConfigBean diyWatchFaceConfigBean) {
                    Logger.info("onChangeConfig");
                    ControlBleTools.getInstance().setDiyWatchFaceConfig(diyWatchFaceConfigBean, new ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState sendCmdState) {
                            Logger.info("setDiyWatchFaceConfig onState:" + sendCmdState);
                            if (sendCmdState == SendCmdState.SUCCEED) {
                                if (dialListener != null) {
                                    dialListener.onSuccess();
                                }
                            } else if (dialListener != null) {
                                dialListener.onFailed(-1);
                            }
                        }
                    });
                }

                @Override
                public void onDialData(String diyDialId, byte[] data, DiyWatchFaceConfigBean diyWatchFaceConfigBean) {
                    if (diyDialId != null && data != null && diyWatchFaceConfigBean != null) {
                        sendDiyWatchFace(T115DeviceImpl.this, diyDialId, data, diyWatchFaceConfigBean);
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    TextHelper.logConcat("onError", errorMessage);
                    if (dialListener != null) {
                        dialListener.onFailed(-1);
                    }
                }
            });
            return;
        }
        showDiyPreview(diyDialBean);
    }
}
