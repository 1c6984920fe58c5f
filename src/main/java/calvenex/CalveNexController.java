/*
 * Runs a calibration exchange that the device starts, using static state shared by two listeners.
 * On a start with one of four type codes, the exchange callback creates a measure. The location
 * listener adds GPS distance to that measure and pushes the total to the watch. The same callback
 * answers pause, resume and stop, and saves the measure on stop. The flags isCollecting,
 * shouldExchangeData and isUpdating, together with lastGpsSendTime, gate the paths against each
 * other. registerCallbacks must run before any event arrives, and unregisterCallbacks tears
 * everything down.
 */
package calvenex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.bo.measure.CalveNexAutoBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.BeginTrainEvent;
import com.selrovik.idoo.bean.sdk.GPSState;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.DeviceExchangeDataCallBack;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceChangedPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngAppReplyPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;

import app.base.core.event.OpenGpsEvent;
import app.location.Locator;
import app.location.TrackListener;
import app.location.TrackPoint;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.device.bridge.DeviceManager;
import app.device.bind.BindManager;
import app.device.callback2.DeviceConfigQuery;
import app.clockdial.cloud.DeviceHelper;
import app.device.callback.ResultListener;
import app.device.observer.ResultListenerRegistry;
import app.util.AppUtils;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

/**
 * 步长自动校准控制类
 */
public class CalveNexController {

    /** 是否正在采集数据：暂停或停止时置为false */
    public static boolean isCollecting = true;
    /** 是否需要与设备交换GPS距离：允许后台收集GPS时置为true */
    public static boolean shouldExchangeData = false;
    /** 记录GPS距离 */
    public static CalveNexAutoBean currentMeasure = null;

    /** 是否下发过距离：下发了，则置为true */
    public static boolean isUpdating = false;

    /**
     * Wall-clock millis of the last distance sent from onPointChanged. A value of 0 means nothing
     * has been sent in this exchange; it turns off the 15-second drop rule, and start and stop
     * both reset it to 0.
     */
    public static long lastGpsSendTime = 0L;

    /**
     * Added to the registry by registerCallbacks. A true result calls startGpsCollect, which only
     * prompts and polls when GPS is not already enabled. A false result does nothing.
     */
    public static final ResultListener gpsStateListener = new ResultListener() {
        @Override
        public void onResult(boolean result) {
            if (result) {
                startGpsCollect();}}};

