/*
 * Turns a decoded settings command into a multi-line text description and writes each field to
 * BleLog as it goes. formatPacket switches on the command's type and picks the matching
 * sub-message. For most types it writes a header of type, id and the sub-message's oneof case
 * number (pos), then a label chosen from the id, then the fields of whichever payload pos selects.
 * Stock, factory and notification commands go to the static describe methods, system and fitness
 * commands return the text from SystemTools and FitnessTools, and GNSS and watch-face commands go
 * to other formatters and yield null. Text is built by string concatenation, and no state is kept
 * between calls.
 */
package wear.packet.analysis;

import app.device.util.CommonUtils;
import app.protocol.CalendarMessage;
import app.protocol.DeviceMessage2;
import app.protocol.InstructionMessage;
import app.protocol.NfcMessage2;
import app.protocol.SettingsMessage;
import app.protocol.CommonMessage;
import app.protocol.AppMessage2;
import app.protocol.NfcMessage;
import app.protocol.StockMessage;
import app.protocol.WeatherMessage;
import bracelet.service.BleLog;

/**
 * Each method reads only its argument and returns a fresh string, so calls are independent and may
 * come in any order; BleLog receives one line per field in the same order the returned text lists
 * them.
 */
public class PacketFormatter {
    /**
     * Static reference of this type. Nothing in this class assigns it, and formatPacket is the
     * only instance method, so that method is reached through whatever instance a caller holds.
     */
    public static PacketFormatter instance;

