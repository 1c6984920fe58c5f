/*
 * Links the device's music controls to the phone. keyListener turns the device's play, pause,
 * previous, next and volume requests into media key events or stream volume changes. After each
 * request it sends the resulting volume and play state back through setMusicTitle. MusicReceiver
 * also updates volume here when the system volume changes.
 */
package app.ble;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import app.ble.log.Logger;
import app.ble.sync.callback.DeviceCallback;
import app.ble.sync.callback.DeviceCallbackAdapter;

/**
 * 音量控制器.
 * Holds volume-related state (audioManager, volume, inputSource)
 * and dispatches media keys.
 */
public class VolumeController {

    /**
     * MusicReceiver and keyListener read and write this one shared instance.
     */
    public static VolumeController instance = new VolumeController();

    /**
     * Null until assigned; all audio calls here skip when it is null.
     */
    public AudioManager audioManager;
    /**
     * Volume on a 0 to 100 scale, not stream units.
     */
    public int volume;
    /**
     * Play state sent to the device: 1 while playing (also after previous or next), 2 when paused.
     */
    public int inputSource;

    /** 设备音乐控制回调：播放、暂停、切歌、设置音量 */
    public DeviceCallback keyListener = new DeviceCallbackAdapter() {
        @Override
        public void onMusicState(int state, int volume) {
            Logger.log("state:" + state + ",vol:" + volume, StoragePaths.logDir);
            // Device music requests are ignored unless BleDeviceApi reports the receiver as
            // registered.
            if (!BleDeviceApi.musicReceiverRegistered)
                return;
            switch (state) {
                case 1: // 播放
                    VolumeController.instance.inputSource = 1;
                    sendKeyPress(KeyEvent.KEYCODE_MEDIA_PLAY);
                    BleDeviceApi.setMusicTitle("", VolumeController.this.volume, 1, null);
                    break;
                case 2: // 暂停
                    sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                    VolumeController.instance.inputSource = 2;
                    BleDeviceApi.setMusicTitle("", VolumeController.this.volume, 2, null);
                    break;
                case 3: // 上一曲
                    sendKeyPress(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    VolumeController.instance.inputSource = 1;
                    BleDeviceApi.setMusicTitle("", VolumeController.this.volume, 1, null);
                    break;
                case 4: // 下一曲
                    sendKeyPress(KeyEvent.KEYCODE_MEDIA_NEXT);
                    VolumeController.instance.inputSource = 1;
                    BleDeviceApi.setMusicTitle("", VolumeController.this.volume, 1, null);
                    break;
                case 5: // 设置音量
                    // The stored percentage is updated even without an AudioManager, so the device
                    // is still told the requested value.
                    VolumeController.this.volume = volume;
                    float scale = volume / 100.0f; // value [0-100]
                    if (audioManager != null) {
                        int streamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Truncates: 50 on a stream with max 15 gives 0.5 × 15 = 7.5, set as 7.
                        int current_vol = (int) (streamVolume * scale);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current_vol, AudioManager.FLAG_PLAY_SOUND);
                    }
                    BleDeviceApi.setMusicTitle("", VolumeController.this.volume, VolumeController.this.inputSource, null);
                    break;
            }
        }
    };

    /**
     * Sends a down event and then a matching up event that keeps the same key and times. The
     * result is always false.
     */
    public boolean sendKeyPress(int keyCode) {
        long eventTime = SystemClock.uptimeMillis() - 1L;
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0);
        dispatchKey(downEvent, keyCode);
        KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
        dispatchKey(upEvent, keyCode);
        return false;
    }

    /**
     * Volume keys change the music stream directly and show the system volume UI. Every other key
     * goes out as a media key event, whose exceptions are only logged.
     */
    public final void dispatchKey(KeyEvent event, int keyCode) {
        if (audioManager == null) return;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                break;
            default:
                try {
                    audioManager.dispatchMediaKeyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public int getVolume() {
        // Computed lazily when volume is 0, so a muted stream is read again on each call; 7 of max
        // 15 gives 46.
        if (volume == 0 && audioManager != null) {
            volume = (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    / (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 1.0f) * 100);
        }
        return volume;
    }
}
