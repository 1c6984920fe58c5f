/*
 * Step-length calibration data is kept in the key-value store from DeviceCache.getMkvCom(), as
 * booleans and as JSON strings, under keys built from a DeviceCache prefix plus a constant. There
 * are three record sets: a history map keyed by sport type, one last manual calibration, and an
 * automatic-calibration map keyed by start time. Each map update reads and deserialises the whole
 * stored JSON with Gson, changes the map, then serialises and stores all of it again.
 */
package com.hb.devices.cache;

import com.hb.devices.bo.gps.GpsMatchBean;
import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.bo.measure.CalveNexAutoBean;
import com.hb.devices.bo.measure.CalveNexBean;

import app.log.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.bluetooth.prompt.CommonUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CalveNexCache {
    /**
     * Key suffix for the measuring flag; the full key also contains the bound device MAC, so each
     * bound device has its own flag.
     */
    public static final String STEP_MEASURE_IS_START = "step_measure_is_start";

    public static final String STEP_MEASURE_TRAIN_HISTORY_MAP = "step_measure_train_history_map";

    /**
     * 手动校准步长记录
     */
    public static final String STEP_MEASURE_TRAIN_TEST_LOG = "step_measure_train_test_log";

    /*
    自动校准步长记录列表  map的key为 startTime
     */
    public static final  String STEP_MEASURE_AUTO_LOG_List = "step_measure_auto_log_list";

    //后台是否允许采集定位数据   默认false
    public static final String IS_ALLOW_BACK_COLLECT_GPS =     "is_allow_back_collect_gps";


    /**
     * Keyed by getCommStr() with no MAC, unlike the calibration records below, which use
     * getCommStrByDevice().
     */
    public static void setIsAllowBackCollectGps(boolean isAllowBackCollectGps) {
        DeviceCache.getMkvCom().putBoolean(DeviceCache.getCommStr() + IS_ALLOW_BACK_COLLECT_GPS, isAllowBackCollectGps);
    }

    public static boolean isAllowBackCollectGps(){
        return DeviceCache.getMkvCom().getBoolean(DeviceCache.getCommStr()+IS_ALLOW_BACK_COLLECT_GPS , false);
    }


    /**
     * The key is getCommStr() plus the bound MAC, so after the bound device changes, isCalveNex
     * reads a different flag, which defaults to false.
     */
    public static void setIsCalveNex(boolean isStartMeasure) {
        DeviceCache.getMkvCom().putBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() +
                STEP_MEASURE_IS_START, isStartMeasure);
    }

    public static boolean isCalveNex() {
        return DeviceCache.getMkvCom().getBoolean(
                DeviceCache.getCommStr()+ DeviceCache.getBindMac() + STEP_MEASURE_IS_START,false);
    }


    public static void saveCalveNexHistory(CalveNexBean calveNexBean) {
        Map<Integer, CalveNexBean> calveNexMap = getCalveNexHistory();
        if (calveNexMap == null) {
            calveNexMap = new LinkedHashMap<>();
        }
        // One entry per sport type: saving a bean whose sportType is already present replaces the
        // older bean.
        calveNexMap.put(calveNexBean.sportType, calveNexBean);
        Logger.logObject("保存--步长测量历史记录---> ", calveNexMap, false);
        DeviceCache.getMkvCom().putString(DeviceCache.getCommStrByDevice() + STEP_MEASURE_TRAIN_HISTORY_MAP, DeviceCache.objectToJsonString(calveNexMap));
    }


    public static Map<Integer, CalveNexBean> getCalveNexHistory() {
        String indoor = DeviceCache.getMkvCom().getString(DeviceCache.getCommStrByDevice() + STEP_MEASURE_TRAIN_HISTORY_MAP, "");
        Gson gson = new Gson();
        // With nothing stored Gson yields null, which is replaced by an empty map, so this method
        // never returns null.
        Map<Integer, CalveNexBean> indoorBeans = gson.fromJson(indoor, new TypeToken<Map<Integer, CalveNexBean>>() {
        }.getType());
        if (indoorBeans == null)
            indoorBeans = new LinkedHashMap<>();
        Logger.logObject("获取--步长测量历史记录---> ", indoorBeans, false);
        return indoorBeans;
    }

    public static CalveNexBean getCalveNexHistoryByType(int sportType) {
        // Null when no history exists for this sport type; the int is boxed to match the Integer
        // keys.
        CalveNexBean calveNexBean = getCalveNexHistory().get(sportType);
        return calveNexBean;
    }


    //手动校准步长 保存最近一次数据
    public static void saveCalveNexTest(CalveNexBean calveNexBean) {
        // Only one manual record is kept, because each save overwrites the same key.
        Logger.logObject("保存--手动校准步长---> ", calveNexBean, false);
        DeviceCache.getMkvCom().putString(DeviceCache.getCommStrByDevice() + STEP_MEASURE_TRAIN_TEST_LOG, DeviceCache.objectToJsonString(calveNexBean));
    }


    public static CalveNexBean getCalveNexTest() {
        String indoor = DeviceCache.getMkvCom().getString(DeviceCache.getCommStrByDevice() + STEP_MEASURE_TRAIN_TEST_LOG, "");
        CalveNexBean ret = new Gson().fromJson(indoor, CalveNexBean.class);
        Logger.logObject("获取--手动校准步长---> ", ret, false);
        return ret;
    }


    //自动校准步长
    public static void saveAutoMeasure(CalveNexAutoBean item) {
        // The start time is the map key and the value matched in getAutoMeasure, so records
        // without a positive one are dropped.
        if(item == null ||  item.startTime <= 0)
            return ;

        Map<Long, CalveNexAutoBean> indoorMap = getAutoMeasureMap();
        // A record with the same startTime replaces the stored one even if its MAC differs.
        indoorMap.put(item.startTime, item);
        setAutoMeasureMap(indoorMap);
    }


    public static CalveNexAutoBean getAutoMeasure(GpsMatchBean gpsMatchBean, long startTime, long endTime, int distance, String mac) {
        // A null match bean is replaced by a default one, whose own field values then set the
        // tolerances.
        if(gpsMatchBean == null){
            gpsMatchBean = new GpsMatchBean();
        }

        Map<Long, CalveNexAutoBean> indoorMap = getAutoMeasureMap();
        Logger.logObject(""+
                        startTime+"---"+
                        endTime+"---"+
                        distance+"---"+

                        mac+"---"+

                        "本地保存的步长gps数据---> ",
                indoorMap, false);

        // Returns the first entry, in the map's iteration order, that passes every test, or null
        // when none does.
        for (Map.Entry<Long, CalveNexAutoBean> entry : indoorMap.entrySet()) {
            CalveNexAutoBean calveNexAutoBean = entry.getValue();
            // Matches when the MAC is equal ignoring case, the key is within
            // maxStartTimeSecond*1000 of startTime, and distance is within maxDistance of the
            // stored one or at least the stored distance cut to int. Example: 60 s gives 60000;
            // key 1000000 and startTime 1030000 differ by 30000 and pass; stored 500.7 and
            // distance 600 miss a maxDistance of 50 (99.3 apart) but pass since 600 >= 500.
            if (calveNexAutoBean != null
                    && calveNexAutoBean.mac.equalsIgnoreCase(mac)
                    && Math.abs(entry.getKey() - startTime) < gpsMatchBean.maxStartTimeSecond*1000
                    && (Math.abs(distance - calveNexAutoBean.distance) < gpsMatchBean.maxDistance
                    || distance >= (int)calveNexAutoBean.distance)
            ) {
                return calveNexAutoBean;

            }
        }
        return null;
    }


    //删除 mac 和开始时间都匹配的自动校准记录
    public static void delMeasureDataByDate(CalveNexAutoBean calveNexAutoBean) {

        if(calveNexAutoBean != null){
            Map<Long, CalveNexAutoBean> indoor =  getAutoMeasureMap();
            // An explicit Iterator lets entries be removed inside the loop without a
            // ConcurrentModificationException; each entry with the same MAC (ignoring case) and
            // start time is removed.
            for (Iterator<Map.Entry<Long, CalveNexAutoBean>> it =indoor.entrySet().iterator(); it.hasNext();){
                CalveNexAutoBean bean= it.next().getValue();
                if(bean != null && calveNexAutoBean.mac.equalsIgnoreCase(bean.mac) &&
                        calveNexAutoBean.startTime== bean.startTime

                ){
                    it.remove();
                }
            }
            setAutoMeasureMap(indoor);
        }

    }


    //清理无效自动校准数据
    public static void clearNullData(){
        Map<Long, CalveNexAutoBean> indoor = getAutoMeasureMap();
        for (Iterator<Map.Entry<Long, CalveNexAutoBean>> it = indoor.entrySet().iterator(); it.hasNext();){
            CalveNexAutoBean bean= it.next().getValue();
            // A record stays only if its gpsList holds at least one non-null point whose isEmpty()
            // is false: [null, empty point] is removed, [empty point, real point] is kept.
            if (CommonUtil.isEmptyList(bean.gpsList)) {
                it.remove();
            }else{
                boolean isEmpty = true;
                for( StepLatLon ge :bean.gpsList){
                    if(ge != null && !ge.isEmpty()){
                        isEmpty = false;
                    }
                }
                if(isEmpty){
                    it.remove();  //区间内的 gps 全为空
                }
            }


        }

        setAutoMeasureMap(indoor);
    }


    public static void setAutoMeasureMap(Map<Long, CalveNexAutoBean> involve) {
        Logger.logObject("保存--自动校准步长---> ", involve, false);
        // Replaces the whole stored map, so callers pass the full map, not only changed entries.
        DeviceCache.getMkvCom().putString(DeviceCache.getCommStrByDevice() + STEP_MEASURE_AUTO_LOG_List, DeviceCache.objectToJsonString(involve));
    }

    public static Map<Long, CalveNexAutoBean> getAutoMeasureMap() {
        String listStr = DeviceCache.getMkvCom().getString(DeviceCache.getCommStrByDevice() + STEP_MEASURE_AUTO_LOG_List, "");
        Gson gson = new Gson();
        Map<Long, CalveNexAutoBean> listBean = gson.fromJson(listStr, new TypeToken<Map<Long, CalveNexAutoBean>>() {
        }.getType());
        if (listBean == null)
            listBean = new HashMap<Long, CalveNexAutoBean>();
        return listBean;
    }

}
