/*
 * Forwards posted status-bar notifications to the connected device as type-2 notify messages, and
 * relays music information. Track titles from media-style notifications, from listed music apps
 * and from RemoteController metadata are sent to the secondary device after a one-second debounce.
 * Other notifications pass a chain of filters before being sent: feature switches, empty text,
 * system and music packages, several duplicate windows and per-app switches. The static last*
 * fields hold the most recently forwarded notification and are shared by every call, so they drive
 * the duplicate checks. VolumeEvent messages become media key presses, and onCreate registers with
 * EventBus and the audio manager while onDestroy undoes both.
 */
package com.selrovik.com.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteController;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;

import com.hb.devices.bo.NotifyMessageInfo;
import com.hb.devices.cache.DeviceCache;

import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import app.log.Logger;
import app.notify.NotifyAppFilter;
import app.notify.NotifyStatusHelper;
import app.bluetooth.prompt.StringUtils;
import app.account2.AccountUtil;
import app.device.api.DeviceApi;
import app.device.volume.VolumeEvent;
import app.util.AppUtils;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceSettingsFacade;

import app.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationMonitorService extends NotificationListenerService implements RemoteController.OnClientUpdateListener {
    /**
     * Bound to the looper of the thread that constructs the service; used only for the debounced
     * music-text sends, and scheduleMusicText clears all of its pending work.
     */
    public Handler handler = new Handler();

    /**
     * 系统应用白名单
     */
    public static List<String> systemPackages;

    /**
     * 音乐包名白名单
     */
    public static List<String> musicPackages;


    static {
        // Notifications from these packages are never forwarded; onNotificationPosted matches them
        // by exact package name.
        systemPackages = new ArrayList<>();
        systemPackages.add("android");
        systemPackages.add("com.android.systemui");
        systemPackages.add("com.xiaomi.simactivate.service");
        systemPackages.add("com.brirenia.elsadex");
        systemPackages.add("com.miui.gallery");
        systemPackages.add("com.android.htmlviewer");
        systemPackages.add("com.mfashiongallery.emag");
        systemPackages.add("com.xiaomi.mi_connect_service");


        // Packages treated as music players by isMusicApp: their notification text is scheduled as
        // music text and is never forwarded as a notification.
        musicPackages = new ArrayList<>();
        musicPackages.add("com.tencent.qqmusic");
        musicPackages.add("com.netease.cloudmusic");
        musicPackages.add("com.kugou.android");
    }

    /**
     * 上个推送的文字内容
     */
    public static String lastText = "";

    /**
     * Package of the last forwarded notification; with lastText and lastTime it drives the
     * same-text duplicate window, and it changes only after every filter has passed.
     */
    public static String lastPackage = "";

    /**
     * 上个推送的时间
     */
    public static long lastTime = 0;


    /**
     * 上个推送
     */
    public static NotifyMessageInfo lastNotify;
    /**
     * 音乐控制相关
     */
    public RemoteController remoteController;


    /**
     * 发送特定动作--
     *
     * @param keyCode 按键码
     */
    public synchronized void sendMediaKey(int keyCode) {
        // The down and up events share one timestamp, one millisecond before now, and the up event
        // is a copy of the down with only the action changed, so the pair forms one key press.
        long timeNow = SystemClock.uptimeMillis() - 1;
        KeyEvent down = new KeyEvent(timeNow, timeNow, KeyEvent.ACTION_DOWN, keyCode, 0);
        //音乐控制
        handleMediaKey(down, keyCode);
        KeyEvent up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);
        handleMediaKey(up, keyCode);
    }

    // 处理远端音响音量设置
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEventPosting(VolumeEvent volumeEvent) {
        LogUtils.logObject("收到音乐控制事件--->", volumeEvent, false);
        // Null events are ignored; the event's volume field is passed as the key code, so it must
        // hold a KeyEvent code such as KEYCODE_VOLUME_UP.
        if(volumeEvent!=null) {
            sendMediaKey(volumeEvent.volume);
        }
    }

    /**
     * 发音乐信息
     *
     * @param text 音乐名称
     */
    public final void scheduleMusicText(String text) {
        //取消
        handler.removeCallbacksAndMessages(null);
        // Each call cancels anything still pending, so of several titles within one second only
        // the last is sent; e.g. title A at 0 ms and B at 400 ms send only B, at 1400 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At run time the text is sent only when checkConnected reports a connection and
                // the secondary device is set; otherwise it is dropped and not retried.
                if (DeviceManager.getInstance().checkConnected(null)) {
                    //写入发送
                    DeviceApi device = DeviceManager.secondaryDevice;
                    if (device != null) {
                        device.sendCommand(text, true, null);
                    }
                }
            }
        }, 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        // Missing artist and album come back as the literal "null", and a missing duration as -1.
        // A missing title is not sent.
        String artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "null");
        String album = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "null");
        String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, null);
        Long duration = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1);
        Logger.logInfo(AppUtils.buildFive(" artist:", artist, ",album:", album, ",title:").append(title).append(",duration:").append(duration).toString(), false);
        if (title != null) {
            scheduleMusicText(title);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
    }

    @Override
    public void onClientChange(boolean clearing) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //注册，接收发送传递过来的数据
        EventBus.getDefault().register(this);
        // The service is both the RemoteController's context and its update listener, so metadata
        // changes arrive at onClientMetadataUpdate.
        remoteController = new RemoteController(this, this);
        boolean registerRemoteController = false;
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // A false result or an exception leaves the flag false, which skips the configuration
            // below; notification handling still works without it.
            registerRemoteController = audioManager.registerRemoteController(remoteController);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.logInfo("音乐控制服务---> " + registerRemoteController, false);
        if (registerRemoteController) {
            try {
                // Artwork size and synchronization mode are applied only after registration
                // succeeded; an IllegalArgumentException here is logged and ignored.
                remoteController.setArtworkConfiguration(100, 100);
                remoteController.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        Logger.logInfo("NotificationMonitorService --- 启动了---", false);
    }

    @Override
    public void onDestroy() {
        //解绑，销毁的时候，解除注册
        EventBus.getDefault().unregister(this);
        // Unregistration is attempted even when registration failed in onCreate; any exception is
        // only printed.
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.unregisterRemoteController(remoteController);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.logInfo("NotificationMonitorService --- 销毁了---", false);
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Logger.logInfo("NotificationMonitorService --- 连接了---", false);

        // Posts a ConnectedEvent on EventBus each time the system connects this listener.
        EventBus.getDefault().post(new ConnectedEvent());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        if (sbn != null) {
            // With the general feature switch off, notifications still pass when entry 3 of the
            // notify list status is true; a missing entry counts as off.
            boolean featureSwitch = DeviceSettingsFacade.isFeatureEnabled();
            if (!featureSwitch) {
                //APP消息开启，单独又没有开
                Boolean softwareSubSwitch = DeviceCache.getNotifyListStatus().get(3);
                if (softwareSubSwitch == null || !softwareSubSwitch) {
                    return;
                }
            }

            String packageName = sbn.getPackageName();
            Notification notification = sbn.getNotification();
            if (notification == null) {
                return;
            }
            // Media-style notifications never reach the device as notifications; only their title
            // is scheduled as music text.
            String template = notification.extras.getString(Notification.EXTRA_TEMPLATE);
            if (!TextUtils.isEmpty(template) && template.contains("MediaStyle")) {
                Logger.logInfo(AppUtils.startBuilder("接收到通知栏消息了----媒体类型，过滤掉---> ").append(notification.extras).toString(), false);
                //传歌曲名称
                scheduleMusicText(notification.extras.getString(Notification.EXTRA_TITLE));
                return;
            }
            //System.currentTimeMillis()，这个取当前的系统时间，别放内部取，有些后强杀的手机，会出现部分程序被杀了后，代码被冻结
            long timeNow = System.currentTimeMillis();

            // An empty ticker falls back to the EXTRA_TEXT content; e.g. a null ticker with
            // content "hi" gives tickerText "hi".
            String tickerText = "";
            if (notification.tickerText != null) {
                tickerText = sbn.getNotification().tickerText.toString();
            }

            // Title and content default to "" when absent, and are converted with toString and
            // valueOf because extras may hold a CharSequence rather than a String.
            String title = notification.extras.get(Notification.EXTRA_TITLE) == null
                    ? "" : notification.extras.get(Notification.EXTRA_TITLE).toString();
            Object oContent = notification.extras.get(Notification.EXTRA_TEXT);
            String content = oContent == null ? "" : String.valueOf(oContent);

            if (StringUtils.isEmpty(tickerText) && StringUtils.isNotEmpty(content)) {
                tickerText = content;
            }

            Logger.logInfo("接收到通知栏消息了----内容为---> " + tickerText, false);

            //音乐应用的通知，也需要给手环发送内容
            boolean isMusic = isMusicApp(packageName);
            // Music apps are scheduled before the empty-text check, and then always return at the
            // system/music check below, so they are never forwarded.
            if (isMusic) {
                scheduleMusicText(tickerText);
            }

            //没有内容的，直接过滤
            if (StringUtils.isEmpty(tickerText)) {
                return;
            }

            //系统应用信息，不推送到手环
            boolean matchSystemApp = false;
            // Exact, case-sensitive match against systemPackages; a null or empty package never
            // matches.
            if (!TextUtils.isEmpty(packageName)) {
                for (String str : systemPackages) {
                    if (packageName.equals(str)) {
                        matchSystemApp = true;//存在
                        break;
                    }
                }
            }
            if (matchSystemApp || isMusic) {
                return;
            }

            //相同的推送消息在限定时间内不重复发送
            long duration = NotifyAppFilter.isSupportedApp(packageName) ? DateUtils.SECOND_IN_MILLIS : DateUtils.MINUTE_IN_MILLIS;
            //相同文字内容不重复提醒时间计算
            if (!TextUtils.isEmpty(lastText) && !TextUtils.isEmpty(lastPackage)) {
                // Applies only once a previous forward has set lastText and lastPackage; both
                // comparisons are exact and case-sensitive.
                if (lastText.equals(tickerText) && lastPackage.equals(packageName)) {
                    if (lastTime > 0 && System.currentTimeMillis() - lastTime < duration) {
                        Logger.logError("【提示】短时间内收到相同的推送消息，不用重复处理!", true);
                        return;
                    }
                }
            }

            //5秒内收到重复内容的推送消息，不重复处理
            if (lastNotify != null && Math.abs(lastNotify.date - timeNow) < 5 * DateUtils.SECOND_IN_MILLIS
                    && (lastNotify.tickerText.equalsIgnoreCase(StringUtils.safeString(tickerText))
                    || (StringUtils.isNotEmpty(content) && lastNotify.content.equalsIgnoreCase(StringUtils.safeString(content))))) {
                // Reached when the last forward is under five seconds away in either direction and
                // matches, ignoring case, either by ticker text or by non-empty content, from any
                // package.
                Logger.logError("【提示】收到重复内容的推送消息，不用处理!", true);
                return;
            }
            //华为手机，会出现两次内容相同的短信推送过来，所以把这个短信拦截过滤调
            if (lastNotify != null
                    && (lastNotify.tickerText.equalsIgnoreCase(StringUtils.safeString(tickerText))
                    || (StringUtils.isNotEmpty(content) && lastNotify.content.equalsIgnoreCase(StringUtils.safeString(content))))) {
                // For SMS apps on the two brands checked here, a matching ticker or content within
                // ten seconds is also dropped, widening the five-second window above.
                boolean isHuaWei = "HUAWEI".equals(Build.BRAND) || "HONOR".equals(Build.BRAND);
                if (isHuaWei && NotifyAppFilter.isSmsApp(packageName)) {
                    if (Math.abs(lastNotify.date - timeNow) < 10 * DateUtils.SECOND_IN_MILLIS) {
                        Logger.logError("【提示】过滤华为手机收到10秒内重复的两条短信消息", true);
                        return;
                    }
                }
            }
            // Same title and same content, ignoring case, within ten seconds are dropped from any
            // package; e.g. a match at 7 s after the last forward is dropped, at 12 s it is sent.
            if (lastNotify != null && lastNotify.title.equalsIgnoreCase(StringUtils.safeString(title))
                    && lastNotify.content.equalsIgnoreCase(StringUtils.safeString(content))) {
                if (Math.abs(lastNotify.date - timeNow) < 10 * DateUtils.SECOND_IN_MILLIS) {
                    Logger.logError("【提示】过滤掉10秒之内相同标题跟内容的消息", true);
                    return;
                }
            }
            //过滤更新下消息开关状态
            Map<Integer, Boolean> softStateMap = DeviceCache.getNotifyListStatus();

            // With the feature switch on, the master status must be on. SMS apps then follow entry
            // 2, and other apps need their package name to appear in appJosn as a whole entry.
            if (featureSwitch) {
                boolean showMsg = false;
                if (DeviceCache.getNotifyStatus()) {
                    // Entry 2 is the SMS switch, with null counting as off. For other apps the
                    // loaded list gets a leading ';' so its first entry can match: list "a.b;c.d;"
                    // and package "a.b" give ";a.b;c.d;", which contains ";a.b;".
                    boolean smsSubSwitch = Boolean.TRUE.equals(softStateMap.get(2));
                    //放到这里，开机需要查询开关中，可能导致最新过来的消息还是老的消息重新推送
                    String appJosn = NotifyStatusHelper.loadNotifyStatus(AccountUtil.userInfo.uid, DeviceSettingsFacade.getFeatureList());
                    //短信看短信开关，其他应用看应用列表
                    showMsg = NotifyAppFilter.isSmsApp(packageName) ? smsSubSwitch : (";" + appJosn).contains(";" + packageName + ";");
                }
                if (!showMsg) {
                    //打印没有推送进去的消息
                    Logger.logError("【提示】消息开关未打开" + packageName, true);
                    return;
                }
            }
            // Notifications on this one channel of this one package are dropped; getChannelId
            // exists only from API 26, hence the version check.
            if ("com.skype.raider".equalsIgnoreCase(packageName) && Build.VERSION.SDK_INT >= 26 && "skype_smart_group_messages_channel_id".equalsIgnoreCase(notification.getChannelId())) {
                return;
            }
            //存放上一个记录
            lastPackage = packageName;
            // The same-text window state is updated before the send and does not depend on its
            // outcome; lastTime takes a fresh clock read rather than timeNow.
            lastText = tickerText;
            lastTime = System.currentTimeMillis();
            PackageManager pm = getApplication().getPackageManager();
            String appName;
            try {
                // The app label becomes the caller name; an unknown package falls back to the
                // package name itself.
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                appName = pm.getApplicationLabel(appInfo).toString();
            } catch (PackageManager.NameNotFoundException e) {
                appName = packageName;
                e.printStackTrace();
            }

            NotifyMessageInfo oNotifyMessageInfo = new NotifyMessageInfo();
            oNotifyMessageInfo.date = timeNow;//获取当前的系统时间戳
            oNotifyMessageInfo.packageName = packageName;
            oNotifyMessageInfo.callingName = appName;
            oNotifyMessageInfo.content = StringUtils.safeString(content);
            oNotifyMessageInfo.title = StringUtils.safeString(title);
            oNotifyMessageInfo.tickerText = StringUtils.safeString(tickerText);
            oNotifyMessageInfo.type = 2;//通知栏信息都是2

            LogUtils.logObject("接收通知栏消息---去推送---> ", oNotifyMessageInfo, false);

            // lastNotify is updated below whether or not the manager instance was available.
            DeviceManager deviceProvider = DeviceManager.getInstance();
            if (deviceProvider != null) {
                deviceProvider.sendNotifyMessage(oNotifyMessageInfo, null);
            }
            // lastNotify feeds the three content-based duplicate checks for the next notification.
            lastNotify = oNotifyMessageInfo;
        }
    }

    /**
     * 统一处理音量的转字段
     *
     * @param value  按键事件
     * @param volume 按键码
     */
    public final void handleMediaKey(KeyEvent value, int volume) {
        Context context = this;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        switch (volume) {
            // Volume codes adjust STREAM_MUSIC directly. Only the down event adjusts, so one key
            // moves the volume one step. Other codes are dispatched as
            // media key events.
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (value.getAction() == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (value.getAction() == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                break;
            default:
                try {
                    // Every code other than volume up and down is dispatched as a media key event
                    // on the audio manager; failures are only printed.
                    audioManager.dispatchMediaKeyEvent(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    /**
     * 为查看音乐播放器
     * @param packageName 包名
     * @return 是否为音乐应用
     */
    public final boolean isMusicApp(String packageName) {
        // Exact, case-sensitive lookup in musicPackages; a null or empty name gives false.
        if (!TextUtils.isEmpty(packageName)) {
            for(String str: musicPackages) {
                if (packageName.equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }
}
