/*
 * Forwards incoming-call alerts to the device when the master notify switch and entry 1 of the
 * notify list status are both on. On ringing it stores the number and, after a one-second
 * debounce, sends a type-1 message with the number and the matching contact name. Answering
 * cancels a pending alert and resets the device, and going idle after a ring schedules the reset
 * and state clearing one second later. The static flags isComing and isCancel persist across
 * broadcasts and ensure the device is reset at most once per ring.
 */
package com.selrovik.com.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.hb.devices.bo.NotifyMessageInfo;
import com.hb.devices.cache.DeviceCache;

import app.bluetooth.prompt.CommonUtil;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;
import app.device2.DeviceManager;

import app.common.util.LogUtils;

import java.util.Map;

/**
 * 拨号状态 广播
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Static so that runnables posted while handling one broadcast can be cancelled while handling
     * a later one.
     */
    public static Handler handler = new Handler();
    /**
     * 是否是来电中
     */
    public static boolean isComing = false;
    /**
     * 是否是取消来电了
     */
    public static boolean isCancel = false;

    /**
     * 电话号码
     */
    public static String phoneNumber;

    /**
     * 取消接通电话，同时重置状态，一定是接了后，再挂，才需要取消
     */
    public static void resetCallState() {
        // Once reset, later calls do nothing until the next ring sets isCancel back to false.
        if (isCancel) return;
        //通知手环解除方法
        DeviceManager.getInstance().reset();
        isCancel = true;
        phoneNumber = "";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //总开关
        if (!DeviceCache.getNotifyStatus()) {
            return;
        }
        Map<Integer, Boolean> softStateMap = DeviceCache.getNotifyListStatus();
        Boolean subSwitch = softStateMap.get(1);
        if (subSwitch == null || !subSwitch) {
            return;
        }
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            // The call state is read from TelephonyManager, not from the intent.
            int callState = telephonyManager.getCallState();
            AppUtils.appendBoolAndSet(AppUtils.newBuilderThree("接收到来电状态: ", callState, " , ---isComing : ")
                    .append(isComing).append(", ---isCancel : "), isCancel, false);
            switch (callState) {
                case TelephonyManager.CALL_STATE_RINGING://铃声响起时，状态
                    isComing = true;//宣告来电成功
                    isCancel = false;
                    //获取拨号的号码
                    String oPhoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    Logger.logInfo("接收到来电号码: ---> " + oPhoneNumber, false);
                    // An empty number stores nothing and schedules no alert; repeated ringing
                    // broadcasts within a second restart the delay, so only one alert is sent.
                    if (StringUtils.isNotEmpty(oPhoneNumber)) {
                        phoneNumber = oPhoneNumber;
                        handler.removeCallbacks(sendCallRunnable);
                        handler.postDelayed(sendCallRunnable, 1000);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接起电话时，状态
                    // Answering within the one-second delay drops the pending alert, and the
                    // device is reset.
                    if (isComing) {
                        handler.removeCallbacks(sendCallRunnable);
                        resetCallState();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE://电话挂断时，状态
                    if (isComing) {//挂断电话
                        // If the call was answered, resetCallState then does nothing and only
                        // isComing and the number are cleared; if it was missed, the device is
                        // reset here.
                        handler.removeCallbacks(cancelCallRunnable);
                        handler.postDelayed(cancelCallRunnable, 1000);
                    }
                    break;
            }
        }
    }

    /**
     * The display name of the contact with this number, or "" when there is none or contacts cannot
     * be read.
     */
    public static String getContactName(String number) {
        // The number is URI-encoded before being appended to the phone lookup URI, and only the
        // first matching row is read; try-with-resources closes the cursor.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = CommonUtil.appContext.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                return name == null ? "" : name;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing contacts permission or an invalid lookup ends here and yields "".
            Logger.logError("读取联系人失败---> " + e.getMessage(), false);
        }
        return "";
    }

    /**
     * 发送来电提醒
     */
    public static final Runnable sendCallRunnable = new Runnable() {
        @Override
        public void run() {
            // Without a stored number the alert carries a fixed placeholder instead of an empty
            // number.
            if (StringUtils.isEmpty(phoneNumber)) {
                phoneNumber = "UNKNOW";
            }

            NotifyMessageInfo oNotifyMessageInfo = new NotifyMessageInfo();
            oNotifyMessageInfo.type = 1;
            oNotifyMessageInfo.callingName = getContactName(phoneNumber);
            oNotifyMessageInfo.callingNumber = phoneNumber;
            LogUtils.logObject("接收电话广播消息---去推送---> ",  oNotifyMessageInfo, false);
            DeviceManager deviceProvider = DeviceManager.getInstance();
            deviceProvider.sendNotifyMessage(oNotifyMessageInfo, null);
        }
    };

    /**
     * 挂断电话
     */
    public static final Runnable cancelCallRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing isComing means a later idle broadcast will not schedule another cancel
            // until a new ring.
            resetCallState();
            isComing = false;
            phoneNumber = "";
        }
    };
}
