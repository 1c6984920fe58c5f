/*
 * Changes and reads the phone's media stream volume, either by a single step, to an absolute
 * value, or by direction. Each change sets the static adjusting flag and restarts a one-second
 * timer on the main thread that clears it. Other code can read adjusting to tell whether a change
 * was made here within the last second. postVolumeEvent broadcasts a volume through EventBus as a
 * VolumeEvent. The static helpers use CommonUtil.appContext directly, while the instance methods
 * use the context captured when an instance is built.
 */
package app.device.volume;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.hb.devices.bo.set.MusicVolumeBean;

import app.bluetooth.prompt.CommonUtil;
import app.log.Logger;

import org.greenrobot.eventbus.EventBus;

public abstract class VolumeController {

    /**
     * Static, so it is shared by every subclass instance and the static helpers. It is only
     * cleared by resetTask.
     */
    public static boolean adjusting = false;

    public Context context;

    /**
     * Bound to the main looper, so resetTask always runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    // 一秒后清除调节标记
    public static Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            adjusting = false;
        }
    };

    {
        // Every instance picks up the application context when it is constructed. The instance
        // methods need it set before they run.
        this.context = CommonUtil.appContext;
    }

    /**
     * Moves the media volume one step up or down. It returns null at the limit (max when raising,
     * 0 when lowering) without touching adjusting. For example, current 7 and max 15 with isAdd
     * set gives 8 and returns {max 15, current 8}; at 15 it returns null. If there is no
     * AudioManager, it returns an empty bean.
     */
    public static MusicVolumeBean adjustMusicVolume(boolean isAdd) {
        MusicVolumeBean volumeBean = new MusicVolumeBean();
        AudioManager audioManager = (AudioManager) CommonUtil.appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // 当前的媒体音量
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // 最大音量
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            if (isAdd) {
                // 音量加
                if (currentVolume >= maxVolume) {
                    return null;
                }
                adjusting = true;
                currentVolume += 1;
                // Flags 0 change the volume without extra system behaviour.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                Logger.logInfo("调大音乐音量---> " + currentVolume
                        , false);
            } else {
                // 音量减
                if (currentVolume <= 0) {
                    return null;
                }
                adjusting = true;
                currentVolume -= 1;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                Logger.logInfo("减小音乐音量---> " + currentVolume
                        , false);
            }
            volumeBean.maxVolume = maxVolume;
            volumeBean.currentVolume = currentVolume;

            // Removing the pending task before posting restarts the one-second window. During
            // rapid steps, adjusting stays true until one second after the last one.
            handler.removeCallbacks(resetTask);
            handler.postDelayed(resetTask, 1000);
        }
        return volumeBean;
    }

    /**
     * Reads the volume without changing it. The bean keeps its default fields when there is no
     * AudioManager.
     */
    public static MusicVolumeBean getMusicVolume() {
        MusicVolumeBean volumeBean = new MusicVolumeBean();
        AudioManager audioManager = (AudioManager) CommonUtil.appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // 当前的媒体音量
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volumeBean.currentVolume = currentVolume;
            volumeBean.maxVolume = maxVolume;
        }
        return volumeBean;
    }

    /**
     * 调节媒体音量到音量
     *
     * @param volume 音量大小
     */
    public void setDeviceVolume(int volume) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                adjusting = true;
                // The value is passed through as given; this method does not clamp it to the
                // stream's range.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, 0);
                Logger.logInfo("【设备音量】控制 --------> " + volume
                        , false);

                handler.removeCallbacks(resetTask);
                handler.postDelayed(resetTask, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.removeCallbacks(resetTask);
            handler.postDelayed(resetTask, 1000);
        }
    }

    /**
     * Final, so subclasses cannot change how the event is posted. Subscribers of the default
     * EventBus receive the volume as given.
     */
    public final void postVolumeEvent(int volume) {
        VolumeEvent event = new VolumeEvent();
        event.volume = volume;
        EventBus.getDefault().post(event);
    }

    /**
     * 根据系统音量变化增大或者减小媒体音量
     *
     * @param direction 方向
     *                  1 : 增大
     *                  其他 : 减小
     */
    public void adjustDeviceVolume(int direction) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                adjusting = true;
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        direction == 1 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
                Logger.logInfo("【设备音量】控制 --------> direction:" + direction
                        , false);
                handler.removeCallbacks(resetTask);
                handler.postDelayed(resetTask, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the system says music is active and logs the answer. It returns false when
     * there is no AudioManager.
     */
    public boolean isMusicPlaying() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            if (audioManager.isMusicActive()) {
                Logger.logInfo("有--音乐在播放---", false);
                return true;
            } else {
                Logger.logInfo("无--音乐在播放---", false);
                return false;
            }
        }
        return false;
    }
}
