/*
 * Persists jump-device state in DeviceCache's shared MMKV store: the bound device as JSON, the
 * bind and guide-shown flags, a jump target and TTS settings. Every key starts with
 * DeviceCache.getCommStr(). The jump target key also embeds the cached bind device's address, so
 * it depends on whatever device is stored at that moment. The readers return a fresh default
 * object, or false, when nothing is stored. onBindAction resets all of this state, and
 * BaseMachineConnect and MultipleConnObserve write the device and its status through here.
 */
package com.hb.devices.machine.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.jump.JumpTargetBean;
import com.hb.devices.bo.set.TtsConfigBean;
import com.hb.devices.cache.DeviceCache;
import com.tencent.mmkv.MMKV;

import app.bluetooth.prompt.StringUtils;

public class MachineCache {

    public static final String JUMP_IS_BIND = "jump_is_bind";
    public static final String JUMP_BIND_DEVICE = "jump_bind_device";
    public static final String JUMP_TARGET_PARAM = "jump_target_param";
    public static final String JUMP_IS_SHOW_GUID_VIEW = "jump_is_show_guid_view";
    public static final String HB_DEVICE_TTS_VOICE_PLAY = "hb_device_tts_voice_play";


    /**
     * Deserializes on every call, so each caller gets its own object, and a change to it persists
     * only through saveBindJumpDevice.
     */
    public static HbBleDevice getBindJumpDevice() {
        HbBleDevice deviceInfo;
        String hbBleDeviceStr = getMkvCom().getString(getCommStr() + JUMP_BIND_DEVICE, "");
        if (StringUtils.isEmpty(hbBleDeviceStr)) {
            deviceInfo = new HbBleDevice();
        } else {
            deviceInfo = new Gson().fromJson(hbBleDeviceStr, HbBleDevice.class);
        }
        return deviceInfo;
    }

    public static void saveBindJumpDevice(HbBleDevice deviceInfo) {
        getMkvCom().putString(getCommStr() + JUMP_BIND_DEVICE, objectToJsonString(deviceInfo));
    }

    public static boolean getIsJumpBind() {
        return getMkvCom().getBoolean(getCommStr() + JUMP_IS_BIND, false);
    }

    public static void saveIsJumpBind(boolean isBind) {
        getMkvCom().putBoolean(getCommStr() + JUMP_IS_BIND, isBind);
    }

    /**
     * The key is read through getCommStrByDevice, so after the bind device changes this returns
     * the target stored under the new address, or a new JumpTargetBean if there is none.
     */
    public static JumpTargetBean getJumpTargetParam() {
        String msgHomeStr = getMkvCom().getString(getCommStrByDevice() + JUMP_TARGET_PARAM, "");
        JumpTargetBean jumpTargetBean;
        if (StringUtils.isEmpty(msgHomeStr)) {
            jumpTargetBean = new JumpTargetBean();
        } else {
            jumpTargetBean = new Gson().fromJson(msgHomeStr, JumpTargetBean.class);
        }
        return jumpTargetBean;
    }

    public static void saveJumpTargetParam(JumpTargetBean jumpTargetBean) {
        getMkvCom().putString(getCommStrByDevice() + JUMP_TARGET_PARAM, objectToJsonString(jumpTargetBean));
    }

    public static boolean isShowGuidView() {
        return getMkvCom().getBoolean(getCommStr() + JUMP_IS_SHOW_GUID_VIEW, false);
    }

    public static void saveIsShowGuidView(boolean isShow) {
        getMkvCom().putBoolean(getCommStr() + JUMP_IS_SHOW_GUID_VIEW, isShow);
    }

    /**
     * Order matters: the jump target is reset before the bind device is cleared, so the reset
     * lands under the key built from the old device's address.
     */
    public static void onBindAction() {
        saveTtsConfig(new TtsConfigBean());
        saveIsJumpBind(false);
        saveJumpTargetParam(new JumpTargetBean());
        saveBindJumpDevice(null);
    }

    public static String getCommStr() {
        return DeviceCache.getCommStr();
    }

    /**
     * Given a prefix P and a cached address A, this yields "P_A_", and the target key becomes
     * "P_A_jump_target_param".
     */
    public static String getCommStrByDevice() {
        return DeviceCache.getCommStr() + "_" + getBindJumpDevice().deviceAddress + "_";
    }

    public static MMKV getMkvCom() {
        return DeviceCache.getMkvCom();
    }

    public static String objectToJsonString(Object o) {
        return DeviceCache.objectToJsonString(o);
    }

    /**
     * 保存 TTS 设置
     * @param ttsConfigBean 设置
     */
    public static void saveTtsConfig(TtsConfigBean ttsConfigBean) {
        String ttsConfigStr = new Gson().toJson(ttsConfigBean);
        getMkvCom().putString(getCommStr() + HB_DEVICE_TTS_VOICE_PLAY, ttsConfigStr);
    }

    /**
     * 获取 TTS 设置
     */
    public static TtsConfigBean getTtsConfig() {
        // An empty or missing string gives a new TtsConfigBean instead of null.
        String ttsConfigStr = getMkvCom().getString(getCommStr() + HB_DEVICE_TTS_VOICE_PLAY, "");
        TtsConfigBean ttsConfigBean;
        if (!TextUtils.isEmpty(ttsConfigStr)) {
            ttsConfigBean = new Gson().fromJson(ttsConfigStr, new TypeToken<TtsConfigBean>() {
            }.getType());
        } else {
            ttsConfigBean = new TtsConfigBean();
        }
        return ttsConfigBean;
    }
}
