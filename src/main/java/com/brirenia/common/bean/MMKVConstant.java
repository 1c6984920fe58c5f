/*
 * Gathers the string keys under which the app saves settings, flags, timestamps and cached values
 * in a key-value store, sorted into nested holders for general app state, the account, health
 * checks, market prompts, the scale device and third-party fitness sync. Only constants are
 * declared here, and nothing reads or writes a value. A saved value is found again only through
 * the exact same text, so editing a key's string strands whatever was stored under the old one,
 * while renaming just the Java constant changes nothing stored.
 */
package com.brirenia.common.bean;

public class MMKVConstant {

    /**
     * Keys not tied to one account or device: permission results, language, week start, first-run
     * flags and page markers.
     */
    public static final class MMKVCommon {
        /**
         * 拍摄返回值
         */
        public static final String CAMERA_REQUESTED = "camera_requested";

        /**
         * 存储权限回调值
         */
        public static final String STORAGE_PERMISSION_REQUESTED = "storage_permission_requested";

        /**
         * 当前应用程序语言环境
         */
        public static final String COMMON_APP_LANGUAGE = "hb_app_language";

        /**
         * Sunday(1),MONDAY(2)
         */
        public static final String COMMON_FIRST_DAY_OF_WEEK = "hb_first_day_of_week";


        /**
         * The stored text lacks the "time" word that the constant name carries; keep the text as
         * it is, since lookups use the text and not the name.
         */
        public static final String FORGET_PASSWORD_EMAIL_TIME = "hb_forget_password";

        /**
         *  app退到后台的时间
         **/
        public static final String EXIT_APP_TIME = "exit_app_time";

        public static final String IS_HAS_CLOSE_EMAIL_TIPS = "is_has_close_email_tips";
        /**
         * This is the only key in this file whose text is upper case, and the case is part of the
         * stored key, so it must be kept exactly.
         */
        public static final String RETRY_VERIFY_EMAIL_TIME = "RETRY_VERIFY_EMAIL_TIME";

        /**
         * Its text ends with an underscore, like several keys in the health and market holders.
         */
        public static final String NOTIFY_LIST_STATUS = "hb_notify_list_status_";

        public static final String COMMON_RUN_BACKGROUND = "notify_run_background";

        /**
         * 第一次开启app
         */
        public static final String FIRST_OPEN_APP = "first_open_app";

        /**
         * 首页选中日期
         */
        public static final String FIRST_PAGE_SELECTED_DATE = "first_page_selected_date";

        /**
         * 反馈保存
         */
        public static final String FEEDBACK_TEMP_SAVE = "feedback_temp_save";

        /**
         * 第一次安装提醒
         */
        public static final String Fist_INSTALL_REMINDER_SYCN = "fist_install_reminder_sycn";

        public static final String STEP_MEASURE_ACTIVITY_MEASURE_TYPE = "step_measure_activity_measure_type";

        /**
         * 判断是否有扫描设备页面
         */
        public static final String CAPTURE_ACTIVITY_EXIST = "capture_activity_exist";

        /**
         * 首次绑定设备成功的标识
         */
        public static final String FIRST_BIND_DEVICE_SUCCESS = "first_bind_device_success";

        /**
         * Spellings such as "welcom" here and "minumum" below are part of the stored text;
         * correcting them would leave values saved earlier behind.
         */
        public static final String HAS_PASS_WELCOM = "has_pass_welcom";

        public static final String MINUMUM_CHECK_DATA_DATE = "minumum_check_data_date";

        public static final String SHOW_POSITION_NOTICE = "show_position_notice";
        public static final String SHOW_POSITION_STRIDE_NOTICE = "show_position_stride_notice";


    }

    /**
     * Some keys here carry the hb_ prefix and others do not; the prefix is just part of each text
     * and must be kept key by key.
     */
    public static final class MMKVAccount{

        /**
         * 上次的子账户id
         */
        public static final String ACCOUNT_LAST_SUB_ACCOUNT_ID = "hb_last_sub_account_id";

        /**
         * 上次的登录UUID
         */
        public static final String ACCOUNT_LAST_LOGIN_UUID = "hb_last_login_uuid";


        /**
         * 当前账户id
         */
        public static final String ACCOUNT_ID = "account_id";

        public static final String ACCOUNT_UUID = "hb_uuid";

        public static final String ACCOUNT_TOKEN = "hb_token";

        public static final String ACCOUNT_EMAIL = "hb_email";

        public static final String ACCOUNT_PASSWORD = "hb_password";

        /**
         * In this holder, this is the only text that starts with an underscore instead of a word.
         */
        public static final String ACCOUNT_UPDATE = "_hb_update";

        /**
         * 绑定设备列表
         */
        public static final String BIND_SERIES_LIST = "series_list";

        /**
         * bodytrendcview是否需要刷新
         */
        public static final String SHOULD_GET_TREND_VIEW = "should_get_trend_view";

