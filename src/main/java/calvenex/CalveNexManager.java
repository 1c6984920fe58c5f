/*
 * Holds the state of an exchange that the app started, inside one lazily created instance: a
 * running GPS distance, the accepted coordinates, time fields, duration and calories. As a
 * location listener, it adds each positive step while not paused and replies the total to the
 * watch. It then waits one second and sends a progress packet built from the stored fields. Its
 * exchange callback turns device pause, resume and stop notices into action events, and device
 * progress replies into distance events. isPaused starts true and gates both paths.
 */
package calvenex;

import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.GpsLevelEvent;
import com.hb.devices.event.CalveNexActionEvent;
import com.hb.devices.event.CalveNexEvent;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngAppReplyPara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;

import app.location.Locator;
import app.location.TrackListener;
import app.location.TrackPoint;
import app.bluetooth.prompt.CommonUtil;
import app.device.bridge.DeviceManager;
import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;
import java.util.List;

/**
 * This class holds the state of an exchange started by the app and listens to location itself.
 * CalveNexController handles exchanges started by the device.
 */
public class CalveNexManager implements TrackListener {

    /**
     * Filled by getInstance on first use. If it is set to null, the next call builds a new
     * manager, and the constructor resets the records and the pause flag.
     */
    public static CalveNexManager instance = null;

    public String tag = "app发起数据交换---";
    /**
     * The time fields and durations are copied unchanged into each progress packet. Only calories
     * is updated in this class, from device replies.
     */
    public int day = 0;
    public int hour = 0;
    public int minute = 0;
    public int second = 0;
    public int durations = 0;
    public int calories = 0;

    /**
     * The running GPS total, rounded to a whole number for packets and events. records keeps every
     * accepted coordinate in arrival order.
     */
    public double distance = 0.0D;
    public List<StepLatLon> records = new LinkedList<>();

    /**
     * 暂停标记位
     */
    public boolean isPaused = true;

    /**
     * app发起的数据交换回调
     */
    public final AppExchangeDataCallBack.ICallBack exchangeDataCallback = new AppExchangeDataCallBack.ICallBack(){

  @Override
  public void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara para) {
   DeviceManager.logObject(tag + " ---onDeviceNoticeAppPause--->", para);
   // Action codes are 3 for pause, 4 for resume and 5 for stop, the last carrying the device's
   // step count. Pause and resume are acknowledged to the device; stop is not.
   DeviceNoticeAppExchangeDataPauseAppReplyData data = new
    DeviceNoticeAppExchangeDataPauseAppReplyData();
   data.err_code = 0;
   BLEManager.replyDeviceNoticeAppExchangeDataPause(data);
   sendActionEvent(CalveNexManager.this, 3, 0);}

