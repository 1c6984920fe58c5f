/*
 * Records a phone-side GPS track for a workout that the bracelet starts, and sends the GPS
 * distance back to the bracelet. All state is static and shared by three callers: the device
 * callbacks in exerciseListener, the location callbacks in gpsListener and the main-thread
 * gpsCheckHandler poll. registerListeners hooks up the connection, location and exercise
 * listeners; release unhooks the first two, stops location and drops the current record. In a
 * workout, onStartExercise creates currentMeasure and starts location when linkage is allowed.
 * Each GPS point adds distance and calls sendMeasureData, and onExerciseStop stops location, sends
 * a last update and saves the record.
 */
package app.calvenex.gps;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.bo.measure.CalveNexAutoBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.BeginTrainEvent;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.location.Locator;
import app.location.TrackListener;
import app.location.TrackPoint;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import health.callback.SyncTag;
import bracelet.service.BleLog;
import bracelet.service.BraceletService;
import app.util.AppUtils;
import app.device.callback.ResultListener;
import app.device.observer.ResultListenerRegistry;
import app.bracelet.BraceletManager;
import app.clockdial.cloud.DeviceHelper;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
 * 根据设备的运动回调自动记录GPS轨迹和距离，并把GPS距离下发给手环
 */
public class AutoGpsMeasure {

    /**
     * Holds the paceAvg of the last accepted GPS point; sendMeasureData passes it as the third
     * value to the device.
     */
    public static int lastSignal = 0;


    /**
     * Set only after sendMeasureData reaches the service; onReportData accepts a larger device
     * distance only while this is true.
     */
    public static boolean commandSent = false;

    /**
     * Each reconnect restarts the GPS readiness check.
     */
    public static final ResultListener bleStateListener = new ResultListener() {
        @Override
        public void onResult(boolean connected) {
            if (connected) {
                scheduleGpsCheck();
            }
        }
    };
    /**
     * Null outside a workout; gpsListener, onReportData and sendMeasureData all ignore input while
     * it is null.
     */
    public static CalveNexAutoBean currentMeasure;
    public static boolean exchangeEnabled;
    public static boolean autoMeasureActive = true;
    /**
     * 0 means nothing has been sent yet in this workout, which turns off the 15-second check in
     * gpsListener.
     */
    public static long lastSendTime = 0L;
    public static final TrackListener gpsListener = new TrackListener() {
        @Override
        public void onPointChanged(TrackPoint trackpoint) {
            if (autoMeasureActive) {//自动记步数据变化标识
                if (!exchangeEnabled){//数据交换标识
                    currentMeasure = null;//清除数据
                    return;
                }
                if (trackpoint != null && trackpoint.distance > 0) {
                    if (currentMeasure != null) {//当前的单次记步数据
                        StepLatLon gpsBean = new StepLatLon();//实例化GPS经纬度数据类
                        gpsBean.lat = trackpoint.lat;//传入纬度
                        gpsBean.lon = trackpoint.lon;//传入经度
                        currentMeasure.gpsList.add(gpsBean);//记步数据GPS集合

                        BraceletManager.logObject("收到距离变化通知---GPS--->", trackpoint);

                        // Once a send has happened, a point arriving more than 15 s after the last
                        // send with a step over 10 m keeps its coordinates but not its distance.
                        // The timer is then restarted so the next point counts. Last send 20 s ago
                        // with a 12 m step means that step is dropped.
                        if(lastSendTime >0
                                && Math.abs(System.currentTimeMillis() - lastSendTime) > 15000//两次下发GPS间隔超过15秒
                                && trackpoint.distance > 10 ){//间距超过10米
                            Logger.logInfo("距离上一次下发GPS超过15秒并且距离超过10米，抛弃",false);
                            lastSendTime = System.currentTimeMillis();
                            return;
                        }

                        // trackpoint.distance is the step since the previous point, so the total
                        // is built by adding.
                        currentMeasure.distance += trackpoint.distance;//记步距离数据为定位回调的瞬时间距进行累加
                        lastSignal = trackpoint.paceAvg;
                        sendMeasureData(2);
                    }
                }
            } else {
                BraceletManager.logDebug("onLocationChanged---暂不接收GPS距离---");
            }
        }

        @Override
        public void onProgressChanged(int level, int satelliteCount) {

        }

        @Override
        public void onStateChanged(int state) {
            // sendMeasureData(5) sends mode 1 to the device, since only status 2 maps to mode 2.
            if (state == 5) {// GPS断开
                BraceletManager.logDebug("【提示】GPS断开连接了---");
                sendMeasureData(5);
            }
        }
    };


