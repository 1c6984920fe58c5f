package bracelet.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.brirenia.common.file.FileUtil;
import com.zaldevel.ble.BleUuids;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.alarm.sync.DeviceServiceBinding;
import app.alarm.sync.UpgradeProgressListener;
import app.bracelet.DialUploadCallback;
import app.bracelet.DialUploadRequest;
import app.bracelet.sdk.service.CommandManager;
import app.callback.SyncListener;
import app.bracelet.sdk.listener.ActiveHeartRateListener;
import health.device.sdk.model.AlarmInfo;
import health.device.sdk.model.BlockRecord;
import health.device.sdk.model.BloodOxygenData;
import health.device.sdk.model.OxygenRecord;
import health.device.sdk.model.SampleRecord;
import health.device.sdk.model.SleepInfo;
import health.device.sdk.model.SleepSegment;
import health.device.sdk.model.SportModelInfo;
import bracelet.bean.LiteAlarmInfo;
import health.callback.CacheTag;
import health.callback.DataTag;
import health.callback.DeviceTag;
import health.callback.DualActionListener;
import health.callback.EmptyCallbackAdapter;
import health.callback.HeartTag;
import health.callback.MessageListener;
import health.callback.ModeTag;
import health.callback.RangeCallback;
import health.callback.RecordTag;
import health.callback.ReportTag;
import health.callback.SegmentTag;
import health.callback.SleepEventTag;
import health.callback.StepTag;
import health.callback.SyncTag;
import health.callback.UploadTag;

/**
 * The band's connection service. It keeps one GATT link to the band whose address deviceStore
 * holds, writes the frames its protocol queues, and hands each frame the band sends to the
 * listener registered for it (see BleProtocol for the frame layout).
 * <p>
 * Answers of the band, by command byte: 9 the alarm list (op byte, count, then per alarm 5 packed
 * date/time bytes, id, repeat flags, snooze/vibration 2 bytes, title length and UTF-8 title, as
 * the app writes them); 21 the alarm list of Lite bands (5 packed bytes per alarm, as AlarmSender
 * writes them); 13 do-not-disturb (op byte, automatic, start hour/minute, end hour/minute); 11
 * night mode (same layout); 108 the bind result (0 refused, 1 bound); 17 the bound user (op byte,
 * length, UTF-8 user id, empty when none); 0x7F the answer to a named request (JSON with the
 * request's name and result, 0 = ready): a ready firmware or dial request starts the upload.
 * Every frame also goes to the simple performer listeners as bytes. What the wearer does on the
 * band comes as frames of its own, handed to the simple performer listeners: 49 the incoming call
 * was ended on the band (the command the app sends to end it there), 50 find the phone, 51 the
 * camera shutter.
 * <p>
 * After the customization request of a sync (command 23; an IW1 Lite band, which the sync does not
 * send it, after the setting of its time) the band sends its stored data: 24 its
 * info (battery, version code in 2 bytes, device id in 4 bytes, UTF-8 version name), 25 the steps
 * of one day (year-2000, month, day, then 24 hourly counts of 2 bytes), 26 active heart rates
 * (6 bytes each: year-2000, month, day, hour, minute, beats per minute), 32 one night's sleep
 * (year-2000, month, day of waking, minutes asleep, deep, light and awake in 2 bytes each, then per
 * stage its start hour, minute and type), 33 the heart rates of one day measured with blood oxygen
 * (year-2000, month, day, then one rate a 5-minute slot from midnight) and 28 the end of the
 * data. Numbers are big-endian. Asked for the sport ids of its history or of today, the band sends
 * each training as 34 (sport type, start in seconds in 4 bytes, duration in seconds, distance in metres
 * and steps in 4 bytes each, calories in 2 bytes, average and maximum heart rate, then per sample
 * its offset in seconds in 2 bytes, heart rate and calories, then distance and cadence in 2 bytes
 * each), then answers the request, which ends that part of the sport sync. The wearer's music
 * control comes as command 85 with the control code.
 */
@SuppressLint("MissingPermission")
public abstract class BraceletService extends Service {
    public static final String TAG = "BraceletService";

    public static ModeTag syncCallback;

    public CommandManager protocol;
    public CommandManager bleProtocol;
    public CommandManager commandManager;
    public PrefsHolder deviceStore;
    public PrefsHolder prefs;
    public final List<DualActionListener> connectorListeners = new ArrayList<>();

