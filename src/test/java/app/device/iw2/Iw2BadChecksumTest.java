package app.device.iw2;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.BleDeviceApi;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** A frame whose checksum does not add up is refused by the watch, and the app hears a failure. */
public class Iw2BadChecksumTest extends Iw2WatchSession {

    @Test
    public void aFrameWithABadChecksumIsRefused() throws Exception {
        byte[] frame = CommandFactory.create(CommandCodes.SET_DO_NOT_DISTURB, 1, 22, 30, 6, 45);
        frame[frame.length - 1]++;
        List<Integer> codes = new CopyOnWriteArrayList<>();
        BleDeviceApi.sendBytes(frame, (code, data) -> codes.add(code));
        run(Duration.ofSeconds(2));
        assertEquals(1, watch.refused);
        assertEquals(List.of(-1), codes);
        // the watch keeps its own setting
        assertArrayEquals(new byte[]{0, 22, 0, 7, 0}, watch.settings.get(0x0502));
    }
}
