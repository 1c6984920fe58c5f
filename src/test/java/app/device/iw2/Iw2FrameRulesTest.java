package app.device.iw2;

import android.app.Application;

import com.teldazo.ble.HandlerBleDataResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ble.model.SensorStatus;
import app.ble.model.StepDay;
import app.ble.sync.DefaultProtocolHandler;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.ble.util.ByteUtils;
import device.command.CommandCodec;
import devicepeer.Iw2Peer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the IW2's 0x55 frames that the jobs rest on, as the app builds and reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Iw2FrameRulesTest {

    @Test
    public void aFrameCarriesItsLengthAndEndsWithTheSumOfItsBytes() {
        byte[] request = CommandFactory.create(1);
        assertArrayEquals(CommandCodec.ACTIVITY_FRAME, CommandCodec.copyPadded(request, 8));
        byte[] quiet = CommandFactory.create(CommandCodes.SET_DO_NOT_DISTURB, 1, 22, 30, 6, 45);
        // two status bytes and five of payload
        assertEquals(7, quiet[3] << 8 | quiet[4]);
        assertEquals(Iw2Peer.checksum(quiet, quiet.length - 1), quiet[quiet.length - 1]);
    }

    @Test
    public void dataAnnouncedInTwoPacketsIsReadWhenBothHaveCome() {
        DefaultProtocolHandler reader = new DefaultProtocolHandler(DefaultProtocolHandler.stageNine);
        assertTrue(reader.parse(Iw2Peer.frame(4, 0x81, 0, new byte[]{2, 0, 1})).hasNext);
        byte[] mark = {(byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFE};
        HandlerBleDataResult first = reader.parse(Iw2Peer.frame(4, 0x82, 0, concat(mark, new byte[]{24, 5, 1, 9, 0, 100, 0, 10, 0, 80, 0})));
        assertTrue(first.hasNext);
        HandlerBleDataResult last = reader.parse(Iw2Peer.frame(4, 0x82, 0, concat(mark, new byte[]{24, 5, 2, 9, 0, (byte) 0xF4, 1, 20, 0, 90, 1})));
        assertFalse(last.hasNext);
        List<?> days = (List<?>) last.data;
        assertEquals(2, days.size());
        assertEquals(1, ((StepDay) days.get(0)).day);
        assertEquals(500, ((StepDay) days.get(1)).items.get(0).step);
        assertEquals(346, ((StepDay) days.get(1)).items.get(0).distance);
    }

    @Test
    public void theWatchsOwnFramesAndFailuresAreNoAnswers() {
        DefaultProtocolHandler reader = new DefaultProtocolHandler(DefaultProtocolHandler.stageNine);
        // a music key the watch pressed is not taken as the answer to what the app asked
        assertFalse(reader.parse(Iw2Peer.frame(3, 0x0A, 0, new byte[]{1, 0})).isSendByDevice);
        // an answer with the failure bit reaches the caller as a failure
        assertEquals(0x40, reader.parse(Iw2Peer.frame(1, 0x83, 0x40, new byte[]{50, 0})).resultCode);
        // and a frame that does not start with 0x55 is nothing
        HandlerBleDataResult other = reader.parse(new byte[]{0x31, 1, (byte) 0x83, 0, 4, 0, 0, 50, 0, 0});
        assertNull(other.data);
    }

    @Test
    public void aSensorStatusKeepsItsTwoByteValueBesideItsStateByte() {
        DefaultProtocolHandler reader = new DefaultProtocolHandler(DefaultProtocolHandler.stageNine);
        byte[] sensors = new byte[30];
        sensors[8] = 1;
        sensors[9] = 2;
        sensors[10] = 1;
        SensorStatus status = (SensorStatus) reader.parse(Iw2Peer.frame(6, 4, 0, sensors)).data;
        assertEquals(1, status.dianrongState);
        assertEquals(ByteUtils.bytesToInt(new byte[]{1, 2}), status.dianrongValue);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