    /**
     * 自动校准时的 GPS监听
     */
    public static final TrackListener gpsListener = new TrackListener(){

  @Override
  public void onStateChanged(int state) {
   // Only state code 5 is acted on: it reports state 4 to the device through setGpsState. Every
   // other code is ignored.
   if (state == 5){
    GPSState gpsState = new GPSState();
    gpsState.state = 4;
    setGpsState(gpsState);
    DeviceManager.logInfo("【提示】GPS断开连接了---");}}

  @Override
  public void onPointChanged(TrackPoint point) {
   // The order of checks matters. While collection is paused or stopped, the point is dropped but
   // the measure is kept. When the exchange is disabled, the measure itself is discarded.
   if (!isCollecting) {
    DeviceManager.logInfo("onLocationChanged---暂不接收GPS距离---");
    return;}
   if (!shouldExchangeData) {
    currentMeasure = null;
    return;}
   // 当收到GPS距离变化时
   if (point != null && point.distance > 0 && currentMeasure != null) {
    // The coordinate is stored before the drop check below, so a dropped point still appears in
    // gpsList even though its distance is not added.
    StepLatLon stepLatLon = new StepLatLon();
    stepLatLon.lat = point.lat;
    stepLatLon.lon = point.lon;
    currentMeasure.gpsList.add(stepLatLon);
    DeviceManager.logObject("收到距离变化通知---GPS--->", point);

    // 如果跟上一次下发GPS超过15秒，且距离超过10米，则认为是无用的数据，这次先抛弃
    if (lastGpsSendTime > 0 && Math.abs(System.currentTimeMillis() - lastGpsSendTime) > 15000
      && point.distance > 10){
     // Example: the last send was at t and this point arrives at t+16 s with 12. It is dropped,
     // and the timestamp is reset to now, so a following point within 15 s is accepted.
     Logger.logInfo("距离上一次下发GPS超过15秒并且距离超过10米，抛弃", false);
     lastGpsSendTime = System.currentTimeMillis();
     return;}

    // The total grows before anything is sent. If the start time cannot be parsed below, the total
    // stays raised, but nothing is sent or saved for this point.
    currentMeasure.distance += point.distance;
    if (shouldExchangeData){
     // startTime holds epoch millis, which are turned into a string and parsed back to a Date. Its
     // day of month, hour, minute and second label every packet of this exchange, and a null
     // result aborts the send.
     Date instance = CommonUtil.parseTimestamp(String.valueOf(currentMeasure.startTime));
     if (instance == null){
      DeviceManager.logObject("【提示】步长测试的时间异常---> ", currentMeasure);
      return;}
     // isUpdating is cleared around the send and set again after it, so onExchangeDateIng sees it
     // true only once a distance has actually gone out.
     isUpdating = false;
     AppExchangeDataIngPara p = new AppExchangeDataIngPara();
     p.day = instance.getDate();
     p.hour = instance.getHours();
     p.minute = instance.getMinutes();
     p.second = instance.getSeconds();
     p.status = AppExchangeDataIngPara.STATUS_ALL_VALID;
     // Duration and calories are always sent as zero; only the distance carries data.
     p.duration = 0;
     int mCalories = 0;
     p.calories = mCalories;
     p.distance = (int) CommonUtil.roundToWhole(currentMeasure.distance);
     Logger.logInfo(AppUtils.newBuilder("Idoo exchange data---------distance:").append(p.distance)
       .append(",mCalories:").append(mCalories).toString(), false);
     BLEManager.appExchangeDataIng(p);
     isUpdating = true;
     // This timestamp feeds both the 15-second drop rule above and the 3-second check in
     // onExchangeDateIng.
     lastGpsSendTime = System.currentTimeMillis();
     // 每次发送后保存一下
     CalveNexCache.saveAutoMeasure(currentMeasure);}}}

  @Override
  public void onProgressChanged(int level, int satelliteCount) {

  }
 };