    //运动界面
    public static SyncTag exerciseListener = new SyncTag() {
        // When b is true, a BeginTrainEvent carrying the linkage setting is posted, then the
        // readiness poll starts.
        public void onInitiateExercise(int i, boolean b) {//开始连接
            BraceletManager.logInfo("onInitiateExercise i:" + i + ",b:" + b);
            if (b) {
                if (CalveNexCache.isAllowBackCollectGps()){
                    BeginTrainEvent event = new BeginTrainEvent();
                    event.isAllowBackGps = true;
                    EventBus.getDefault().post(event);
                }else{
                    BeginTrainEvent event = new BeginTrainEvent();
                    event.isAllowBackGps = false;
                    EventBus.getDefault().post(event);
                }

                scheduleGpsCheck();

            }
        }

        //开始开关的位置
        public void onStartExercise(int i, boolean b) {//开始，结束
            BraceletManager.logInfo("收到设备运动回调---onStartExercise i:" + i + ",b:" + b);
            if (b) {//打开开关的返回
                // exchangeEnabled is reset first so that it ends true only when linkage is
                // allowed.
                exchangeEnabled = false;
                CalveNexCache.clearNullData();//清除记步的异常数据
                autoMeasureActive = true;
                commandSent = false;
                lastSendTime = 0L;

                if(CalveNexCache.isAllowBackCollectGps()){//是否联动判断
                    exchangeEnabled = true;//手机交换数据标识
                    Locator.start2(true, i==6, true);//打开GPS定位统计信息
                }

                // The record is made even without linkage, but nothing is sent then, and
                // gpsListener nulls it on the first point that arrives.
                currentMeasure = new CalveNexAutoBean();
                currentMeasure.sportType = DeviceHelper.toTrainingType(i);
                currentMeasure.startTime = AppUtils.currentTimeMillis();//记录开始时间
                currentMeasure.mac = DeviceCache.getBindMac();//记步的设备mac
            } else {
                //发起关闭开关的返回
                currentMeasure = null;
                autoMeasureActive = false;
                exchangeEnabled = false;
            }
        }

        public void onExerciseStop() {
            BraceletManager.logInfo("onExerciseStop");
            //关闭开关时关闭GPS
            BraceletManager.logInfo("收到设备运动回调---onExchangeDateStop shouldExchangeData:" + exchangeEnabled);
            // Without linkage, stop does nothing: location is not stopped, polling is not
            // cancelled and the record is not saved.
            if (!exchangeEnabled) {
                return;
            }
            autoMeasureActive = false;
            commandSent = false;//命令传输标识
            lastSendTime = 0L;

            gpsCheckHandler.removeMessages(1000);//GPS状态轮询
            Locator.stop();//停止GPS相关

            if (currentMeasure != null) {
                currentMeasure.endTime = AppUtils.currentTimeMillis();//记录结束时间
                // The last update uses Locator's current status, so a connected GPS (2) sends mode
                // 2 and any other status sends mode 1.
                sendMeasureData(Locator.getGpsStatus());//发送数据 GPS连接状态

                CalveNexCache.saveAutoMeasure(currentMeasure);//保存记步数据
                currentMeasure = null;//删除本次记录的数据
            }
        }

        public void onReportData(int i) {//运动时设备上报的距离
            BraceletManager.logInfo("onReportData distance:" + i);
            if (currentMeasure != null && exchangeEnabled) {
                // i / 10 is integer division before widening, so a report of 57 becomes 5.0. The
                // first report is taken while the stored distance is 0. Later reports only raise
                // the distance, and only after a send more than 3 s old, so GPS distance sent
                // within the last 3 s is not overwritten.
                double max = currentMeasure.distance, min = i / 10;
                if (max == 0 && min > max) {
                    currentMeasure.distance = (i / 10); //设备上报的距离除以10后记录
                } else {
                    if (commandSent) {
                        if (Math.abs(System.currentTimeMillis() - lastSendTime) > 3000) {//最后发送GPS距离和现在之间间隔大于三秒
                            if (min > max) {
                                currentMeasure.distance = (i / 10);
                            }
                        }
                    }
                }
                BraceletManager.logInfo("收到设备运动回调---onExchangeDateIng measureBean.distance:" + currentMeasure.distance + ",i:" + i);
            }
        }
    };

    /**
     * Polls once a second. arg1 counts attempts, so polling ends after 20 tries or when the status
     * is 2. When the status becomes 2 and linkage is on, the poll sends the ready command.
     */
    public static Handler gpsCheckHandler = new Handler(Looper.getMainLooper()) {//GPS未连接时每秒轮询一次GPS状态

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what != 1000) {
                return;
            }
            // Clearing pending messages before rescheduling keeps a single poll chain alive.
            gpsCheckHandler.removeMessages(1000);

