package devicepeer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallelia.ble.BLEManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a watch of the ID205/ID215/ID216 and EW family, speaking the protocol of the band SDK
 * (com.vallelia.ble.BLEManager): JSON messages {"cmd", "data"} written to the write characteristic
 * and answered with {"cmd", "ok", "data"} on the notify characteristic, each in chunks of at most
 * BLEManager.CHUNK bytes (chunk index, chunk count, UTF-8 text).
 * <p>
 * The watch keeps what it is sent: whether it is bound, the time, and the last data of every other
 * set command in {@link #settings} (alarms set by "setAlarmV3" are what "getAlarmV3" answers). It
 * answers its basic info (id, battery, firmware) and function table from its own fields, and the
 * commands in {@link #refused} with "ok" false. It holds
 * what it measured: days of steps (hourly), nights of sleep, days of heart rates and trainings; a
 * "syncAll" streams one "sync" message per record, then "syncProgress" 100.
 */
public class JsonWatchPeer extends DevicePeer {

    /** One day of steps: hourly steps, distance (m) and calories from midnight. */
    public static class Day {
        public final LocalDate date;
        public final int[] hourlySteps = new int[24];
        public final int[] hourlyDistance = new int[24];
        public final int[] hourlyCalories = new int[24];

        public Day(LocalDate date) {
            this.date = date;
        }
    }

    /** One night of sleep, by the day it ends on. */
    public static class Night {
        public LocalDate wakeDay;
        public int endHour;
        public int endMinute;
        public int lightMinutes;
        public int deepMinutes;
        public int awakeMinutes;
    }

    /** One day of heart rates: minute of day and bpm of each sample, in order. */
    public static class Rates {
        public LocalDate date;
        public int silentHeart;
        public final List<int[]> samples = new ArrayList<>();
    }

    /** One training: its start, type, length and totals. */
    public static class Training {
        public java.time.LocalDateTime start;
        public int type;
        public int seconds;
        public int steps;
        public int distance;
        public int calories;
        public int avgHeartRate;
        public int maxHeartRate;
    }

    public boolean bound;
    public int battery = 76;
    public int deviceId = 7021;
    public int firmwareVersion = 1;
    public int subversion = 45;
    /** Flags of the function table the watch reports. */
    public final JsonObject functionTable = new JsonObject();
    /** The time last set: year, month, day, hour, minute, second. */
    public JsonObject time;
    /** The data of the last message of every set command, by command. */
    public final Map<String, JsonElement> settings = new LinkedHashMap<>();
    /** Commands the watch refuses: answered with "ok" false and no data. */
    public final java.util.Set<String> refused = new java.util.HashSet<>();
    /** Every message the app wrote, in order. */
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<Day> days = new ArrayList<>();
    public final List<Night> nights = new ArrayList<>();
    public final List<Rates> rates = new ArrayList<>();
    public final List<Training> trainings = new ArrayList<>();

    /** Links the app opened to the watch. */
    public int connections;

    /**
     * A sport the phone drives (the stride test): its start as the phone sent it, the distance the
     * phone last sent (m) and the steps the watch counted since the start.
     */
    public JsonObject exchange;
    public java.time.LocalDateTime exchangeStart;
    public int exchangeDistance;
    public int exchangeSteps;

    /** The walker stops the phone's sport on the watch: it is kept as a training and the phone told. */
    public void stopExchange() {
        Training training = new Training();
        training.start = java.time.LocalDate.now().atTime(exchange.get("hour").getAsInt(), exchange.get("minute").getAsInt(), exchange.get("second").getAsInt());
        training.type = exchange.get("sportType").getAsInt();
        training.seconds = (int) Math.max(1, java.time.Duration.between(exchangeStart, java.time.LocalDateTime.now()).getSeconds());
        training.steps = exchangeSteps;
        training.distance = exchangeDistance;
        training.calories = exchangeSteps / 25;
        trainings.add(training);
        JsonObject stop = new JsonObject();
        stop.addProperty("step", exchangeSteps);
        reply("noticeAppStop", true, stop);
    }

    final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    public JsonWatchPeer(String name, String address) {
        super(name, address, BLEManager.SERVICE_UUID);
    }

    @Override
    protected List<BluetoothGattService> createServices() {
        return Arrays.asList(service(BLEManager.SERVICE_UUID,
                characteristic(BLEManager.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE),
                characteristic(BLEManager.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY)));
    }

    @Override
    protected void onConnect() {
        connections++;
        incoming.reset();
    }

    /** The link drops (the watch stays in reach and accepts the next connection). */
    public void dropLink() {
        org.robolectric.shadows.ShadowBluetoothGatt link = org.robolectric.shadow.api.Shadow.extract(gatt);
        gatt = null;
        post(() -> link.notifyDisconnection(address));
    }

    /** The commands the app sent, in order. */
    public List<String> commands() {
        List<String> commands = new ArrayList<>();
        for (JsonObject message : new ArrayList<>(messages)) {
            commands.add(message.get("cmd").getAsString());
        }
        return commands;
    }

    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        if (!BLEManager.WRITE_UUID.equals(characteristic) || value.length < 2) {
            return;
        }
        if (value[0] == 0) {
            incoming.reset();
        }
        incoming.write(value, 2, value.length - 2);
        if ((value[0] & 0xff) == (value[1] & 0xff) - 1) {
            JsonObject message = JsonParser.parseString(new String(incoming.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            incoming.reset();
            messages.add(message);
            onMessage(message.get("cmd").getAsString(), message.get("data"));
        }
    }

    void onMessage(String cmd, JsonElement data) {
        if (refused.contains(cmd)) {
            reply(cmd, false, null);
            return;
        }
        switch (cmd) {
            case "bind":
                bound = true;
                reply(cmd, true, null);
                break;
            case "unbind":
                bound = false;
                reply(cmd, true, null);
                break;
            case "setTime":
                time = data.getAsJsonObject();
                break;
            case "getBasicInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("deivceId", deviceId);
                info.addProperty("energe", battery);
                info.addProperty("firmwareVersion", firmwareVersion);
                info.addProperty("subversion", subversion);
                reply(cmd, true, info);
                break;
            }
            case "getFunctionTables":
                reply(cmd, true, functionTable);
                break;
            case "getAlarmV3":
                reply(cmd, true, settings.containsKey("setAlarmV3") ? settings.get("setAlarmV3") : new JsonArray());
                break;
            case "reboot":
                reply(cmd, true, null);
                break;
            case "syncAll":
                sync();
                break;
            case "appExchangeStart":
                exchange = data.getAsJsonObject();
                exchangeStart = java.time.LocalDateTime.now();
                exchangeDistance = 0;
                reply(cmd, true, null);
                break;
            case "appExchangeIng": {
                exchangeDistance = data.getAsJsonObject().get("distance").getAsInt();
                JsonObject counted = new JsonObject();
                counted.addProperty("step", exchangeSteps);
                counted.addProperty("calories", exchangeSteps / 25);
                reply(cmd, true, counted);
                break;
            }
            case "appExchangePause":
            case "appExchangeResume":
            case "appExchangeStop":
                reply(cmd, true, null);
                break;
            default:
                if (cmd.startsWith("set")) {
                    settings.put(cmd, data);
                    reply(cmd, true, null);
                }
                break;
        }
    }

    void sync() {
        for (Day day : days) {
            JsonObject sport = date(day.date);
            JsonArray items = new JsonArray();
            int steps = 0;
            int distance = 0;
            int calories = 0;
            for (int hour = 0; hour < 24; hour++) {
                JsonObject item = date(day.date);
                item.addProperty("stepCount", day.hourlySteps[hour]);
                item.addProperty("distance", day.hourlyDistance[hour]);
                item.addProperty("calory", day.hourlyCalories[hour]);
                items.add(item);
                steps += day.hourlySteps[hour];
                distance += day.hourlyDistance[hour];
                calories += day.hourlyCalories[hour];
            }
            sport.addProperty("totalStepCount", steps);
            sport.addProperty("totalDistance", distance);
            sport.addProperty("totalCalory", calories);
            sport.addProperty("startTime", 0);
            sport.addProperty("timeSpace", 60);
            record("sport", sport, items);
        }
        for (Night night : nights) {
            JsonObject sleep = date(night.wakeDay);
            sleep.addProperty("sleepEndedTimeH", night.endHour);
            sleep.addProperty("sleepEndedTimeM", night.endMinute);
            sleep.addProperty("lightSleepMinutes", night.lightMinutes);
            sleep.addProperty("deepSleepMinutes", night.deepMinutes);
            sleep.addProperty("totalSleepMinutes", night.lightMinutes + night.deepMinutes + night.awakeMinutes);
            JsonArray items = new JsonArray();
            // one phase each: light (2), deep (3), awake (1)
            int[][] phases = {{2, night.lightMinutes}, {3, night.deepMinutes}, {1, night.awakeMinutes}};
            for (int[] phase : phases) {
                JsonObject item = date(night.wakeDay);
                item.addProperty("sleepStatus", phase[0]);
                item.addProperty("offsetMinute", phase[1]);
                items.add(item);
            }
            record("sleep", sleep, items);
        }
        for (Rates day : rates) {
            JsonObject rate = date(day.date);
            rate.addProperty("silentHeart", day.silentHeart);
            int start = day.samples.isEmpty() ? 0 : day.samples.get(0)[0];
            rate.addProperty("startTime", start);
            JsonArray items = new JsonArray();
            int minute = start;
            for (int[] sample : day.samples) {
                JsonObject item = date(day.date);
                item.addProperty("offsetMinute", sample[0] - minute);
                item.addProperty("HeartRaveValue", sample[1]);
                minute = sample[0];
                items.add(item);
            }
            record("heartRate", rate, items);
        }
        for (Training training : trainings) {
            JsonObject activity = date(training.start.toLocalDate());
            activity.addProperty("hour", training.start.getHour());
            activity.addProperty("minute", training.start.getMinute());
            activity.addProperty("second", training.start.getSecond());
            activity.addProperty("type", training.type);
            activity.addProperty("durations", training.seconds);
            activity.addProperty("step", training.steps);
            activity.addProperty("distance", training.distance);
            activity.addProperty("calories", training.calories);
            activity.addProperty("avg_hr_value", training.avgHeartRate);
            activity.addProperty("max_hr_value", training.maxHeartRate);
            record("activity", activity, null);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("progress", 100);
        reply("syncProgress", true, progress);
    }

    static JsonObject date(LocalDate date) {
        JsonObject object = new JsonObject();
        object.addProperty("year", date.getYear());
        object.addProperty("month", date.getMonthValue());
        object.addProperty("day", date.getDayOfMonth());
        return object;
    }

    void record(String kind, JsonObject record, JsonArray items) {
        JsonObject data = new JsonObject();
        data.addProperty("kind", kind);
        data.add("record", record);
        if (items != null) {
            data.add("items", items);
        }
        reply("sync", true, data);
    }

    /** Sends {"cmd", "ok", "data"} in chunks on the notify characteristic. */
    public void reply(String cmd, boolean ok, JsonElement data) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.addProperty("ok", ok);
        if (data != null) {
            message.add("data", data);
        }
        byte[] text = message.toString().getBytes(StandardCharsets.UTF_8);
        int body = BLEManager.CHUNK - 2;
        int count = Math.max(1, (text.length + body - 1) / body);
        for (int i = 0; i < count; i++) {
            int length = Math.min(body, text.length - i * body);
            byte[] chunk = new byte[length + 2];
            chunk[0] = (byte) i;
            chunk[1] = (byte) count;
            System.arraycopy(text, i * body, chunk, 2, length);
            notify(BLEManager.NOTIFY_UUID, chunk);
        }
    }
}
