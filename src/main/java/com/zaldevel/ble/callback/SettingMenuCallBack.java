/*
 * Declares the listener through which device setting query results reach the caller. There is one
 * method per setting, and each takes a bean, a list with a maximum count, or plain booleans and
 * ints. Nested enums turn the raw integer codes in those results into named modes. Each enum
 * stores its code in a final field set by its constructor and exposes it through a getter. Its
 * static intToEnum scans values() in declaration order and returns the first constant whose code
 * equals the argument, or a fixed default constant when none matches, so a lookup never throws or
 * returns null.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.BreathingLightSettingsBean;
import com.zaldevel.ble.bean.ClassicBluetoothStateBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContinuousBloodOxygenSettingsBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.FindWearSettingsBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.NotificationSettingsBean;
import com.zaldevel.ble.bean.PressureModeBean;
import com.zaldevel.ble.bean.SchedulerBean;
import com.zaldevel.ble.bean.SchoolBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SimpleSettingSummaryBean;
import com.zaldevel.ble.bean.SleepModeBean;
import com.zaldevel.ble.bean.SleepReminder;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;

import java.util.List;

/**
 * Enums nested in an interface are implicitly public and static, so callers can use them without
 * an implementation. Every method returns void, so results only flow into the implementer.
 */
public interface SettingMenuCallBack {

    /**
     * 经典蓝牙状态回调
     */
    void onClassicBleStateSetting(ClassicBluetoothStateBean classicBluetoothStateBean);


    /**
     * 手表抬腕亮屏设置
     */
    void onWristScreenResult(WristScreenBean wristScreenBean);

    /**
     * 屏幕设置
     */
    void onScreenSettingResult(ScreenSettingBean screenSettingBean);

    /**
     * 设备自动检测心率设置（定时测量心率）
     */
    void onHeartRateMonitorResult(HeartRateMonitorBean heartRateMonitorBean);

    /**
     * 自动血压开关和频率设置信息（定时测量血压）
     */
    void onPressureModeResult(PressureModeBean pressureModeBean);


    /**
     * 快速眼动设置
     */
    void onRapidEyeMovementResult(boolean is_supported);


    /**
     * 睡眠监测模式
     */
    void onSleepModeResult(SleepModeBean sleepModeBean);


    /**
     * 连续血氧设置
     */
    void onContinuousBloodOxygenSetting(ContinuousBloodOxygenSettingsBean continuousBloodOxygenSettingsBean);

    /**
     * 旧版震动对应的震动模式
     */
    void onVibrationResult(int mode);

    /**
     * 震动时长
     */
    void onVibrationDurationResult(int mode);

    /**
     * 离线提醒共用设置
     */
    void onSedentaryReminderResult(CommonReminderBean commonReminderBean);

    /**
     * The drink-water reminder shares CommonReminderBean with the sedentary reminder, and the
     * meal, medication and hand-washing callbacks below use the same bean type.
     */
    void onDrinkWaterReminderResult(CommonReminderBean commonReminderBean);

    void onHaveMealsReminderResult(CommonReminderBean commonReminderBean);

    void onMedicationReminderResult(CommonReminderBean commonReminderBean);

    /**
     * This is the last of the five reminder callbacks that share CommonReminderBean. An
     * implementation tells them apart by which method was called, not by the bean type.
     */
    void onWashHandReminderResult(CommonReminderBean commonReminderBean);


    /**
     * 查询事件数量及支持最大数量
     */
    void onEventInfoResult(List<EventInfoBean> eventInfoBeans, int max_num);

    /**
     * 查询闹钟数量及支持最大数量
     */
    void onClockInfoResult(List<ClockInfoBean> clockInfoBeans, int max_num);


    /**
     * 世界时钟
     */
    void onWorldClockResult(List<WorldClockBean> worldClockBeans);

    /**
     * 勿扰模式
     */
    void onDoNotDisturbModeResult(DoNotDisturbModeBean doNotDisturbModeBean);


    /**
     * 查询 简单设置信息
     */
    void onSimpleSettingResult(SimpleSettingSummaryBean simpleSettingSummaryBean);

    /**
     * 查询 离线省电提醒信息
     */
    void onPowerSavingResult(boolean is_opened);//true 为开启

    /**
     * 查询 离线叠加面信息
     */
    void onOverlayScreenResult(boolean is_opened);//true 为开启

    /**
     * 离线屏幕显示时长信息
     */
    void onScreenDisplayResult(ScreenDisplayBean screenDisplayBean);

    /**
     * The scheduler result arrives as a single bean, unlike the event and alarm queries above,
     * which pass a list plus the maximum supported count.
     */
    void onSchedulerResult(SchedulerBean schedulerBean);


