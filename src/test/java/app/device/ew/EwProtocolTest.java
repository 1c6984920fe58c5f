package app.device.ew;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonPrimitive;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.business.sync.ISyncDataListener;
import com.vallelia.ble.business.sync.ISyncProgressListener;
import com.vallelia.ble.business.sync.SyncPara;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ble.model.BleDevice;
import devicepeer.DevicePeer;
import devicepeer.DevicePeers;
import devicepeer.JsonWatchPeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The band SDK's protocol: chunked JSON messages, setting replies, the sync stream and its ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EwProtocolTest {
    static final String MAC = "C0:11:22:33:44:78";

    JsonWatchPeer watch;
    final List<Object[]> calls = new ArrayList<>();
    final ConnectCallBack.ICallBack connect = recorder(ConnectCallBack.ICallBack.class);
    final SettingCallBack.ICallBack settings = recorder(SettingCallBack.ICallBack.class);
    final GetDeviceInfoCallBack.ICallBack info = recorder(GetDeviceInfoCallBack.ICallBack.class);

    @Before
    public void connectTheSdkToTheWatch() {
        DevicePeers.phoneReady();
        watch = DevicePeers.add(new JsonWatchPeer("ID205L", MAC));
        BLEManager.onApplicationCreate(RuntimeEnvironment.getApplication());
        BLEManager.registerConnectCallBack(connect);
        BLEManager.registerSettingCallBack(settings);
        BLEManager.registerGetDeviceInfoCallBack(info);
        BleDevice device = new BleDevice();
        device.mDeviceAddress = MAC;
        BLEManager.connect(device);
        idle(Duration.ofSeconds(1));
        assertTrue(BLEManager.isConnected());
        calls.clear();
    }

    @After
    public void disconnect() {
        BLEManager.disConnect();
        BLEManager.unregisterConnectCallBack(connect);
        BLEManager.unregisterSettingCallBack(settings);
        BLEManager.unregisterGetDeviceInfoCallBack(info);
    }

    @Test
    public void messagesGoInChunksOfAtMostTwentyBytesAndOnlyWholeOnesAreRead() {
        List<Alarm> alarms = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Alarm alarm = new Alarm();
            alarm.setAlarmId(i);
            alarm.setAlarmHour(6 + i);
            alarm.setWeekRepeat(new boolean[7]);
            alarms.add(alarm);
        }
        BLEManager.setAlarm(alarms);
        idle(Duration.ofMillis(500));
        List<DevicePeer.Write> chunks = watch.written;
        assertTrue(chunks.size() > 10);
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = chunks.get(i).value;
            assertTrue(chunk.length <= BLEManager.CHUNK);
            assertEquals(i, chunk[0]);
            assertEquals(chunks.size(), chunk[1]);
        }
        assertEquals(9, watch.settings.get("setAlarm").getAsJsonArray().get(2).getAsJsonObject().get("alarmHour").getAsInt());
        // a message cut off after its first chunk and one that is no JSON are dropped; the next is read whole
        watch.notify(BLEManager.NOTIFY_UUID, chunk(0, 2, "{\"cmd\":\"getBasicIn"));
        watch.notify(BLEManager.NOTIFY_UUID, chunk(0, 1, "{\"cmd\":"));
        BLEManager.getBasicInfo();
        idle(Duration.ofMillis(500));
        assertEquals(Arrays.asList("onSuccess", "onGetBasicInfo"), names());
        assertEquals(76, ((BasicInfo) calls.get(1)[1]).energe);
    }

    @Test
    public void aWatchFaceNameInChineseArrivesWhole() {
        WatchPlateCallBack.IOperateCallBack plates = recorder(WatchPlateCallBack.IOperateCallBack.class);
        BLEManager.registerWatchOperateCallBack(plates);
        try {
            watch.reply("getCurrentWatchPlate", true, new JsonPrimitive("AI运动表盘·经典款"));
            idle(Duration.ofMillis(500));
            assertEquals(Arrays.asList("onGetCurrentPlate"), names());
            assertEquals("AI运动表盘·经典款", calls.get(0)[1]);
        } finally {
            BLEManager.unregisterWatchOperateCallBack(plates);
        }
    }

    @Test
    public void aSettingTheWatchRefusesIsReportedAsFailed() {
        watch.refused.add("setUnit");
        BLEManager.setUnit(new Units());
        BLEManager.setGoal(new Goal());
        idle(Duration.ofMillis(500));
        assertEquals(Arrays.asList("onFailed", "onSuccess"), names());
        assertEquals(SettingCallBack.SettingType.UNIT, calls.get(0)[1]);
        assertEquals(SettingCallBack.SettingType.GOAL, calls.get(1)[1]);
    }

    @Test
    public void aSyncStreamsEachRecordDatedAtMidnightOfItsDayThenSucceeds() {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonWatchPeer.Day day = new JsonWatchPeer.Day(yesterday);
        day.hourlySteps[8] = 1200;
        watch.days.add(day);
        JsonWatchPeer.Night night = new JsonWatchPeer.Night();
        night.wakeDay = yesterday;
        night.lightMinutes = 200;
        watch.nights.add(night);
        sync(60_000);
        idle(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("onStart", "onGetSportData", "onGetSleepData", "onProgress", "onSuccess"), names());
        HealthSport sport = (HealthSport) calls.get(1)[1];
        assertEquals(1200, sport.totalStepCount);
        assertEquals(24, ((List<?>) calls.get(1)[2]).size());
        assertEquals(yesterday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), sport.getDate().getTime());
    }

    @Test
    public void aSyncTheWatchLeavesUnfinishedFailsAtItsTimeoutAndWithoutALinkAtOnce() {
        watch.refused.add("syncAll");
        sync(3_000);
        idle(Duration.ofSeconds(2));
        assertFalse(names().contains("onFailed"));
        idle(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("onStart", "onFailed"), names());
        BLEManager.disConnect();
        idle(Duration.ofMillis(100));
        calls.clear();
        sync(60_000);
        idle(Duration.ofMillis(100));
        assertEquals(Arrays.asList("onStart", "onFailed"), names());
    }

    void sync(long timeout) {
        SyncPara para = new SyncPara();
        para.iSyncDataListener = recorder(ISyncDataListener.class);
        para.iSyncProgressListener = recorder(ISyncProgressListener.class);
        para.timeoutMillisecond = timeout;
        BLEManager.syncAllData(para);
    }

    /** A listener that records each call as its method name and arguments. */
    <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
            return null;
        }));
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object[] call : calls) {
            names.add((String) call[0]);
        }
        return names;
    }

    static byte[] chunk(int index, int count, String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        byte[] chunk = new byte[body.length + 2];
        chunk[0] = (byte) index;
        chunk[1] = (byte) count;
        System.arraycopy(body, 0, chunk, 2, body.length);
        return chunk;
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
