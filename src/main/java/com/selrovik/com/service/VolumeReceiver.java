/*
 * Watches system volume-change broadcasts and, when the music stream level differs from the last
 * seen value, schedules a device volume refresh 500 ms later. Broadcasts are ignored while
 * VolumeController.adjusting is set, and a burst of changes collapses into one refresh.
 */
package com.selrovik.com.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import app.log.Logger;
import app.device.volume.VolumeController;
import app.util.AppUtils;
import app.clockdial.cloud.DeviceSettingsFacade;

/**
 * 本地音量监听响应调整
 */
public class VolumeReceiver extends BroadcastReceiver {
    public static Handler handler = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        // The action is matched exactly and case-sensitively.
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {//音量变化
            // While adjusting is true, broadcasts are ignored and lastVolume is left unchanged.
            if (VolumeController.adjusting) {
                return;
            }
            AudioManager oAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (oAudioMgr != null) {
                int sysVolume = oAudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Only a new level is recorded and scheduled; e.g. 5 to 6 to 7 within 500 ms posts
                // twice, but the second post cancels the first, leaving one run.
                if (lastVolume != sysVolume) {
                    lastVolume = sysVolume;

                    AppUtils.setBoolFlag("【App音量】控制 --------> ", sysVolume, false);
                    handler.removeCallbacks(refreshVolumeRunnable);
                    handler.postDelayed(refreshVolumeRunnable, 500);
                }
            }
        }

    }

    /**
     * 上一个音量信息
     */
    public static int lastVolume = -1;

    /**
     * lastVolume starts at -1, so the first broadcast always counts as a change; this runnable
     * reads no level itself.
     */
    public static Runnable refreshVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.logInfo("【App音量】去刷新设备的音量----", false);
            DeviceSettingsFacade.sendDefaultNotification();
        }
    };
}
