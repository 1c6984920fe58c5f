/*
 * Persists watch and user settings in the default MMKV store, mostly as Gson JSON strings or
 * primitives, and rebuilds them with defaults when a key is absent or empty. Each key is a
 * constant or literal suffix added to a prefix. Most device settings use
 * DeviceCache.getCommByDeviceType(), long-sit uses DeviceCache.getCommStrByDevice(), and target
 * steps use DeviceCache.getCommStr(); unit, sleep monitor and the modify-user-info flag use this
 * class's user-id prefix. A read only finds a saved value while the same prefix is current;
 * otherwise it returns defaults. Writing an empty string works as a delete, because getters treat
 * empty as unset, while unBindAction removes keys outright. getUnit also combines account height,
 * weight and gender with StepTools step-length records to fill in the stride lengths.
 */
package com.hb.devices.cache;

import android.text.TextUtils;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.ContractBean;
import com.hb.devices.bo.QuickReplyBean;
import com.hb.devices.bo.set.DrinkWaterBean;
import com.hb.devices.bo.set.MenstrualPeriodBean;
import com.hb.devices.bo.set.WashHandBean;
import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.NotDisturbBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.device.enums.DialStyle;
import app.device.enums.QuickMode;
import app.device.enums.ScenarioType;
import app.device.enums.SignalLevel;
import app.log.Logger;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.StringUtils;
import app.common.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Has only static members; the three volatile fields at the end are its only in-memory state, and
 * everything else lives in MMKV.
 */
public class DeviceSetCache {

    public static final String KEY_TARGET_STEP_COUNT = "key_target_step_count";

    /**
     * 保存是否需要为设备修改用户信息
     */
    public final static String KEY_TARGET_USER_INFO = "key_target_user_info";

    public final static String HB_DEVICE_BRIGHTNESS = "hb_device_brightness";
    public final static String HB_DEVICE_CLOCK_DIAL = "hb_device_clock_dial";
    public final static String HB_DEVICE_QUICK_MODE = "hb_device_quick_mode";
    public final static String HB_DEVICE_VIBRATION_LEVEL = "hb_device_vibration_level";

    public final static String KEY_ALARM = "key_alarm";
    public final static String HB_DEVICE_HAND_UP = "hb_device_hand_up";
    public final static String KEY_LONG_SIT_NOTICE = "key_long_sit_notice";
    /**
     * 心率预警
     */
    public final static String HB_DEVICE_HEART_RATE_WARN = "hb_device_heart_rate_warn";

    /**
     * 血氧监测
     */
    public final static String HB_DEVICE_BLOOD_OXYGEN_MONITOR = "hb_device_blood_oxygen_monitor";

    /**
     * 运动监测
     */
    public final static String HB_DEVICE_IS_SPORT_MONITOR = "hb_device_is_sport_monitor";

    public final static String HB_DEVICE_DAY_NIGHT = "hb_device_day_night";
    public final static String FIND_PHONE_STATUS = "find_phone_status";

    public static final String KEY_UNIT = "key_unit";
    public static final String KEY_SLEEP_MONITOR = "key_sleep_monitor";

    public static final String HB_DEVICE_NOT_DISTURB = "hb_device_not_disturb";

    /**
     * 设备语言
     */
    public static final String HB_DEVICE_LANGUAGE = "hb_device_language";


    /**
     * User-scoped prefix, so keys built from it follow the user rather than the bound device; for
     * user id 42 the unit key becomes "42_key_unit".
     */
    public static String getCommStr() {
        return DeviceCache.getUserId() + "_";
    }

    /**
     * Fetches the shared default MMKV instance on each call, so MMKV must already be initialized
     * before any accessor here runs.
     */
    public static MMKV getMkvCom() {
        return MMKV.defaultMMKV();
    }

    public static void setDeviceHandUp(boolean handUp) {
        getMkvCom().putBoolean(DeviceCache.getCommByDeviceType() + HB_DEVICE_HAND_UP, handUp);
    }

    /**
     * Reads true when the flag was never saved for the current device-type prefix.
     */
    public static boolean getDeviceHandUp() {
        return getMkvCom().getBoolean(DeviceCache.getCommByDeviceType() + HB_DEVICE_HAND_UP, true);
    }

