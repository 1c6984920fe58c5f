/*
 * Sends the phone's music state, volume and title to the bracelet through syncMusicInfo, skipping
 * the send when nothing has changed since the last one. A single shared instance keeps the last
 * sent state, volume and title in fields, and those fields drive the change check, so calls are
 * meant to go through getInstance. setPlayState works in the other direction, turning a state
 * value into a media key event.
 */
package app.alarm.sync;

import android.view.KeyEvent;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.bracelet.BraceletManager;
import bracelet.bean.MusicInfo;
import app.callback.PairListener;
import app.device.volume.VolumeController;
import app.bluetooth.prompt.CommonUtil;

/**
 * 音乐控制管理类
 * 负责向设备同步手机端的音乐播放状态、音量和标题
 */
public class MusicController extends VolumeController {
    /**
     * 单例实例
     */
    public static MusicController instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static MusicController getInstance() {
        if (instance == null) {
            instance = new MusicController();
        }
        return instance;
    }

    /**
     * -1 matches neither real state (0 playing, 1 not playing), so the first call always sends. An
     * exception during a send also resets it to -1, which forces the next send.
     */
    public int lastState = -1;
    public int lastVolume;
    public String lastTitle = "";
    /**
     * This holds the volume as a fraction of the maximum from the last send.
     */
    public float ratio;

    /**
     * 发送音乐控制命令
     * 根据音乐状态变化发送相应的控制命令
     *
     * @param musicTitle       音乐标题，为空时可沿用上一次的标题
     * @param hasTimeChanged   仅用于结束时的日志输出
     * @param hasSwitchChanged 为true时强制发送
     * @param listener         结果回调
     */
    public void sendMusicControl(String musicTitle, boolean hasTimeChanged, boolean hasSwitchChanged, PairListener listener) {
        if (MusicSession.session == null) {
            MusicSession.session = new MusicSession();
        }

        if (listener != null) {

            // The listener is called with (1, "") before any work. When a service exists, finally
            // calls it again, even after the early return, so it can fire twice in one call.
            listener.accept(1, "");
        }

        // 检查手表服务是否可用
        ZhBraceletService braceletService = BraceletManager.getInstance().braceletService;
        if (braceletService != null) {
            // 创建音乐控制指令对象
            MusicInfo info = new MusicInfo();
            try {
                // 获取音频服务管理器
                AudioManager audioService = (AudioManager) CommonUtil.application.getSystemService(Context.AUDIO_SERVICE);
                // 初始化音量值
                int currentVolume = 0;
                int maxVolume = 0;

                // 如果音频服务管理器不为空，则获取音量信息
                if (audioService != null) {
                    currentVolume = audioService.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);      // 获取当前音量
                    maxVolume = audioService.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);        // 获取最大音量
                }

                // 0 means music is playing and 1 means it is not, the same numbering setPlayState
                // accepts.
                int state = 0;
                if (!getInstance().isMusicPlaying()) {
                    state = 1;
                }

                // While playing with no title, the last title is reused. If that title is
                // non-empty, the send is forced.
                if (TextUtils.isEmpty(musicTitle) && state == 0) {
                    //标题内容为空时，强制设置成上一次的播放内容
                    BraceletManager.logInfo("标题内容为空时，强制设置成上一次的播放内容");
                    musicTitle = lastTitle;
                    if (!TextUtils.isEmpty(musicTitle)) {
                        hasSwitchChanged = true;
                    }
                }

                // Same state, volume and non-empty unchanged title with no force returns early
                // without syncing. The finally block still runs, but the log line at the end does
                // not.
                if (hasSwitchChanged || lastVolume != currentVolume || lastState != state || TextUtils.isEmpty(musicTitle) || !musicTitle.equals(lastTitle)) {
                    // 更新上次状态
                    lastVolume = currentVolume;
                    lastState = state;

                    // 计算音量比例（如果最大音量不为0）
                    if (maxVolume != 0) {
                        // For example, volume 7 of a maximum of 15 gives a ratio of about 0.4667,
                        // which is sent as 4666 on a 0 to 10000 scale.
                        ratio = (currentVolume / (maxVolume + 0.0f));
                    } else {
                        ratio = currentVolume;
                    }

                    // 设置音量、状态，下面拼装音乐标题
                    info.volume = (int) (ratio * 10000);
                    info.state = state;

                    // 设置音乐标题（如果不同且不为空则更新）
                    if (!TextUtils.isEmpty(musicTitle) && !musicTitle.equals(lastTitle)) {
                        lastTitle = musicTitle;
                        info.title = musicTitle;      // 使用传入的音乐标题
                    } else {
                        info.title = TextUtils.isEmpty(musicTitle) ? "" : musicTitle;
                    }

                    BraceletManager.logInfo(" 打开音乐控制---> " + info.toString() + " currentVolume " + currentVolume + " maxVolume " + maxVolume + " musicTitle " + musicTitle);
                    // 同步音乐信息到设备
                    braceletService.syncMusicInfo(info);
                } else {
                    return;
                }

            } catch (Exception e) {
                // 打印异常堆栈信息
                e.printStackTrace();
                lastState = -1;
            } finally {
                // 无论实际逻辑成功与否，都执行通知逻辑
                if (listener != null) {
                    listener.accept(1, "");
                }
            }
        }
        // This is reached when no service exists, after a send, or after an exception, but not
        // after the early return above.
        BraceletManager.logInfo("设置音乐控制开关---> " + hasTimeChanged);
    }

    /**
     * Starts (state 0) or pauses (state 1) the phone's player, in the state numbering the band
     * is sent.
     */
    public void setPlayState(int state) {
        postVolumeEvent(state == 0 ? KeyEvent.KEYCODE_MEDIA_PLAY : KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    /**
     * This resends using the remembered title. hasTimeChanged is fixed to true and affects only
     * the final log line.
     */
    public void sendMusicControl(boolean hasSwitchChanged, PairListener listener) {
        sendMusicControl(lastTitle, true, hasSwitchChanged, listener);

    }
}
