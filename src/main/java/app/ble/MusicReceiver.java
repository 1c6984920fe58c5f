/*
 * Handles media broadcasts. On a system volume change it turns the music stream level into a 0 to
 * 100 value, stores it in VolumeController and pushes it to the device through setMusicTitle. For
 * any other action it only logs the artist, album and track extras.
 */
package app.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import app.ble.log.Logger;

/**
 * 多媒体广播接收器
 */
public class MusicReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logAction(intent.getAction());
        // The action is logged first, but nothing is handled unless BleDeviceApi reports the
        // receiver as registered.
        if (!BleDeviceApi.musicReceiverRegistered) return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        if (action.equals("android.media.VOLUME_CHANGED_ACTION")) {
            // 系统音量改变广播
            VolumeController vc = VolumeController.instance;
            // Without an AudioManager the level cannot be read, so the volume broadcast is
            // ignored.
            if (vc.audioManager != null) {
                // Multiplying by 1.0f forces float division; with level 7 of max 15 the scale is
                // about 0.466, giving volume 46.
                float scale = vc.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        / (vc.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 1.0f);
                vc.volume = (int) (scale * 100);
                Logger.log("currentVol:" + vc.volume);
                // The current inputSource is sent with the new volume, so the device keeps its
                // play or pause state.
                BleDeviceApi.setMusicTitle("", vc.volume, vc.inputSource, null);
            }
            return;
        }
        String artist = intent.getStringExtra("artist");
        String album = intent.getStringExtra("album");
        String track = intent.getStringExtra("track");
        boolean playing = intent.getBooleanExtra("playing", false);
        Logger.log("artistName:" + artist + " album: " + album + " track:" + track, StoragePaths.logDir);
        if (TextUtils.isEmpty(album) && TextUtils.isEmpty(artist)) {
        }
    }

}