    public BluetoothGatt bluetoothGatt;
    public boolean connected;
    public int timeOutNum;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Named requests built by BleProtocol.buildSimpleCommand / buildRequest, and their values. */
    public String action;
    public String requestType;
    public String requestCommand;
    public String sportSyncType;
    public String watchFaceId;
    public String otaVersion;
    public String otaMd5;
    public boolean forceOta;
    public String themeId;
    public int themeSize;
    public boolean heartRateMonitorOpen;
    public boolean warningEnabled;
    public int warningValue;

    public CacheTag otaBinding;
    public Handler otaHandler;
    public Handler watchFaceHandler;
    /** The band did not answer an upgrade or dial request in time: the request is dropped. */
    public final Runnable otaTimeoutTask = () -> {
        BleLog.log(TAG, "ota prepare timed out");
        otaBinding = null;
        requestCommand = null;
    };
    public final Runnable watchFaceTimeoutTask = () -> {
        BleLog.log(TAG, "watch face prepare timed out");
        watchFaceListener = null;
        requestCommand = null;
    };

    public SleepEventTag alarmClockListener;
    public DataTag alarmReminderListener;
    public HeartTag doNotDisturbModeListener;
    public SegmentTag brightnessListener;
    public StepTag wristBrightScreenListener;
    public Object watchFaceListener;
    public RecordTag deviceLanguageListener;
    public ActiveHeartRateListener activeHeartRateListener;
    public SyncListener dailyActivityListener;
    public DeviceTag restingHeartRateListener;
    public SyncTag auxiliaryExerciseListener;
    public ReportTag bindListener;
    public UploadTag customizedBindListener;
    public MessageListener messageListener;

    @Override
    public void onCreate() {
        super.onCreate();
        deviceStore = prefs = new PrefsHolder(this);
        protocol = bleProtocol = commandManager = new CommandManager(this);
        protocol.settings = deviceStore;
    }

    @Override
    public void onDestroy() {
        closeGatt();
        super.onDestroy();
    }

    public abstract void disconnectDevice();

    public abstract boolean isConnected();

    /** Sends bulk data (a dial with type "watch", firmware with type "") over the upload characteristic. */
    public abstract void startUploadBigData(String type, byte[] fileBytes, RangeCallback listener);

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void addSimplePerformerListener(EmptyCallbackAdapter listener) {
        if (!protocol.listeners.contains(listener)) {
            protocol.listeners.add(listener);
        }
    }

    public void removeSimplePerformerListener(EmptyCallbackAdapter listener) {
        protocol.listeners.remove(listener);
    }

