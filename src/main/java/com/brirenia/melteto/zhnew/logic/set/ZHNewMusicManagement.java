/*
 * Bridges phone media playback and a BLE wearable: it reads the track title, play status and
 * music-stream volume from AudioManager and the active media sessions, then sends them as a
 * MusicInfoBean through ControlBleTools. One shared instance lives in a static field.
 * getOrCreateInstance installs a MusicCallBack that routes device command codes to that instance
 * and answers music requests with a forced resync. refreshMusic, pushMusicTitle, volume changes
 * and callback requests all funnel into pushMusicState. That method keeps lastTitle, volume and
 * lastPlayState between calls, and its finally block builds and sends the result and answers the
 * caller's callback.
 */
package com.brirenia.melteto.zhnew.logic.set;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.hb.devices.bo.set.MusicVolumeBean;
import com.hb.devices.cache.DeviceCache;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.MusicInfoBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.MusicCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

import app.device.base.callback.ResultCallBack;
import app.device.base.music.BaseMusicManagement;
import lib.app.common.util.ErrorLogger;
import lib.wear.ble.sdk.core.log.LogUtil;
import app.device2.DeviceManager;
import app.platform.ble.core.manager.callback.MusicCallbackManager;
import lib.app.common.util.ChartDataUtils;

import java.util.List;
import java.util.Set;

public class ZHNewMusicManagement extends BaseMusicManagement {
    /**
     * Starts at -1 so the first unchanged-state comparison in pushMusicState cannot match, since
     * the stored statuses are 2 or 3.
     */
    private int lastPlayState = -1;
    /**
     * volume divided by the stream maximum, or the raw volume when the maximum is 0.
     */
    public float volumeRatio;
    private String lastTitle = "";
    public int volume;
    private MediaSessionManager mediaSessionManager;
    private ActivityManager activityManager;
    private long lastSyncTime = 0L;
    /**
     * Set on every pushMusicState call; it anchors the five-minute window in which an empty title
     * falls back to lastTitle.
     */
    private long lastTitleTime = 0L;
    private static ZHNewMusicManagement instance;

    public static ZHNewMusicManagement peekInstance() {
        return instance;
    }

    public static ZHNewMusicManagement setInstance(ZHNewMusicManagement musicManagement) {
        instance = musicManagement;
        return instance;
    }


    public static String getLastTitle(ZHNewMusicManagement musicControlManagement) {
        return musicControlManagement.lastTitle;
    }

    /**
     * A null bean is ignored. Otherwise it forces a full resync of the last title, so the device
     * receives the new volume.
     */
    public static void applyVolume(ZHNewMusicManagement musicControlManagement, MusicVolumeBean musicVolumeBean) {
        musicControlManagement.refreshOnVolume(musicVolumeBean);
    }

    private void refreshOnVolume(MusicVolumeBean musicVolumeBean) {
        if (musicVolumeBean == null) {
            return;
        }
        refreshMusic(true, null);
    }

    /**
     * forceSync becomes isSyncTitle, so true skips the early return for unchanged state.
     */
    public void refreshMusic(boolean forceSync, ResultCallBack callback) {
        pushMusicState(lastTitle, true, forceSync, callback);
    }


    private ZHNewMusicManagement() {
    }

