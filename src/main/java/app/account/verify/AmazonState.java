/*
 * Keeps process-wide prompt state: whether a request is due, computed once when the class loads,
 * and the last result stored by AmazonResultCallback. shouldRequestAmazon allows a request only
 * for a signed-in user with a bound device who has not dismissed the prompt and whose last request
 * time, or bind time, is at least three days old.
 */
package app.account.verify;

import android.text.TextUtils;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.response.AmazonResult;
import com.tencent.mmkv.MMKV;

import app.clockdial.cloud.DeviceFacade;
import app.log.Logger;
import app.account2.AccountUtil;

/**
 * Amazon 提示的显示状态
 */
public class AmazonState {
    /**
     * 需不需要请求 Amazon
     */
    public static boolean shouldRequest;
    /**
     * Amazon 请求的结果
     */
    public static AmazonResult lastResult;
    public static boolean pendingCheck;
    
    static {
        // 根据上次请求的时间来判断要不要请求
        shouldRequest = shouldRequestAmazon();
    }
    
    /**
     * 回调
     */
    public interface AmazonListener {
    
    }
    
    /**
     * 是否应该请求了
     */
    public static boolean shouldRequestAmazon() {
        String uid = AccountUtil.accountInfo.uid;
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        // 已经展示过了
        boolean hasNotify = MMKV.defaultMMKV().getBoolean("notify_amazon_dialog_" + uid, false);
        // 上次获取时间
        long lastRequestTime = MMKV.defaultMMKV().getLong("notify_amazon_request_time_" + uid, 0L);
        // 没有记录时，以绑定时间为准
        if (lastRequestTime == 0L) {
            // Seeding a missing time with the bind time makes the first wait count from binding.
            // For example, a device bound two days ago still waits one more day.
            lastRequestTime = DeviceFacade.getOrInitBindTime();
            MMKV.defaultMMKV().putLong("notify_amazon_request_time_" + uid, lastRequestTime);
        }
        Logger.logInfo("MainActivity amazon shouldRequestAmazon hasNotify:" + hasNotify + ",lastRequestTime:" + lastRequestTime, false);
        // 已绑定设备、还没提示过，且距上次请求已满 3 天
        return DeviceCache.isBinded() && !hasNotify && (System.currentTimeMillis() - lastRequestTime) >= 259200000L;
    }
}