    /**
     * Returns the description for one command, or null for GNSS and WATCH_FACE. The root enum
     * picks the branch, and within a branch the oneof case number of the sub-message picks which
     * fields are printed. The id only selects a human-readable label and is never checked against
     * the payload.
     */
    public final String formatPacket(SettingsMessage.SettingsCommand rootProto) {
        // These two info-level lines run before the dispatch, so every command is logged under tag
        // "c", including the ones that later return null.
        BleLog.info("c", "AnalysisProtoData Type = " + rootProto.getType());
        BleLog.info("c", "AnalysisProtoData id = " + rootProto.getId());

        // Starting from the empty string means any type with no case below falls through to the
        // final return and yields "" rather than null.
        String base = "";
        // Declared once and assigned inside each branch that inspects a oneof payload; the
        // delegating branches never read it.
        int pos;
        switch (rootProto.getType()) {
            // Account branch: prints the header, a label from the id, then exactly one payload
            // field group chosen by pos.
            case ACCOUNT: {
                base = "";
                DeviceMessage2.DevicePayload data = rootProto.getAccount();
                int id = rootProto.getId();
                // getPayloadCase().getNumber() is the field number of the oneof member that is
                // set; protobuf reports 0 when none is set, so an empty payload matches no case in
                // the switch below and only the header and label appear.
                pos = data.getPayloadCase().getNumber();

                BleLog.debug("AccountTools", "数据封装 = wear/type = " + rootProto.getType());
                BleLog.debug("AccountTools", "数据封装 = wear/id = " + rootProto.getId());
                BleLog.debug("AccountTools", "数据封装 = pos = " + pos);
                // Header shape shared by most branches; for example, type ACCOUNT, id 1 and a
                // bind_key payload (pos 2) give "wear/type = ACCOUNT\nwear/id = 1\npos = 2\n",
                // where the enum prints as its constant name.
                base = base + "wear/type = " + rootProto.getType() + "\n" + "wear/id = " + rootProto.getId() + "\n" + "pos = " + pos + "\n";
                // The label starts with "描述(参考):" ("description (reference):") plus the category,
                // and the id-specific word is appended right after it on the same line.
                base = base + "描述(参考):账号相关-";
                // Ids 0 to 5 map to bind status, bind start, bind result, login status, login
                // start and account verification; any other id, negatives included, prints "未知"
                // (unknown). Each choice ends with a newline, which closes the label line.
                if (id == 0)
                    base = base + "绑定状态\n";
                else if (id == 1)
                    base = base + "绑定开始\n";
                else if (id == 2)
                    base = base + "绑定结果\n";
                else if (id == 3)
                    base = base + "登录状态\n";
                else if (id == 4)
                    base = base + "登录开始\n";
                else if (id == 5)
                    base = base + "账户验证\n";
                else {
                    base = base + "未知\n";
                }
                // Payload cases run from 1 to 8; pos 0 (nothing set) or any other number adds no
                // lines, and the result then ends after the label.
                switch (pos) {
                    case 1:
                        BleLog.debug("AccountTools", "数据封装 = account/bind_status = " + data.getBindStatus());
                        base = base + "account/bind_status = " + data.getBindStatus() + "\n";
                        break;
                    case 2:
                        BleLog.debug("AccountTools", "数据封装 = account/bind_key = " + data.getBindKey());
                        base = base + "account/bind_key = " + data.getBindKey() + "\n";
                        break;
                    case 3:
                        BleLog.debug("AccountTools", "数据封装 = account/error_code = " + data.getErrorCode());
                        base = base + "account/error_code = " + data.getErrorCode() + "\n";
                        break;
                    case 4:
                        // Nested message: its five fields are pulled one by one and appended
                        // together with a section header that precedes them.
                        DeviceMessage2.BindInfo bind_info = data.getBindInfo();
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info===========");
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info/bind_key = " + bind_info.getBindKey());
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info/did = " + bind_info.getDid());
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info/model = " + bind_info.getModel());
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info/mac = " + bind_info.getMac());
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info/sing = " + bind_info.getSign());
                        base = base + "account/bind_info===========" +
                                "account/bind_info/bind_key = " + bind_info.getBindKey() + "\n" +
                                "account/bind_info/did = " + bind_info.getDid() + "\n" +
                                "account/bind_info/model = " + bind_info.getModel() + "\n" +
                                "account/bind_info/mac = " + bind_info.getMac() + "\n" +
                                "account/bind_info/sing = " + bind_info.getSign() + "\n";
                        break;
                    case 5:
                        // Bind result: the user id and token are read from the nested message; the
                        // log lines above mask the token as the existing note says, while the text
                        // below is built from getToken().
                        DeviceMessage2.BindResult bind_result = data.getBindResult();
                        BleLog.debug("AccountTools", "数据封装 = account/bind_result===========");
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info/user_id = " + bind_result.getUserId());
                        // the token itself is kept out of the log
                        BleLog.debug("AccountTools", "数据封装 = account/bind_info/token = ***");
                        base = base + "account/bind_result===========" +
                                "account/bind_info/user_id = " + bind_result.getUserId() + "\n" +
                                "account/bind_info/token = " + bind_result.getToken() + "\n";
                        break;
                    case 6:
                        BleLog.debug("AccountTools", "数据封装 = account/login_status = " + data.getLoginStatus());
                        base = base + "account/login_status = " + data.getLoginStatus() + "\n";
                        break;
                    case 7:
                        BleLog.debug("AccountTools", "数据封装 = account/verify_key = " + data.getVerifyKey());
                        base = base + "account/verify_key = " + data.getVerifyKey() + "\n";
                        break;
                    case 8:
                        BleLog.debug("AccountTools", "数据封装 = account/verify_result = " + data.getVerifyResult());
                        base = base + "account/verify_result = " + data.getVerifyResult() + "\n";
                        break;
                }
                // Leaves the outer switch and returns base through the common return at the end of
                // the method.
                break;
            }
            // Weather branch: same header and id-label pattern as the account branch, then either
            // a multi-day forecast (pos 2) or the latest conditions (pos 1).
            case WEATHER: {
                base = "";
                WeatherMessage.WeatherQuery data = rootProto.getWeather();
                int id = rootProto.getId();
                pos = data.getPayloadCase().getNumber();

                BleLog.debug("WeatherTools", "数据封装 = wear/type = " + rootProto.getType());
                BleLog.debug("WeatherTools", "数据封装 = wear/id = " + rootProto.getId());
                BleLog.debug("WeatherTools", "数据封装 = pos = " + pos);
                base = base + "wear/type = " + rootProto.getType() + "\n" + "wear/id = " + rootProto.getId() + "\n" + "pos = " + pos + "\n";
                base = base + "描述(参考):天气-";
                // Ids 0, 1 and 2 label latest weather, daily forecast and hourly forecast; other
                // ids print "未知".
                if (id == 0)
                    base = base + "最新的天气\n";
                else if (id == 1)
                    base = base + "每日预测\n";
                else if (id == 2)
                    base = base + "小时预测\n";
                else {
                    base = base + "未知\n";
                }
                // The forecast case is listed before the latest case; switch matching is by value,
                // so this order has no effect on output. Pos 0 or any unlisted number adds nothing
                // after the label.
                switch (pos) {
                    case 2:
                        base = base + "天气预报-未来日期\n";
                        // The forecast's WeatherId is formatted first, then its item list, so the
                        // id block always comes before the items in the text.
                        WeatherMessage.Forecast forecast_latest = data.getForecast();
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_forecast/WeatherId=====");
                        base = base + "weather/weather_forecast/WeatherId======\n";
                        WeatherMessage.WeatherId forecast_WeatherId = forecast_latest.getId();
                        // WeatherIdFormatter.format produces the text of the id block and it is
                        // appended verbatim, with no separator added here.
                        base = base + WeatherIdFormatter.format(forecast_WeatherId);
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_forecast/data_list=====");
                        base = base + "weather/weather_forecast/data_list======\n";
                        // The count line is written before the loop, so an empty list still
                        // produces "list_count = 0" and no item blocks.
                        WeatherMessage.Forecast.DataItem.DataItemList forecast_property_list = forecast_latest.getDataList();
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/list_count = " + forecast_property_list.getListCount());
                        base = base + "weather/weather_latest/list_count = " + forecast_property_list.getListCount() + "\n";
                        // Each item starts with a blank line and a "pos = n" marker, where n is
                        // the zero-based index. For example, two items give markers 0 and 1, each
                        // followed by aqi, weather, temperature, unit and sunrise/sunset blocks.
                        for (int n = 0; n < forecast_property_list.getListCount(); ++n) {
                            BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/pos = " + n + " =========");
                            base = base + "\n" + "weather/weather_latest/pos = " + n + " =========\n";
                            WeatherMessage.Forecast.DataItem forecast_property = forecast_property_list.getList(n);
                            BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/api=====");
                            // Range fields (aqi, weather, temperature) are rendered by
                            // CommonUtils.formatRangeValue, and its output is appended directly
                            // after the section header line.
                            base = base + "weather/weather_latest/api=====\n" + CommonUtils.formatRangeValue(forecast_property.getAqi());
                            BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/weather====");
                            base = base + "weather/weather_latest/weather=====\n" + CommonUtils.formatRangeValue(forecast_property.getWeather());
                            BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/temperature=====");
                            base = base + "weather/weather_latest/temperature=====\n" + CommonUtils.formatRangeValue(forecast_property.getTemperature());
                            BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/temperature_unit = " + forecast_property.getTemperatureUnit());
                            base = base + "weather/weather_latest/temperature_unit = " + forecast_property.getTemperatureUnit() + "\n";
                            // Sunrise and sunset are read from a nested message per item, so each
                            // forecast item carries its own pair.
                            WeatherMessage.SunRiseSet SunRiseSet = forecast_property.getSunRiseSet();
                            BleLog.debug("WeatherTools", "数据封装 = weather/SunRiseSet===========");
                            BleLog.debug("WeatherTools", "数据封装 = weather/SunRiseSet/CityName = " + SunRiseSet.getSunRise());
                            BleLog.debug("WeatherTools", "数据封装 = weather/SunRiseSet/LocationName = " + SunRiseSet.getSunSet());
                            base = base + "weather/SunRiseSet===========\n" + "weather/SunRiseSet/sun_rise(日出) = " + SunRiseSet.getSunRise() + "\n" + "weather/SunRiseSet/sun_set(日落) = " + SunRiseSet.getSunSet() + "\n";
                        }
                        break;
                    case 1:
                        base = base + "最新天气-今天\n";
                        // Latest-conditions case: the WeatherId block comes first, then the
                        // weather type and the range fields, then the alert list.
                        WeatherMessage.Latest latest = data.getLatest();

                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest===========");
                        base = base + "weather/weather_latestt===========\n";
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/WeatherId======");
                        base = base + "weather/weather_latestt/WeatherId======\n";
                        // This branch formats the WeatherId through the same formatter the
                        // forecast branch uses, so both describe the id in the same shape.
                        WeatherMessage.WeatherId WeatherId = latest.getId();
                        base = base + WeatherIdFormatter.format(WeatherId);
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/Weather = " + latest.getWeather());
                        base = base + "weather/weather_latestt/Weather(天气类型) = " + latest.getWeather() + "\n";
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/Temperature=====");
                        // Temperature, humidity, wind, UV index and AQI are each a range value
                        // formatted by CommonUtils.formatRangeValue, written in that fixed order.
                        base = base + "weather/weather_latest/Temperature======\n" + CommonUtils.formatRangeValue(latest.getTemperature());
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/Humidity=====");
                        base = base + "weather/weather_latest/Humidity======\n" + CommonUtils.formatRangeValue(latest.getHumidity());
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/WindInfo=====");
                        base = base + "weather/weather_latest/WindInfo======\n" + CommonUtils.formatRangeValue(latest.getWindInfo());
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/Uvindex======");
                        base = base + "weather/weather_latest/Uvindex======\n" + CommonUtils.formatRangeValue(latest.getUvindex());
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/Aqi=====");
                        base = base + "weather/weather_latest/Aqi======\n" + CommonUtils.formatRangeValue(latest.getAqi());
                        BleLog.debug("WeatherTools", "数据封装 = weather/weather_latest/AlertsList=====");
                        base = base + "weather/weather_latest/AlertsList======\n";
                        // The alert count line is written before the loop, so with no alerts the
                        // section ends with "alerts_list = 0".
                        WeatherMessage.Alert.AlertList Alerts_list = latest.getAlertsList();
                        BleLog.debug("WeatherTools", "数据封装 = weather/Alerts/alerts_list = " + Alerts_list.getListCount());
                        base = base + "weather/Alerts/alerts_list = " + Alerts_list.getListCount() + "\n";
                        // Each alert is separated by a blank line and tagged with its zero-based
                        // index, followed by its type and level on two lines.
                        for (int n = 0; n < Alerts_list.getListCount(); ++n) {
                            BleLog.debug("WeatherTools", "数据封装 = weather/Alerts/pos = " + n + " =========");
                            base = base + "\n" + "weather/Alerts/pos = " + n + " =========\n";
                            WeatherMessage.Alert Alert = Alerts_list.getList(n);
                            BleLog.debug("WeatherTools", "数据封装 = weather/Alerts/Type = " + Alert.getType());
                            BleLog.debug("WeatherTools", "数据封装 = weather/Alerts/Level = " + Alert.getLevel());
                            base = base + "weather/Alerts/Type = " + Alert.getType() + "\n" + "weather/Alerts/Level = " + Alert.getLevel() + "\n";
                        }
                        break;
                }
                break;
            }
            // NFC branch: pos is computed and printed in the header, but no payload fields are
            // read, so the text is the header plus the id label only.
            case NFC: {
                base = "";
                NfcMessage2.CardMessage data = rootProto.getNfc();
                int id = rootProto.getId();
                pos = data.getPayloadCase().getNumber();

                BleLog.debug("NfcTools", "数据封装 = wear/type = " + rootProto.getType());
                BleLog.debug("NfcTools", "数据封装 = wear/id = " + rootProto.getId());
                BleLog.debug("NfcTools", "数据封装 = pos = " + pos);
                base = base + "wear/type = " + rootProto.getType() + "\n" + "wear/id = " + rootProto.getId() + "\n" + "pos = " + pos + "\n";
                base = base + "描述(参考):NFC-";
                // Ids 0 to 9 label command, card issuing, add card, delete card, sync card list,
                // set default card, get default card, set balance, get balance and set
                // configuration; any other id prints "未知".
                if (id == 0)
                    base = base + "命令\n";
                else if (id == 1)
                    base = base + "发行卡\n";
                else if (id == 2)
                    base = base + "添加卡\n";
                else if (id == 3)
                    base = base + "删除卡\n";
                else if (id == 4)
                    base = base + "同步卡列表\n";
                else if (id == 5)
                    base = base + "设置默认卡\n";
                else if (id == 6)
                    base = base + "获取默认卡\n";
                else if (id == 7)
                    base = base + "设置余额\n";
                else if (id == 8)
                    base = base + "获取余额\n";
                else if (id == 9)
                    base = base + "设置配置\n";
                else {
                    base = base + "未知\n";
                }
                break;
            }
            // Returns the delegate's text directly, so nothing built in this method is added, not
            // even the header.
            case SYSTEM: {
                return SystemTools.format(rootProto);
            }
            // Same pattern as the system branch: the fitness formatter's string is the whole
            // result.
            case FITNESS: {
                return FitnessTools.format(rootProto);
            }
            // Calendar branch: unlike the others, it writes no id label. Pos 1 prints one event,
            // pos 2 prints a list of events, and any other pos leaves only the header.
            case CALENDAR: {
                base = "";
                CalendarMessage.CalendarPayload data = rootProto.getCalendar();
                pos = data.getPayloadCase().getNumber();

                BleLog.debug("CalendarTools", "数据封装 = wear/type = " + rootProto.getType());
                BleLog.debug("CalendarTools", "数据封装 = wear/id = " + rootProto.getId());
                BleLog.debug("CalendarTools", "数据封装 = pos = " + pos);
                base = base + "wear/type = " + rootProto.getType() + "\n" + "wear/id = " + rootProto.getId() + "\n" + "pos = " + pos + "\n";
                // Single event: each of the seven fields is logged, then appended in the same
                // order under one section header.
                if (pos == 1) {
                    BleLog.debug("CalendarTools", "日历详情");
                    base = base + "日历详情\n";
                    CalendarMessage.CalendarInfo calendar_info = data.getCalendarInfo();
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info=====");
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/title = " + calendar_info.getTitle());
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/description = " + calendar_info.getDescription());
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/location = " + calendar_info.getLocation());
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/start = " + calendar_info.getStart());
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/end = " + calendar_info.getEnd());
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/all_day = " + calendar_info.getAllDay());
                    BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/reminder_minutes = " + calendar_info.getReminderMinutes());
                    base = base + "calendar/calendar_info/calendar_info=====\n" +
                            "calendar/calendar_info/title = " + calendar_info.getTitle() + "\n" +
                            "calendar/calendar_info/description = " + calendar_info.getDescription() + "\n" +
                            "calendar/calendar_info/location = " + calendar_info.getLocation() + "\n" +
                            "calendar/calendar_info/start = " + calendar_info.getStart() + "\n" +
                            "calendar/calendar_info/end = " + calendar_info.getEnd() + "\n" +
                            "calendar/calendar_info/all_day = " + calendar_info.getAllDay() + "\n" +
                            "calendar/calendar_info/reminder_minutes = " + calendar_info.getReminderMinutes() + "\n";
                } else if (pos == 2) {
                    // List case: each entry repeats the same seven-field block as the single-event
                    // case. There is no count line, so an empty list adds only the "日历详情列表" (event
                    // details list) line.
                    BleLog.debug("CalendarTools", "日历详情列表");
                    base = base + "日历详情列表\n";
                    CalendarMessage.CalendarInfo.CalendarInfoList calendar_info_list = data.getCalendarInfoList();
                    // Entries follow one another with no blank line between them; each begins with
                    // the same section header, so the entry index appears only in the log.
                    for (int pos2 = 0; pos2 < calendar_info_list.getListCount(); ++pos2) {
                        CalendarMessage.CalendarInfo calendar_info = calendar_info_list.getList(pos2);
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/pos = " + pos2 + " =========");
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info=====");
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/title = " + calendar_info.getTitle());
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/description = " + calendar_info.getDescription());
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/location = " + calendar_info.getLocation());
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/start = " + calendar_info.getStart());
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/end = " + calendar_info.getEnd());
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/all_day = " + calendar_info.getAllDay());
                        BleLog.debug("CalendarTools", "数据封装 = calendar/calendar_info/reminder_minutes = " + calendar_info.getReminderMinutes());
                        base = base + "calendar/calendar_info/calendar_info=====\n" +
                                "calendar/calendar_info/title = " + calendar_info.getTitle() + "\n" +
                                "calendar/calendar_info/description = " + calendar_info.getDescription() + "\n" +
                                "calendar/calendar_info/location = " + calendar_info.getLocation() + "\n" +
                                "calendar/calendar_info/start = " + calendar_info.getStart() + "\n" +
                                "calendar/calendar_info/end = " + calendar_info.getEnd() + "\n" +
                                "calendar/calendar_info/all_day = " + calendar_info.getAllDay() + "\n" +
                                "calendar/calendar_info/reminder_minutes = " + calendar_info.getReminderMinutes() + "\n";
                    }
                }
                break;
            }
            // Factory, notification and stock commands are formatted by the static helpers below,
            // and their result becomes base.
            case FACTORY: {
                base = describeFactoryData(rootProto);
                break;
            }
            case NOTIFICATION: {
                base = describeNotification(rootProto);
                break;
            }
            case STOCK: {
                base = describeStock(rootProto);
                break;
            }
            // Voice branch: the payload is only classified. Pos 1 to 4 append one word (status,
            // error, instruction, instruction list), and no payload fields are read.
            case AIVS: {
                base = "";
                InstructionMessage.InstructionPayload data = rootProto.getAivs();
                int id = rootProto.getId();
                pos = data.getPayloadCase().getNumber();

                BleLog.debug("AivsTools", "数据封装 = wear/type = " + rootProto.getType());
                BleLog.debug("AivsTools", "数据封装 = wear/id = " + rootProto.getId());
                BleLog.debug("AivsTools", "数据封装 = pos = " + pos);
                base = base + "wear/type = " + rootProto.getType() + "\n" + "wear/id = " + rootProto.getId() + "\n" + "pos = " + pos + "\n";
                base = base + "描述(参考):语音相关-";
                // Ids 0 to 3 label sync status, sync error, sync instruction and sync instruction
                // list; any other id prints "未知".
                if (id == 0)
                    base = base + "同步状态\n";
                else if (id == 1)
                    base = base + "同步错误\n";
                else if (id == 2)
                    base = base + "同步指令\n";
                else if (id == 3)
                    base = base + "同步指令列表，多个指令？\n";
                else {
                    base = base + "未知\n";
                }
                // Pos 0 or a number above 4 adds nothing, and the text ends after the id label.
                switch (pos) {
                    case 1:
                        BleLog.debug("AivsTools", "状态");
                        base = base + "状态\n";
                        break;
                    case 2:
                        BleLog.debug("AivsTools", "错误");
                        base = base + "错误\n";
                        break;
                    case 3:
                        BleLog.debug("AivsTools", "指令");
                        base = base + "指令\n";
                        break;
                    case 4:
                        BleLog.debug("AivsTools", "指令列表");
                        base = base + "指令列表\n";
                        break;
                }
                break;
            }
            case GNSS: {
                // no description is returned for this type
                GnssTools.format(rootProto);
                // Callers of formatPacket must treat null as a valid result for this type and the
                // watch-face type.
                return null;
            }
            // Watch-face commands go to FactoryTools.format, not to describeFactoryData, which
            // handles the FACTORY type above.
            case WATCH_FACE: {
                // no description is returned for this type
                FactoryTools.format(rootProto);
                return null;
            }
        }

        // Reached by every branch that breaks out of the switch; the result is either the built
        // text or "" for a type with no case.
        return base;
    }

