/*
 * Holds byte frames for a device command protocol, plus helpers that read them. describeCommand
 * maps a command's first three bytes to a Chinese title, checking the local report prefixes and
 * the CommandCodes prefixes in a fixed order, and copyCommandHeader cuts out the same three-byte
 * prefix. The date helpers test whether day records fall on the current local date. copyPadded
 * copies a byte array into a buffer of fixed length.
 */
package device.command;

import app.ble.sync.command.CommandCodes;
import app.bluetooth.prompt.CommonUtil;
import app.ble.model.DayRecord;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CommandCodec {

    /**
     * Three-byte prefixes like this one are matched against the first three bytes of a frame, as
     * describeCommand does.
     */
    public final static byte[] DEVICE_AUTH_BIND = {(byte) 0x55, (byte) 0x01, (byte) 0x44};//设备端授权绑定设备
    public final static byte[] IGNORED_FRAME = {(byte) 0x55, (byte) 0x02, (byte) 0x9A};
    public final static byte[] ACTIVITY_REPORT = {(byte) 0x55, (byte) 0x04, (byte) 0x82};
    public final static byte[] SLEEP_REPORT = {(byte) 0x55, (byte) 0x04, (byte) 0x83};
    public final static byte[] SPORT_REPORT = {(byte) 0x55, (byte) 0x04, (byte) 0x86};
    public final static byte[] HEART_RATE_REPORT = {(byte) 0x55, (byte) 0x04, (byte) 0x84};
    public final static byte[] CUSTOM_HEART_RATE_REPORT = {(byte) 0x55, (byte) 0x04, (byte) 0x92};
    public final static byte[] BURIED_POINT_REPORT = {(byte) 0x55, (byte) 0x04, (byte) 0x8E};
    public final static byte[] SYNC_ACK_REPORT = {(byte) 0x55, (byte) 0x04, (byte) 0xC1};
    /**
     * Full 8-byte frames. The five data frames share their first seven bytes and differ only in
     * the last one, the kind of data asked for (1, 2, 3, 5, 8).
     */
    public final static byte[] ACTIVITY_FRAME = {(byte) 0x55, (byte) 0x04, (byte) 0x01,
            (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x01};
    public final static byte[] SLEEP_FRAME = {(byte) 0x55, (byte) 0x04, (byte) 0x01,
            (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x02};
    public final static byte[] HEART_RATE_FRAME = {(byte) 0x55, (byte) 0x04, (byte) 0x01,
            (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x03};
    public final static byte[] SPORT_FRAME = {(byte) 0x55, (byte) 0x04, (byte) 0x01,
            (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x05};

    public final static byte[] CUSTOM_HEART_RATE_FRAME = {(byte) 0x55, (byte) 0x04, (byte) 0x01,
            (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x08};

    public final static byte[] ACK_SEND_FRAME = {(byte) 0x55, (byte) 0x04, (byte) 0x41,
            (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x64};
    /**
     * Same bytes as ACK_SEND_FRAME except the third (0xC1 instead of 0x41), and those first three
     * bytes equal SYNC_ACK_REPORT.
     */
    public final static byte[] ACK_RECEIVED_FRAME = {(byte) 0x55, (byte) 0x04, (byte) 0xC1,
            (byte) 0x00, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0x64};

    /**
     * Returns null for a null array or one of at most two bytes; otherwise only bytes 0 to 2 are
     * read, so the payload after them never affects the title. Branches are tested top to bottom
     * and the first equal prefix wins. A frame starting with DEVICE_AUTH_BIND's three bytes gets
     * "设备端授权绑定设备" whatever follows, unless an earlier CommandCodes prefix holds the same bytes. A
     * prefix matching nothing falls through to "其他命令".
     */
    public static String describeCommand(byte[] command) {
        if (command == null || command.length <= 2) {
            return null;
        }
        byte[] prefix = new byte[3];
        System.arraycopy(command, 0, prefix, 0, 3);
        // Placeholder only; every path below assigns title before it is returned.
        String title = "来电控制";
        if (Arrays.equals(prefix, CommandCodes.READ_BATTERY)) {
            title = "读取电量";
        } else if (Arrays.equals(prefix, CommandCodes.START_BIND)) {
            title = "发起绑定设备";
        } else if (Arrays.equals(prefix, DEVICE_AUTH_BIND)) {
            title = "设备端授权绑定设备";
        } else if (Arrays.equals(prefix, CommandCodes.UNBIND_DEVICE)) {
            title = "解绑设备";
        } else if (Arrays.equals(prefix, CommandCodes.SET_TIME)) {
            title = "设置当前时间";
        } else if (Arrays.equals(prefix, CommandCodes.SET_ALARM)) {
            title = "设置闹钟";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_ALARM)) {
            title = "查询闹钟";
        } else if (Arrays.equals(prefix, CommandCodes.SET_USER_INFO)) {
            title = "设置用户信息";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_USER_INFO)) {
            title = "查询用户信息";
        } else if (Arrays.equals(prefix, CommandCodes.SET_SLEEP_TIME)) {
            title = "设置睡眠时间";
        } else if (Arrays.equals(prefix, CommandCodes.SET_HEALTH_GOAL)) {
            title = "设置健康目标值";
        } else if (Arrays.equals(prefix, CommandCodes.SET_DISTANCE_UNIT)) {
            title = "设置距离单位公英制";
        } else if (Arrays.equals(prefix, CommandCodes.SET_LANGUAGE)) {
            title = "设置设备语言";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_LANGUAGE)) {
            title = "查询设备语言";
        } else if (Arrays.equals(prefix, CommandCodes.SET_BRIGHTNESS_NIGHT_MODE)) {
            title = "屏幕亮度和夜间模式设置";
        } else if (Arrays.equals(prefix, CommandCodes.SET_DIAL)) {
            title = "设置表盘";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_DIAL)) {
            title = "查询表盘";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_MUSIC_INFO)) {
            title = "查询音乐信息";
        } else if (Arrays.equals(prefix, CommandCodes.CALL_CONTROL)) {
            title = "来电控制";
        } else if (Arrays.equals(prefix, CommandCodes.GET_BAND_DATA)) {
            title = "获取手环数据";
        } else if (Arrays.equals(prefix, CommandCodes.GET_DAY_STEPS)) {
            title = "获取全天步数数据";
        } else if (Arrays.equals(prefix, CommandCodes.GET_DAY_SLEEP)) {
            title = "获取全天睡眠数据";
        } else if (Arrays.equals(prefix, CommandCodes.GET_DAY_HEART_RATE)) {
            title = "获取全天心率数据";
        } else if (Arrays.equals(prefix, CommandCodes.GET_DAY_BLOOD_PRESSURE)) {
            title = "获取全天血压数据";
        } else if (Arrays.equals(prefix, CommandCodes.GET_DAY_SPORT_GPS)) {
            title = "获取全天运动带GPS数据";
        } else if (Arrays.equals(prefix, CommandCodes.GET_REALTIME_DATA)) {
            title = "获取实时数据";
        } else if (Arrays.equals(prefix, CommandCodes.SET_DO_NOT_DISTURB)) {
            title = "设置勿扰";
        } else if (Arrays.equals(prefix, CommandCodes.SET_LONG_SIT)) {
            title = "设置久坐提醒";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_LONG_SIT)) {
            title = "查询久坐提醒";
        } else if (Arrays.equals(prefix, CommandCodes.PUSH_NOTIFICATION)) {
            title = "推送给设备通知消息";
        } else if (Arrays.equals(prefix, CommandCodes.UPGRADE_DEVICE)) {
            title = "设备升级";
        } else if (Arrays.equals(prefix, CommandCodes.SYSTEM_SETTINGS)) {
            title = "系统设置如：重启，恢复出厂设置。。。";
        } else if (Arrays.equals(prefix, CommandCodes.CALL_CONTROL)) {
            title = "来电控制";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_SCREEN_INFO)) {
            title = "查询屏幕信息";
        } else if (Arrays.equals(prefix, CommandCodes.GET_TRACKING_DATA)) {
            title = "获取埋点数据";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_BIND_STATE)) {
            title = "查询绑定状态";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_DO_NOT_DISTURB)) {
            title = "查询勿扰信息";
        } else if (Arrays.equals(prefix, CommandCodes.SET_MESSAGE_SWITCH)) {
            title = "设置消息开关";
        } else if (Arrays.equals(prefix, CommandCodes.SET_FUNCTION)) {
            title = "设置功能";
        } else if (Arrays.equals(prefix, CommandCodes.SET_MUSIC_TITLE)) {
            title = "设置音乐标题";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_DEVICE_ID)) {
            title = "查询设备ID";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_DEVICE_VERSION)) {
            title = "查询设备版本信息";
        } else if (Arrays.equals(prefix, CommandCodes.DELETE_DATA)) {
            title = "删除数据";
        } else if (Arrays.equals(prefix, CommandCodes.GET_CUSTOM_HEART_RATE)) {
            title = "获取定制心率数据";
        } else if (Arrays.equals(prefix, CommandCodes.SET_CONNECTION_PARAMS)) {
            title = "设置连接参数";
        } else if (Arrays.equals(prefix, CommandCodes.SCAN_CODE_BIND)) {
            title = "扫码绑定";
        } else if (Arrays.equals(prefix, CommandCodes.SET_HEART_RATE_ZONE)) {
            title = "设置心率区间";
        } else if (Arrays.equals(prefix, CommandCodes.QUERY_UPGRADE_STATE)) {
            title = "查询升级状态";
        } else {
            title = "其他命令";
        }
        return title;
    }

    /**
     * Has no length check, unlike describeCommand: an array shorter than three bytes makes
     * System.arraycopy throw IndexOutOfBoundsException, and null throws NullPointerException. The
     * header is a new array, so changing it leaves the command untouched.
     */
    public static byte[] copyCommandHeader(byte[] command) {
        byte[] header = new byte[3];
        System.arraycopy(command, 0, header, 0, 3);
        return header;
    }

    /**
     * month is 1-based to match the +1 below, because Calendar.MONTH counts from 0; in March
     * Calendar gives 2, nowMonth becomes 3, and a call with month 3 and today's year and day
     * returns true. Calendar.getInstance uses the default time zone, so "today" is the local date.
     */
    public static boolean isToday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(); // 获取当前日期
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DATE);
        if (nowYear == year && nowMonth == month && day == nowDay) {
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first record whose year, month and day differ from the current date, so
     * a list mixing today's and earlier records gives true. An empty list, as judged by
     * CommonUtil.isEmptyList, or one holding only today's records gives false. Each isToday call
     * builds a new Calendar, so a check running across midnight can compare records against two
     * different days.
     */
    public static boolean hasNonTodayEntry(List<DayRecord> records) {
        if (CommonUtil.isEmptyList(records)) {
            return false;
        }
        for (int i = 0; i < records.size(); i++) {
            DayRecord record = records.get(i);
            if (!isToday(record.year, record.month, record.day)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result always has exactly length bytes. When source has at least length bytes, its first
     * length bytes are copied; for example, 10 bytes into length 8 keeps bytes 0 to 7. When source
     * is shorter, nothing is copied and the result stays all zeros; 5 bytes into length 8 gives
     * eight zero bytes. A negative length throws NegativeArraySizeException, and a null source
     * throws NullPointerException.
     */
    public static byte[] copyPadded(byte[] source, int length) {
        byte[] result = new byte[length];
        if (source.length >= length) {
            System.arraycopy(source, 0, result, 0, length);
        }
        return result;
    }
}