    /**
     * 通知设备运动回调
     */
    public static final DeviceExchangeDataCallBack.ICallBack exchangeDataCallBack = new DeviceExchangeDataCallBack.ICallBack() {
        @Override
        public void onExchangeDataStart(DeviceExchangeDataStartPara para) {
            DeviceManager.logDebug("收到设备运动回调---onExchangeDataStart");
            // 是否校准模式
            boolean isCalibrate = false;
            // Only these four type codes count as calibration. Any other type, or a null para,
            // clears the shared state and returns without sending the start reply.
            if (para != null && (para.type == 0x34
                || para.type == 0x4  || para.type == 0x32  || para.type == 0x30)) {
                isCalibrate = true;}
            if (!isCalibrate) {
                // 如果不是校准模式的，直接设置不接收GPS距离回调
                shouldExchangeData = false;
                currentMeasure = null;
                isCollecting = false;
                return;}
            // 清除一些异常的步长测试数据
            CalveNexCache.clearNullData();
            // 开始校准，默认应该收集GPS距离变化
            isCollecting = true;
            // shouldExchangeData starts false and becomes true only when background GPS is
            // allowed. Without it the measure is still created and the start is acknowledged, but
            // the other handlers ignore it and onPointChanged discards it.
            shouldExchangeData = false;
            isUpdating = false;
            lastGpsSendTime = 0L;
            boolean allowBackCollectGps = CalveNexCache.isAllowBackCollectGps();
            if (allowBackCollectGps) {
                // 如果允许后台收集GPS，则shouldExchangeData为true
                shouldExchangeData = true;
                // The locator is started only in the allowed case, and its second flag is set only
                // for type code 0x32.
                Locator.start2(true, para.type == 0x32, true);
   }
            currentMeasure = new CalveNexAutoBean();
            // 获取运动类型
            currentMeasure.sportType = DeviceHelper.getSportType(para.type,
                DeviceCache.getBindDeviceType());
            // This start time is what onPointChanged later parses to label each packet.
            currentMeasure.startTime = AppUtils.currentTimeMillis();
            currentMeasure.mac = DeviceCache.getBindMac();
            // 返回成功
            DeviceExchangeDataStartAppReplyData reply = new DeviceExchangeDataStartAppReplyData();
            reply.ret_code = 0;
            BLEManager.replyDeviceExchangeDataStart(reply);}

        @Override
        public void onExchangeDateIng(DeviceExchangeDataIngPara para) {
            // Each device progress report is answered with the app's total. That total is raised
            // to the watch's value when the app has none yet, or when a GPS send happened more
            // than 3 seconds ago; it is never lowered. Example: app total 40, watch 55, isUpdating
            // true, last send 5 s ago, so the reply carries 55.
            if (currentMeasure == null) {return;}
            if (!shouldExchangeData){
                // 如果不是需要上传GPS的，则不用处理
                return;}
            // 实时传回当前数据给设备
            DeviceExchangeDataIngAppReplyPara reply = new DeviceExchangeDataIngAppReplyPara();
            // 修正步长距离
            if (currentMeasure.distance == 0 && para.distance > currentMeasure.distance){
                // 初始化状态，以手表数据为准
                currentMeasure.distance = para.distance;}
            else if (isUpdating && Math.abs(System.currentTimeMillis() - lastGpsSendTime) > 3000){
                // 如果已下发过GPS距离，且距离上一次发送GPS时间超过3秒，则也以手表数据为准
                if (para.distance > currentMeasure.distance){
                    currentMeasure.distance = para.distance;}}
            // If neither condition held, the app's own GPS total is sent, rounded to a whole
            // number.
            reply.distance = (int) CommonUtil.roundToWhole(currentMeasure.distance);
            BLEManager.replyDeviceExchangeDataIng(reply);
            DeviceManager.logDebug("收到设备运动回调---onExchangeDateIng measureBean.distance:"
                + currentMeasure.distance + ",para.distance:" + para.distance);}

        @Override
        public void onExchangeDatePause(DeviceExchangeDataPausePara para) {
            DeviceManager.logDebug(AppUtils.newBuilder("收到设备运动回调---onExchangeDatePause shouldExchangeData:")
                .append(shouldExchangeData).toString());
            if (!shouldExchangeData) {
                // 如果不是需要上传GPS的，则不用处理
                return;}
            // Stops onPointChanged from counting points. The measure and its total are kept for a
            // later resume.
            isCollecting = false;
            // 设备暂停运动了
            Locator.pause();
            DeviceExchangeDataPauseAppReplyData reply = new DeviceExchangeDataPauseAppReplyData();
            reply.ret_code = 0;
            BLEManager.replyDeviceExchangeDataPause(reply);}

        @Override
        public void onExchangeDateResume(DeviceExchangeDataResumePara para) {
            DeviceManager.logDebug(AppUtils.newBuilder("收到设备运动回调---onExchangeDateResume shouldExchangeData:")
                .append(shouldExchangeData).toString());
            if (!shouldExchangeData) {
                // 如果不是需要上传GPS的，则不用处理
                return;}
            // lastGpsSendTime is left unchanged. If the resume comes more than 15 s after the last
            // send, a first point over 10 can be dropped.
            isCollecting = true;
            // 设备恢复运动
            Locator.resume();
            DeviceExchangeDataResumeAppReplyData reply = new DeviceExchangeDataResumeAppReplyData();
            reply.ret_code = 0;
            BLEManager.replyDeviceExchangeDataResume(reply);
        }

        @Override
        public void onExchangeDateStop(DeviceExchangeDataStopPara para) {
            DeviceManager.logDebug(AppUtils.newBuilder("收到设备运动回调---onExchangeDateStop shouldExchangeData:")
                .append(shouldExchangeData).toString());
            if (!shouldExchangeData) {
                // 如果不是需要上传GPS的，则不用处理
                return;}
            // The flags are reset before the measure null check, so this stop ends collection even
            // when no measure exists.
            isCollecting = false;
            isUpdating = false;
            lastGpsSendTime = 0L;
            // 取消gps监测
            gpsCheckHandler.removeMessages(1000);
            GPSState gpsState = new GPSState();
            gpsState.state = 0;
            gpsState.percentage = 0;
            setGpsState(gpsState);
            // 设备结束运动了
            Locator.stop();
            // Without a measure, no stop reply is sent and nothing is saved.
            if (currentMeasure == null){return;}
            currentMeasure.endTime = AppUtils.currentTimeMillis();
            DeviceExchangeDataStopAppReplyData reply = new DeviceExchangeDataStopAppReplyData();
            reply.ret_code = 0;
            reply.distance = (int) CommonUtil.roundToWhole(currentMeasure.distance);
            BLEManager.replyDeviceExchangeDataStop(reply);
            // The measure is saved with its end time and final total. Clearing it afterwards makes
            // later points and progress reports be ignored until the next start.
            CalveNexCache.saveAutoMeasure(currentMeasure);
            currentMeasure = null;}};