    /**
     * Stock description: header of type, id and pos, then one of four payload shapes. Unlike the
     * other helpers, it adds no id-based label line.
     */
    public static String describeStock(SettingsMessage.SettingsCommand s) {
        StockMessage.StockQuery msg = s.getStock();
        // The enum is turned into its text once so it can be reused in both the log line and the
        // header.
        String type = String.valueOf(s.getType());
        int id =  s.getId();
        int pos = msg.getPayloadCase().getNumber();
        String TAG = "StockTools";
        BleLog.log(TAG, "数据封装 = wear/type = "+type);
        BleLog.log(TAG, "数据封装 = wear/id = "+id);
        BleLog.log(TAG, "数据封装 = pos = "+pos);
        // Same three-line header format as formatPacket, so stock text lines up with the other
        // types.
        String message = "wear/type = "+type+"\n"
                + "wear/id = "+id+"\n"
                + "pos = "+pos+"\n";
        // Cases are matched by number, highest first: 4 symbol list, 3 single symbol, 2 info list,
        // 1 single info. Pos 0 or any other value returns just the header.
        switch (pos){
            case 4:
                BleLog.log(TAG, "数据封装 符号列表");
                StockMessage.StockSymbol.StockSymbolList stockSymbolList = msg.getStockSymbolList();
                // Only the symbol list writes a size line; for example, three symbols give "size =
                // 3" followed by blocks i = 0, 1 and 2.
                message += "数据封装 符号列表 = size = "+stockSymbolList.getListCount()+"\n";
                for (int i = 0; i < stockSymbolList.getListCount(); i++) {
                    StockMessage.StockSymbol stockSymbol = stockSymbolList.getList(i);
                    BleLog.log(TAG, "数据封装 = stock//stocksymbol_info=========== i = "+i);
                    BleLog.log(TAG, "数据封装 = stock//notify_id/symbol = "+stockSymbol.getSymbol());
                    BleLog.log(TAG, "数据封装 = stock//notify_id/is_widget = "+stockSymbol.getIsWidget());
                    BleLog.log(TAG, "数据封装 = stock//notify_id/order = "+stockSymbol.getOrder());
                    // Each symbol block lists the symbol, its widget flag and its order, with no
                    // blank line between blocks.
                    message += "stock//notify_id=========== i = "+i+"\n"
                            + "stock/notify_id/symbol = "+stockSymbol.getSymbol()+"\n"
                            + "stock/notify_id/is_widget = "+stockSymbol.getIsWidget()+"\n"
                            + "stock/notify_id/order = "+stockSymbol.getOrder()+"\n";
                }
                break;
            case 3:
                BleLog.log(TAG, "数据封装 符号");
                message+="数据封装 符号\n";
                // A single symbol is a plain string field, so it is appended without a section
                // header.
                String symbol = msg.getSymbol();
                BleLog.log(TAG, "数据封装 = notiffication//symbol = "+symbol);
                message+="notiffication//symbol = "+symbol+"\n";
                break;
            case 2:
                BleLog.log(TAG, "数据封装 存储信息 列表");
                message+="数据封装 存储信息 列表\n";
                // The info list has no size line; an empty list leaves only the "数据封装 存储信息 列表"
                // line after the header.
                StockMessage.StockInfo.StockInfoList stockInfoList = msg.getStockInfoList();
                // Each entry writes the same eight fields as the single-info case below, tagged
                // with its zero-based index i.
                for (int i = 0; i < stockInfoList.getListCount(); i++) {
                    StockMessage.StockInfo stockInfo = stockInfoList.getList(i);
                    BleLog.log(TAG, "数据封装 = stock//stock_info=========== i = "+i);
                    BleLog.log(TAG, "数据封装 = stock//stock_info/symbol = "+stockInfo.getSymbol());
                    BleLog.log(TAG, "数据封装 = stock//stock_info/market = "+stockInfo.getMarket());
                    BleLog.log(TAG, "数据封装 = stock//stock_info/name = "+stockInfo.getName());
                    BleLog.log(TAG, "数据封装 = stock//stock_info/latest_price = "+stockInfo.getLatestPrice());
                    BleLog.log(TAG, "数据封装 = stock//stock_info/pre_close = "+stockInfo.getPreClose());
                    BleLog.log(TAG, "数据封装 = stock//stock_info/halted = "+stockInfo.getHalted());
                    BleLog.log(TAG, "数据封装 = stock//stock_info/timestamp = "+stockInfo.getTimestamp());
                    BleLog.log(TAG, "数据封装 = stock//stock_info/delay_mintue = "+stockInfo.getDelayMintue());

                    message += "stock//stock_info=========== i = "+i+"\n"
                            + "stock//stock_info/symbol = "+stockInfo.getSymbol()+"\n"
                            + "stock//stock_info/market = "+stockInfo.getMarket()+"\n"
                            + "stock//stock_info/name = "+stockInfo.getName()+"\n"
                            + "stock//stock_info/latest_price = "+stockInfo.getLatestPrice()+"\n"
                            + "stock//stock_info/pre_close = "+stockInfo.getPreClose()+"\n"
                            + "stock//stock_info/halted = "+stockInfo.getHalted()+"\n"
                            + "stock//stock_info/timestamp = "+stockInfo.getTimestamp()+"\n"
                            + "stock//stock_info/delay_mintue = "+stockInfo.getDelayMintue()+"\n";
                }
                break;
            case 1:
                BleLog.log(TAG, "数据封装 存储信息");
                message+="数据封装 存储信息\n";
                // Single stock info: the same eight fields as a list entry, under a header without
                // an index.
                StockMessage.StockInfo stockInfo = msg.getStockInfo();
                BleLog.log(TAG, "数据封装 = stock//stock_info===========");
                BleLog.log(TAG, "数据封装 = stock//stock_info/symbol = "+stockInfo.getSymbol());
                BleLog.log(TAG, "数据封装 = stock//stock_info/market = "+stockInfo.getMarket());
                BleLog.log(TAG, "数据封装 = stock//stock_info/name = "+stockInfo.getName());
                BleLog.log(TAG, "数据封装 = stock//stock_info/latest_price = "+stockInfo.getLatestPrice());
                BleLog.log(TAG, "数据封装 = stock//stock_info/pre_close = "+stockInfo.getPreClose());
                BleLog.log(TAG, "数据封装 = stock//stock_info/halted = "+stockInfo.getHalted());
                BleLog.log(TAG, "数据封装 = stock//stock_info/timestamp = "+stockInfo.getTimestamp());
                BleLog.log(TAG, "数据封装 = stock//stock_info/delay_mintue = "+stockInfo.getDelayMintue());

                message += "stock//stock_info===========\n"
                        + "stock//stock_info/symbol = "+stockInfo.getSymbol()+"\n"
                        + "stock//stock_info/market = "+stockInfo.getMarket()+"\n"
                        + "stock//stock_info/name = "+stockInfo.getName()+"\n"
                        + "stock//stock_info/latest_price = "+stockInfo.getLatestPrice()+"\n"
                        + "stock//stock_info/pre_close = "+stockInfo.getPreClose()+"\n"
                        + "stock//stock_info/halted = "+stockInfo.getHalted()+"\n"
                        + "stock//stock_info/timestamp = "+stockInfo.getTimestamp()+"\n"
                        + "stock//stock_info/delay_mintue = "+stockInfo.getDelayMintue()+"\n";
                break;
        }
        return message;
    }