    /**
     * Creates the instance lazily. Every call, including the one made inside each pushMusicState,
     * replaces CallBackUtils.musicCallBack with a fresh listener bound to the static instance.
     */
    public static ZHNewMusicManagement getOrCreateInstance() {
        if (instance == null) {
            instance = new ZHNewMusicManagement();
        }
        CallBackUtils.musicCallBack = new MusicCallBack() {
            @Override
            public void onSyncMusic(int i) {
                LogUtil.v("onSyncMusic:" + i);
            }

            @Override
            public void onQuitMusic() {
                LogUtil.v("onQuitMusic");
            }

            // Recreates the instance if it was cleared. Codes 1 to 4 go to playMusic, pauseMusic,
            // nextMusic and previousMusic. Codes 5 and 6 pass changeVolume(true) or
            // changeVolume(false) to applyVolume. Any other code does nothing.
            @Override
            public void onSendMusicCmd(int i) {
                if (ZHNewMusicManagement.peekInstance() == null) {
                    ZHNewMusicManagement.setInstance(new ZHNewMusicManagement());
                }
                switch (i) {
                    case 1:
                        ZHNewMusicManagement.peekInstance().playMusic();
                        break;
                    case 2:
                        ZHNewMusicManagement.peekInstance().pauseMusic();
                        break;
                    case 3:
                        ZHNewMusicManagement.peekInstance().nextMusic();
                        break;
                    case 4:
                        ZHNewMusicManagement.peekInstance().previousMusic();
                        break;
                    case 5:
                        ZHNewMusicManagement.applyVolume(
                                ZHNewMusicManagement.peekInstance(), ZHNewMusicManagement.peekInstance()
                                        .changeVolume(true));
                        break;
                    case 6:
                        ZHNewMusicManagement.applyVolume(
                                ZHNewMusicManagement.peekInstance(), ZHNewMusicManagement.peekInstance()
                                        .changeVolume(false));
                        break;

                }

            }

            // Sends the last title with isSyncTitle true, so a request always produces a full
            // update.
            @Override
            public void onRequestMusic() {
                LogUtil.v("onRequestMusic");
                if (ZHNewMusicManagement.peekInstance() == null) {
                    ZHNewMusicManagement.setInstance(new ZHNewMusicManagement());
                }
                ZHNewMusicManagement.peekInstance().pushMusicState(ZHNewMusicManagement.getLastTitle(ZHNewMusicManagement.peekInstance()), true, true, null);
            }


        };
        return instance;
    }

    @Override
    public void release() {
        super.release();
    }


    public void init() {
        LogUtil.v("初始化音乐控制...");
    }

    /**
     * Passes isSyncTitle false, so an unchanged title, volume and status end early in
     * pushMusicState.
     */
    public void pushMusicTitle(String content, boolean isOpen, ResultCallBack callback) {
        pushMusicState(content, isOpen, false, callback);
    }