    /**
     * 设备设置项变化回调
     */
    public static final DeviceParaChangedCallBack.ICallBack paraChangedCallBack = new DeviceParaChangedCallBack.ICallBack() {
        @Override
        public void onChanged(DeviceChangedPara para) {
            DeviceManager.logObject("设备设置项回调----> ", para);
            // While a clock-dial update is flagged, every change notice is dropped, not queued.
            if (DeviceManager.getInstance().clockDialUpdating){
                Logger.logInfo("【提示】正在升级等操作，暂不处理---", false);
                return;}
            // dataType 6 starts GPS collection or posts that background GPS is refused, 11
            // re-queries the watch plate, and 8 unbinds the bound device. Any other type falls to
            // notifyType, where 1, 4 and 16 re-query alarms, do-not-disturb and brightness.
            int dataType = para.dataType;
            if (dataType == 6){
                boolean allowBackCollectGps = CalveNexCache.isAllowBackCollectGps();
                DeviceManager.logDebug("自动校准---是否允许后台收集gps----> "
                    + allowBackCollectGps);
                if (allowBackCollectGps){
                    startGpsCollect();} else {
                    // 通知不允许后台收集GPS
                    BeginTrainEvent event = new BeginTrainEvent();
                    event.isAllowBackGps = false;
                    EventBus.getDefault().post(event);}}
            else if (dataType == 11) {
                DeviceConfigQuery.queryWatchPlate();}
            else if (dataType == 8){
                BindManager.getInstance().unbindDevice(
                    DeviceCache.getBindMac(), true, null);}
            else {
                int notifyType = para.notifyType;
                if (para.notifyType == 1){
                    DeviceConfigQuery.queryAlarms();}
                else if (notifyType == 4){
                    DeviceConfigQuery.queryDoNotDisturb();}
                else if (notifyType == 16){
                    DeviceConfigQuery.queryBrightness();}}
        }};