    /** Connects to the band whose address deviceStore holds; nothing happens without one. */
    public void connectDevice() {
        String address = deviceStore.getDeviceAddress();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            BleLog.log(TAG, "connectDevice: no adapter or address " + address);
            return;
        }
        closeGatt();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        protocol.gatt = bluetoothGatt;
    }

    /** Drops the link without forgetting the band's address. */
    public void disconnectDevice2() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    public void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        protocol.gatt = null;
        protocol.reset();
        connected = false;
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else {
                boolean wasConnected = connected;
                gatt.close();
                if (gatt == bluetoothGatt) {
                    bluetoothGatt = null;
                    protocol.gatt = null;
                }
                RangeCallback upload = protocol.uploadListener;
                boolean uploading = protocol.uploadCharacteristic != null;
                protocol.reset();
                connected = false;
                if (uploading && upload != null) {
                    protocol.uploadListener = null;
                    protocol.uploadCharacteristic = null;
                    handler.post(upload::onStart);
                }
                if (wasConnected) {
                    handler.post(() -> {
                        for (DualActionListener listener : new ArrayList<>(connectorListeners)) {
                            listener.onSecond();
                        }
                    });
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID);
            BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(BleUuids.NOTIFY_CHAR_UUID);
            if (notify == null) {
                BleLog.log(TAG, "band service not found");
                gatt.disconnect();
                return;
            }
            protocol.writeCharacteristic = service.getCharacteristic(BleUuids.WRITE_CHAR_UUID);
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(BleUuids.CLIENT_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            } else {
                onReady();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            onReady();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            protocol.onWritten(characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            protocol.onNotify(characteristic.getValue());
        }
    };

    public void onReady() {
        connected = true;
        timeOutNum = 0;
        protocol.flush();
        handler.post(() -> {
            for (DualActionListener listener : new ArrayList<>(connectorListeners)) {
                listener.onFirst();
            }
        });
    }

    /** Hands one whole frame of the band to the listener registered for its command. */
    public void onFrame(int command, byte[] payload, byte[] frame) {
        handler.post(() -> dispatch(command, payload, frame));
    }

    public void dispatch(int command, byte[] payload, byte[] frame) {
        for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
            listener.handleBytes(frame);
        }
        switch (command) {
            case 9:
                if (alarmClockListener != null && payload.length >= 2) {
                    alarmClockListener.onAlarmsQueried(parseAlarms(payload));
                }
                break;
            case 21:
                if (alarmReminderListener != null) {
                    alarmReminderListener.onLiteAlarmsQueried(parseLiteAlarms(payload));
                }
                break;
            case 13:
                if (doNotDisturbModeListener != null && payload.length >= 6) {
                    doNotDisturbModeListener.onDoNotDisturbResponse(payload[1] == 1, payload[2] & 0xFF, payload[3] & 0xFF,
                            payload[4] & 0xFF, payload[5] & 0xFF);
                }
                break;
            case 11:
                if (wristBrightScreenListener != null && payload.length >= 6) {
                    wristBrightScreenListener.onNightModeResponse(payload[1] == 1, payload[2] & 0xFF, payload[3] & 0xFF,
                            payload[4] & 0xFF, payload[5] & 0xFF);
                }
                break;
            case 17:
                if (customizedBindListener != null && payload.length >= 2) {
                    int length = Math.min(payload[1] & 0xFF, payload.length - 2);
                    String uid = new String(payload, 2, length, StandardCharsets.UTF_8);
                    if (uid.isEmpty()) {
                        customizedBindListener.onUnbound();
                    } else {
                        customizedBindListener.onBound(uid);
                    }
                }
                break;
            case BleProtocol.NAMED_REQUEST:
                onNamedAnswer(payload);
                break;
            case 24:
                if (payload.length >= 7) {
                    SampleRecord info = new SampleRecord();
                    info.battery = payload[0] & 0xFF;
                    info.versionCode = ((payload[1] & 0xFF) << 8) | (payload[2] & 0xFF);
                    info.deviceId = ((payload[3] & 0xFF) << 24) | ((payload[4] & 0xFF) << 16) | ((payload[5] & 0xFF) << 8) | (payload[6] & 0xFF);
                    info.versionName = new String(payload, 7, payload.length - 7, StandardCharsets.UTF_8);
                    for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
                        listener.handleSample(info);
                    }
                }
                break;
            case 25:
                if (payload.length >= 3 + 48) {
                    BlockRecord day = new BlockRecord();
                    day.date = String.format(java.util.Locale.US, "%04d-%02d-%02d", 2000 + (payload[0] & 0xFF), payload[1] & 0xFF, payload[2] & 0xFF);
                    day.steps = new ArrayList<>();
                    for (int i = 0; i < 24; i++) {
                        day.steps.add(((payload[3 + 2 * i] & 0xFF) << 8) | (payload[4 + 2 * i] & 0xFF));
                    }
                    for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
                        listener.handleBlock(day);
                    }
                }
                break;
            case 26:
                if (activeHeartRateListener != null) {
                    ArrayList<OxygenRecord> rates = new ArrayList<>();
                    for (int offset = 0; offset + 6 <= payload.length; offset += 6) {
                        OxygenRecord rate = new OxygenRecord();
                        rate.year = 2000 + (payload[offset] & 0xFF);
                        rate.month = payload[offset + 1] & 0xFF;
                        rate.day = payload[offset + 2] & 0xFF;
                        rate.hour = payload[offset + 3] & 0xFF;
                        rate.minute = payload[offset + 4] & 0xFF;
                        rate.heartRate = payload[offset + 5] & 0xFF;
                        rates.add(rate);
                    }
                    activeHeartRateListener.onActiveHeartRate(rates);
                }
                break;
            case 28:
                for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
                    listener.onComplete();
                }
                break;
            case 32:
                if (payload.length >= 11) {
                    SleepInfo night = new SleepInfo();
                    night.SleepDate = String.format(java.util.Locale.US, "%04d-%02d-%02d", 2000 + (payload[0] & 0xFF), payload[1] & 0xFF, payload[2] & 0xFF);
                    night.SleepTotalTime = ((payload[3] & 0xFF) << 8) | (payload[4] & 0xFF);
                    night.SleepDeepTime = ((payload[5] & 0xFF) << 8) | (payload[6] & 0xFF);
                    night.SleepLightTime = ((payload[7] & 0xFF) << 8) | (payload[8] & 0xFF);
                    night.SleepWakingTime = ((payload[9] & 0xFF) << 8) | (payload[10] & 0xFF);
                    night.TotalTime = night.SleepTotalTime + night.SleepWakingTime;
                    night.SleepData = new ArrayList<>();
                    for (int offset = 11; offset + 3 <= payload.length; offset += 3) {
                        SleepSegment segment = new SleepSegment();
                        segment.startTime = String.format(java.util.Locale.US, "%02d:%02d", payload[offset] & 0xFF, payload[offset + 1] & 0xFF);
                        segment.type = String.valueOf(payload[offset + 2] & 0xFF);
                        night.SleepData.add(segment);
                    }
                    for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
                        listener.handleSleep(night);
                    }
                }
                break;
            case 33:
                if (payload.length >= 3) {
                    BloodOxygenData rates = new BloodOxygenData();
                    rates.date = String.format(java.util.Locale.US, "%04d-%02d-%02d", 2000 + (payload[0] & 0xFF), payload[1] & 0xFF, payload[2] & 0xFF);
                    rates.heartRates = new ArrayList<>();
                    for (int i = 3; i < payload.length; i++) {
                        rates.heartRates.add(payload[i] & 0xFF);
                    }
                    for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
                        listener.handleWoHeartInfo(rates);
                    }
                }
                break;
            case 34:
                if (syncCallback != null && payload.length >= 21) {
                    syncCallback.onTrainRecord(parseTraining(payload));
                }
                break;
            case 85:
                for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
                    listener.setCode(payload.length > 0 ? payload[0] : 0);
                }
                break;
            case 49:
            case 50:
            case 51:
                for (EmptyCallbackAdapter listener : new ArrayList<>(protocol.listeners)) {
                    if (command == 49) {
                        listener.reset();
                    } else if (command == 50) {
                        listener.close();
                    } else {
                        listener.finish();
                    }
                }
                break;
            case 108:
                // the IW1 Lite bind session listens through bindListener, the other bands through
                // customizedBindListener
                if (bindListener != null && payload.length >= 1 && payload[0] == 1) {
                    bindListener.onBindSuccess();
                } else if (customizedBindListener != null && payload.length >= 1 && payload[0] == 1) {
                    customizedBindListener.onBindSuccess();
                }
                break;
            default:
                break;
        }
    }

    /** The band answered a named request; a ready firmware or dial request starts its upload. */
    public void onNamedAnswer(byte[] payload) {
        JSONObject json;
        try {
            json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            BleLog.log(TAG, "bad named answer: " + e);
            return;
        }
        String request = json.optString("request");
        boolean ready = json.optInt("result", -1) == 0;
        if ("APP_REQUEST_DEVICE_OTA_PREPARE".equals(request) && otaBinding instanceof DeviceServiceBinding) {
            if (otaHandler != null) {
                otaHandler.removeCallbacks(otaTimeoutTask);
            }
            DeviceServiceBinding binding = (DeviceServiceBinding) otaBinding;
            otaBinding = null;
            byte[] file = ready ? FileUtil.readFile(new File(binding.deviceAddress)) : null;
            if (file != null) {
                startUploadBigData("", file, new UpgradeProgressListener(binding));
            } else {
                new UpgradeProgressListener(binding).onStart();
            }
        } else if (request.startsWith("GET_SPORT_IDS_") && syncCallback != null) {
            syncCallback.onSportSyncEnd(request.endsWith("TODAY"));
        } else if ("APP_REQUEST_DEVICE_WATCH_FACE_PREPARE_INSTALL".equals(request) && watchFaceListener instanceof DialUploadRequest) {
            if (watchFaceHandler != null) {
                watchFaceHandler.removeCallbacks(watchFaceTimeoutTask);
            }
            DialUploadRequest dial = (DialUploadRequest) watchFaceListener;
            watchFaceListener = null;
            if (ready) {
                startUploadBigData("watch", dial.data, new DialUploadCallback(dial));
            } else {
                new DialUploadCallback(dial).onStart();
            }
        }
    }

    /** Decodes a training record (command 34). */
    public static SportModelInfo parseTraining(byte[] payload) {
        java.nio.ByteBuffer bytes = java.nio.ByteBuffer.wrap(payload);
        SportModelInfo record = new SportModelInfo();
        record.recordPointSportType = bytes.get() & 0xFF;
        record.recordPointIdTime = bytes.getInt() & 0xFFFFFFFFL;
        record.recordPointDataId = String.valueOf(record.recordPointIdTime);
        record.reportSportStartTime = record.recordPointIdTime * 1000;
        record.reportDuration = bytes.getInt();
        record.reportSportEndTime = record.reportSportStartTime + record.reportDuration * 1000;
        record.reportDistance = bytes.getInt();
        record.reportTotalStep = bytes.getInt();
        record.reportCal = bytes.getShort() & 0xFFFF;
        record.reportAvgHeart = bytes.get() & 0xFF;
        record.reportMaxHeart = bytes.get() & 0xFF;
        record.segments = new ArrayList<>();
        while (bytes.remaining() >= 8) {
            SportModelInfo.Segment segment = new SportModelInfo.Segment();
            segment.timestamp = record.recordPointIdTime + (bytes.getShort() & 0xFFFF);
            segment.heartRate = bytes.get() & 0xFF;
            segment.calorie = bytes.get() & 0xFF;
            segment.distance = bytes.getShort() & 0xFFFF;
            segment.cadence = bytes.getShort() & 0xFFFF;
            record.segments.add(segment);
        }
        return record;
    }

    /** Decodes the alarm list in the layout AlarmClockSync writes. */
    public static ArrayList<AlarmInfo> parseAlarms(byte[] payload) {
        ArrayList<AlarmInfo> alarms = new ArrayList<>();
        int count = payload[1] & 0xFF;
        int offset = 2;
        for (int i = 0; i < count && offset + 9 <= payload.length; i++) {
            int b0 = payload[offset] & 0xFF, b1 = payload[offset + 1] & 0xFF, b2 = payload[offset + 2] & 0xFF,
                    b3 = payload[offset + 3] & 0xFF;
            AlarmInfo alarm = new AlarmInfo();
            alarm.year = (b0 >> 2) + 2000;
            alarm.month = ((b0 & 3) << 2) | (b1 >> 6);
            alarm.day = (b1 >> 1) & 0x1F;
            alarm.hour = ((b1 & 1) << 4) | (b2 >> 4);
            alarm.minute = ((b2 & 0xF) << 2) | (b3 >> 6);
            alarm.id = payload[offset + 4] & 0xFF;
            int flags = payload[offset + 5] & 0xFF;
            alarm.onOff = (flags & 0x80) != 0;
            alarm.repeat0 = alarm.repeatDay0 = (flags & 0x40) != 0;
            alarm.repeat1 = alarm.repeatDay1 = (flags & 0x20) != 0;
            alarm.repeat2 = alarm.repeatDay2 = (flags & 0x10) != 0;
            alarm.repeat3 = alarm.repeatDay3 = (flags & 0x08) != 0;
            alarm.repeat4 = alarm.repeatDay4 = (flags & 0x04) != 0;
            alarm.repeat5 = alarm.repeatDay5 = (flags & 0x02) != 0;
            alarm.repeat6 = alarm.repeatDay6 = (flags & 0x01) != 0;
            int b6 = payload[offset + 6] & 0xFF;
            alarm.smallSleepOnOff = (b6 & 0x80) != 0;
            alarm.vibrationTime = ((b6 & 0x7F) << 8) | (payload[offset + 7] & 0xFF);
            int titleLength = Math.min(payload[offset + 8] & 0xFF, payload.length - offset - 9);
            alarm.title = new String(payload, offset + 9, titleLength, StandardCharsets.UTF_8);
            offset += 9 + titleLength;
            alarms.add(alarm);
        }
        return alarms;
    }

    /** Decodes the Lite alarm list in the layout AlarmSender writes (5 bytes per alarm). */
    public static ArrayList<LiteAlarmInfo> parseLiteAlarms(byte[] payload) {
        ArrayList<LiteAlarmInfo> alarms = new ArrayList<>();
        for (int offset = 0; offset + 5 <= payload.length; offset += 5) {
            int b1 = payload[offset + 1] & 0xFF, b2 = payload[offset + 2] & 0xFF, b3 = payload[offset + 3] & 0xFF;
            LiteAlarmInfo alarm = new LiteAlarmInfo();
            alarm.hour = ((b1 & 1) << 4) | (b2 >> 4);
            alarm.minute = ((b2 & 0xF) << 2) | (b3 >> 6);
            alarm.id = (b3 >> 3) & 0x07;
            alarm.data = payload[offset + 4] & 0xFF;
            alarms.add(alarm);
        }
        return alarms;
    }
}