  @Override
  public void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara para) {
   DeviceManager.logObject(tag + " ---onDeviceNoticeAppResume--->", para);
   DeviceNoticeAppExchangeDataResumeAppReplyData data =
     new DeviceNoticeAppExchangeDataResumeAppReplyData();
   data.err_code = 0;
   BLEManager.replyDeviceNoticeAppExchangeDataResume(data);
   sendActionEvent(CalveNexManager.this, 4, 0);}

  @Override
  public void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara para) {
   DeviceManager.logObject(tag + " ---onDeviceNoticeAppStop--->", para);
   // A null stop notice posts no event.
   if (para != null){
    sendActionEvent(CalveNexManager.this,
     5, para.step);}}

  @Override
  public void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData para) {
   DeviceManager.logObject(tag + " ---onReplyExchangeDataStart--->", para);

  }

  @Override
  public void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData para) {
   DeviceManager.logObject(tag + " ---onReplyExchangeDateIng--->", para);
   // While paused, device replies are ignored, so no CalveNexEvent is posted.
   if (isPaused){
    // 已经按下停止按钮，暂不接收回调的数据
    DeviceManager.logInfo("已经按下停止按钮了，暂不接收回调的距离---");
    return;}
   if (para != null){
    // The device's calories are stored so that the next progress packet built in onPointChanged
    // carries them.
    calories = para.calories;
    CalveNexEvent event = new CalveNexEvent();
    // The event's distance is the app's own GPS total, not the device's. Steps come from the
    // device, and the list is filled from records as they stand at this moment.
    event.distance = (int) CommonUtil.roundScale((distance), 0);
    event.gpsList.clear();
    event.totalStep = para.step;
    event.gpsList.addAll(records);
    EventBus.getDefault().post(event);}}

  @Override
  public void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData para) {
   DeviceManager.logObject(tag + " ---onReplyExchangeDatePause--->", para);

  }

  @Override
  public void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData para) {
   DeviceManager.logObject(tag + " ---onReplyExchangeDateResume--->", para);

  }

  @Override
  public void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData para) {
   DeviceManager.logObject(tag + " ---onReplyExchangeDateStop--->", para);

  }};

    public CalveNexManager() {
        // Construction resets the records and the pause flag and clears the cache flag through
        // setIsCalveNex(false).
        Locator.handleStatus(2000);
        records.clear();
        isPaused = true;
        CalveNexCache.setIsCalveNex(false);
        DeviceManager.logDebug("CalveNexMangment ----- 初始化 ----- ");}

    /**
     * The manager argument is not read; only the action type and the step count go into the posted
     * event.
     */
    public static void sendActionEvent(CalveNexManager manager, int actionType, int totalStep) {
        CalveNexActionEvent event = new CalveNexActionEvent();
        event.actionType = actionType;
        event.totalStep = totalStep;
        EventBus.getDefault().post(event);}

    public static CalveNexManager getInstance() {
        if (instance == null){
            instance = new CalveNexManager();}
        return instance;}

    @Override
    public void onStateChanged(int state) {}

    @Override
    public void onPointChanged(TrackPoint point) {
        // While paused, points are neither counted nor stored.
        if (isPaused){
            // 已经按下停止按钮，暂不接收回调的数据
            DeviceManager.logInfo("onLocationChanged---暂不接收GPS距离---");
            return;}
        // 当收到GPS距离变化时
        if (point != null && point.distance > 0) {
            StepLatLon stepLatLon = new StepLatLon();
            stepLatLon.lon = point.lon;
            stepLatLon.lat = point.lat;
            records.add(stepLatLon);
            DeviceManager.logObject("收到距离变化通知---GPS--->", point);
            // Every positive point is added here. There is no 15-second drop rule like the one in
            // CalveNexController.
            distance += point.distance;
            DeviceManager.logDebug(tag + "app发送数据---> " + distance + ", durations: " + durations);
            // Any failure, including an interrupted sleep, is printed, and the point stays counted
            // in distance and records.
            try {
                // 发送数据给手表
                DeviceExchangeDataIngAppReplyPara data = new DeviceExchangeDataIngAppReplyPara();
                // Both packets carry the same rounded total. The sleep blocks the thread that
                // delivered the point for one second between the reply and the progress packet.
                data.distance = (int) CommonUtil.roundScale(distance, 0);
                BLEManager.replyDeviceExchangeDataIng(data);
                // 间隔1秒再下发数据
                Thread.sleep(1000);
                AppExchangeDataIngPara para = new AppExchangeDataIngPara();
                para.day = day;
                para.hour = hour;
                para.minute = minute;
                para.second = second;
                para.status = AppExchangeDataIngPara.STATUS_ALL_VALID;
                para.distance = (int) CommonUtil.roundScale(distance, 0);
                para.calories = calories;
                para.duration = durations;
                BLEManager.appExchangeDataIng(para);}
            catch (Exception e) {e.printStackTrace();}}}

    @Override
    public void onProgressChanged(int level, int satelliteCount) {
        // Level events reach the bus only while not paused; satelliteCount is logged but not sent.
        if (isPaused){
            // 已经按下停止按钮，暂不接收回调的数据
            DeviceManager.logInfo("onGpsStatusChanged---暂不接收GPS回调---");
            return;}
        DeviceManager.logDebug("收到GPS等级变化---> signal: " + level
            + " , satelliteCount: " + satelliteCount);
        GpsLevelEvent event = new GpsLevelEvent();
        event.level = level;
        EventBus.getDefault().post(event);}
}
