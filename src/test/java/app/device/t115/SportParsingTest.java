package app.device.t115;

import android.os.Looper;

import com.google.protobuf.ByteString;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportStatusBean;
import com.zaldevel.ble.bean.TrackingLogBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.SportCallBack;
import com.zaldevel.ble.parsing.SportParsing;
import com.zaldevel.ble.utils.BleUtils;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules of SportParsing: which sport ids make a record, which packets belong to it, tracking packets. */
@RunWith(RobolectricTestRunner.class)
public class SportParsingTest {
    final List<int[]> progress = new ArrayList<>();
    final List<DevSportInfoBean> records = new ArrayList<>();
    TrackingLogBean tracking;

    @Before
    public void listen() {
        SportParsing.getInstance().initParams();
        CallBackUtils.sportParsingProgressCallBack = (current, total) -> progress.add(new int[]{current, total});
        CallBackUtils.firmwareTrackingLogCallBack = log -> tracking = log;
        CallBackUtils.sportCallBack = new SportCallBack() {
            @Override
            public void onDevSportInfo(DevSportInfoBean devSportInfoBean) {
                records.add(devSportInfoBean);
            }

            @Override
            public void onSportRequest(SportRequestBean sportRequestBean) {
            }

            @Override
            public void onSportStatus(SportStatusBean sportStatusBean) {
            }
        };
    }

    @After
    public void reset() {
        SportParsing.getInstance().initParams();
        CallBackUtils.sportParsingProgressCallBack = null;
        CallBackUtils.firmwareTrackingLogCallBack = null;
        CallBackUtils.sportCallBack = null;
    }

    static WearProtos.SEWear ids(String hex) {
        return WearProtos.SEWear.newBuilder().setId(165).setFitness(FitnessProtos.SEFitness.newBuilder()
                .setSportIds(ByteString.copyFrom(BleUtils.hexString2bytes(hex)))).build();
    }

    @Test
    public void partsOfOneWorkoutMakeOneRecordAndIneffectiveIdsAreSkipped() {
        // run at 0x65000000: point part and report part (one key); a reserved id (bit 7 of byte 6
        // clear) of another time; 3 stray bytes
        SportParsing.getInstance().parsingFitnessSportIds(ids("00000065200184" + "00000065200185" + "00001065200105" + "AABBCC"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, progress.size());
        assertArrayEquals(new int[]{0, 1}, progress.get(0));
        assertEquals(true, SportParsing.getInstance().isSyncingSportData);

        // an empty list ends at once with (0, 0)
        progress.clear();
        SportParsing.getInstance().parsingFitnessSportIds(ids(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{0, 0}, progress.get(0));
        // sport type: bit 7 of the first byte, bits 4-6 of the first byte and bits 2-6 of the second
        assertEquals(483, SportParsing.getInstance().getSportType(0xF4, 0x0C));
    }

    @Test
    public void packetOfAnotherRecordIsDroppedAndTrackingPacketIsAlwaysTaken() {
        SportParsing.getInstance().parsingFitnessSportIds(ids("00000065200185"));
        // a report of another start time while this one is read
        String[] other = BleUtils.bytes2HexStringBytes(BleUtils.hexString2bytes("00000066200185" + "00".repeat(96)));
        SportParsing.getInstance().parsing(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, records.size());

        // tracking packet: EE EE EE EE 00 00 00, payload, 4 check bytes
        SportParsing.getInstance().parsing(BleUtils.bytes2HexStringBytes(BleUtils.hexString2bytes("EEEEEEEE000000" + "0102" + "00000000")));
        assertArrayEquals(new byte[]{1, 2}, tracking.trackingLog);
    }

    @Test
    public void aWorkoutWithOnlyAReportPartMakesOneRecord() {
        SportParsing.getInstance().parsingFitnessSportIds(ids("00000065200185"));
        SportParsing.getInstance().parsing(BleUtils.bytes2HexStringBytes(BleUtils.hexString2bytes("00000065200185" + "00".repeat(96))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, records.size());
    }

    @Test
    public void gpsPartCutInsideAPointKeepsNoTrack() {
        SportParsing.getInstance().parsingFitnessSportIds(ids("00000065200186" + "00000065200185"));
        // GPS part, version 1: two flag bytes, one whole point (time, y, x), a point cut after its
        // time, 4 check bytes
        String point = "0A000000" + "0000C841" + "0000F042";
        SportParsing.getInstance().parsing(BleUtils.bytes2HexStringBytes(BleUtils.hexString2bytes(
                "00000065200186" + "0000" + point + "0B000000" + "00000000")));
        SportParsing.getInstance().parsing(BleUtils.bytes2HexStringBytes(BleUtils.hexString2bytes("00000065200185" + "00".repeat(96))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, records.size());
        assertEquals("", records.get(0).getRecordGpsTime());
        assertEquals("", records.get(0).getMap_data());
    }
}
