/*
 * Bridges the watch with the phone's media and call handling. Constructing an instance registers
 * two callbacks with BLEManager: one for the results of app-to-device control commands and one for
 * events the watch sends. Watch media keys become key events through the inherited
 * postVolumeEvent. Volume keys change the phone volume and report the new level back to the watch.
 * A find-phone request is posted on the EventBus as a FindPhoneEvent, and a hang-up from the watch
 * clears BaseDeviceApi.syncFlag and ends the call.
 */
package app.device.callback2;

import android.view.KeyEvent;

import com.hb.devices.bo.set.MusicVolumeBean;
import com.hb.devices.event.FindPhoneEvent;
import com.selrovik.idoo.cache.IDooCache;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.protocol.model.PhoneVoice;

import app.device.BaseDeviceApi;
import app.device.bridge.DeviceManager;
import app.device.volume.VolumeController;

/**
 * 接收设备回调命令
 */
public class DeviceControlManager extends VolumeController {

    public static DeviceControlManager instance;


    /**
     * Instance field initializers run before this body, so both callback fields are already built
     * when registered; each new instance registers its own pair.
     */
    public DeviceControlManager() {
        BLEManager.registerAppControlDeviceCallBack(appControlCallback);
        BLEManager.registerDeviceControlAppCallBack(deviceControlCallback);
    }

    /**
     * Pushes the phone's current and maximum volume to the watch; for example, a bean with
     * currentVolume 7 and maxVolume 15 is sent as now_voice 7 and total_voice 15. Null input does
     * nothing, and a device whose function table lacks ex_table_main10_set_phone_voice receives
     * nothing.
     */
    public final void syncPhoneVoice(MusicVolumeBean currentVoice) {
        if (null == currentVoice) {
            return;
        }
        if (IDooCache.getBindFunctionTable().ex_table_main10_set_phone_voice) {
            PhoneVoice phoneVoice = new PhoneVoice();
            phoneVoice.now_voice = currentVoice.currentVolume;
            phoneVoice.total_voice = currentVoice.maxVolume;
            BLEManager.setPhoneVoice(phoneVoice);
        }
    }

    public AppControlDeviceCallBack.ICallBack appControlCallback = new AppControlDeviceCallBack.ICallBack() {
        // Only a successful entry into music mode is logged; every other type, and every failure,
        // is accepted with no action.
        @Override
        public void onSuccess(AppControlDeviceCallBack.AppControlType appControlType) {
            if(AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_ENTER == appControlType){
                DeviceManager.logDebug("进入【音乐模式】----成功");

            } else if (AppControlDeviceCallBack.AppControlType.CAMERA_ENTER == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.ONCE_SPORT_ENTER == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.FIND_DEVICE_ENTER == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.CONTROL_HARDWARE == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.OPEN_ANCS == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.CLOSE_ANCS == appControlType) {

            }
        }

        @Override
        public void onFailed(AppControlDeviceCallBack.AppControlType appControlType) {
            if(AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_ENTER == appControlType){

            } else if (AppControlDeviceCallBack.AppControlType.CAMERA_ENTER == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.ONCE_SPORT_ENTER == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.FIND_DEVICE_ENTER == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.CONTROL_HARDWARE == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.OPEN_ANCS == appControlType) {

            } else if (AppControlDeviceCallBack.AppControlType.CLOSE_ANCS == appControlType) {

            }
        }
    };

    public DeviceControlAppCallBack.ICallBack deviceControlCallback = new DeviceControlAppCallBack.ICallBack() {
        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType) {
            DeviceManager.logDebug("设备控制app事件----> " + eventType);
            // Play and pause both send the play/pause toggle key whether or not music is playing,
            // leaving the player to switch state; stop is sent only while music is playing.
            if (eventType == DeviceControlAppCallBack.DeviceControlEventType.START) {
                if (isMusicPlaying()) {
                    postVolumeEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                } else {
                    postVolumeEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                }
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.PAUSE) {
                if (isMusicPlaying()) {
                    postVolumeEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                } else {
                    postVolumeEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                }

            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.STOP) {
                if (isMusicPlaying()) {
                    postVolumeEvent(KeyEvent.KEYCODE_MEDIA_STOP);
                } else {

                }
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.PREVIOUS) {
                postVolumeEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.NEXT) {
                postVolumeEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.VOLUME_UP) {
                // adjustMusicVolume returns the resulting volume bean, which goes straight back to
                // the watch so its display follows the phone; a null result is ignored by
                // syncPhoneVoice.
                syncPhoneVoice(adjustMusicVolume(true));
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.VOLUME_DOWN) {
                syncPhoneVoice(adjustMusicVolume(false));
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.TAKE_ONE_PHOTO) {

            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.TAKE_MULTI_PHOTO) {

            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.OPEN_CAMERA) {
            }  else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.CLOSE_CAMERA) {

            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.ANSWER_PHONE) {

            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.REJECT_PHONE) {
                // 设备回调，手机收起通话
                BaseDeviceApi.syncFlag = false;
                DeviceManager.logDebug("设备上挂断了电话...");

                app.log.Logger.endCall(context);
            }
        }

        @Override
        public void onFindPhone(boolean isStart, long timeOut) {
            DeviceManager.logDebug("寻找手机---> isStart: " + isStart + " , timeOut: " + timeOut);
            // Only the start/stop flag is forwarded; the timeout is logged but is not part of the
            // event.
            org.greenrobot.eventbus.EventBus.getDefault().post(new FindPhoneEvent(isStart));
        }

        // Anti-lost and SOS notices are received with no action.
        @Override
        public void onAntiLostNotice(boolean isStart, long timeOut) {

        }

        @Override
        public void onOneKeySOS(boolean isStart, long timeOut) {

        }
    };
}