    /**
     * 离线体温设置
     */
    void onBodyTemperatureSettingResult(BodyTemperatureSettingBean bodyTemperatureSettingBean);


    /**
     * 离线睡眠提醒
     */
    void onSleepReminder(SleepReminder sleepReminder);


    /**
     * 离线通知设置
     */
    void onNotificationSetting(NotificationSettingsBean notificationSettingsBean);


    /**
     * 离线查找手表设置
     */
    void onFindWearSettings(FindWearSettingsBean findWearSettingsBean);


    /**
     * 离线校园模式
     */
    void onSchoolModeResult(SchoolBean schoolBean);


    /**
     * Motion recognition passes two separate flags, support and enable, in one call instead of
     * wrapping them in a bean.
     */
    void onMotionRecognitionResult(boolean support, boolean enable);

    /**
     * 离线呼吸灯设置
     */
    void onBreathingLightSettings(BreathingLightSettingsBean breathingLightSettingsBean);


    /**
     * Screen timing codes 0 to 3, used with the wrist screen setting.
     */
    enum WristScreenTimingMode {
        ALL_DAY_ON(0),
        TIMED_ON(1),
        ALL_DAY_OFF(2),
        SMART_ON(3);

        /**
         * Integer code of the constant, fixed at construction and read back through getMode.
         */
        private final int mode;

        WristScreenTimingMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        /**
         * Does a linear scan over the four constants. For example, intToEnum(3) gives SMART_ON,
         * while an unmatched code such as 7 or -1 falls through to the default below.
         */
        public static WristScreenTimingMode intToEnum(int modes) {
            WristScreenTimingMode[] modesArray = WristScreenTimingMode.values();
            for (WristScreenTimingMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Unknown codes read as ALL_DAY_ON, the same constant as code 0, so after mapping a
            // caller cannot tell a stray value from a real 0.
            return ALL_DAY_ON;
        }
    }


    /**
     * Three sensitivity levels with codes 0 to 2.
     */
    enum WristScreenSensitivityMode {
        SENSITIVITY_MODE_LOW(0),
        SENSITIVITY_MODE_MIDDLE(1),
        SENSITIVITY_MODE_HIGH(2);

        private final int mode;

        WristScreenSensitivityMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static WristScreenSensitivityMode intToEnum(int modes) {
            WristScreenSensitivityMode[] modesArray = WristScreenSensitivityMode.values();
            for (WristScreenSensitivityMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Out-of-range codes, such as 3 or -1, become SENSITIVITY_MODE_LOW, the code-0 level.
            return SENSITIVITY_MODE_LOW;
        }
    }

    /**
     * AUTO is 0 and OFF is 1, so a zero code means automatic detection is on.
     */
    enum HeartRateMode {
        AUTO(0),  //自动检测心率
        OFF(1);     // 心率关闭

        private final int mode;

        HeartRateMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static HeartRateMode intToEnum(int modes) {
            HeartRateMode[] modesArray = HeartRateMode.values();
            for (HeartRateMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Unmatched codes read as OFF, not AUTO, so intToEnum(2) returns OFF, just as
            // intToEnum(1) does.
            return OFF;
        }
    }

    enum ContinuousHeartRateMode {
        ALL_DAY_HEART_RATE(0),  // 默认是 全天心率
        INTELLIGENT_HEART_RATE(1); // 智能心率

        private final int mode;

        ContinuousHeartRateMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static ContinuousHeartRateMode intToEnum(int modes) {
            ContinuousHeartRateMode[] modesArray = ContinuousHeartRateMode.values();
            for (ContinuousHeartRateMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Unmatched codes fall back to ALL_DAY_HEART_RATE, the code-0 constant, so
            // intToEnum(9) and intToEnum(0) give the same result.
            return ALL_DAY_HEART_RATE;
        }
    }


    /**
     * Has the same codes and fallback as WristScreenTimingMode but is a separate type, so a value
     * of one cannot be passed where the other is expected.
     */
    enum ScreenDisplayTimingMode {
        ALL_DAY_ON(0),
        TIMED_ON(1),
        ALL_DAY_OFF(2),
        SMART_ON(3);

        private final int mode;

        ScreenDisplayTimingMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static ScreenDisplayTimingMode intToEnum(int modes) {
            ScreenDisplayTimingMode[] modesArray = ScreenDisplayTimingMode.values();
            for (ScreenDisplayTimingMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            return ALL_DAY_ON;
        }
    }


    enum BodyTemperatureMode {
        AUTO(0),  //自动检测体温
        OFF(1);     // 体温关闭