    /**
     * Reads the colon-separated secure setting of enabled notification listeners and returns the
     * first entry in this app's package. It returns null when the setting is empty or no entry
     * matches.
     */
    private ComponentName findListenerComponent() {
        String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            for (String name : flat.split(":")) {
                ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && context.getPackageName().equals(cn.getPackageName())) {
                    return cn;
                }
            }
        }
        return null;
    }

    /**
     * Status codes sent: 2 or 3 from isMusicActive at first. The status becomes 1 when listener
     * access is missing or DeviceCache.getNotifyStatus is false, 5 when a session exists, then 2
     * if that session is playing or 3 if paused, and 0 when no session is active.
     */
    public void pushMusicState(String musicTitle, boolean isOpen, boolean isSyncTitle, ResultCallBack callback) {
        String syncTitle;
        // an empty title within five minutes of the last one keeps the last known title
        if (TextUtils.isEmpty(musicTitle) && Math.abs(System.currentTimeMillis() - lastTitleTime) < 300000L) {
            syncTitle = lastTitle;
        } else {
            syncTitle = musicTitle;
        }
        // Updated even when the title was empty, so repeated empty calls less than five minutes
        // apart keep extending the fallback. For example, an empty call two minutes after the last
        // one reuses lastTitle, while one six minutes later becomes "Unknown".
        lastTitleTime = System.currentTimeMillis();
        // "null" in any letter case is treated like an empty title and replaced.
        if (TextUtils.isEmpty(syncTitle) || "null".equals(syncTitle.toLowerCase())) {
            syncTitle = "Unknown";
        }
        MusicCallbackManager.getInstance().setCallBack(callback);
        // This call also reinstalls the BLE music callback.
        int musicStatus = ZHNewMusicManagement.getOrCreateInstance().isMusicActive() ? 2 : 3;
        int currentVolume = 0;
        int maxVolume = 0;
        try {
            AudioManager audioManager = (AudioManager) ChartDataUtils.getContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            // Without an AudioManager, both volumes stay 0.
            if (audioManager != null) {
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            if (TextUtils.isEmpty(syncTitle) && musicStatus == 1) {
                LogUtil.v("标题内容为空时，强制设置成上一次的播放内容");
                syncTitle = lastTitle;
                if (!TextUtils.isEmpty(syncTitle)) {
                    isSyncTitle = true;
                }
            }
            // nothing changed since the last sync: the state is only sent again, without the switch log
            if (!isSyncTitle && volume == currentVolume && musicStatus == lastPlayState
                    && !TextUtils.isEmpty(syncTitle) && syncTitle.equals(lastTitle)) {
                return;
            }
            // Recorded before musicStatus can become 1 or be refined from a session, so
            // lastPlayState only ever holds the raw isMusicActive result.
            volume = currentVolume;
            lastPlayState = musicStatus;
            Set<String> enabledSet = NotificationManagerCompat.getEnabledListenerPackages(context);
            if (!enabledSet.contains(context.getPackageName()) ||
                    !DeviceCache.getNotifyStatus()) {
                musicStatus = 1;
            }
            // For example, volume 7 with maximum 15 gives about 0.467. A maximum of 0 leaves the
            // ratio equal to the raw volume.
            if (maxVolume != 0) {
                volumeRatio = (float) volume / (maxVolume + 0.0f);
            } else {
                volumeRatio = (float) volume;
            }
            // Looked up once and cached in the field for later calls.
            if (mediaSessionManager == null) {
                mediaSessionManager = (MediaSessionManager) ChartDataUtils.getContext()
                        .getSystemService(
                                Context.MEDIA_SESSION_SERVICE);
            }
            if (activityManager == null) {
                activityManager = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
            }
            // A failing session query throws, and the catch keeps the status reached so far.
            ComponentName componentName = findListenerComponent();
            List<MediaController> mediaControllers = mediaSessionManager.getActiveSessions(componentName);
            LogUtil.v("音乐控制：" + mediaControllers);
            if (musicStatus != 1) {
                if (mediaControllers != null && mediaControllers.size() > 0) {
                    // Only the first active controller supplies the title and state.
                    MediaController mediaController = mediaControllers.get(0);
                    musicStatus = 5;
                    // The display title wins over the plain title; if both are null, syncTitle
                    // keeps its earlier value.
                    if (mediaController.getMetadata() != null) {
                        if (mediaController.getMetadata()
                                .getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE) != null) {
                            syncTitle = mediaController.getMetadata()
                                    .getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
                        } else if (mediaController.getMetadata()
                                .getString(MediaMetadata.METADATA_KEY_TITLE) != null) {
                            syncTitle = mediaController.getMetadata()
                                    .getString(MediaMetadata.METADATA_KEY_TITLE);
                        }
                    }
                    // Playback states other than playing or paused leave status 5. A null playback
                    // state throws here, and the catch also leaves 5.
                    if (mediaController
                            .getPlaybackState()
                            .getState() == PlaybackState.STATE_PLAYING) {
                        musicStatus = 2;
                    } else if (mediaController
                            .getPlaybackState()
                            .getState() == PlaybackState.STATE_PAUSED) {
                        musicStatus = 3;
                    }
                } else {
                    // No active sessions reports status 0.
                    musicStatus = 0;
                }
            }
        } catch (Exception exception) {
            // failures while reading the media state are ignored; the state gathered so far is still sent
        } finally {
            // Runs on every path, including the early return and caught exceptions. lastTitle
            // changes only to a non-empty, different title.
            if (!TextUtils.isEmpty(syncTitle) && !syncTitle.equals(lastTitle)) {
                this.lastTitle = syncTitle;
            }
            // Uses the volume field. It lags currentVolume only if an exception struck before that
            // field was updated.
            MusicInfoBean musicInfoBean = new MusicInfoBean(musicStatus,
                    TextUtils.isEmpty(syncTitle) ? "" : syncTitle,
                    volume,
                    maxVolume);
            DeviceManager.getInstance();
            // When ErrorLogger.isSuppressed is set, both the BLE send and its log are skipped.
            if (!ErrorLogger.isSuppressed) {
                LogUtil.v(" 打开音乐控制---> " + musicInfoBean.toString()
                        + " currentVolume " + currentVolume
                        + " maxVolume " + maxVolume
                        + " musicTitle " + syncTitle);
                ControlBleTools.getInstance()
                        .syncMusicInfo(musicInfoBean, new ParsingStateManager.SendCmdStateListener() {
                            @Override
                            public void onState(@NonNull SendCmdState sendCmdState) {
                                LogUtil.v("打开音乐控制--->"
                                        + sendCmdState);
                            }
                        });
            }
            // The callback, also registered with MusicCallbackManager above, receives 1 and an
            // empty message whether or not anything was sent.
            if (callback != null) {
                callback.onResult(1, "");
            }
        }
        // Skipped after the early return, because that return leaves the method once the finally
        // block completes.
        LogUtil.v("设置音乐控制开关---> " + isOpen);
    }
}
