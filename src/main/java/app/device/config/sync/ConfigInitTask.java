/*
 * Pushes the cached user info, language, step target, unit, sedentary reminder, blood oxygen
 * monitor, heart-rate warning and wear mode to the device, with a syncAll between the last two,
 * but only when DeviceSetCache says a push is pending. Each of the nine calls is preceded by a 500
 * ms sleep on the thread running doAction, so a full push blocks that thread for about 4.5
 * seconds.
 */
package app.device.config.sync;

import app.callback.ResultCallback;
import app.device.config.DeviceSettingsManager;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import com.hb.devices.cache.DeviceSetCache;

/**
 * 设备配置初始化任务，异步发送命令到设备
 */
public final class ConfigInitTask implements Action {
    /**
     * Optional; when null, the outcome is only logged.
     */
    private final ResultCallback callback; // 回调接口

    public ConfigInitTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        // Becomes true only once the whole try block has finished, so the finally block can tell a
        // complete run from one cut short by an exception.
        boolean success = false;
        try {
            // 检查是否需要修改设备参数
            boolean needModifyDeviceParam = DeviceSetCache.isNeedModifyDeviceParam();
            Logger.logInfo("IW1---是否需要初始化配置---> " + needModifyDeviceParam, false);
            if (needModifyDeviceParam) {
                // Applied before every one of the nine calls, so the total wait is 9 × 500 = 4500
                // ms; changing it scales the whole push.
                long sleepTime = 500L; // 命令间隔时间
                // 设置用户信息
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().setDeviceUseInfo(DeviceSetCache.getUserInfo(), null);
                // 设置语言
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().setLanguage(DeviceSetCache.getDeviceLanguage(), null);
                // 设置步数目标
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().requestByCode(DeviceSetCache.getTargetStepCount(), null);
                // 设置单位
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().setUnit(DeviceSetCache.getUnit(), null);
                // 设置久坐提醒
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().setLongSit(DeviceSetCache.getLongSitNotice(), null);
                // 设置血氧监测
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().setEnabledAsync(DeviceSetCache.getBloodOxygenMonitor(), null);
                // 设置心率预警
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().setHeartRateWarn(DeviceSetCache.getHeartRateWarn(), null);
                // 同步所有设置
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().syncAll();
                // 设置佩戴模式
                Thread.sleep(sleepTime);
                DeviceSettingsManager.getInstance().setWearMode(true, null);
            }
            success = true;
        } catch (Exception e) {
            // Any exception, including an InterruptedException from a sleep, stops the remaining
            // commands and is reported only through success below.
            e.printStackTrace(); // 异常处理
        } finally {
            // 设置标志，表示设备参数配置完成
            if (success) {
                // Clearing only on success keeps the flag set after a failure, so a later run of
                // this task resends the whole set from the start.
                DeviceSetCache.setIsNeedModifyDeviceParam(false);
            }
            // 回调结果
            if (callback != null) {
                // Reports true when no command was sent or all were sent, false after an exception.
                callback.onResult(success);
            }
            Logger.logInfo("IW1---------基础设备配置项----完毕-----", false);
        }
    }
}
