package cn.galvilio.icdevicemanager.manager.worker.skip;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.notify.ICNotificationCenter;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import static org.junit.Assert.assertEquals;

/** The rope's frames as the worker reads them from its notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ICSkipWorkerTest {

    static byte[] frame(int command, int... payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) ICSkipWorker.HEAD;
        frame[1] = (byte) command;
        frame[2] = (byte) payload.length;
        int sum = command + payload.length;
        for (int i = 0; i < payload.length; i++) {
            frame[3 + i] = (byte) payload[i];
            sum += payload[i];
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    @Test
    public void aFrameSplitOverNotificationsIsJoinedAndOneWithABadCheckByteIsDropped() {
        List<Object> batteries = new ArrayList<>();
        ICNotificationCenter.ICNotificationCallBack listener = event -> batteries.add(((ICWUploadEvent) event).model);
        ICNotificationCenter.subscribe(ICWUploadEvent.class, listener);
        try {
            ICSkipWorker worker = new ICSkipWorker();
            worker.device = new ICDevice();
            worker.device.macAddr = "C0:22:33:44:55:66";
            ICBleCharacteristicModel notify = new ICBleCharacteristicModel();
            notify.uuid = ICSkipWorker.NOTIFY;
            byte[] whole = frame(ICSkipWorker.RSP_BATTERY, 77);
            worker.onUploadData(new byte[]{whole[0], whole[1]}, ICSkipWorker.SERVICE, notify, null);
            assertEquals(0, batteries.size());
            worker.onUploadData(new byte[]{whole[2], whole[3], whole[4]}, ICSkipWorker.SERVICE, notify, null);
            assertEquals(List.of(77), batteries);

            byte[] bad = frame(ICSkipWorker.RSP_BATTERY, 12);
            bad[bad.length - 1]++;
            byte[] good = frame(ICSkipWorker.RSP_BATTERY, 64);
            byte[] both = new byte[bad.length + good.length];
            System.arraycopy(bad, 0, both, 0, bad.length);
            System.arraycopy(good, 0, both, bad.length, good.length);
            worker.onUploadData(both, ICSkipWorker.SERVICE, notify, null);
            assertEquals(List.of(77, 64), batteries);
        } finally {
            ICNotificationCenter.unsubscribe(listener);
        }
    }
}