    /**
     * Factory description: header, a label from the id, then one of three payload shapes chosen by
     * pos. The file case also sends the file name and its decoded contents to
     * BleLog.logDeviceInfo.
     */
    public static String describeFactoryData(SettingsMessage.SettingsCommand s) {
        NfcMessage.NfcPayload msg = s.getFactory();
        int id = s.getId();
        int pos = msg.getPayloadCase().getNumber();
        String TAG = "FactoryTools";
        BleLog.log(TAG, "数据封装 = wear/type = "+s.getType());
        BleLog.log(TAG, "数据封装 = wear/id = "+s.getId());
        BleLog.log(TAG, "数据封装 = pos = "+pos);
        String message = "wear/type = "+s.getType()+"\n"
                + "wear/id = "+s.getId()+"\n"
                + "pos = "+pos+"\n";
        message += "描述(参考):工厂相关-";
        // Ids 0, 1 and 2 label set mode, configure NFC and store file; any other id gives "未知\n".
        // The nested ternaries test the ids in that order.
        message += id == 0 ? "设置模式\n":
                id == 1 ? "配置NFC\n":
                        id == 2 ? "存储文件\n":
                                "未知\n";
        // Pos 3 is a file, pos 2 an NFC key/value list and pos 1 a mode; pos 0 and any other value
        // reach the default and return the header and label only.
        switch (pos){
            case 3:
                BleLog.log(TAG, "文件");
                message += "文件\n";
                // The file's byte payload appears twice in the text: once through the byte
                // string's own toString and once as space-separated hex from
                // CommonUtils.bytesToSpacedHex.
                NfcMessage.FileInfo fileInfo = msg.getFile();
                BleLog.log(TAG, "数据封装 = factory/FileInfo=====");
                BleLog.log(TAG, "数据封装 = factory/FileInfo/name = "+fileInfo.getName());
                BleLog.log(TAG, "数据封装 = factory/FileInfo/is_append = "+fileInfo.getIsAppend());
                BleLog.log(TAG, "数据封装 = factory/FileInfo/data = "+fileInfo.getData());
                message = message
                        + "factory"
                            + "factory/FileInfo=====\n"
                        + "factory"
                            + "factory/FileInfo/name = "+fileInfo.getName()+"\n"
                        + "factory"
                            + "factory/FileInfo/is_append  = "+fileInfo.getIsAppend()+"\n"
                        + "factory"
                            + "factory/FileInfo/data  = "+fileInfo.getData()+"\n"
                        + "factory"
                            + "factory/FileInfo/data  = "+CommonUtils.bytesToSpacedHex(fileInfo.getData().toByteArray())+"\n";
                // The device log gets the file name first and then the contents, so the two
                // entries appear in that order.
                BleLog.logDeviceInfo("Device log", fileInfo.getName());
                // Strips the separators from the spaced hex so that every two characters form one
                // byte; without this the pairing below would include spaces.
                String temp = CommonUtils.bytesToSpacedHex(fileInfo.getData().toByteArray()).replace(" ", "");
                // Lookup table whose index is the nibble value: indexOf('A') is 10 and
                // indexOf('F') is 15.
                String temp1 = "0123456789ABCDEF";
                char[] temp2 = temp.toCharArray();
                // Integer division by 2 means an odd trailing character would be ignored; an empty
                // payload gives length 0 and an empty array.
                int resultLen = temp.length() / 2;
                byte[] map = new byte[resultLen];
                for (int i = 0; i < resultLen; i++) {

                    // The first character of the pair gives the high nibble, scaled by 16.
                    int highNibble = temp1.indexOf(temp2[i * 2]) * 16;
                    // Addition binds before &, so the sum of both nibbles is masked to one byte.
                    // For example, "4F" gives 4*16 + 15 = 79, and "FF" gives 255, which is stored
                    // as the byte -1.
                    map[i] =  (byte)(highNibble + temp1.indexOf(temp2[i * 2 + 1]) & 0xff);
                }
                // new String(byte[]) decodes with the platform default charset, so the logged text
                // depends on that charset for bytes outside ASCII.
                BleLog.logDeviceInfo("Device log", new String(map));
                break;
            case 2:
                BleLog.log(TAG, "NFC列表");
                message += "NFC列表\n";
                // Each NFC entry is a key and a value, written in list order with its zero-based
                // index.
                NfcMessage.NfcInfo.NfcInfoList nfcInfoList = msg.getNfcList();
                for (int i = 0; i < nfcInfoList.getListCount(); i++) {
                    NfcMessage.NfcInfo nfcInfo = nfcInfoList.getList(i);
                    BleLog.log(TAG, "数据封装 = factory/NfcInfoList/pos = "+i+" =========");
                    BleLog.log(TAG, "数据封装 = factory/NfcInfo=====");
                    BleLog.log(TAG, "数据封装 = factory/NfcInfo/key = "+nfcInfo.getKey());
                    BleLog.log(TAG, "数据封装 = factory/NfcInfo/value = "+nfcInfo.getValue());
                    message = message
                            + "factory"
                        + "NfcInfoList/pos = "+i+" =========\n"
                            + "factory"
                        + "factory/NfcInfo=====\n"
                            + "factory"
                        + "factory/NfcInfo/key = "+nfcInfo.getKey()+"\n"
                            + "factory"
                        + "factory/NfcInfo/value "+nfcInfo.getValue()+"\n";
                }
            break;
            case 1:
                BleLog.log(TAG, "工厂模式");
                message += "工厂模式\n";
                // Mode is a single field of the payload, so this case needs no loop and no nested
                // message.
                BleLog.log(TAG, "数据封装 = factory//mode = "+msg.getMode());
                message = message + "factory"
                        + "//mode = "+msg.getMode()+"\n";

                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Notification description: header, a label from the id, then one of four payload shapes
     * chosen by pos. List entries are each preceded by a blank line, and single items have none.
     */
    public static String describeNotification(SettingsMessage.SettingsCommand s) {
        AppMessage2.AppInfoMessage msg = s.getNotification();
        // Holds the command id, not its type; the ternary chain below turns it into the label.
        int type = s.getId();
        int pos = msg.getPayloadCase().getNumber();
        String TAG = "NotificationTools";
        BleLog.log(TAG, "数据封装 = wear/type = "+s.getType());
        BleLog.log(TAG, "数据封装 = wear/id = "+s.getId());
        BleLog.log(TAG, "数据封装 = pos = "+pos);
        String message = "wear/type = "+s.getType()+"\n"
                + "wear/id = "+s.getId()+"\n"
                + "pos = "+pos+"\n";
        message += "描述(参考):通知推送-";
        // Ids 0, 1 and 2 label add notification, delete notification and hang up; any other id
        // gives "未知\n".
        message += type == 0 ? "添加通知\n":
                type == 1 ? "删除通知\n":
                        type == 2 ? "挂断\n":
                                "未知\n";
        // Pos 4 is an id list, 3 a data list, 2 a single id and 1 single data; pos 0 or any other
        // value reaches the default and returns the header and label only.
        switch (pos){
            case 4:
                BleLog.log(TAG, "推送ID列表");
                message += "推送ID列表\n";
                AppMessage2.NotifyId.NotifyIdList notifyIdList = msg.getIdList();
                // Each list entry gives uid and app id; an empty list adds only the "推送ID列表"
                // (notification id list) line.
                for (int i = 0; i < notifyIdList.getListCount(); i++) {
                    AppMessage2.NotifyId notifyId = notifyIdList.getList(i);
                    BleLog.log(TAG, "数据封装 = notiffication/notify_id=========== i = "+i);
                    BleLog.log(TAG, "数据封装 = notiffication/notify_id/uid = "+notifyId.getUid());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_id/app_id = "+notifyId.getAppId());
                    message = message
                            + "\n"
                        + "notiffication/notify_id=========== i = "+i+"\n"
                            + "notiffication/notify_id/uid = "+notifyId.getUid()+"\n"
                            + "notiffication/notify_id/app_id = "+notifyId.getAppId()+"\n";
                }
                break;
            case 3:
                BleLog.log(TAG, "推送数据列表");
                message += "推送数据列表\n";
                AppMessage2.NotifyData.NotifyDataList notifyDataList = msg.getDataList();
                // Each data entry writes eight fields in a fixed order, ending with the call type.
                // The loop variable names a NotifyData entry even though it is called notifyId.
                for (int i = 0; i < notifyDataList.getListCount(); i++) {
                    AppMessage2.NotifyData notifyId = notifyDataList.getList(i);
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data=========== i = "+i);
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/app_id = "+notifyId.getAppId());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/app_name = "+notifyId.getAppName());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/title = "+notifyId.getTitle());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/sub_title = "+notifyId.getSubTitle());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/text = "+notifyId.getText());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/date = "+notifyId.getDate());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/uid = "+notifyId.getUid());
                    BleLog.log(TAG, "数据封装 = notiffication/notify_data/call_type = "+notifyId.getCallType());
                    message = message
                            + "\n"
                        + "notiffication/notify_data=========== i = "+i+"\n"
                            + "notiffication/notify_data/app_id = "+notifyId.getAppId()+"\n"
                            + "notiffication/notify_data/app_name = "+notifyId.getAppName()+"\n"
                            + "notiffication/notify_data/title = "+notifyId.getTitle()+"\n"
                            + "notiffication/notify_data/sub_title = "+notifyId.getSubTitle()+"\n"
                            + "notiffication/notify_data/text = "+notifyId.getText()+"\n"
                            + "notiffication/notify_data/date = "+notifyId.getDate()+"\n"
                            + "notiffication/notify_data/uid = "+notifyId.getUid()+"\n"
                            + "notiffication/notify_data/call_type(来电类型) = "+notifyId.getCallType()+"\n";
                }
                break;
            case 2:
                BleLog.log(TAG, "推送ID");
                message += "推送ID\n";
                // Single id: the same two fields as a list entry, under a header without an index.
                AppMessage2.NotifyId notifyId = msg.getId();
                BleLog.log(TAG, "数据封装 = notiffication//notify_id===========");
                BleLog.log(TAG, "数据封装 = notiffication//notify_id/uid = "+notifyId.getUid());
                BleLog.log(TAG, "数据封装 = notiffication//notify_id/app_id = "+notifyId.getAppId());
                message = message
                        + "notiffication//notify_id===========\n"
                        + "notiffication//notify_id/uid = "+notifyId.getUid()+"\n"
                        + "notiffication//notify_id/app_id = "+notifyId.getAppId()+"\n";
                break;
            case 1:
                BleLog.log(TAG, "推送数据");
                message += "推送数据\n";
                // Single notification data: the same eight fields as a list entry, without the
                // leading blank line or index.
                AppMessage2.NotifyData notifyData = msg.getData();
                BleLog.log(TAG, "数据封装 = notiffication//notify_data===========");
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/app_id = "+notifyData.getAppId());
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/app_name = "+notifyData.getAppName());
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/title = "+notifyData.getTitle());
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/sub_title = "+notifyData.getSubTitle());
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/text = "+notifyData.getText());
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/date = "+notifyData.getDate());
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/uid = "+notifyData.getUid());
                BleLog.log(TAG, "数据封装 = notiffication//notify_data/call_type = "+notifyData.getCallType());
                message = message
                        + "notiffication//notify_data===========\n"
                        + "notiffication//notify_data/app_id = "+notifyData.getAppId()+"\n"
                        + "notiffication//notify_data/app_name = "+notifyData.getAppName()+"\n"
                        + "notiffication//notify_data/title = "+notifyData.getTitle()+"\n"
                        + "notiffication//notify_data/sub_title = "+notifyData.getSubTitle()+"\n"
                        + "notiffication//notify_data/text = "+notifyData.getText()+"\n"
                        + "notiffication//notify_data/date = "+notifyData.getDate()+"\n"
                        + "notiffication//notify_data/uid = "+notifyData.getUid()+"\n"
                        + "notiffication//notify_data/call_type = "+notifyData.getCallType()+"\n";
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Formats one key/value pair as two lines, key first, and logs each line under the
     * "CommonTools" tag.
     */
    public static String describeKeyValue(CommonMessage.KeyValue keyValue) {
        BleLog.log("CommonTools", "数据封装 = common/KeyValue/Key = " + keyValue.getKey());
        BleLog.log("CommonTools", "数据封装 = common/KeyValue/Value = " + keyValue.getValue());
        return "common/KeyValue/Key = " + keyValue.getKey() + "\n"
                + "common/KeyValue/Value = " + keyValue.getValue() + "\n";
    }

    /**
     * Formats a range as a header line followed by its from and to values, each on its own line,
     * logging the same three items.
     */
    public static String describeRangeValue(CommonMessage.RangeValue rangeValue) {
        BleLog.log("CommonTools", "数据封装 = common/RangeValue======");
        BleLog.log("CommonTools", "数据封装 = common/RangeValue/from = " + rangeValue.getFrom());
        BleLog.log("CommonTools", "数据封装 = common/RangeValue/to = " + rangeValue.getTo());
        return "common/RangeValue======\ncommon/RangeValue/from = " + rangeValue.getFrom() + "\n"
                + "common/RangeValue/to = " + rangeValue.getTo() + "\n";
    }
}
