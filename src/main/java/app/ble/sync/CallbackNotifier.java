/*
 * Holds state for a command in flight and delivers results and errors to its callbacks. That state
 * is weak references to the callbacks, a retry count, the owning WriteRequest and a buffer.
 * notifyResult and notifyError pass the callback call to LogUtils.execute, while
 * notifyResultWithCode calls onResult directly on the caller's thread. Exceptions raised inside
 * these calls are caught and written to the log file instead of being propagated.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.util.AppUtils;
import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.callback.LiveBleCallback;
import app.common.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 回调状态通知器
 */
public class CallbackNotifier {
    /**
     * A weak reference does not keep a callback reachable, so get() can return null once the
     * caller drops it.
     */
    public WeakReference<BleResultCallback> listenerRef;//回调
    public WeakReference<LiveBleCallback> handlerRef;//数据分包回调
    public int retryCount;//重发次数
    public boolean finished;//是否接收返回数据中
    public WriteRequest owner;//当前发送命令
    public byte[] buffer;
    public DefaultProtocolHandler manager;

    public CallbackNotifier() {
        // The shared DefaultProtocolHandler is created by the first notifier constructed and
        // reused by later ones.
        if (DefaultProtocolHandler.INSTANCE == null) {
            DefaultProtocolHandler.INSTANCE = new DefaultProtocolHandler(DefaultProtocolHandler.stageNine);
        }
        manager = DefaultProtocolHandler.INSTANCE;
        new ArrayList<>();
        retryCount = 0;
        finished = false;
    }




    public final void notifyResult(final BleResultCallback listener, final HandlerBleDataResult result) {
        if (listener != null) {
            LogUtils.execute(() -> {
                try {
                    // Code 0 is reported only when recevied is non-null and resultCode is 0; any
                    // other case reports -1.
                    int code = result.recevied != null && result.resultCode == 0 ? 0 : -1;
                    Logger.logToFile("callback" + listener + ",code=" + code + ",result=" + result.toString(), StoragePaths.bleDir);
                    listener.onEvent(code, result);
                } catch (Exception e) {
                    Logger.logToFile(AppUtils.printStackAndNew(e, "callback异常：")
                            .append(e.getMessage()).append(",result=")
                            .append(result.toString()).toString(), StoragePaths.bleDir
                    );
                }
            });
        }
    }

    /**
     * This runs synchronously and calls onResult, whereas notifyResult calls onEvent.
     */
    public static void notifyResultWithCode(BleResultCallback callback, final int code, final HandlerBleDataResult result) {
        Logger.debug("callback....");
        try {
            Logger.logToFile("callback" + callback + ",code=" + code + ",result=" + result.toString(), StoragePaths.bleDir);
            callback.onResult(code, result);
        } catch (Exception e) {
            Logger.logToFile(AppUtils.printStackAndNew(e, "callback异常1：")
                            .append(e.getMessage()).append("code")
                            .append(code)
                            .append(",result=")
                            .append(result.toString())
                            .toString(),
                    StoragePaths.bleDir
            );
        }
    }

    public void notifyError(final String message, BleResultCallback callback) {
        if (callback != null) {
            LogUtils.execute(() -> {
                Logger.debug("callback....");
                try {
                    Logger.logToFile("callbackError回调，code=-1,msg=" + message, StoragePaths.bleDir);
                    // Errors always report code -1 with a result built from the message.
                    callback.onResult(-1, HandlerBleDataResult.message(message));
                } catch (Exception e) {
                    Logger.logToFile(AppUtils.printStackAndNew(e, "callbackError异常：")
                                    .append(e.getMessage()).append("msg=")
                                    .append(message)
                                    .toString(),
                            StoragePaths.bleDir
                    );
                }
            });
        }
    }
}