    /**
     * 开启GPS检测Handler
     */
    public static Handler gpsCheckHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the attempt count, and pending copies are removed first so only one
            // chain runs. Counts 0 to 19 each check GPS and reschedule with arg1+1 one second
            // later, giving at most twenty checks. The chain ends early once checkGpsEnabled
            // returns true.
            if (msg.what == 1000){
                gpsCheckHandler.removeMessages(1000);
                Logger.logInfo("Idoo check gps state arg1:" + msg.arg1, false);
                if (msg.arg1 < 20){
                    // 最多检测20次，每次间隔1秒
                    if (!checkGpsEnabled()){
                        // 如果GPS没有启用，则继续延迟1秒发送
                        gpsCheckHandler.sendMessageDelayed(
                            gpsCheckHandler.obtainMessage(1000, msg.arg1 + 1, 0), 1000);}}}}};

    /**
     * 开始收集GPS（自动校准时需要收集）
     */
    public static void startGpsCollect() {
        // checkGpsEnabled both tests GPS and, when it is on, reports that to the device, so GPS
        // that is already on needs no prompt or polling.
        if (!checkGpsEnabled()){
            // 如果GPS没有打开，通知开启
            OpenGpsEvent openGpsEvent = new OpenGpsEvent();
            openGpsEvent.open = true;
            EventBus.getDefault().post(openGpsEvent);
            // 然后每隔1秒检测是否GPS已开启，连续检测20次
            gpsCheckHandler.sendMessage(gpsCheckHandler.obtainMessage(1000, 0, 0));}}

    /**
     * 检测GPS是否开启
     * @return 是否GPS已启用
     */
    public static boolean checkGpsEnabled() {
        // Locator status 2 counts as enabled and sends state 1 with 100 percent to the device. Any
        // other status returns false without telling the device anything.
        if (Locator.getGpsStatus() == 2){
            GPSState gpsState = new GPSState();
            gpsState.state = 1;
            gpsState.percentage = 100;
            setGpsState(gpsState);
            return true;}
        return false;}

    /**
     * 注册回调，开始检测
     */
    public static void registerCallbacks(){
        // 监听GPS是否打开的状态
        ResultListenerRegistry registry = ResultListenerRegistry.getInstance();
        // Each listener and callback is removed before it is added, so calling this repeatedly
        // does not register duplicates.
        List<ResultListener> listeners = registry.listeners;
        if (listeners != null) {
            listeners.remove(gpsStateListener);}
        ResultListenerRegistry.getInstance().addListener(gpsStateListener);
        Locator.removeLocationListener(gpsListener);
        Locator.addLocationListener(gpsListener);
        BLEManager.unregisterDeviceExchangeDataCallBack(exchangeDataCallBack);
        DeviceManager.logDebug("步长测试类初始化了----");
        BLEManager.registerDeviceExchangeDataCallBack(exchangeDataCallBack);
        // 监听参数变化
        BLEManager.unregisterDeviceParaChangedCallBack(paraChangedCallBack);
        BLEManager.registerDeviceParaChangedCallBack(paraChangedCallBack);}

    /**
     * 解注册回调
     */
    public static void unregisterCallbacks(){
        // Stops the locator and the poll chain and drops the current measure without saving it.
        // isCollecting, isUpdating and lastGpsSendTime keep their values until the next start.
        BLEManager.unregisterDeviceParaChangedCallBack(paraChangedCallBack);
        Locator.removeLocationListener(gpsListener);
        Locator.stop();
        BLEManager.unregisterDeviceExchangeDataCallBack(exchangeDataCallBack);
        // 取消gps监测
        gpsCheckHandler.removeMessages(1000);
        ResultListenerRegistry registry = ResultListenerRegistry.getInstance();
        List<ResultListener> listeners = registry.listeners;
        if (listeners != null) {
            listeners.remove(gpsStateListener);}
        currentMeasure = null;
        shouldExchangeData = false;
        Logger.logInfo("自动GPS销毁了----", false);}

    /**
     * 设置GPS开启状态
     * @param gpsState GPS
     */
    public static void setGpsState(GPSState gpsState) {
        // The state is sent as JSON under parameter type 0xb2. Any exception is printed and
        // swallowed, so callers never see a failure.
        try {
            BLEManager.setParaToDeviceByTypeAndJson(0xb2,
                    new Gson().toJson(gpsState));
            Logger.logInfo("Idoo checkGPSStates set GPS enable", false);
        }catch (java.lang.Exception e){
            e.printStackTrace();}}
}