    /**
     * 保存当前亮度
     */
    public static void saveBrightness(BrightnessBean bo) {
        String valueJson = new Gson().toJson(bo);
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_BRIGHTNESS, valueJson);
    }

    /**
     * An empty or missing value yields a fresh bean with day and night brightness both at 60;
     * nothing is written back.
     */
    public static BrightnessBean getBrightness() {
        String result = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_BRIGHTNESS, "");
        if (!TextUtils.isEmpty(result)) {
            return (BrightnessBean) new Gson().fromJson(result, new TypeToken<BrightnessBean>() {
            }.getType());
        } else {
            BrightnessBean brightnessBean = new BrightnessBean();
            brightnessBean.dayBright = 60;
            brightnessBean.nightBright = 60;
            return brightnessBean;
        }
    }

    public static void saveClockDial(ClockDialBean bo) {
        String valueJson = new Gson().toJson(bo);
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_CLOCK_DIAL, valueJson);

    }

    /**
     * With no saved dial, defaults to DialPeace1 with every listed element shown.
     */
    public static ClockDialBean getClockDial() {
        String result = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_CLOCK_DIAL, "");
        if (!TextUtils.isEmpty(result)) {
            return (ClockDialBean) new Gson().fromJson(result, new TypeToken<ClockDialBean>() {
            }.getType());
        } else {
            ClockDialBean bean = new ClockDialBean();
            bean.dialStyle = DialStyle.DialPeace1;
            bean.isBleStatusOpen = true;
            bean.isEnergyOpen = true;
            bean.isTimeOpen = true;
            bean.isWeekOpen = true;
            bean.isStepOpen = true;
            bean.isDateOpen = true;
            return bean;
        }
    }


    /**
     * Deduplicates by id plus scenario type before saving. LinkedHashMap keeps the first position
     * of a key but the last bean put for it, so [id1 CUSTOMIZE a, id2, id1 CUSTOMIZE b] saves [b,
     * id2].
     */
    public static void saveAlarm(List<AlarmBean> list) {
        Map<String, AlarmBean> map = new LinkedHashMap<>();
        List<AlarmBean> resultList = new LinkedList<>();
        if (CommonUtil.isNotEmptyList(list)) {
            for (AlarmBean alarmBean : list) {
                // The default type is written into the caller's own bean, so the passed list is
                // changed as well; type must be non-null before name() on the next line.
                if (alarmBean.type == null) {
                    alarmBean.type = ScenarioType.TYPE_CUSTOMIZE;
                }
                map.put(alarmBean.id + alarmBean.type.name(), alarmBean);
            }
            for (Map.Entry<String, AlarmBean> entry : map.entrySet()) {
                resultList.add(entry.getValue());
            }
        }
        // A null or empty input still stores "[]", not "", so getAlarm parses an empty list
        // instead of taking its empty-string branch.
        String valueJson = new Gson().toJson(resultList);
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + KEY_ALARM, valueJson);
    }

    public static List<AlarmBean> getAlarm() {
        String valueJson = getMkvCom().getString(DeviceCache.getCommByDeviceType() + KEY_ALARM, "");
        if (!TextUtils.isEmpty(valueJson)) {
            // The TypeToken keeps the List<AlarmBean> element type at runtime, so Gson builds
            // AlarmBean objects rather than generic maps.
            return (List<AlarmBean>) new Gson().fromJson(valueJson, new TypeToken<List<AlarmBean>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 筛选出自定义闹钟
     */
    public static List<AlarmBean> getAlarmShowList() {
        List<AlarmBean> alarmBeans = new ArrayList<>();
        List<AlarmBean> list = getAlarm();
        // Treats an empty result as an empty list so the loop below simply adds nothing.
        if (CommonUtil.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        for (AlarmBean alarmBean : list) {
            // Beans of any other ScenarioType stay stored but are left out of this list.
            if (alarmBean.type == ScenarioType.TYPE_CUSTOMIZE) {
                alarmBeans.add(alarmBean);
            }
        }
        return alarmBeans;
    }

    /**
     * 久坐提醒
     */
    public static void saveLongSitNotice(LongSitBean longSitBean) {
        String valueJson = new Gson().toJson(longSitBean);
        getMkvCom().putString(DeviceCache.getCommStrByDevice() + KEY_LONG_SIT_NOTICE, valueJson);
    }

    public static LongSitBean getLongSitNotice() {

        // Reads the device-prefixed key first; if it is empty, it falls back to the same suffix
        // under DeviceCache.getCommStr().
        String valueJson = getMkvCom().getString(DeviceCache.getCommStrByDevice() + KEY_LONG_SIT_NOTICE, "");
        if (StringUtils.isNotEmpty(valueJson)) {
            return (LongSitBean) new Gson().fromJson(valueJson, new TypeToken<LongSitBean>() {
            }.getType());
        } else {
            String result = getMkvCom().getString(DeviceCache.getCommStr() + KEY_LONG_SIT_NOTICE, "");
            if (StringUtils.isNotEmpty(result)) {
                LongSitBean bean = (LongSitBean) new Gson().fromJson(result, new TypeToken<LongSitBean>() {
                }.getType());
                // Copies the fallback value under the device prefix, so the next read takes the
                // first branch.
                saveLongSitNotice(bean);
                return bean;
            }
        }
        // Returned when neither prefix holds a value; it is not saved.
        return new LongSitBean();
    }

    public static void deleteLongSitNotice() {
        // Only blanks the device-prefixed key, so a value still stored under
        // DeviceCache.getCommStr() is copied back on the next getLongSitNotice.
        getMkvCom().putString(DeviceCache.getCommStrByDevice() + KEY_LONG_SIT_NOTICE, "");
    }


    /**
     * 心率预警值
     */
    public static void saveHeartRateWarn(HeartRateWarnBean bean) {
        String valueJson = new Gson().toJson(bean);
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_HEART_RATE_WARN, valueJson);
    }



    public static HeartRateWarnBean getHeartRateWarn() {
        String valueJson = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_HEART_RATE_WARN, "");
        if (!TextUtils.isEmpty(valueJson)) {
            return (HeartRateWarnBean) new Gson().fromJson(valueJson, new TypeToken<HeartRateWarnBean>() {
            }.getType());
        } else {
            // Default when unsaved: warning on, ceiling 220 minus the account age, e.g. age 30
            // gives 190.
            HeartRateWarnBean bean = new HeartRateWarnBean();
            bean.isOpen = true;
            bean.maxValue = 220 - AccountUtil.getAge();
            return bean;
        }
    }

    /**
     * 血氧监测
     */
    public static void saveBloodOxygenMonitor(boolean isOpen) {
        getMkvCom().putBoolean(DeviceCache.getCommByDeviceType() + HB_DEVICE_BLOOD_OXYGEN_MONITOR, isOpen);
    }

    public static boolean getBloodOxygenMonitor() {
        // Unsaved means off.
        return getMkvCom().getBoolean(DeviceCache.getCommByDeviceType() + HB_DEVICE_BLOOD_OXYGEN_MONITOR, false);
    }

    /**
     * 运动监测
     */
    public static void saveIsSportMonitor(boolean isOpen) {
        getMkvCom().putBoolean(DeviceCache.getCommByDeviceType() + HB_DEVICE_IS_SPORT_MONITOR, isOpen);
    }

    public static boolean getIsSportMonitor() {
        // Unsaved means off.
        return getMkvCom().getBoolean(DeviceCache.getCommByDeviceType() + HB_DEVICE_IS_SPORT_MONITOR, false);
    }

    public static void saveDayNight(DayNightBean bean) {
        String valueJson = new Gson().toJson(bean);
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_DAY_NIGHT, valueJson);

    }

    public static DayNightBean getDayNight() {
        String result = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_DAY_NIGHT, "");
        if (!TextUtils.isEmpty(result)) {
            return (DayNightBean) new Gson().fromJson(result, new TypeToken<DayNightBean>() {
            }.getType());
        } else {
            // An unsaved value gives a DayNightBean with its field defaults.
            return new DayNightBean();
        }
    }

    /**
     * 切换一键模式
     */
    public static void saveQuickMode(QuickModeBean modeBean) {
        String valueJson = new Gson().toJson(modeBean);
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_QUICK_MODE, valueJson);
    }

    public static QuickModeBean getQuickMode() {
        String result = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_QUICK_MODE, "");
        if (!TextUtils.isEmpty(result)) {
            return (QuickModeBean) new Gson().fromJson(result, new TypeToken<QuickModeBean>() {
            }.getType());
        } else {
            QuickModeBean modeBean = new QuickModeBean();
            // Unsaved quick mode defaults to TodayOverview.
            modeBean.modeType = QuickMode.TodayOverview;
            return modeBean;
        }
    }

    /**
     * 震动等级
     */
    public static void saveVibrationLevel(SignalLevel level) {
        // Stores the level's command number rather than the enum name, so getVibrationLevel maps
        // it back by comparing commands.
        getMkvCom().putInt(DeviceCache.getCommByDeviceType() + HB_DEVICE_VIBRATION_LEVEL, level.getCommand());
    }

    public static SignalLevel getVibrationLevel() {
        // Absent defaults to MIDDLE's command; any stored number that is neither HIGH's nor
        // MIDDLE's command maps to LOW.
        int value = getMkvCom().getInt(DeviceCache.getCommByDeviceType()+HB_DEVICE_VIBRATION_LEVEL, SignalLevel.MIDDLE.getCommand());
        if (value == SignalLevel.HIGH.getCommand()) {
            return SignalLevel.HIGH;
        } else if (value == SignalLevel.MIDDLE.getCommand()) {
            return SignalLevel.MIDDLE;
        } else {
            return SignalLevel.LOW;
        }
    }

    /**
     * 获取该用户的最新用户信息
     */
    public static DeviceUseInfo getUserInfo() {
        DeviceUseInfo bo = new DeviceUseInfo();
        AccountBean mAccountBean = AccountUtil.accountInfo;

        // Copies profile data only when an account exists with positive height and weight;
        // otherwise the DeviceUseInfo keeps its field defaults.
        if (mAccountBean != null && mAccountBean.height > 0 && mAccountBean.weight > 0) {
            bo.gender = mAccountBean.gender;
            bo.birthDayYear = mAccountBean.getYear();
            bo.birthDayMonth = mAccountBean.getMonth();
            bo.height = mAccountBean.height;
            bo.weight = mAccountBean.weight;
        }
        // Logs the raw account even when it was not copied.
        LogUtils.logObject("查询本地的用户信息为--->", mAccountBean, false);
        return bo;
    }


    /**
     * 单位，如果没有保存，则按语言取默认单位
     */
    public static void saveUnit(UnitBean bo) {
        String valueJson = new Gson().toJson(bo);
        getMkvCom().putString(getCommStr() + KEY_UNIT, valueJson);

    }

    /**
     * 清除单位
     */
    public static void clearUnit() {
        getMkvCom().putString(getCommStr() + KEY_UNIT, "");
    }

    public static UnitBean getUnit() {
        // Unit is stored under the user prefix, so it does not change with the bound device.
        String result = getMkvCom().getString(getCommStr() + KEY_UNIT, "");
        UnitBean unitBean;
        if (!TextUtils.isEmpty(result)) {
            unitBean = (UnitBean) new Gson().fromJson(result, new TypeToken<UnitBean>() {
            }.getType());
        } else {
            // With no saved unit, uses the default units for the app's saved language; clearUnit
            // leads here.
            LanguageType appLocaleInfo = LocaleUtils.getSavedLanguage();
            unitBean = CommonUtil.unitsForLanguage(appLocaleInfo);
        }

        // Recorded run and walk step lengths for the user; 0 means no record, and stride fields
        // below treat 0 that way.
        float strideRun = StepTools.getStepLengthByRunMeaSure(DeviceCache.getUserId());
        float strideWalk = StepTools.getStepLengthByWalkMeaSure(DeviceCache.getUserId());
        boolean haveAccountInfo = false;
        // 个人中心没有数据的时候，为0
        AccountBean mAccountBean = AccountUtil.accountInfo;

        if (mAccountBean != null) {
            if (mAccountBean.height > 0 && mAccountBean.weight > 0) {
                haveAccountInfo = true;
            }
        }
        // Derived strides apply only with a usable profile. For height 170 and gender 1: 170 ×
        // 0.415 = 70.55, rounded to 71 as the base walking stride.
        if (haveAccountInfo) {
            // 男
            double param = 0.415;
            // Gender code 2 selects 0.413; any other value keeps 0.415. For height 170 that gives
            // 70.21, rounded to 70.
            if (mAccountBean.gender == 2) {
                param = 0.413;
            }
            // 默认步长
            long defaultStrideWalk = Math.round(mAccountBean.height * param);
            // 跑步的逻辑
            if (strideRun == 0) {
                // 跑步步长为空，则取走步步长，走步也为空则取默认步长
                // 默认跑步步长=行走步长*1.25
                long defaultStrideRun = Math.round((strideWalk > 0 ? strideWalk : defaultStrideWalk) * 1.25);
                // 最大默认跑步步长设置为200
                defaultStrideRun = Math.min(defaultStrideRun, 200);
                // With no run record, the walk record or base is scaled by 1.25: base 71 gives
                // round(88.75) = 89. The cap of 200 only applies once the input exceeds 160.
                unitBean.strideRun = defaultStrideRun;
            } else {
                // 跑步不为空，则取得跑步步长
                unitBean.strideRun = (long) strideRun;
            }
            // 走路的逻辑
            if (strideWalk == 0) {
                // 行走步长为空，则取跑步步长，如果跑步也为空，则取默认步长
                if (strideRun > 0) {
                    // A recorded run stride is scaled back to walking through
                    // CommonUtil.divideRounded, e.g. a run of 100 becomes 80 (100 / 1.25).
                    defaultStrideWalk = (long) CommonUtil.divideRounded(strideRun, 1.25);
                }
                // 行走步长最小不少于25
                defaultStrideWalk = Math.max(defaultStrideWalk, 25);
                // The floor of 25 replaces tiny results: height 50 gives round(20.75) = 21, which
                // is raised to 25. Recorded values in the else branch are truncated, e.g. 72.9
                // becomes 72.
                unitBean.strideWalk = defaultStrideWalk;
            } else {
                // 行走不为空，则取行走步长
                unitBean.strideWalk = (long) strideWalk;
            }
        } else {
            //如果个人中心没有数据，那么如果有重设的值就取重设的值，如果没有，就取0
            unitBean.strideRun = (long) strideRun;
            // Without a profile, recorded values are only truncated to long, with no cap or floor,
            // and are 0 when nothing is recorded.
            unitBean.strideWalk = (long) strideWalk;
        }


        LogUtils.logObject("获取单位---结果为---> ", unitBean, false);
        return unitBean;
    }

    /**
     * 设备语言
     */
    public static void setDeviceLanguage(LanguageType type) {
        // Stores the enum name, which getDeviceLanguage matches case-insensitively.
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_LANGUAGE, type.name());
    }


    public static LanguageType getDeviceLanguage() {
        String savedLanguage = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_LANGUAGE, "");
        LanguageType appLocaleInfo =LanguageType.de;
        // Only these seven names are recognized; an absent or other stored name falls through to
        // the app's saved language.
        if (savedLanguage.equalsIgnoreCase(LanguageType.de.name())) {
            return LanguageType.de;

        } else if (savedLanguage.equalsIgnoreCase(LanguageType.en.name())) {
            return LanguageType.en;

        } else if (savedLanguage.equalsIgnoreCase(LanguageType.zh.name())) {
            return LanguageType.zh;

        } else if (savedLanguage.equalsIgnoreCase(LanguageType.ja.name())) {
            return LanguageType.ja;

        }else if (savedLanguage.equalsIgnoreCase(LanguageType.fr.name())) {
            return LanguageType.fr;

        }else if (savedLanguage.equalsIgnoreCase(LanguageType.it.name())) {
            return LanguageType.it;

        }else if (savedLanguage.equalsIgnoreCase(LanguageType.es.name())) {
            return LanguageType.es;

        }
        return LocaleUtils.getSavedLanguage();
    }


    /**
     * ---------- 目标步数 -------------
     */
    public static void saveTargetStepCount(int targetStepCount) {
        // Keyed by DeviceCache.getCommStr(), not the device-type prefix.
        getMkvCom().putInt(DeviceCache.getCommStr() + KEY_TARGET_STEP_COUNT, targetStepCount);
    }

    public static int getTargetStepCount() {
        // Defaults to 10000 steps when never saved.
        return getMkvCom().getInt(DeviceCache.getCommStr() + KEY_TARGET_STEP_COUNT, 10000);
    }

    /**
     * 保存是否要给设备修改用户信息
     */
    public static void setIsNeedModifyDeviceParam(boolean isNeedModify) {
        getMkvCom().putBoolean(getCommStr() + KEY_TARGET_USER_INFO, isNeedModify);
    }

    public static boolean isNeedModifyDeviceParam() {
        // Unsaved means no update is pending.
        return getMkvCom().getBoolean(getCommStr() + KEY_TARGET_USER_INFO, false);
    }

    /**
     * --------------------- 保存设备睡眠监测状态
     */
    public static void saveSleepMonitor(SleepMonitorSection section) {
        String valueJson = new Gson().toJson(section);
        getMkvCom().putString(getCommStr() + KEY_SLEEP_MONITOR, valueJson);

    }

    /**
     * User-prefixed, so the value survives unBindAction; an unsaved value gives a default
     * SleepMonitorSection.
     */
    public static SleepMonitorSection getSleepMonitor() {
        SleepMonitorSection bean = new SleepMonitorSection();
        String result = getMkvCom().getString(getCommStr() + KEY_SLEEP_MONITOR, "");
        if (!TextUtils.isEmpty(result)) {
            bean = (SleepMonitorSection) new Gson().fromJson(result, new TypeToken<SleepMonitorSection>() {
            }.getType());
        }
        return bean;
    }
    public static void saveFinePhoneStatus(boolean isOpen) {
        // Device-type key; it is removed by unBindAction.
        getMkvCom().putBoolean(DeviceCache.getCommByDeviceType() + FIND_PHONE_STATUS, isOpen);
    }

    public static boolean getFindPhoneStatus() {
        // Unsaved means off.
        return getMkvCom().getBoolean(DeviceCache.getCommByDeviceType() + FIND_PHONE_STATUS, false);
    }



    /**
     * 勿扰设置
     */
    public static void saveNotDisturb(NotDisturbBean bean) {
        String valueJson = new Gson().toJson(bean);
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_NOT_DISTURB, valueJson);
    }

    public static NotDisturbBean getNotDisturb() {
        String result = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_NOT_DISTURB, "");
        if (!TextUtils.isEmpty(result)) {
            return (NotDisturbBean) new Gson().fromJson(result, new TypeToken<NotDisturbBean>() {
            }.getType());
        } else {
            // An empty value, including one written by deleteNotDisturb, gives a default
            // NotDisturbBean.
            return new NotDisturbBean();
        }
    }

    /**
     * 删除勿扰设置
     */
    public static void deleteAllAlarm() {
        // Empty reads as unset, so getAlarm returns an empty list.
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + KEY_ALARM, "");
    }

    public static void deleteNotDisturb() {
        // Blanks rather than removes the key; getNotDisturb treats both the same.
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + HB_DEVICE_NOT_DISTURB, "");
    }

    /**
     * 主要是用于解绑的时候，清除这些本地记录
     */
    public static void unBindAction() {
        // Removes the device-scoped settings listed below, so their getters return defaults
        // afterwards.
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_NOT_DISTURB);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_DAY_NIGHT);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_BRIGHTNESS);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_QUICK_MODE);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_CLOCK_DIAL);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_VIBRATION_LEVEL);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + KEY_ALARM);
        // Uses the getCommStrByDevice prefix, like saveLongSitNotice. A value still under
        // DeviceCache.getCommStr() is copied back by the next getLongSitNotice.
        getMkvCom().remove(DeviceCache.getCommStrByDevice() + KEY_LONG_SIT_NOTICE);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_HEART_RATE_WARN);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_BLOOD_OXYGEN_MONITOR);
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + FIND_PHONE_STATUS);
        // Keys not listed here, such as hand-up, language, REM and the readBean settings, keep
        // their values.
        getMkvCom().remove(DeviceCache.getCommByDeviceType() + HB_DEVICE_IS_SPORT_MONITOR);
        Logger.logInfo("清除了设备配置信息---", false);
    }

    /**
     * Uses the same key as getHeartRateWarn(); the argument only sets isOpen on the default when
     * nothing is saved.
     */
    public static HeartRateWarnBean getHeartRateWarn(boolean isOpen) {
        String valueJson = getMkvCom().getString(DeviceCache.getCommByDeviceType() + HB_DEVICE_HEART_RATE_WARN, "");
        if (!TextUtils.isEmpty(valueJson)) {
            return (HeartRateWarnBean) new Gson().fromJson(valueJson, new TypeToken<HeartRateWarnBean>() {
            }.getType());
        } else {
            HeartRateWarnBean bean = new HeartRateWarnBean();
            bean.isOpen = isOpen;
            bean.maxValue = 220 - AccountUtil.getAge();
            return bean;
        }
    }



    // ---- settings of the newer watches, kept per device type (the settings screens write them)

    private static <T> T readBean(String key, java.lang.reflect.Type type, T fallback) {
        // Shared reader for the newer settings. Empty or missing JSON returns the fallback, which
        // callers build eagerly even when it goes unused.
        String json = getMkvCom().getString(DeviceCache.getCommByDeviceType() + key, "");
        if (TextUtils.isEmpty(json)) {
            return fallback;
        }
        // Gson throws a JsonSyntaxException on malformed stored JSON; it is not caught here.
        T bean = new Gson().fromJson(json, type);
        // A stored "null" parses to null and is replaced by the fallback.
        return bean != null ? bean : fallback;
    }

    private static void writeBean(String key, Object bean) {
        // A null bean is written as "null", which readBean turns back into its fallback.
        getMkvCom().putString(DeviceCache.getCommByDeviceType() + key, new Gson().toJson(bean));
    }

    public static DrinkWaterBean getDrinkWater() {
        return readBean("hb_device_drink_water", DrinkWaterBean.class, new DrinkWaterBean());
    }

    public static void saveDrinkWater(DrinkWaterBean bean) {
        writeBean("hb_device_drink_water", bean);
    }

    public static WashHandBean getWashHand() {
        return readBean("hb_device_wash_hand", WashHandBean.class, new WashHandBean());
    }

    public static void saveWashHand(WashHandBean bean) {
        writeBean("hb_device_wash_hand", bean);
    }

    public static MenstrualPeriodBean getMenstrualPeriod() {
        return readBean("hb_device_menstrual_period", MenstrualPeriodBean.class, new MenstrualPeriodBean());
    }

    public static void saveMenstrualPeriod(MenstrualPeriodBean bean) {
        writeBean("hb_device_menstrual_period", bean);
    }

    public static List<QuickReplyBean> getQuickReplies() {
        // A TypeToken is needed here, because a plain class literal cannot carry the
        // QuickReplyBean element type of the list.
        return readBean("hb_device_quick_reply", new TypeToken<List<QuickReplyBean>>() {
        }.getType(), new ArrayList<QuickReplyBean>());
    }

    public static void saveQuickReplies(List<QuickReplyBean> list) {
        writeBean("hb_device_quick_reply", list);
    }

    public static List<ContractBean> getContracts() {
        // Same as quick replies, with ContractBean elements; an unsaved value returns a new empty
        // list.
        return readBean("hb_device_contracts", new TypeToken<List<ContractBean>>() {
        }.getType(), new ArrayList<ContractBean>());
    }

    public static void saveContracts(List<ContractBean> list) {
        writeBean("hb_device_contracts", list);
    }

    /** Raise-to-wake: sleepAlarmStatus (during sleep) and getUpAlarmStatus (light the screen). */
    public static SleepMonitorSection getHandUp() {
        // Uses its own key, separate from the HB_DEVICE_HAND_UP boolean; the two are saved and
        // read independently.
        return readBean("hb_device_hand_up_section", SleepMonitorSection.class, new SleepMonitorSection());
    }

    public static void saveHandUp(SleepMonitorSection section) {
        writeBean("hb_device_hand_up_section", section);
    }

    /** REM sleep detection. */
    public static boolean getIsREM() {
        // Literal key under the device-type prefix; unsaved means off.
        return getMkvCom().getBoolean(DeviceCache.getCommByDeviceType() + "hb_device_rem", false);
    }

    public static void saveIsREM(boolean on) {
        getMkvCom().putBoolean(DeviceCache.getCommByDeviceType() + "hb_device_rem", on);
    }

    /** The reminders of the newer watches: they keep them in the alarm list, all of which shows. */
    public static List<AlarmBean> getRemark() {
        // Returns the same stored list as getAlarm, including every scenario type, unlike the
        // filtered getAlarmShowList.
        return getAlarm();
    }

    // ---- a setting being written to or read from the device (the drivers set these)

    private static volatile boolean deviceIsSetting;
    /**
     * volatile makes a write on one thread visible to readers on other threads without locking; it
     * does not make check-then-set sequences atomic.
     */
    private static volatile boolean deviceIsGetConfig;
    private static volatile long deviceIsSettingTime;

    public static boolean isDeviceIsSetting() {
        return deviceIsSetting;
    }

    public static void setDeviceIsGetConfig(boolean getConfig) {
        // Plain assignment with no timestamp or other bookkeeping; the last writer wins.
        deviceIsGetConfig = getConfig;
    }

    public static boolean isDeviceIsGetConfig() {
        return deviceIsGetConfig;
    }

    /** When the last setting started (ms). */
    public static long isDeviceIsSettingTime() {
        return deviceIsSettingTime;
    }
}