        private final int mode;

        BodyTemperatureMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static BodyTemperatureMode intToEnum(int modes) {
            BodyTemperatureMode[] modesArray = BodyTemperatureMode.values();
            for (BodyTemperatureMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // As with HeartRateMode, only 0 maps to AUTO. Both intToEnum(1) and intToEnum(4)
            // return OFF.
            return OFF;
        }
    }

    enum VibrationMode {
        Level_1(0),
        Level_2(1),
        Level_3(2);

        private final int mode;

        VibrationMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static VibrationMode intToEnum(int modes) {
            VibrationMode[] modesArray = VibrationMode.values();
            for (VibrationMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Level_1 is code 0, and an unknown code such as 3 also yields Level_1.
            return Level_1;
        }
    }

    /**
     * Codes start at 0x01, not 0, and run to 0x08. The field is named type and is read through
     * getType rather than getMode.
     */
    enum BreathingLightType {
        CHARGE(0x01),       // 充电灯
        LOW_BATTERY(0x02),  // 低电灯
        CALL(0x03),         // 来电
        SMS(0x04),          // 短信
        WHATSAPP(0x05),
        GMAIL(0x06),
        INSTAGRAM(0x07),
        SNAPCHAT(0x08);

        private final int type;

        BreathingLightType(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }

        public static BreathingLightType intToEnum(int modes) {
            BreathingLightType[] modesArray = BreathingLightType.values();
            for (BreathingLightType type : modesArray) {
                if (type.getType() == modes) {
                    return type;
                }
            }
            // The fallback CHARGE is also the constant for code 0x01, so intToEnum(0),
            // intToEnum(0x01) and intToEnum(0x09) all return CHARGE.
            return CHARGE;
        }

    }


    enum ContinuousBloodOxygenMode {
        AUTO(0),  //自动检测血氧
        OFF(1);     // 血氧关闭

        private final int mode;

        ContinuousBloodOxygenMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static ContinuousBloodOxygenMode intToEnum(int modes) {
            ContinuousBloodOxygenMode[] modesArray = ContinuousBloodOxygenMode.values();
            for (ContinuousBloodOxygenMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Unmatched codes map to OFF, so only code 0 yields AUTO.
            return OFF;
        }
    }


    enum NotificationSettingsVibrationMode {
        //如果支持无震 则有三个档位，如不支持则只有两个档位
        NO_VIBRATION(0x00),
        VIBRATION_1(0x00),
        VIBRATION_2(0x01),
        VIBRATION_3(0x02);

        private final int mode;

        NotificationSettingsVibrationMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static NotificationSettingsVibrationMode intToEnum(int modes) {
            NotificationSettingsVibrationMode[] modesArray = NotificationSettingsVibrationMode.values();
            for (NotificationSettingsVibrationMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Codes above 0x02 or below 0 fall back to NO_VIBRATION.
            return NO_VIBRATION;
        }
    }

    enum NotificationSettingsRingMode {

        NO_RING(0x00),
        RING_1(0x00);


        private final int mode;

        NotificationSettingsRingMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static NotificationSettingsRingMode intToEnum(int modes) {
            NotificationSettingsRingMode[] modesArray = NotificationSettingsRingMode.values();
            for (NotificationSettingsRingMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            return NO_RING;
        }

    }


    /**
     * Uses the same codes and lookup as NotificationSettingsVibrationMode, kept as a separate type
     * for the find-watch settings.
     */
    enum FindWearSettingsVibrationMode {
        //如果支持无震 则有三个档位，如不支持则只有两个档位
        NO_VIBRATION(0x00),
        VIBRATION_1(0x00),
        VIBRATION_2(0x01),
        VIBRATION_3(0x02);

        private final int mode;

        FindWearSettingsVibrationMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static FindWearSettingsVibrationMode intToEnum(int modes) {
            FindWearSettingsVibrationMode[] modesArray = FindWearSettingsVibrationMode.values();
            for (FindWearSettingsVibrationMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            // Codes outside 0x00 to 0x02 fall back to NO_VIBRATION, as in
            // NotificationSettingsVibrationMode.
            return NO_VIBRATION;
        }
    }

    enum FindWearSettingsRingMode {

        NO_RING(0x00),
        RING_1(0x00);


        private final int mode;

        FindWearSettingsRingMode(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        public static FindWearSettingsRingMode intToEnum(int modes) {
            FindWearSettingsRingMode[] modesArray = FindWearSettingsRingMode.values();
            for (FindWearSettingsRingMode mode : modesArray) {
                if (mode.getMode() == modes) {
                    return mode;
                }
            }
            return NO_RING;
        }

    }

}