            BraceletManager.logInfo("check gps state arg1:" + message.arg1);
            if (message.arg1 < 20) {//最多轮询20次
                boolean ready = Locator.getGpsStatus() == 2;//GPS是否已连接
                if (!ready) {
                    // Each retry carries arg1 + 1 from a chain that starts at 0, so at most 20
                    // checks run. If GPS becomes ready while linkage is off, polling ends without
                    // sending.
                    gpsCheckHandler.sendMessageDelayed(gpsCheckHandler.obtainMessage(1000, message.arg1 + 1, 0), 1000L);
                } else if (CalveNexCache.isAllowBackCollectGps()) {
                    ZhBraceletService service = BraceletManager.braceletService;
                    if (service != null) {
                        service.setAuxiliaryExercise(0, 0, 0);
                    }
                }
            }
        }
    };

    /**
     * When GPS is ready and linkage is on, polling is cancelled and the ready command goes out at
     * once. Otherwise a new poll chain starts one second later, with arg1 at 0.
     */
    public static void scheduleGpsCheck() {
        boolean gpsReady = Locator.getGpsStatus() == 2;
        final boolean shouldExchangeData = CalveNexCache.isAllowBackCollectGps();//联动
        if (!shouldExchangeData || !gpsReady) {
            if (gpsCheckHandler != null) {
                gpsCheckHandler.removeMessages(1000);// 每次进来，先清掉队列中还未执行的任务
                gpsCheckHandler.sendEmptyMessageDelayed(1000, 1000L);// 发送下一个轮询任务
            }
        }
        if(gpsReady && shouldExchangeData) {
            gpsCheckHandler.removeMessages(1000);
            ZhBraceletService service = BraceletManager.braceletService;
            if (service != null) {
                service.setAuxiliaryExercise(0, 0, 0);
            }
        }
    }

    /**
     * Removing before adding stops repeated calls from registering the same listener twice.
     */
    public static void registerListeners() {
        List<ResultListener> listeners = ResultListenerRegistry.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(bleStateListener);
        }
        ResultListenerRegistry.getInstance().addListener(bleStateListener);

        Locator.removeLocationListener(gpsListener);
        Locator.addLocationListener(gpsListener);

        //运动监听器-与设备交互数据
        bindExerciseListener();
    }

    /**
     * With no service yet, no listener is set and device workout callbacks do not reach
     * exerciseListener.
     */
    public static void bindExerciseListener() {
        BraceletService service = BraceletManager.braceletService;
        if (service != null) {
            SyncTag listener = exerciseListener;
            BleLog.log("ZhBraceletService.class", "setAuxiliaryExerciseListener");
            service.auxiliaryExerciseListener = listener;//设置exerciseListener为联动监听器
        }
    }

    public static void release() {
        Locator.removeLocationListener(gpsListener);
        Locator.stop();

        gpsCheckHandler.removeMessages(1000);

        List<ResultListener> listeners = ResultListenerRegistry.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(bleStateListener);
        }
        // autoMeasureActive, commandSent and lastSendTime keep their values; onStartExercise
        // resets them for the next workout.
        currentMeasure = null;
        exchangeEnabled = false;
        Logger.logInfo("自动GPS销毁了----", false);
    }

    /**
     * Does nothing while currentMeasure is null. A start time that does not
     * parse blocks the send.
     */
    public static void sendMeasureData(int status) {

        if (!exchangeEnabled || currentMeasure == null) {//没有联动就不发
            return;
        }
        if (CommonUtil.parseTimestamp(String.valueOf(currentMeasure.startTime)) == null) {
            BraceletManager.logObject("【提示】步长测试的时间异常---> ", currentMeasure);
            return;
        }
        // Cleared before the attempt so it ends true only when a service was there to take the
        // command.
        commandSent = false;

        ZhBraceletService service = BraceletManager.braceletService;
        if (service != null) {
            // Status 2 sends mode 2 and any other sends mode 1. The distance goes through
            // CommonUtil.roundToWhole, is cast to int and multiplied by 10, so a result of 124
            // sends 1240. The record is saved on each send, so progress survives a later failure.
            service.setAuxiliaryExercise(status == 2 ? 2 : 1, (int) CommonUtil.roundToWhole(currentMeasure.distance) * 10, lastSignal);
            commandSent = true;
            lastSendTime = System.currentTimeMillis();
            CalveNexCache.saveAutoMeasure(currentMeasure);
        }
    }

}
