/*
 * Per-user stride lengths for walking (type 1) and running (type 2) are stored as
 * StrideCheckEntity parcelables in the default MMKV instance under "step_check_<userId>_<type>",
 * plus a per-user boolean under "step_check_<userId>" meaning some stride has been set. The
 * setters all end in the six-argument setStepLength, which builds a fresh entity, stores it, sets
 * that flag and, when asked, sends the stride to the server through AccountHttp. Action 1 is
 * manual and 4 automatic, per the callers' comments.
 */
package com.hb.devices.cache;

import com.hb.devices.bo.set.StepShowBean;
import com.brirenia.common.bean.StrideCheckEntity;
import com.brirenia.common.net.request.AccountHttp;
import com.tencent.mmkv.MMKV;

import app.log.Logger;

import app.ble.MusicReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * 步长工具类
 */
public class StepTools {

    /**
     *
     * @param type 1 走路 2 跑步
     */
    public static StrideCheckEntity getStepLength(String userId, int type) {
        String key = "step_check_" + userId+"_" + type ;
        // Null when nothing is stored for this user and type.
        StrideCheckEntity holder = MMKV.defaultMMKV().decodeParcelable(key, StrideCheckEntity.class);

        DeviceCache.getBindDeviceTypeByStepCheckWay();
        return holder;
    }

    public static boolean hasCheckedStep(String userId) {
        String key = "step_check_" + userId;
        return MMKV.defaultMMKV().getBoolean(key, false);
    }

    public static void setStepChecked(String userId, boolean value) {
        String key = "step_check_" + userId;
        MMKV.defaultMMKV().putBoolean(key, value);
    }


    /**
     * @param stepLength
     *            步长
     * @param type
     * 1 走路 2 跑步
     */
    public static void setStepLength(String userId, float stepLength, int type, int action) {
        StrideCheckEntity stepLengthBean = getStepLength(userId, type);
        // Keeps the previously stored lastTime, or 0 when there is none, and always sends the
        // update to the server.
        setStepLength(userId, stepLength, type, action, true, stepLengthBean == null ? 0 : stepLengthBean.getLastTime());
    }

    public static void setStepLength(String userId,

                              float stepLength, int type, int action,
                              boolean updateServer, long lastTime) {
        // A new entity replaces the stored one, so fields other than length, action and lastTime
        // take the new object's defaults.
        StrideCheckEntity stepLengthBean = new StrideCheckEntity();

        stepLengthBean.setLength(stepLength);
        stepLengthBean.setAction(action);
        stepLengthBean.setLastTime(lastTime);
        MMKV.defaultMMKV().encode("step_check_" + userId +"_" + type, stepLengthBean);
        setStepChecked(userId, true);
        if (updateServer) {
            // Walking values go in the first two arguments and running values in the third and
            // fourth, with zeros for the other pair; any type other than 1 is sent as running.
            // Example: type 2, length 0.8, action 4 sends (0, 0, 0.8, 4).
            if (type == 1) {
                AccountHttp.getInstance().updateStride(stepLength, action, 0, 0, null);
            } else {
                AccountHttp.getInstance().updateStride(0, 0, stepLength, action, null);
            }
        }
    }


    public static float getStepLengthByRunMeaSure(String userId) {
        StrideCheckEntity stepLength = getStepLength(userId,2);
        // 0 means no running stride is stored.
        if(stepLength == null)
            return 0;
        return  stepLength.getLength();
    }

    public static float getStepLengthByWalkMeaSure(String userId) {
        StrideCheckEntity stepLength = getStepLength(userId,1);
        if(stepLength == null)
            return 0;
        return  stepLength.getLength();
    }

    public static boolean isWalkAutoCheck() {
        String userId = DeviceCache.getUserId();
        StrideCheckEntity stepLength = getStepLength(userId,1);
        if(stepLength != null){
            // Only action 4 counts as automatic; no record or any other action gives false.
            if(4 == stepLength.getAction()){
                return true;
            }
        }
        return false;
    }

    public static boolean isRunAutoCheck() {
        String userId = DeviceCache.getUserId();
        StrideCheckEntity stepLength = getStepLength(userId,2);
        if(stepLength != null){
            if(4 == stepLength.getAction()){
                return true;
            }
        }
        return false;
    }


    public static void setStepLengthByWalkMeaSure(String userId,StepShowBean stepShowBean, int action) {
        Logger.logObject("保存---走路的步长为---> ", stepShowBean, false);

        // Only actions 1 and 4 save the stride and post a MusicReceiver event on EventBus; any
        // other action is only logged.
        if(action == 1){
            //手动
            setStepLength(userId, stepShowBean , 1,action);
            EventBus.getDefault().post(new MusicReceiver());
        }else if(action == 4){
            //自动

             setStepLength(userId, stepShowBean , 1,action);
             EventBus.getDefault().post(new MusicReceiver());

        }
    }


    public static void setStepLengthByRunMeaSure(String userId,StepShowBean stepShowBean, int action) {
        Logger.logObject("保存---跑步的步长为---> ", stepShowBean, false);

        if(action == 1){
            //手动
            setStepLength(userId, stepShowBean , 2,action);
            EventBus.getDefault().post(new MusicReceiver());
        }else if(action == 4){
            //自动

            setStepLength(userId, stepShowBean , 2,action);
            EventBus.getDefault().post(new MusicReceiver());

        }
    }


    public static void setStepLength(String userId,
                              StepShowBean stepShowBean , int type, int action) {
        // The bean's createTime becomes lastTime, and the server is always updated.
        setStepLength(userId, stepShowBean.length, type, action, true, stepShowBean.createTime);
    }

}