        /**
         * usertarget是否需要刷新
         */
        public static final String SHOULD_GET_USERTARGET = "should_get_usertarget";

        /**
         *  weight是否需要刷新
         **/
        public static final String SHOULD_GET_WEIGHTS = "should_get_weights";

        /**
         * 睡眠数据和感受数据是否需要刷新
         */
        public static final String SHOULD_GET_SLEEP_FEEL_DATE = "should_get_sleep_feel_data";

        /**
         * 上次更新睡眠口径时间
         */
        public static final String SLEEP_ELEMENTS_LAST_REQ_TIME = "sleep_elements_las_req_time";

        /**
         * 上次检查睡眠的细分口径版本
         */
        public static final String SLEEP_ELEMENTS_REQ_VERSION = "sleep_elements_req_version";
    }

    /**
     * Health-check keys; the text of STEP_CHECK_STATUS ends with an underscore, unlike the two
     * heart-rate keys.
     */
    public static final class MMKVHealth{
        /**
         * 静息心率校验状态
         */
        public static final String SILENT_HEART_RATE_DATE = "hb_silent_heart_rate_date";

        public static final String SILENT_HEART_RATE_RANDOM = "hb_silent_heart_rate_random";

        public static final String STEP_CHECK_STATUS = "step_check_";
    }


    /**
     * 亚马逊市场弹窗记录时间
     */
    public static final class MMKVAmazon {
        /**
         * Mirrors MMKVGoogle: the same notify and request-time pair, each text ending with an
         * underscore, with only the market word differing.
         */
        public static final String AMAZON_NOTIFY = "notify_amazon_dialog_";
        public static final String AMAZON_REQUEST_TIME = "notify_amazon_request_time_";
    }

    /**
     * Keys for the scale: measurement page state, sync time, battery, upgrade info, allocation
     * account and a cached copy of the bound device.
     */
    public static final class MMKVWeight {
        public static final String WEIGHT_MEASURE_PAGE = "weight_measure_page";
        // 指定页面
        public static final String WEIGHT_ASSIGN_PAGE = "assign_weight_page";
        public static final String WEIGHT_FIRST_REMINDER = "first_weight_reminder";
        /**
         * 上次同步时间
         */
        public static final String REFRESH_DATETIME = "refresh_datetime";

        //绑定设备缓存
        public static final String DEVICE_CACHE_BIND_ID = "device_cache_bind_id";
        /**
         * The DEVICE_CACHE_BIND_* keys are saved one by one, so nothing in this class keeps them
         * in step with each other or with DEVICE_CACHE_BIND_DEVICE.
         */
        public static final String DEVICE_CACHE_BIND_NAME = "device_cache_bind_name";
        public static final String DEVICE_CACHE_BIND_TYPE = "device_cache_bind_type";
        public static final String DEVICE_CACHE_BIND_MAC = "device_cache_bind_mac";
        public static final String DEVICE_CACHE_BIND_VERSION = "device_cache_bind_version";
        public static final String DEVICE_CACHE_IS_BIND = "device_cache_is_bind";
        //设备缓存所属用户
        public static final String DEVICE_CACHE_LOGIN_USER_ID = "scale_cache_login_user_id";

        public static final String BIND_DEVICE_BATTERY = "bind_device_battery";

        public static final String BIND_DEVICE_UPGRADE_INFO = "bind_device_upgrade_info";

        public static final String BIND_DEVICE_UPGRADE_INFO_OTA = "bind_device_upgrade_info_ota";

        public static final String BIND_WEIGHT_ALLOCATION_ACCOUNT = "bind_weight_allocation_account";

        public static final String CONNECT_LAST_TIME = "connect_last_time";

        public static final String DEVICE_CACHE_BIND_DEVICE = "device_cache_bind_device";

    }

    /**
     * Third-party link keys; the text of ACCOUNT_AUTH both starts and ends with an underscore, and
     * the GFIT keys hold the last update time, steps, calories and distance.
     */
    public static final class MMKVThirdAuth {
        public static final String ACCOUNT_AUTH = "_auth_";

        /**
         * 上次谷歌Fit更新的时间
         */
        public static final String GFIT_LAST_UPDATE_TIME = "hb_gfit_last_update_time";

        public static final String GFIT_LAST_UPDATE_STEP = "hb_gfit_last_update_step";
        public static final String GFIT_LAST_UPDATE_CALORIES = "hb_gfit_last_update_calories";
        public static final String GFIT_LAST_UPDATE_DISTANCE = "hb_gfit_last_update_distance";

    }

    /**
     * 谷歌市场弹窗记录时间
     */
    public static final class MMKVGoogle {
        public static final String GOOGLEPLAY_NOTIFY = "notify_google_dialog_";
        public static final String GOOGLEPLAY_REQUEST_TIME = "notify_google_request_time_";
        /** Set per user when the rating card was cancelled; it is then not offered again. */
        public static final String GOOGLEPLAY_CLICK_CANCEL = "notify_google_click_cancel_";
    }

}
